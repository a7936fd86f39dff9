/*
 * Implements MesaEstadoDao on top of a RoomDatabase. The constructor builds one insert adapter
 * that turns each MesaEstado into a bound INSERT OR REPLACE row. The query methods map rows of
 * mesas_estado back into new MesaEstado objects, column by column. insertAll and deleteAll run
 * blocking inside a transaction, and getAll runs a blocking read. observeAll hands the same SELECT
 * to the invalidation tracker, so its LiveData runs the query again after writes to the table. The
 * database and the adapter are the only shared state, and both are set once and kept final.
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

import py.com.emprendimientos_cieloazul.pedidos_totem.models.MesaEstado;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MesaEstadoDao_Impl implements MesaEstadoDao {
  // Every method runs against this database. Its invalidation tracker is how observeAll learns
  // about writes that insertAll and deleteAll make through this same instance.
  private final RoomDatabase __db;

  // Built once and reused by every insertAll call. It holds the SQL and the mapping from fields to
  // parameters for one MesaEstado row.
  private final EntityInsertAdapter<MesaEstado> __insertAdapterOfMesaEstado;

  public MesaEstadoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMesaEstado = new EntityInsertAdapter<MesaEstado>() {
      @Override
      protected @NonNull String createQuery() {
        // The column order here fixes the parameter numbers that bind uses, from 1 for codigo up
        // to 9 for estado. nullif turns a bound 0 into NULL, so a codigo of 0 is never stored as
        // 0, while any other value, such as 7, is stored as given. OR REPLACE means a row that
        // clashes with an existing row on a unique or primary key deletes that row and takes its
        // place instead of failing.
        return "INSERT OR REPLACE INTO `mesas_estado` (`codigo`,`fecha_modif`,`codigo_mesa`,`codigo_mozo`,`mozo`,`cliente_nombre`,`codigo_empresa`,`codigo_sucursal`,`estado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final MesaEstado entity) {
        // codigo is bound as a plain long. The 0 case is handled by nullif in the SQL, not by this
        // code.
        statement.bindLong(1, entity.codigo);
        // Nullable String fields go through bindNull when null, because a null cannot be bound as
        // text. The int fields need no such check.
        if (entity.fecha_modif == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.fecha_modif);
        }
        statement.bindLong(3, entity.codigo_mesa);
        statement.bindLong(4, entity.codigo_mozo);
        if (entity.mozo == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.mozo);
        }
        if (entity.cliente_nombre == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.cliente_nombre);
        }
        statement.bindLong(7, entity.codigo_empresa);
        statement.bindLong(8, entity.codigo_sucursal);
        statement.bindLong(9, entity.estado);
      }
    };
  }

  @Override
  public void insertAll(final List<MesaEstado> estados) {
    // The flags are read-only false and in-transaction true, so the whole list is written in one
    // transaction. If one row fails, the rows already written by this call are rolled back. An
    // empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMesaEstado.insert(_connection, estados);
      return null;
    });
  }

  @Override
  public LiveData<List<MesaEstado>> observeAll() {
    final String _sql = "SELECT * FROM mesas_estado";
    // Nothing runs at this point. The lambda is the query that the LiveData runs when observed,
    // and again each time the tracker reports mesas_estado as changed; each run builds a fresh
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"mesas_estado"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each index is looked up by name once, before stepping, so the mapping does not depend on
        // the table's column order. A missing column throws rather than reading the wrong one.
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfFechaModif = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha_modif");
        final int _columnIndexOfCodigoMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_mesa");
        final int _columnIndexOfCodigoMozo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_mozo");
        final int _columnIndexOfMozo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mozo");
        final int _columnIndexOfClienteNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cliente_nombre");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final List<MesaEstado> _result = new ArrayList<MesaEstado>();
        // Each step moves to the next row. An empty table yields an empty list, never null.
        while (_stmt.step()) {
          final MesaEstado _item;
          _item = new MesaEstado();
          // The cast narrows the long to int and keeps only its low 32 bits, so a stored value
          // outside the int range comes back changed.
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          // The isNull check keeps an SQL NULL as a Java null instead of reading it through
          // getText.
          if (_stmt.isNull(_columnIndexOfFechaModif)) {
            _item.fecha_modif = null;
          } else {
            _item.fecha_modif = _stmt.getText(_columnIndexOfFechaModif);
          }
          _item.codigo_mesa = (int) (_stmt.getLong(_columnIndexOfCodigoMesa));
          _item.codigo_mozo = (int) (_stmt.getLong(_columnIndexOfCodigoMozo));
          if (_stmt.isNull(_columnIndexOfMozo)) {
            _item.mozo = null;
          } else {
            _item.mozo = _stmt.getText(_columnIndexOfMozo);
          }
          if (_stmt.isNull(_columnIndexOfClienteNombre)) {
            _item.cliente_nombre = null;
          } else {
            _item.cliente_nombre = _stmt.getText(_columnIndexOfClienteNombre);
          }
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _item.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          _item.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or the mapping
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<MesaEstado> getAll() {
    final String _sql = "SELECT * FROM mesas_estado";
    // Read-only is true and in-transaction is false, so this is a plain blocking read on the
    // calling thread. Rows are mapped exactly as in observeAll, but the list is returned once.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfFechaModif = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha_modif");
        final int _columnIndexOfCodigoMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_mesa");
        final int _columnIndexOfCodigoMozo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_mozo");
        final int _columnIndexOfMozo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mozo");
        final int _columnIndexOfClienteNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cliente_nombre");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final List<MesaEstado> _result = new ArrayList<MesaEstado>();
        while (_stmt.step()) {
          final MesaEstado _item;
          _item = new MesaEstado();
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          if (_stmt.isNull(_columnIndexOfFechaModif)) {
            _item.fecha_modif = null;
          } else {
            _item.fecha_modif = _stmt.getText(_columnIndexOfFechaModif);
          }
          _item.codigo_mesa = (int) (_stmt.getLong(_columnIndexOfCodigoMesa));
          _item.codigo_mozo = (int) (_stmt.getLong(_columnIndexOfCodigoMozo));
          if (_stmt.isNull(_columnIndexOfMozo)) {
            _item.mozo = null;
          } else {
            _item.mozo = _stmt.getText(_columnIndexOfMozo);
          }
          if (_stmt.isNull(_columnIndexOfClienteNombre)) {
            _item.cliente_nombre = null;
          } else {
            _item.cliente_nombre = _stmt.getText(_columnIndexOfClienteNombre);
          }
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _item.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          _item.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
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
    final String _sql = "DELETE FROM mesas_estado";
    // Runs as a write in a transaction, where a single step executes the DELETE. The table change
    // then re-runs observeAll's query, which yields an empty list.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
