/*
 * Implements CajaDao against a Room database by mapping by hand between Caja objects and the cajas
 * table. Writes go through one shared insert adapter whose INSERT OR REPLACE statement binds the
 * eight Caja fields in column order. Reads prepare a statement, look up each column index by name,
 * step through the rows copying them into new Caja objects, and close the statement in a finally
 * block. Blocking calls run through DBUtil.performBlocking on the caller's thread. observeAll
 * instead hands the same mapping to the invalidation tracker, so its LiveData re-queries whenever
 * cajas changes.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CajaDao_Impl implements CajaDao {
  // Database whose connections every method borrows, either through DBUtil or through its
  // invalidation tracker.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert and insertAll, so the SQL and the
  // binding rules live in one place.
  private final EntityInsertAdapter<Caja> __insertAdapterOfCaja;

  public CajaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCaja = new EntityInsertAdapter<Caja>() {
      @Override
      protected @NonNull String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique or primary key is deleted and
        // this one inserted, matching the REPLACE strategy declared on CajaDao. The order of the
        // column list fixes the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `cajas` (`codigo`,`codigo_empresa`,`codigo_sucursal`,`codigo_deposito`,`nombre`,`activo`,`created_fecha`,`updated_fecha`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Caja entity) {
        // Placeholders are 1-based and follow the column list, from 1 for codigo to 8 for
        // updated_fecha; the int fields widen to long without loss.
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_empresa);
        statement.bindLong(3, entity.codigo_sucursal);
        statement.bindLong(4, entity.codigo_deposito);
        // The three String fields may be null, so each is bound as SQL NULL instead of passing
        // null to bindText.
        if (entity.nombre == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.nombre);
        }
        statement.bindLong(6, entity.activo);
        if (entity.created_fecha == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.created_fecha);
        }
        if (entity.updated_fecha == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.updated_fecha);
        }
      }
    };
  }

  @Override
  public void insert(final Caja caja) {
    // The arguments mean read-only false and in-transaction true, so the insert runs in a write
    // transaction and blocks the calling thread until it finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCaja.insert(_connection, caja);
      return null;
    });
  }

  @Override
  public void insertAll(final List<Caja> cajas) {
    // The whole list is written in one transaction, so an exception partway leaves none of it
    // stored; an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCaja.insert(_connection, cajas);
      return null;
    });
  }

  @Override
  public List<Caja> getAll() {
    final String _sql = "SELECT * FROM cajas";
    // Runs read-only and outside a transaction; the lambda's return value becomes the method's
    // result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up by name once, before the loop, so the order of SELECT *
        // columns does not matter, and a table lacking one of these columns throws here instead of
        // being mapped.
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfCodigoDeposito = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_deposito");
        final int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
        final int _columnIndexOfActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activo");
        final int _columnIndexOfCreatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_fecha");
        final int _columnIndexOfUpdatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_fecha");
        final List<Caja> _result = new ArrayList<Caja>();
        // Each step advances to the next row, so an empty table gives an empty list, never null.
        while (_stmt.step()) {
          final Caja _item;
          _item = new Caja();
          // Integers are read as long and narrowed to int, which keeps only the low 32 bits of a
          // stored value outside int range.
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _item.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          _item.codigo_deposito = (int) (_stmt.getLong(_columnIndexOfCodigoDeposito));
          // Nullable text columns are checked with isNull first, so a SQL NULL comes back as Java
          // null.
          if (_stmt.isNull(_columnIndexOfNombre)) {
            _item.nombre = null;
          } else {
            _item.nombre = _stmt.getText(_columnIndexOfNombre);
          }
          _item.activo = (int) (_stmt.getLong(_columnIndexOfActivo));
          if (_stmt.isNull(_columnIndexOfCreatedFecha)) {
            _item.created_fecha = null;
          } else {
            _item.created_fecha = _stmt.getText(_columnIndexOfCreatedFecha);
          }
          if (_stmt.isNull(_columnIndexOfUpdatedFecha)) {
            _item.updated_fecha = null;
          } else {
            _item.updated_fecha = _stmt.getText(_columnIndexOfUpdatedFecha);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row mapping
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Caja>> observeAll() {
    final String _sql = "SELECT * FROM cajas";
    // Instead of running now, the query is registered with the invalidation tracker for the cajas
    // table. While the LiveData is observed, the tracker runs this block and runs it again after
    // any write to cajas, including insert, insertAll and deleteAll here. The false argument keeps
    // each run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"cajas"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfCodigoDeposito = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_deposito");
        final int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
        final int _columnIndexOfActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activo");
        final int _columnIndexOfCreatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_fecha");
        final int _columnIndexOfUpdatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_fecha");
        final List<Caja> _result = new ArrayList<Caja>();
        // Same row mapping as getAll; both must change together when Caja gains or loses a column.
        while (_stmt.step()) {
          final Caja _item;
          _item = new Caja();
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _item.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          _item.codigo_deposito = (int) (_stmt.getLong(_columnIndexOfCodigoDeposito));
          if (_stmt.isNull(_columnIndexOfNombre)) {
            _item.nombre = null;
          } else {
            _item.nombre = _stmt.getText(_columnIndexOfNombre);
          }
          _item.activo = (int) (_stmt.getLong(_columnIndexOfActivo));
          if (_stmt.isNull(_columnIndexOfCreatedFecha)) {
            _item.created_fecha = null;
          } else {
            _item.created_fecha = _stmt.getText(_columnIndexOfCreatedFecha);
          }
          if (_stmt.isNull(_columnIndexOfUpdatedFecha)) {
            _item.updated_fecha = null;
          } else {
            _item.updated_fecha = _stmt.getText(_columnIndexOfUpdatedFecha);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Caja getByCodigo(final int codigo) {
    // The ? placeholder is bound to codigo, so the int goes in as a parameter rather than as text
    // in the SQL.
    final String _sql = "SELECT * FROM cajas WHERE codigo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // _argIndex is 1 because the query has a single placeholder.
        _stmt.bindLong(_argIndex, codigo);
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfCodigoDeposito = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_deposito");
        final int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
        final int _columnIndexOfActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activo");
        final int _columnIndexOfCreatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_fecha");
        final int _columnIndexOfUpdatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_fecha");
        final Caja _result;
        // Only the first row is read. With no match, step returns false and the method returns
        // null, so callers must check for null.
        if (_stmt.step()) {
          _result = new Caja();
          _result.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _result.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _result.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          _result.codigo_deposito = (int) (_stmt.getLong(_columnIndexOfCodigoDeposito));
          if (_stmt.isNull(_columnIndexOfNombre)) {
            _result.nombre = null;
          } else {
            _result.nombre = _stmt.getText(_columnIndexOfNombre);
          }
          _result.activo = (int) (_stmt.getLong(_columnIndexOfActivo));
          if (_stmt.isNull(_columnIndexOfCreatedFecha)) {
            _result.created_fecha = null;
          } else {
            _result.created_fecha = _stmt.getText(_columnIndexOfCreatedFecha);
          }
          if (_stmt.isNull(_columnIndexOfUpdatedFecha)) {
            _result.updated_fecha = null;
          } else {
            _result.updated_fecha = _stmt.getText(_columnIndexOfUpdatedFecha);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Caja> getActivas() {
    // Matches activo equal to 1 only, so a caja stored with activo 0, or with any other number
    // such as 2, is left out.
    final String _sql = "SELECT * FROM cajas WHERE activo = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfCodigoDeposito = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_deposito");
        final int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
        final int _columnIndexOfActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activo");
        final int _columnIndexOfCreatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_fecha");
        final int _columnIndexOfUpdatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_fecha");
        final List<Caja> _result = new ArrayList<Caja>();
        while (_stmt.step()) {
          final Caja _item;
          _item = new Caja();
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _item.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          _item.codigo_deposito = (int) (_stmt.getLong(_columnIndexOfCodigoDeposito));
          if (_stmt.isNull(_columnIndexOfNombre)) {
            _item.nombre = null;
          } else {
            _item.nombre = _stmt.getText(_columnIndexOfNombre);
          }
          // activo is copied as stored, so every Caja this method returns holds 1 here.
          _item.activo = (int) (_stmt.getLong(_columnIndexOfActivo));
          if (_stmt.isNull(_columnIndexOfCreatedFecha)) {
            _item.created_fecha = null;
          } else {
            _item.created_fecha = _stmt.getText(_columnIndexOfCreatedFecha);
          }
          if (_stmt.isNull(_columnIndexOfUpdatedFecha)) {
            _item.updated_fecha = null;
          } else {
            _item.updated_fecha = _stmt.getText(_columnIndexOfUpdatedFecha);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Deletes every row in one statement; an already empty table is fine, and nothing is returned.
    final String _sql = "DELETE FROM cajas";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // DELETE yields no result rows, so a single step executes it and its return value is
        // ignored.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because every column maps directly to an int or a String, so no type converter is
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
