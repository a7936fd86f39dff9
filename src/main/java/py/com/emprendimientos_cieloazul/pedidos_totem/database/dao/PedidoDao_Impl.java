/*
 * Implements PedidoDao over a Room database by running each operation through
 * DBUtil.performBlocking on a connection. Writes bind Pedido fields into SQL through three
 * adapters that are built once in the constructor. Reads prepare a statement, look up column
 * indexes by name and step the rows into Pedido objects, closing the statement in a finally block.
 * getPedidoConItems collects the matching order codes into a LongSparseArray and fills it with
 * pedidos_item rows through the private fetch helper. It then rewinds its own statement to build
 * the result, so both reads run inside one transaction.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Pedido;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoConItems;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PedidoDao_Impl implements PedidoDao {
  // Database whose connections every DAO method borrows through DBUtil.performBlocking.
  private final RoomDatabase __db;

  // Insert adapter; because of INSERT OR REPLACE, a row that conflicts on a uniqueness constraint
  // is replaced instead of the insert failing.
  private final EntityInsertAdapter<Pedido> __insertAdapterOfPedido;

  // Delete adapter that binds only codigo, so the other fields of the passed Pedido have no effect
  // on which row goes.
  private final EntityDeleteOrUpdateAdapter<Pedido> __deleteAdapterOfPedido;

  // Update adapter; with UPDATE OR ABORT, a constraint violation aborts the statement and surfaces
  // as an error instead of being ignored.
  private final EntityDeleteOrUpdateAdapter<Pedido> __updateAdapterOfPedido;

  public PedidoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPedido = new EntityInsertAdapter<Pedido>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT OR REPLACE INTO `pedidos` (`codigo`,`codigo_mesa`,`fecha`,`nombre`,`ruc`,`delivery`,`observacion`,`estado`,`descuento`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes 1 to 9 must follow the column order in the INSERT text; reordering
      // either side silently writes values into the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Pedido entity) {
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_mesa);
        // The nullable text fields are bound as SQL NULL explicitly rather than passed to
        // bindText; the same pattern repeats for nombre, ruc, delivery and observacion.
        if (entity.fecha == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.fecha);
        }
        if (entity.nombre == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.nombre);
        }
        if (entity.ruc == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.ruc);
        }
        if (entity.delivery == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.delivery);
        }
        if (entity.observacion == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.observacion);
        }
        statement.bindLong(8, entity.estado);
        // descuento is bound with bindDouble, so the float is widened to double for storage.
        statement.bindDouble(9, entity.descuento);
      }
    };
    this.__deleteAdapterOfPedido = new EntityDeleteOrUpdateAdapter<Pedido>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `pedidos` WHERE `codigo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Pedido entity) {
        statement.bindLong(1, entity.codigo);
      }
    };
    // Binds the same nine SET values as the insert, plus codigo a tenth time for the WHERE clause,
    // so the row is found by the entity's current codigo.
    this.__updateAdapterOfPedido = new EntityDeleteOrUpdateAdapter<Pedido>() {
      @Override
      protected @NonNull String createQuery() {
        return "UPDATE OR ABORT `pedidos` SET `codigo` = ?,`codigo_mesa` = ?,`fecha` = ?,`nombre` = ?,`ruc` = ?,`delivery` = ?,`observacion` = ?,`estado` = ?,`descuento` = ? WHERE `codigo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Pedido entity) {
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_mesa);
        if (entity.fecha == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.fecha);
        }
        if (entity.nombre == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.nombre);
        }
        if (entity.ruc == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.ruc);
        }
        if (entity.delivery == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.delivery);
        }
        if (entity.observacion == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.observacion);
        }
        statement.bindLong(8, entity.estado);
        statement.bindDouble(9, entity.descuento);
        statement.bindLong(10, entity.codigo);
      }
    };
  }

  // Runs with false, true, that is a writable connection inside a transaction, and returns the row
  // id that insertAndReturnId reports for the inserted or replacing row.
  @Override
  public long insert(final Pedido pedido) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfPedido.insertAndReturnId(_connection, pedido);
    });
  }

  // The affected-row count from handle is dropped, so deleting a Pedido whose codigo matches no
  // row completes silently.
  @Override
  public void delete(final Pedido pedido) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPedido.handle(_connection, pedido);
      return null;
    });
  }

  // As with delete, an update that matches no row changes nothing and reports nothing.
  @Override
  public void update(final Pedido pedido) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfPedido.handle(_connection, pedido);
      return null;
    });
  }

  // Read-only and outside a transaction (true, false); an empty table yields an empty list, never
  // null.
  @Override
  public List<Pedido> getAll() {
    final String _sql = "SELECT * FROM pedidos";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by name because SELECT * gives no fixed column order; a missing
        // column throws here before any row is read.
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_mesa");
        final int _columnIndexOfFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha");
        final int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
        final int _columnIndexOfRuc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ruc");
        final int _columnIndexOfDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery");
        final int _columnIndexOfObservacion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "observacion");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfDescuento = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descuento");
        final List<Pedido> _result = new ArrayList<Pedido>();
        while (_stmt.step()) {
          final Pedido _item;
          _item = new Pedido();
          // Integer columns are read as long and cast to int, so stored values beyond the int
          // range would be truncated.
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_mesa = (int) (_stmt.getLong(_columnIndexOfCodigoMesa));
          if (_stmt.isNull(_columnIndexOfFecha)) {
            _item.fecha = null;
          } else {
            _item.fecha = _stmt.getText(_columnIndexOfFecha);
          }
          if (_stmt.isNull(_columnIndexOfNombre)) {
            _item.nombre = null;
          } else {
            _item.nombre = _stmt.getText(_columnIndexOfNombre);
          }
          if (_stmt.isNull(_columnIndexOfRuc)) {
            _item.ruc = null;
          } else {
            _item.ruc = _stmt.getText(_columnIndexOfRuc);
          }
          if (_stmt.isNull(_columnIndexOfDelivery)) {
            _item.delivery = null;
          } else {
            _item.delivery = _stmt.getText(_columnIndexOfDelivery);
          }
          if (_stmt.isNull(_columnIndexOfObservacion)) {
            _item.observacion = null;
          } else {
            _item.observacion = _stmt.getText(_columnIndexOfObservacion);
          }
          _item.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          // descuento comes back as double and is narrowed to float, mirroring the widening done
          // when binding.
          _item.descuento = (float) (_stmt.getDouble(_columnIndexOfDescuento));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads at most one row; when no row has this codigo the method returns null, so callers must
  // handle a null result.
  @Override
  public Pedido getById(final int codigo) {
    final String _sql = "SELECT * FROM pedidos WHERE codigo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, codigo);
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_mesa");
        final int _columnIndexOfFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha");
        final int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
        final int _columnIndexOfRuc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ruc");
        final int _columnIndexOfDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery");
        final int _columnIndexOfObservacion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "observacion");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfDescuento = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descuento");
        final Pedido _result;
        if (_stmt.step()) {
          _result = new Pedido();
          _result.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _result.codigo_mesa = (int) (_stmt.getLong(_columnIndexOfCodigoMesa));
          if (_stmt.isNull(_columnIndexOfFecha)) {
            _result.fecha = null;
          } else {
            _result.fecha = _stmt.getText(_columnIndexOfFecha);
          }
          if (_stmt.isNull(_columnIndexOfNombre)) {
            _result.nombre = null;
          } else {
            _result.nombre = _stmt.getText(_columnIndexOfNombre);
          }
          if (_stmt.isNull(_columnIndexOfRuc)) {
            _result.ruc = null;
          } else {
            _result.ruc = _stmt.getText(_columnIndexOfRuc);
          }
          if (_stmt.isNull(_columnIndexOfDelivery)) {
            _result.delivery = null;
          } else {
            _result.delivery = _stmt.getText(_columnIndexOfDelivery);
          }
          if (_stmt.isNull(_columnIndexOfObservacion)) {
            _result.observacion = null;
          } else {
            _result.observacion = _stmt.getText(_columnIndexOfObservacion);
          }
          _result.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          _result.descuento = (float) (_stmt.getDouble(_columnIndexOfDescuento));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Uses a transaction (true, true) so the pedidos read and the pedidos_item read run within one
  // transaction.
  @Override
  public PedidoConItems getPedidoConItems(final int codigo) {
    final String _sql = "SELECT * FROM pedidos WHERE codigo = ?";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, codigo);
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoMesa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_mesa");
        final int _columnIndexOfFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha");
        final int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
        final int _columnIndexOfRuc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ruc");
        final int _columnIndexOfDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery");
        final int _columnIndexOfObservacion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "observacion");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfDescuento = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descuento");
        // Maps each order codigo to the list that will hold its items; the helper fills these
        // lists in place.
        final LongSparseArray<ArrayList<PedidoItem>> _collectionItems = new LongSparseArray<ArrayList<PedidoItem>>();
        // First pass only gathers keys; no Pedido is built yet.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfCodigo)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfCodigo);
          }
          // The containsKey check keeps a duplicate codigo from replacing a list that was already
          // registered.
          if (_tmpKey != null) {
            if (!_collectionItems.containsKey(_tmpKey)) {
              _collectionItems.put(_tmpKey, new ArrayList<PedidoItem>());
            }
          }
        }
        // Rewinds the statement so the next step re-runs the query from its first row with the
        // same bound codigo.
        _stmt.reset();
        // After this call every list in the map holds the pedidos_item rows whose codigo_pedido
        // equals its key.
        __fetchRelationshippedidosItemAspyComEmprendimientosCieloazulPedidosTotemModelsPedidoItem(_connection, _collectionItems);
        final PedidoConItems _result;
        if (_stmt.step()) {
          final Pedido _tmpPedido;
          // The Pedido is left null only when every column of the row is NULL; otherwise any NULL
          // integer or real column is read as zero.
          if (_stmt.isNull(_columnIndexOfCodigo) && _stmt.isNull(_columnIndexOfCodigoMesa) && _stmt.isNull(_columnIndexOfFecha) && _stmt.isNull(_columnIndexOfNombre) && _stmt.isNull(_columnIndexOfRuc) && _stmt.isNull(_columnIndexOfDelivery) && _stmt.isNull(_columnIndexOfObservacion) && _stmt.isNull(_columnIndexOfEstado) && _stmt.isNull(_columnIndexOfDescuento)) {
            _tmpPedido = null;
          } else {
            _tmpPedido = new Pedido();
            _tmpPedido.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
            _tmpPedido.codigo_mesa = (int) (_stmt.getLong(_columnIndexOfCodigoMesa));
            if (_stmt.isNull(_columnIndexOfFecha)) {
              _tmpPedido.fecha = null;
            } else {
              _tmpPedido.fecha = _stmt.getText(_columnIndexOfFecha);
            }
            if (_stmt.isNull(_columnIndexOfNombre)) {
              _tmpPedido.nombre = null;
            } else {
              _tmpPedido.nombre = _stmt.getText(_columnIndexOfNombre);
            }
            if (_stmt.isNull(_columnIndexOfRuc)) {
              _tmpPedido.ruc = null;
            } else {
              _tmpPedido.ruc = _stmt.getText(_columnIndexOfRuc);
            }
            if (_stmt.isNull(_columnIndexOfDelivery)) {
              _tmpPedido.delivery = null;
            } else {
              _tmpPedido.delivery = _stmt.getText(_columnIndexOfDelivery);
            }
            if (_stmt.isNull(_columnIndexOfObservacion)) {
              _tmpPedido.observacion = null;
            } else {
              _tmpPedido.observacion = _stmt.getText(_columnIndexOfObservacion);
            }
            _tmpPedido.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
            _tmpPedido.descuento = (float) (_stmt.getDouble(_columnIndexOfDescuento));
          }
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCodigo)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfCodigo);
          }
          final ArrayList<PedidoItem> _tmpItemsCollection;
          // A non-null key was registered in the first pass, so the lookup finds the filled list;
          // a NULL codigo gets a fresh empty list.
          if (_tmpKey_1 != null) {
            _tmpItemsCollection = _collectionItems.get(_tmpKey_1);
          } else {
            _tmpItemsCollection = new ArrayList<PedidoItem>();
          }
          // The result exists only when the second pass found a row; otherwise the method returns
          // null instead of an empty wrapper.
          _result = new PedidoConItems();
          _result.pedido = _tmpPedido;
          _result.items = _tmpItemsCollection;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row of pedidos in one write transaction; a single step executes the statement,
  // which yields no rows.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM pedidos";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because no type converters are involved in these statements.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads pedidos_item rows for all keys of the map in a single IN query and appends each to the
  // list stored under its codigo_pedido.
  private void __fetchRelationshippedidosItemAspyComEmprendimientosCieloazulPedidosTotemModelsPedidoItem(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<PedidoItem>> _map) {
    // An empty map returns before any SQL is built, which also avoids producing an empty IN ()
    // list.
    if (_map.isEmpty()) {
      return;
    }
    // Over 999 keys the map is split by RelationUtil into smaller maps, and this method runs again
    // for each one, staying within SQLite's bound-parameter limit; for example, 2500 keys take at
    // least three separate queries.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshippedidosItemAspyComEmprendimientosCieloazulPedidosTotemModelsPedidoItem(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `codigo`,`codigo_pedido`,`codigo_producto`,`cantidad` FROM `pedidos_item` WHERE `codigo_pedido` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, for example three keys give "?,?,?", so the count matches the
    // bindings below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Binds keys in keyAt order to parameters 1 to n, matching the placeholders just appended.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "codigo_pedido");
      // If the result somehow lacks codigo_pedido, the method returns and leaves every list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are safe here because the SELECT above names its four columns in exactly
      // this order.
      final int _columnIndexOfCodigo = 0;
      final int _columnIndexOfCodigoPedido = 1;
      final int _columnIndexOfCodigoProducto = 2;
      final int _columnIndexOfCantidad = 3;
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Rows whose codigo_pedido is not a key of the map are skipped rather than added anywhere.
        final ArrayList<PedidoItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PedidoItem _item_1;
          _item_1 = new PedidoItem();
          _item_1.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item_1.codigo_pedido = (int) (_stmt.getLong(_columnIndexOfCodigoPedido));
          _item_1.codigo_producto = (int) (_stmt.getLong(_columnIndexOfCodigoProducto));
          // cantidad is read as double and narrowed to float.
          _item_1.cantidad = (float) (_stmt.getDouble(_columnIndexOfCantidad));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
