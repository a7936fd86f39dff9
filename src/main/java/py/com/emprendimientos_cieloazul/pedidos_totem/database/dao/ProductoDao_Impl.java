/*
 * Maps Producto objects to and from rows of the productos table through one RoomDatabase handle.
 * The constructor builds three statement adapters once: insert-or-replace, delete by codigo and
 * update by codigo. The write methods reuse these adapters inside a blocking write transaction.
 * The read methods run SELECT queries, look up each column's index by name, then copy every row
 * field by field into a new Producto, turning SQL NULL into null for text fields and a stored
 * integer into a boolean for descripcion_unidad_medida. getAll and getById block the caller, while
 * observeAll hands back LiveData that reruns the same query after the productos table changes.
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

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;

/**
 * Holds only final references fixed in the constructor; all per-call state lives in local
 * statements that each method prepares and closes itself.
 */
@SuppressWarnings("unchecked")
public final class ProductoDao_Impl implements ProductoDao {
  /**
   * Database whose connections run every statement here; it also supplies the invalidation tracker
   * that observeAll relies on.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll, so both write rows with the same statement text and the same
   * binding order.
   */
  private final EntityInsertAdapter<Producto> __insertAdapterOfProducto;

  /**
   * Reads only codigo from the entity it is given, so a Producto with just that field set is
   * enough to delete its row.
   */
  private final EntityDeleteOrUpdateAdapter<Producto> __deleteAdapterOfProducto;

  /**
   * Rewrites every column of the row whose codigo matches the entity's codigo.
   */
  private final EntityDeleteOrUpdateAdapter<Producto> __updateAdapterOfProducto;

