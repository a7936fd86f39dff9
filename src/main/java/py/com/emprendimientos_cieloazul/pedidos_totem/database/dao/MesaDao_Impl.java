/*
 * Implements MesaDao on a Room database, reading and writing Mesa objects in the `mesas` table.
 * The constructor builds three statement adapters once, for insert, delete and update. Each
 * adapter holds its SQL and the binding of Mesa fields to placeholders. The write methods run an
 * adapter, or a DELETE, through DBUtil.performBlocking on a writable connection inside a
 * transaction. The read methods prepare their own SELECT, find the column indexes by name, turn
 * each row into a new Mesa and close the statement in a finally block. observeAll gives the same
 * query to the invalidation tracker, so its LiveData runs again after writes to `mesas`.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MesaDao_Impl implements MesaDao {
  // Database that every method runs against, both through performBlocking and through its
  // invalidation tracker.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a Mesa that clashes with an existing row on a key or unique
  // constraint overwrites that row instead of failing.
  private final EntityInsertAdapter<Mesa> __insertAdapterOfMesa;

  // Matches rows by codigo alone, so every other field of the Mesa passed to delete is ignored.
  private final EntityDeleteOrUpdateAdapter<Mesa> __deleteAdapterOfMesa;

  // Uses UPDATE OR ABORT, so a constraint violation aborts the statement and raises an error
  // instead of replacing rows.
  private final EntityDeleteOrUpdateAdapter<Mesa> __updateAdapterOfMesa;

  public MesaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMesa = new EntityInsertAdapter<Mesa>() {
      @Override
      protected String createQuery() {
        // The column order sets the placeholder numbers that bind uses: 1 is codigo, 2 is area and
        // so on up to 12, which is mozo. Reordering the columns without renumbering bind would
        // store values in the wrong columns.
        return "INSERT OR REPLACE INTO `mesas` (`codigo`,`area`,`mesa`,`estado`,`props_activo`,`codigo_empresa`,`props_delivery`,`props_delivery_espera_retorno`,`props_color`,`props_predeterminado`,`cliente`,`mozo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Mesa entity) {
        // Int fields are bound as longs. Each String field is checked first, and a null one is
        // bound with bindNull so that the column stores SQL NULL.
        statement.bindLong(1, entity.codigo);
        if (entity.area == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.area);
        }
        if (entity.mesa == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.mesa);
        }
        statement.bindLong(4, entity.estado);
        statement.bindLong(5, entity.props_activo);
        statement.bindLong(6, entity.codigo_empresa);
        statement.bindLong(7, entity.props_delivery);
        statement.bindLong(8, entity.props_delivery_espera_retorno);
        if (entity.props_color == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.props_color);
        }
        statement.bindLong(10, entity.props_predeterminado);
        if (entity.cliente == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.cliente);
        }
        if (entity.mozo == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.mozo);
        }
      }
    };
    this.__deleteAdapterOfMesa = new EntityDeleteOrUpdateAdapter<Mesa>() {
      @Override
      protected String createQuery() {
        // A Mesa whose codigo has no row deletes nothing and raises no error.
        return "DELETE FROM `mesas` WHERE `codigo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Mesa entity) {
        statement.bindLong(1, entity.codigo);
      }
    };
    this.__updateAdapterOfMesa = new EntityDeleteOrUpdateAdapter<Mesa>() {
      @Override
      protected String createQuery() {
        // There are thirteen placeholders: the first twelve set the columns in the same order as
        // the insert, and the thirteenth is the WHERE key. Both SET codigo and WHERE codigo
        // receive entity.codigo, so an update rewrites the row that has that codigo and can never
        // change a row's codigo.
        return "UPDATE OR ABORT `mesas` SET `codigo` = ?,`area` = ?,`mesa` = ?,`estado` = ?,`props_activo` = ?,`codigo_empresa` = ?,`props_delivery` = ?,`props_delivery_espera_retorno` = ?,`props_color` = ?,`props_predeterminado` = ?,`cliente` = ?,`mozo` = ? WHERE `codigo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Mesa entity) {
        statement.bindLong(1, entity.codigo);
        if (entity.area == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.area);
        }
        if (entity.mesa == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.mesa);
        }
        statement.bindLong(4, entity.estado);
        statement.bindLong(5, entity.props_activo);
        statement.bindLong(6, entity.codigo_empresa);
        statement.bindLong(7, entity.props_delivery);
        statement.bindLong(8, entity.props_delivery_espera_retorno);
        if (entity.props_color == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.props_color);
        }
        statement.bindLong(10, entity.props_predeterminado);
        if (entity.cliente == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.cliente);
        }
        if (entity.mozo == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.mozo);
        }
        // The WHERE key is bound last. If no row has this codigo, zero rows change, and update
        // discards that count.
        statement.bindLong(13, entity.codigo);
      }
    };
  }

  @Override
  public void insert(final Mesa mesa) {
    // The flags are isReadOnly=false and inTransaction=true, so the insert takes a writable
    // connection inside a transaction and blocks the calling thread until it commits.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMesa.insert(_connection, mesa);
      return null;
    });
  }

  @Override
  public void insertAll(final List<Mesa> mesas) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is inserted in one transaction. If any element fails, the exception
      // propagates and the transaction is not committed, so none of the list's earlier rows are
      // kept.
      __insertAdapterOfMesa.insert(_connection, mesas);
      return null;
    });
  }

  @Override
  public void delete(final Mesa mesa) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter binds only mesa.codigo before running the DELETE.
      __deleteAdapterOfMesa.handle(_connection, mesa);
      return null;
    });
  }

  @Override
  public void update(final Mesa mesa) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All twelve columns of the matching row are overwritten with the object's current values,
      // including nulls, so a partly filled Mesa clears the columns it leaves empty.
      __updateAdapterOfMesa.handle(_connection, mesa);
      return null;
    });
  }

  @Override
  public List<Mesa> getAll() {
    // Runs read-only and outside a transaction (true, false). An empty table yields an empty list,
    // never null.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM mesas";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name, so the column order that SELECT * returns does not matter. A
        // column missing from the table makes getColumnIndexOrThrow throw before any row is read.
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mesa");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfPropsActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_activo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfPropsDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_delivery");
        final int _columnIndexOfPropsDeliveryEsperaRetorno = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_delivery_espera_retorno");
        final int _columnIndexOfPropsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_color");
        final int _columnIndexOfPropsPredeterminado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_predeterminado");
        final int _columnIndexOfCliente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cliente");
        final int _columnIndexOfMozo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mozo");
        final List<Mesa> _result = new ArrayList<Mesa>();
        // step moves to the next row and returns false after the last one. Each row becomes a
        // fresh Mesa in table order, and there is no ORDER BY.
        while (_stmt.step()) {
          final Mesa _item;
          _item = new Mesa();
          // INTEGER values come back as long and are narrowed to int. A stored 2147483648 would
          // therefore read back as -2147483648.
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          // isNull is checked before getText so that a SQL NULL becomes a null field instead of
          // text.
          if (_stmt.isNull(_columnIndexOfArea)) {
            _item.area = null;
          } else {
            _item.area = _stmt.getText(_columnIndexOfArea);
          }
          if (_stmt.isNull(_columnIndexOfMesa)) {
            _item.mesa = null;
          } else {
            _item.mesa = _stmt.getText(_columnIndexOfMesa);
          }
          _item.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          _item.props_activo = (int) (_stmt.getLong(_columnIndexOfPropsActivo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _item.props_delivery = (int) (_stmt.getLong(_columnIndexOfPropsDelivery));
          _item.props_delivery_espera_retorno = (int) (_stmt.getLong(_columnIndexOfPropsDeliveryEsperaRetorno));
          if (_stmt.isNull(_columnIndexOfPropsColor)) {
            _item.props_color = null;
          } else {
            _item.props_color = _stmt.getText(_columnIndexOfPropsColor);
          }
          _item.props_predeterminado = (int) (_stmt.getLong(_columnIndexOfPropsPredeterminado));
          if (_stmt.isNull(_columnIndexOfCliente)) {
            _item.cliente = null;
          } else {
            _item.cliente = _stmt.getText(_columnIndexOfCliente);
          }
          if (_stmt.isNull(_columnIndexOfMozo)) {
            _item.mozo = null;
          } else {
            _item.mozo = _stmt.getText(_columnIndexOfMozo);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Mesa>> observeAll() {
    // The tracker watches only the tables named in the array. Writes to `mesas`, including those
    // made by this class's insert, update, delete and deleteAll, mark the query invalid, and the
    // LiveData then reruns it and emits a new list. The query runs when the LiveData is observed,
    // not during this call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mesas"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM mesas";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mesa");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfPropsActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_activo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfPropsDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_delivery");
        final int _columnIndexOfPropsDeliveryEsperaRetorno = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_delivery_espera_retorno");
        final int _columnIndexOfPropsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_color");
        final int _columnIndexOfPropsPredeterminado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_predeterminado");
        final int _columnIndexOfCliente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cliente");
        final int _columnIndexOfMozo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mozo");
        final List<Mesa> _result = new ArrayList<Mesa>();
        // The row mapping repeats the one in getAll, getById and getByMesa, so any change to the
        // Mesa columns has to be made in all four.
        while (_stmt.step()) {
          final Mesa _item;
          _item = new Mesa();
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          if (_stmt.isNull(_columnIndexOfArea)) {
            _item.area = null;
          } else {
            _item.area = _stmt.getText(_columnIndexOfArea);
          }
          if (_stmt.isNull(_columnIndexOfMesa)) {
            _item.mesa = null;
          } else {
            _item.mesa = _stmt.getText(_columnIndexOfMesa);
          }
          _item.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          _item.props_activo = (int) (_stmt.getLong(_columnIndexOfPropsActivo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _item.props_delivery = (int) (_stmt.getLong(_columnIndexOfPropsDelivery));
          _item.props_delivery_espera_retorno = (int) (_stmt.getLong(_columnIndexOfPropsDeliveryEsperaRetorno));
          if (_stmt.isNull(_columnIndexOfPropsColor)) {
            _item.props_color = null;
          } else {
            _item.props_color = _stmt.getText(_columnIndexOfPropsColor);
          }
          _item.props_predeterminado = (int) (_stmt.getLong(_columnIndexOfPropsPredeterminado));
          if (_stmt.isNull(_columnIndexOfCliente)) {
            _item.cliente = null;
          } else {
            _item.cliente = _stmt.getText(_columnIndexOfCliente);
          }
          if (_stmt.isNull(_columnIndexOfMozo)) {
            _item.mozo = null;
          } else {
            _item.mozo = _stmt.getText(_columnIndexOfMozo);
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
  public Mesa getById(final int codigo) {
    // The SQL string is built outside the lambda and only the codigo value is bound inside it.
    final String _sql = "SELECT * FROM mesas WHERE codigo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // SQLite parameters are numbered from 1, so index 1 is the single placeholder.
      int _argIndex = 1;
      try {
        _stmt.bindLong(_argIndex, codigo);
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mesa");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfPropsActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_activo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfPropsDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_delivery");
        final int _columnIndexOfPropsDeliveryEsperaRetorno = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_delivery_espera_retorno");
        final int _columnIndexOfPropsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_color");
        final int _columnIndexOfPropsPredeterminado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_predeterminado");
        final int _columnIndexOfCliente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cliente");
        final int _columnIndexOfMozo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mozo");
        final Mesa _result;
        // Only the first row is read. When no row matches, step returns false and the method
        // returns null, so callers must handle a null Mesa.
        if (_stmt.step()) {
          _result = new Mesa();
          _result.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          if (_stmt.isNull(_columnIndexOfArea)) {
            _result.area = null;
          } else {
            _result.area = _stmt.getText(_columnIndexOfArea);
          }
          if (_stmt.isNull(_columnIndexOfMesa)) {
            _result.mesa = null;
          } else {
            _result.mesa = _stmt.getText(_columnIndexOfMesa);
          }
          _result.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          _result.props_activo = (int) (_stmt.getLong(_columnIndexOfPropsActivo));
          _result.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _result.props_delivery = (int) (_stmt.getLong(_columnIndexOfPropsDelivery));
          _result.props_delivery_espera_retorno = (int) (_stmt.getLong(_columnIndexOfPropsDeliveryEsperaRetorno));
          if (_stmt.isNull(_columnIndexOfPropsColor)) {
            _result.props_color = null;
          } else {
            _result.props_color = _stmt.getText(_columnIndexOfPropsColor);
          }
          _result.props_predeterminado = (int) (_stmt.getLong(_columnIndexOfPropsPredeterminado));
          if (_stmt.isNull(_columnIndexOfCliente)) {
            _result.cliente = null;
          } else {
            _result.cliente = _stmt.getText(_columnIndexOfCliente);
          }
          if (_stmt.isNull(_columnIndexOfMozo)) {
            _result.mozo = null;
          } else {
            _result.mozo = _stmt.getText(_columnIndexOfMozo);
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
  public Mesa getByMesa(final String mesa) {
    // Both sides are trimmed and lowercased, so the argument "  Mesa 5 " matches a stored "mesa
    // 5". SQLite's lower folds only ASCII letters. There is no ORDER BY, so if several rows match,
    // whichever one SQLite yields first is returned.
    final String _sql = "select * from mesas where lower(trim(mesa)) = lower(trim(?))";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // A null argument binds NULL. lower(trim(NULL)) is NULL, and a comparison with NULL is
        // never true, so a null mesa always gives a null result.
        if (mesa == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mesa);
        }
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mesa");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfPropsActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_activo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfPropsDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_delivery");
        final int _columnIndexOfPropsDeliveryEsperaRetorno = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_delivery_espera_retorno");
        final int _columnIndexOfPropsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_color");
        final int _columnIndexOfPropsPredeterminado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_predeterminado");
        final int _columnIndexOfCliente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cliente");
        final int _columnIndexOfMozo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mozo");
        final Mesa _result;
        if (_stmt.step()) {
          _result = new Mesa();
          _result.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          if (_stmt.isNull(_columnIndexOfArea)) {
            _result.area = null;
          } else {
            _result.area = _stmt.getText(_columnIndexOfArea);
          }
          if (_stmt.isNull(_columnIndexOfMesa)) {
            _result.mesa = null;
          } else {
            _result.mesa = _stmt.getText(_columnIndexOfMesa);
          }
          _result.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          _result.props_activo = (int) (_stmt.getLong(_columnIndexOfPropsActivo));
          _result.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _result.props_delivery = (int) (_stmt.getLong(_columnIndexOfPropsDelivery));
          _result.props_delivery_espera_retorno = (int) (_stmt.getLong(_columnIndexOfPropsDeliveryEsperaRetorno));
          if (_stmt.isNull(_columnIndexOfPropsColor)) {
            _result.props_color = null;
          } else {
            _result.props_color = _stmt.getText(_columnIndexOfPropsColor);
          }
          _result.props_predeterminado = (int) (_stmt.getLong(_columnIndexOfPropsPredeterminado));
          if (_stmt.isNull(_columnIndexOfCliente)) {
            _result.cliente = null;
          } else {
            _result.cliente = _stmt.getText(_columnIndexOfCliente);
          }
          if (_stmt.isNull(_columnIndexOfMozo)) {
            _result.mozo = null;
          } else {
            _result.mozo = _stmt.getText(_columnIndexOfMozo);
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
  public int getCount() {
    // COUNT(*) always returns exactly one row, so the else branch returning 0 is only a fallback.
    // The count is narrowed from long to int.
    final String _sql = "SELECT COUNT(*) FROM mesas";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Runs as a write inside a transaction. A single step carries out the unconditional DELETE,
    // which also triggers observeAll observers.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM mesas";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list, so this DAO declares no type-converter classes; every Mesa field is
  // read and written directly as an INTEGER or TEXT value.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
