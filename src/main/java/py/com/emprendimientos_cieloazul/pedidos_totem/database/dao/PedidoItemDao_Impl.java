package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.processing.Generated;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class PedidoItemDao_Impl implements PedidoItemDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PedidoItem> __insertAdapterOfPedidoItem;

  private final EntityDeleteOrUpdateAdapter<PedidoItem> __deleteAdapterOfPedidoItem;

  private final EntityDeleteOrUpdateAdapter<PedidoItem> __updateAdapterOfPedidoItem;

  public PedidoItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPedidoItem = new EntityInsertAdapter<PedidoItem>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT OR REPLACE INTO `pedidos_item` (`codigo`,`codigo_pedido`,`codigo_producto`,`cantidad`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PedidoItem entity) {
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_pedido);
        statement.bindLong(3, entity.codigo_producto);
        statement.bindDouble(4, entity.cantidad);
      }
    };
    this.__deleteAdapterOfPedidoItem = new EntityDeleteOrUpdateAdapter<PedidoItem>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `pedidos_item` WHERE `codigo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PedidoItem entity) {
        statement.bindLong(1, entity.codigo);
      }
    };
    this.__updateAdapterOfPedidoItem = new EntityDeleteOrUpdateAdapter<PedidoItem>() {
      @Override
      protected @NonNull String createQuery() {
        return "UPDATE OR ABORT `pedidos_item` SET `codigo` = ?,`codigo_pedido` = ?,`codigo_producto` = ?,`cantidad` = ? WHERE `codigo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PedidoItem entity) {
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_pedido);
        statement.bindLong(3, entity.codigo_producto);
        statement.bindDouble(4, entity.cantidad);
        statement.bindLong(5, entity.codigo);
      }
    };
  }

  @Override
  public void insert(final PedidoItem item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPedidoItem.insert(_connection, item);
      return null;
    });
  }

  @Override
  public void insertAll(final List<PedidoItem> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPedidoItem.insert(_connection, items);
      return null;
    });
  }

  @Override
  public void delete(final PedidoItem item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPedidoItem.handle(_connection, item);
      return null;
    });
  }

  @Override
  public void update(final PedidoItem item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfPedidoItem.handle(_connection, item);
      return null;
    });
  }

  @Override
  public List<PedidoItem> getAll() {
    final String _sql = "SELECT * FROM pedidos_item";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoPedido = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_pedido");
        final int _columnIndexOfCodigoProducto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_producto");
        final int _columnIndexOfCantidad = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cantidad");
        final List<PedidoItem> _result = new ArrayList<PedidoItem>();
        while (_stmt.step()) {
          final PedidoItem _item;
          _item = new PedidoItem();
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_pedido = (int) (_stmt.getLong(_columnIndexOfCodigoPedido));
          _item.codigo_producto = (int) (_stmt.getLong(_columnIndexOfCodigoProducto));
          _item.cantidad = (float) (_stmt.getDouble(_columnIndexOfCantidad));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public PedidoItem getById(final int codigo) {
    final String _sql = "SELECT * FROM pedidos_item WHERE codigo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, codigo);
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoPedido = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_pedido");
        final int _columnIndexOfCodigoProducto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_producto");
        final int _columnIndexOfCantidad = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cantidad");
        final PedidoItem _result;
        if (_stmt.step()) {
          _result = new PedidoItem();
          _result.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _result.codigo_pedido = (int) (_stmt.getLong(_columnIndexOfCodigoPedido));
          _result.codigo_producto = (int) (_stmt.getLong(_columnIndexOfCodigoProducto));
          _result.cantidad = (float) (_stmt.getDouble(_columnIndexOfCantidad));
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
  public List<PedidoItem> getItemsByPedidoId(final int codigoPedido) {
    final String _sql = "SELECT * FROM pedidos_item WHERE codigo_pedido = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, codigoPedido);
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoPedido = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_pedido");
        final int _columnIndexOfCodigoProducto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_producto");
        final int _columnIndexOfCantidad = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cantidad");
        final List<PedidoItem> _result = new ArrayList<PedidoItem>();
        while (_stmt.step()) {
          final PedidoItem _item;
          _item = new PedidoItem();
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_pedido = (int) (_stmt.getLong(_columnIndexOfCodigoPedido));
          _item.codigo_producto = (int) (_stmt.getLong(_columnIndexOfCodigoProducto));
          _item.cantidad = (float) (_stmt.getDouble(_columnIndexOfCantidad));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByPedidoId(final int codigoPedido) {
    final String _sql = "DELETE FROM pedidos_item WHERE codigo_pedido = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, codigoPedido);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM pedidos_item";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