  /**
   * Builds the adapters eagerly; they hold no connection, because each later call passes one in.
   */
  public ProductoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProducto = new EntityInsertAdapter<Producto>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE means that a row breaking a uniqueness constraint is removed and the new one
        // is written in its place, instead of the insert failing. The 24 placeholders are filled
        // by bind below in the same order as this column list.
        return "INSERT OR REPLACE INTO `productos` (`codigo`,`codigo_empresa`,`producto`,`codigo_familia`,`prop_permite_comanda`,`codigo_categoria`,`prop_combo`,`prop_pesable`,`prop_ingrediente`,`prop_venta`,`prop_adicional`,`prop_fraccionable`,`prop_cortesia`,`prop_ctrl_stock`,`codigo_unidad_medida`,`activo`,`tipo`,`stock_minimo`,`stock_maximo`,`created_fecha`,`updated_fecha`,`descripcion_unidad_medida`,`ubicacion`,`precio_venta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Producto entity) {
        // Positions are 1-based and follow the column list above. Reordering one without the other
        // writes values into the wrong columns without any error.
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_empresa);
        // Text fields may be null and are written as SQL NULL; the int fields are primitives and
        // always get a number.
        if (entity.producto == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.producto);
        }
        statement.bindLong(4, entity.codigo_familia);
        statement.bindLong(5, entity.prop_permite_comanda);
        statement.bindLong(6, entity.codigo_categoria);
        statement.bindLong(7, entity.prop_combo);
        statement.bindLong(8, entity.prop_pesable);
        statement.bindLong(9, entity.prop_ingrediente);
        statement.bindLong(10, entity.prop_venta);
        statement.bindLong(11, entity.prop_adicional);
        statement.bindLong(12, entity.prop_fraccionable);
        statement.bindLong(13, entity.prop_cortesia);
        statement.bindLong(14, entity.prop_ctrl_stock);
        statement.bindLong(15, entity.codigo_unidad_medida);
        statement.bindLong(16, entity.activo);
        if (entity.tipo == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.tipo);
        }
        statement.bindLong(18, entity.stock_minimo);
        statement.bindLong(19, entity.stock_maximo);
        if (entity.created_fecha == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.created_fecha);
        }
        if (entity.updated_fecha == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.updated_fecha);
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmp = entity.descripcion_unidad_medida ? 1 : 0;
        statement.bindLong(22, _tmp);
        if (entity.ubicacion == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.ubicacion);
        }
        // Price is the only real-valued column and is bound as a double.
        statement.bindDouble(24, entity.precio_venta);
      }
    };
    this.__deleteAdapterOfProducto = new EntityDeleteOrUpdateAdapter<Producto>() {
      @Override
      protected @NonNull String createQuery() {
        // Removes only rows whose codigo matches; with no match nothing changes and no error is
        // raised.
        return "DELETE FROM `productos` WHERE `codigo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Producto entity) {
        statement.bindLong(1, entity.codigo);
      }
    };
    this.__updateAdapterOfProducto = new EntityDeleteOrUpdateAdapter<Producto>() {
      @Override
      protected @NonNull String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and fail the call. Positions 1
        // and 25 are both bound to the same codigo, so an update can never move a row to a new
        // codigo. Changing codigo on the object makes the update target a different row, or none.
        return "UPDATE OR ABORT `productos` SET `codigo` = ?,`codigo_empresa` = ?,`producto` = ?,`codigo_familia` = ?,`prop_permite_comanda` = ?,`codigo_categoria` = ?,`prop_combo` = ?,`prop_pesable` = ?,`prop_ingrediente` = ?,`prop_venta` = ?,`prop_adicional` = ?,`prop_fraccionable` = ?,`prop_cortesia` = ?,`prop_ctrl_stock` = ?,`codigo_unidad_medida` = ?,`activo` = ?,`tipo` = ?,`stock_minimo` = ?,`stock_maximo` = ?,`created_fecha` = ?,`updated_fecha` = ?,`descripcion_unidad_medida` = ?,`ubicacion` = ?,`precio_venta` = ? WHERE `codigo` = ?";
      }

      // Binds 25 values: the 24 SET values in insert order, then the key for the WHERE clause.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Producto entity) {
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_empresa);
        if (entity.producto == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.producto);
        }
        statement.bindLong(4, entity.codigo_familia);
        statement.bindLong(5, entity.prop_permite_comanda);
        statement.bindLong(6, entity.codigo_categoria);
        statement.bindLong(7, entity.prop_combo);
        statement.bindLong(8, entity.prop_pesable);
        statement.bindLong(9, entity.prop_ingrediente);
        statement.bindLong(10, entity.prop_venta);
        statement.bindLong(11, entity.prop_adicional);
        statement.bindLong(12, entity.prop_fraccionable);
        statement.bindLong(13, entity.prop_cortesia);
        statement.bindLong(14, entity.prop_ctrl_stock);
        statement.bindLong(15, entity.codigo_unidad_medida);
        statement.bindLong(16, entity.activo);
        if (entity.tipo == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.tipo);
        }
        statement.bindLong(18, entity.stock_minimo);
        statement.bindLong(19, entity.stock_maximo);
        if (entity.created_fecha == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.created_fecha);
        }
        if (entity.updated_fecha == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.updated_fecha);
        }
        final int _tmp = entity.descripcion_unidad_medida ? 1 : 0;
        statement.bindLong(22, _tmp);
        if (entity.ubicacion == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.ubicacion);
        }
        statement.bindDouble(24, entity.precio_venta);
        // The WHERE key: a Producto with codigo 7 rewrites only the row whose codigo is 7.
        statement.bindLong(25, entity.codigo);
      }
    };
  }

  /**
   * Runs as a writable, transactional block (read-only false, transaction true) and blocks the
   * calling thread until the row is written.
   */
  @Override
  public void insert(final Producto producto) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProducto.insert(_connection, producto);
      return null;
    });
  }

  /**
   * The whole list goes through one transaction, so an exception on any element rolls back the
   * rows already written in this call. An empty list writes nothing.
   */
  @Override
  public void insertAll(final List<Producto> productos) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProducto.insert(_connection, productos);
      return null;
    });
  }

  /**
   * Only the entity's codigo is used. The affected-row count from handle is dropped, so callers
   * cannot tell whether a row existed.
   */
  @Override
  public void delete(final Producto producto) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfProducto.handle(_connection, producto);
      return null;
    });
  }

  /**
   * Takes the same transactional path as delete. A Producto whose codigo is not in the table
   * changes nothing and reports nothing.
   */
  @Override
  public void update(final Producto producto) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfProducto.handle(_connection, producto);
      return null;
    });
  }

  /**
   * Reads the whole table in a read-only block without a transaction. An empty table gives an
   * empty list rather than null. No ORDER BY is given, so the row order is whatever SQLite
   * returns.
   */
  @Override
  public List<Producto> getAll() {
    final String _sql = "SELECT * FROM productos";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping, so the order of SELECT *
        // columns does not matter. If the table lacks any of these columns, the lookup throws
        // before any row is read.
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfProducto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "producto");
        final int _columnIndexOfCodigoFamilia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_familia");
        final int _columnIndexOfPropPermiteComanda = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_permite_comanda");
        final int _columnIndexOfCodigoCategoria = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_categoria");
        final int _columnIndexOfPropCombo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_combo");
        final int _columnIndexOfPropPesable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_pesable");
        final int _columnIndexOfPropIngrediente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_ingrediente");
        final int _columnIndexOfPropVenta = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_venta");
        final int _columnIndexOfPropAdicional = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_adicional");
        final int _columnIndexOfPropFraccionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_fraccionable");
        final int _columnIndexOfPropCortesia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_cortesia");
        final int _columnIndexOfPropCtrlStock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_ctrl_stock");
        final int _columnIndexOfCodigoUnidadMedida = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_unidad_medida");
        final int _columnIndexOfActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activo");
        final int _columnIndexOfTipo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipo");
        final int _columnIndexOfStockMinimo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stock_minimo");
        final int _columnIndexOfStockMaximo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stock_maximo");
        final int _columnIndexOfCreatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_fecha");
        final int _columnIndexOfUpdatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_fecha");
        final int _columnIndexOfDescripcionUnidadMedida = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descripcion_unidad_medida");
        final int _columnIndexOfUbicacion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ubicacion");
        final int _columnIndexOfPrecioVenta = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "precio_venta");
        // A fresh list is built on each call, so changing it affects neither the table nor other
        // callers.
        final List<Producto> _result = new ArrayList<Producto>();
        // Each step advances one row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          final Producto _item;
          _item = new Producto();
          // Integer columns are read as long and narrowed to int, which keeps the low 32 bits: a
          // stored 4294967297 would arrive as 1. Numeric columns get no null check, unlike the
          // text columns.
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          // Text columns are checked for NULL first, so a NULL stays null in the field instead of
          // being read as text.
          if (_stmt.isNull(_columnIndexOfProducto)) {
            _item.producto = null;
          } else {
            _item.producto = _stmt.getText(_columnIndexOfProducto);
          }
          _item.codigo_familia = (int) (_stmt.getLong(_columnIndexOfCodigoFamilia));
          _item.prop_permite_comanda = (int) (_stmt.getLong(_columnIndexOfPropPermiteComanda));
          _item.codigo_categoria = (int) (_stmt.getLong(_columnIndexOfCodigoCategoria));
          _item.prop_combo = (int) (_stmt.getLong(_columnIndexOfPropCombo));
          _item.prop_pesable = (int) (_stmt.getLong(_columnIndexOfPropPesable));
          _item.prop_ingrediente = (int) (_stmt.getLong(_columnIndexOfPropIngrediente));
          _item.prop_venta = (int) (_stmt.getLong(_columnIndexOfPropVenta));
          _item.prop_adicional = (int) (_stmt.getLong(_columnIndexOfPropAdicional));
          _item.prop_fraccionable = (int) (_stmt.getLong(_columnIndexOfPropFraccionable));
          _item.prop_cortesia = (int) (_stmt.getLong(_columnIndexOfPropCortesia));
          _item.prop_ctrl_stock = (int) (_stmt.getLong(_columnIndexOfPropCtrlStock));
          _item.codigo_unidad_medida = (int) (_stmt.getLong(_columnIndexOfCodigoUnidadMedida));
          _item.activo = (int) (_stmt.getLong(_columnIndexOfActivo));
          if (_stmt.isNull(_columnIndexOfTipo)) {
            _item.tipo = null;
          } else {
            _item.tipo = _stmt.getText(_columnIndexOfTipo);
          }
          _item.stock_minimo = (int) (_stmt.getLong(_columnIndexOfStockMinimo));
          _item.stock_maximo = (int) (_stmt.getLong(_columnIndexOfStockMaximo));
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
          final int _tmp;
          // Any nonzero value reads as true: 1 or 2 gives true and 0 gives false. A later insert
          // or update stores true back as 1.
          _tmp = (int) (_stmt.getLong(_columnIndexOfDescripcionUnidadMedida));
          _item.descripcion_unidad_medida = _tmp != 0;
          if (_stmt.isNull(_columnIndexOfUbicacion)) {
            _item.ubicacion = null;
          } else {
            _item.ubicacion = _stmt.getText(_columnIndexOfUbicacion);
          }
          // Price is read as a double with no null check, matching how the adapters write it.
          _item.precio_venta = _stmt.getDouble(_columnIndexOfPrecioVenta);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close();
      }
    });
  }

  /**
   * Returns a LiveData instead of a list. The query inside is rerun after writes to the productos
   * table, so observers see each change as a new list.
   */
  @Override
  public LiveData<List<Producto>> observeAll() {
    final String _sql = "SELECT * FROM productos";
    // The table array names what to watch: writes to productos, including those made by this
    // class's insert, update, delete and deleteAll, cause a rerun. The false flag means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"productos"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The mapping here matches getAll and getById; a change to how a row maps to a Producto
        // has to be made in all three.
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfProducto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "producto");
        final int _columnIndexOfCodigoFamilia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_familia");
        final int _columnIndexOfPropPermiteComanda = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_permite_comanda");
        final int _columnIndexOfCodigoCategoria = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_categoria");
        final int _columnIndexOfPropCombo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_combo");
        final int _columnIndexOfPropPesable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_pesable");
        final int _columnIndexOfPropIngrediente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_ingrediente");
        final int _columnIndexOfPropVenta = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_venta");
        final int _columnIndexOfPropAdicional = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_adicional");
        final int _columnIndexOfPropFraccionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_fraccionable");
        final int _columnIndexOfPropCortesia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_cortesia");
        final int _columnIndexOfPropCtrlStock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_ctrl_stock");
        final int _columnIndexOfCodigoUnidadMedida = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_unidad_medida");
        final int _columnIndexOfActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activo");
        final int _columnIndexOfTipo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipo");
        final int _columnIndexOfStockMinimo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stock_minimo");
        final int _columnIndexOfStockMaximo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stock_maximo");
        final int _columnIndexOfCreatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_fecha");
        final int _columnIndexOfUpdatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_fecha");
        final int _columnIndexOfDescripcionUnidadMedida = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descripcion_unidad_medida");
        final int _columnIndexOfUbicacion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ubicacion");
        final int _columnIndexOfPrecioVenta = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "precio_venta");
        final List<Producto> _result = new ArrayList<Producto>();
        while (_stmt.step()) {
          final Producto _item;
          _item = new Producto();
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          if (_stmt.isNull(_columnIndexOfProducto)) {
            _item.producto = null;
          } else {
            _item.producto = _stmt.getText(_columnIndexOfProducto);
          }
          _item.codigo_familia = (int) (_stmt.getLong(_columnIndexOfCodigoFamilia));
          _item.prop_permite_comanda = (int) (_stmt.getLong(_columnIndexOfPropPermiteComanda));
          _item.codigo_categoria = (int) (_stmt.getLong(_columnIndexOfCodigoCategoria));
          _item.prop_combo = (int) (_stmt.getLong(_columnIndexOfPropCombo));
          _item.prop_pesable = (int) (_stmt.getLong(_columnIndexOfPropPesable));
          _item.prop_ingrediente = (int) (_stmt.getLong(_columnIndexOfPropIngrediente));
          _item.prop_venta = (int) (_stmt.getLong(_columnIndexOfPropVenta));
          _item.prop_adicional = (int) (_stmt.getLong(_columnIndexOfPropAdicional));
          _item.prop_fraccionable = (int) (_stmt.getLong(_columnIndexOfPropFraccionable));
          _item.prop_cortesia = (int) (_stmt.getLong(_columnIndexOfPropCortesia));
          _item.prop_ctrl_stock = (int) (_stmt.getLong(_columnIndexOfPropCtrlStock));
          _item.codigo_unidad_medida = (int) (_stmt.getLong(_columnIndexOfCodigoUnidadMedida));
          _item.activo = (int) (_stmt.getLong(_columnIndexOfActivo));
          if (_stmt.isNull(_columnIndexOfTipo)) {
            _item.tipo = null;
          } else {
            _item.tipo = _stmt.getText(_columnIndexOfTipo);
          }
          _item.stock_minimo = (int) (_stmt.getLong(_columnIndexOfStockMinimo));
          _item.stock_maximo = (int) (_stmt.getLong(_columnIndexOfStockMaximo));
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
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfDescripcionUnidadMedida));
          _item.descripcion_unidad_medida = _tmp != 0;
          if (_stmt.isNull(_columnIndexOfUbicacion)) {
            _item.ubicacion = null;
          } else {
            _item.ubicacion = _stmt.getText(_columnIndexOfUbicacion);
          }
          _item.precio_venta = _stmt.getDouble(_columnIndexOfPrecioVenta);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Each rerun prepares and closes its own statement, so no statement outlives a single
        // query.
        _stmt.close();
      }
    });
  }

  /**
   * Returns the first matching row as a new Producto, or null when no row has that codigo, so
   * callers must check for null.
   */
  @Override
  public Producto getById(final int codigo) {
    final String _sql = "SELECT * FROM productos WHERE codigo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder is bound to the requested codigo; the int widens to long with no
        // change in value.
        _stmt.bindLong(_argIndex, codigo);
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfProducto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "producto");
        final int _columnIndexOfCodigoFamilia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_familia");
        final int _columnIndexOfPropPermiteComanda = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_permite_comanda");
        final int _columnIndexOfCodigoCategoria = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_categoria");
        final int _columnIndexOfPropCombo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_combo");
        final int _columnIndexOfPropPesable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_pesable");
        final int _columnIndexOfPropIngrediente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_ingrediente");
        final int _columnIndexOfPropVenta = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_venta");
        final int _columnIndexOfPropAdicional = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_adicional");
        final int _columnIndexOfPropFraccionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_fraccionable");
        final int _columnIndexOfPropCortesia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_cortesia");
        final int _columnIndexOfPropCtrlStock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prop_ctrl_stock");
        final int _columnIndexOfCodigoUnidadMedida = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_unidad_medida");
        final int _columnIndexOfActivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activo");
        final int _columnIndexOfTipo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipo");
        final int _columnIndexOfStockMinimo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stock_minimo");
        final int _columnIndexOfStockMaximo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stock_maximo");
        final int _columnIndexOfCreatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_fecha");
        final int _columnIndexOfUpdatedFecha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_fecha");
        final int _columnIndexOfDescripcionUnidadMedida = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descripcion_unidad_medida");
        final int _columnIndexOfUbicacion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ubicacion");
        final int _columnIndexOfPrecioVenta = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "precio_venta");
        final Producto _result;
        // Only one step is taken, so if more than one row shares a codigo, the rest are ignored.
        if (_stmt.step()) {
          _result = new Producto();
          _result.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _result.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          if (_stmt.isNull(_columnIndexOfProducto)) {
            _result.producto = null;
          } else {
            _result.producto = _stmt.getText(_columnIndexOfProducto);
          }
          _result.codigo_familia = (int) (_stmt.getLong(_columnIndexOfCodigoFamilia));
          _result.prop_permite_comanda = (int) (_stmt.getLong(_columnIndexOfPropPermiteComanda));
          _result.codigo_categoria = (int) (_stmt.getLong(_columnIndexOfCodigoCategoria));
          _result.prop_combo = (int) (_stmt.getLong(_columnIndexOfPropCombo));
          _result.prop_pesable = (int) (_stmt.getLong(_columnIndexOfPropPesable));
          _result.prop_ingrediente = (int) (_stmt.getLong(_columnIndexOfPropIngrediente));
          _result.prop_venta = (int) (_stmt.getLong(_columnIndexOfPropVenta));
          _result.prop_adicional = (int) (_stmt.getLong(_columnIndexOfPropAdicional));
          _result.prop_fraccionable = (int) (_stmt.getLong(_columnIndexOfPropFraccionable));
          _result.prop_cortesia = (int) (_stmt.getLong(_columnIndexOfPropCortesia));
          _result.prop_ctrl_stock = (int) (_stmt.getLong(_columnIndexOfPropCtrlStock));
          _result.codigo_unidad_medida = (int) (_stmt.getLong(_columnIndexOfCodigoUnidadMedida));
          _result.activo = (int) (_stmt.getLong(_columnIndexOfActivo));
          if (_stmt.isNull(_columnIndexOfTipo)) {
            _result.tipo = null;
          } else {
            _result.tipo = _stmt.getText(_columnIndexOfTipo);
          }
          _result.stock_minimo = (int) (_stmt.getLong(_columnIndexOfStockMinimo));
          _result.stock_maximo = (int) (_stmt.getLong(_columnIndexOfStockMaximo));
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
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfDescripcionUnidadMedida));
          _result.descripcion_unidad_medida = _tmp != 0;
          if (_stmt.isNull(_columnIndexOfUbicacion)) {
            _result.ubicacion = null;
          } else {
            _result.ubicacion = _stmt.getText(_columnIndexOfUbicacion);
          }
          _result.precio_venta = _stmt.getDouble(_columnIndexOfPrecioVenta);
        } else {
          // No row matched the given codigo.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Empties the table in one write transaction and does not return how many rows were removed.
   * Observers of observeAll are then given an empty list.
   */
  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM productos";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE produces no result rows, so a single step runs it to completion.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Returns an empty list because every field maps to a plain SQLite type; the boolean is
   * converted inline in the bind and read code.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
