/*
 * Builds and checks the SQLite schema for eight tables: mesas, mesas_estado, mozos, productos,
 * pedidos, pedidos_item, categorias and cajas. It also hands out one shared DAO object per table.
 * When the database is opened, the open delegate either creates the tables or compares each live
 * table against a column-by-column description and reports the first mismatch. The same eight
 * table names are listed three times, in creation, invalidation tracking and clearing, so adding
 * or renaming a table means changing every list together. Each DAO getter builds its DAO lazily on
 * first use and keeps it in a volatile field for all later calls.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.CajaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.CajaDao_Impl;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.CategoriaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.CategoriaDao_Impl;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaDao_Impl;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaEstadoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaEstadoDao_Impl;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MozoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MozoDao_Impl;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.PedidoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.PedidoDao_Impl;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.PedidoItemDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.PedidoItemDao_Impl;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.ProductoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.ProductoDao_Impl;

/**
 * Extends AppDatabase and supplies the schema, tracker, converter map and DAO getters that the
 * Room runtime asks for. Each DAO receives this instance in its constructor, so all DAOs share one
 * database and one invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the cached MesaDao, null until mesaDao() first runs. It is volatile so a thread that
  // sees a non-null value outside the lock also sees a fully constructed object. The seven fields
  // below follow the same rule for their own DAO getters.
  private volatile MesaDao _mesaDao;

  private volatile MesaEstadoDao _mesaEstadoDao;

  private volatile MozoDao _mozoDao;

  private volatile ProductoDao _productoDao;

  private volatile PedidoDao _pedidoDao;

  private volatile PedidoItemDao _pedidoItemDao;

  private volatile CategoriaDao _categoriaDao;

  private volatile CajaDao _cajaDao;

  // Returns the delegate Room uses to create, migrate, open and validate the database. A new
  // delegate object is built on every call, and no state is kept in this class.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The 9 is the schema version Room compares with the version stored in the file to decide
    // whether migration is needed. The second string must equal the hash inserted into
    // room_master_table by createAllTables. If the two drift apart, a fresh database would fail
    // Room's identity check on its next open.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(9, "73018ba271cc9441cc148990bed3898b", "5d1c9eea10d28ade6400098584a64cf4") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every CREATE uses IF NOT EXISTS, so running createAllTables on a file that already has
        // some tables leaves them and their rows untouched. The primary key codigo has no
        // AUTOINCREMENT, so the caller must supply its value on insert.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mesas` (`codigo` INTEGER NOT NULL, `area` TEXT, `mesa` TEXT, `estado` INTEGER NOT NULL, `props_activo` INTEGER NOT NULL, `codigo_empresa` INTEGER NOT NULL, `props_delivery` INTEGER NOT NULL, `props_delivery_espera_retorno` INTEGER NOT NULL, `props_color` TEXT, `props_predeterminado` INTEGER NOT NULL, `cliente` TEXT, `mozo` TEXT, PRIMARY KEY(`codigo`))");
        // Unlike mesas, codigo here is INTEGER PRIMARY KEY AUTOINCREMENT. SQLite assigns the id,
        // and an id from a deleted row is not reused. The same holds for pedidos_item and
        // categorias below.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mesas_estado` (`codigo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fecha_modif` TEXT, `codigo_mesa` INTEGER NOT NULL, `codigo_mozo` INTEGER NOT NULL, `mozo` TEXT, `cliente_nombre` TEXT, `codigo_empresa` INTEGER NOT NULL, `codigo_sucursal` INTEGER NOT NULL, `estado` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mozos` (`codigo` INTEGER NOT NULL, `codigo_empresa` INTEGER NOT NULL, `codigo_sucursal` INTEGER NOT NULL, `nombre_completo` TEXT, `estado` INTEGER NOT NULL, `usuario` TEXT, `contrasena` TEXT, `fecha_creado` TEXT, `fecha_modif` TEXT, PRIMARY KEY(`codigo`))");
        // The DDL lists 24 columns, which matches the 24 entries the validation map expects for
        // productos. Any column added here must also be added to onValidateSchema, or every later
        // open reports a mismatch.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `productos` (`codigo` INTEGER NOT NULL, `codigo_empresa` INTEGER NOT NULL, `producto` TEXT, `codigo_familia` INTEGER NOT NULL, `prop_permite_comanda` INTEGER NOT NULL, `codigo_categoria` INTEGER NOT NULL, `prop_combo` INTEGER NOT NULL, `prop_pesable` INTEGER NOT NULL, `prop_ingrediente` INTEGER NOT NULL, `prop_venta` INTEGER NOT NULL, `prop_adicional` INTEGER NOT NULL, `prop_fraccionable` INTEGER NOT NULL, `prop_cortesia` INTEGER NOT NULL, `prop_ctrl_stock` INTEGER NOT NULL, `codigo_unidad_medida` INTEGER NOT NULL, `activo` INTEGER NOT NULL, `tipo` TEXT, `stock_minimo` INTEGER NOT NULL, `stock_maximo` INTEGER NOT NULL, `created_fecha` TEXT, `updated_fecha` TEXT, `descripcion_unidad_medida` INTEGER NOT NULL, `ubicacion` TEXT, `precio_venta` REAL NOT NULL, PRIMARY KEY(`codigo`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pedidos` (`codigo` INTEGER NOT NULL, `codigo_mesa` INTEGER NOT NULL, `fecha` TEXT, `nombre` TEXT, `ruc` TEXT, `delivery` TEXT, `observacion` TEXT, `estado` INTEGER NOT NULL, `descuento` REAL NOT NULL, PRIMARY KEY(`codigo`))");
        // Holds one line of an order, with an id SQLite assigns. codigo_pedido and codigo_producto
        // are plain NOT NULL integers with no FOREIGN KEY clause. SQLite therefore does not stop
        // an item from pointing at a pedido or producto that does not exist, and deleting a pedido
        // leaves its items in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pedidos_item` (`codigo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo_pedido` INTEGER NOT NULL, `codigo_producto` INTEGER NOT NULL, `cantidad` REAL NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categorias` (`codigo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo_empresa` INTEGER NOT NULL, `categoria` TEXT, `props_genera_comanda` INTEGER NOT NULL, `props_interno` INTEGER NOT NULL, `codigo_padre` INTEGER NOT NULL, `codigo_familia` INTEGER NOT NULL, `codigo_ubicacion` INTEGER NOT NULL, `visible` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cajas` (`codigo` INTEGER NOT NULL, `codigo_empresa` INTEGER NOT NULL, `codigo_sucursal` INTEGER NOT NULL, `codigo_deposito` INTEGER NOT NULL, `nombre` TEXT, `activo` INTEGER NOT NULL, `created_fecha` TEXT, `updated_fecha` TEXT, PRIMARY KEY(`codigo`))");
        // Room's own bookkeeping table records which schema hash the file was built with. It is
        // created together with the app tables so that a new database is complete as soon as
        // createAllTables returns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is a constant, so INSERT OR REPLACE always overwrites the same single row
        // instead of adding one per call. The hash literal must match the one passed to the
        // delegate constructor above.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73018ba271cc9441cc148990bed3898b')");
      }

      // Drops the eight app tables but leaves room_master_table alone. Room follows this with
      // createAllTables, which rewrites the master row through INSERT OR REPLACE. The order
      // matches the creation order; with no foreign keys declared, the order does not affect
      // whether a drop succeeds.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mesas`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mesas_estado`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mozos`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `productos`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pedidos`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pedidos_item`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categorias`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cajas`");
      }

      // Runs after the tables are first created. Nothing is seeded, so a new database starts with
      // all eight tables empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on every open, including after creation or migration. Without this call the
      // invalidation tracker is not attached to the connection, and observable DAO queries would
      // not be notified when these tables change.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      // Removes the triggers Room adds for FTS tables before a migration changes the schema. None
      // of the tables here is an FTS table, so there is normally nothing to drop, but the call
      // keeps migrations from failing on leftover triggers.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing needs to run after a migration. The tracker is set up again in onOpen, and
      // validation runs separately.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // For each table in turn, builds the expected TableInfo from the entity definition, reads
      // the live one through TableInfo.read, and compares them with equals. It returns at the
      // first table that differs, so a broken cajas table is not reported while mesas also
      // differs. It returns a valid result only when all eight match.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column takes the name, SQL type affinity, a NOT NULL flag, the position in the
        // primary key (1 for the single key column, 0 otherwise), and the default value, which is
        // null everywhere here. For example, a live mesas table where estado allowed NULL would
        // yield notNull false, which differs from the true expected here, and validation would
        // fail.
        final Map<String, TableInfo.Column> _columnsMesas = new HashMap<String, TableInfo.Column>(12);
        _columnsMesas.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("mesa", new TableInfo.Column("mesa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("estado", new TableInfo.Column("estado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("props_activo", new TableInfo.Column("props_activo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("codigo_empresa", new TableInfo.Column("codigo_empresa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("props_delivery", new TableInfo.Column("props_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("props_delivery_espera_retorno", new TableInfo.Column("props_delivery_espera_retorno", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("props_color", new TableInfo.Column("props_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("props_predeterminado", new TableInfo.Column("props_predeterminado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("cliente", new TableInfo.Column("cliente", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesas.put("mozo", new TableInfo.Column("mozo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must also have none. Adding an
        // index in SQL alone, without declaring it on the entity, makes equals fail.
        final Set<TableInfo.ForeignKey> _foreignKeysMesas = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMesas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMesas = new TableInfo("mesas", _columnsMesas, _foreignKeysMesas, _indicesMesas);
        // Reads the live column, foreign-key and index definitions for mesas from the open
        // connection. The comparison is then structural, based on names, types, nullability and
        // key positions, not on column order.
        final TableInfo _existingMesas = TableInfo.read(connection, "mesas");
        if (!_infoMesas.equals(_existingMesas)) {
          // The message names the table and its model class and prints both the expected and the
          // found descriptions. Room uses this text in the error it raises, so a developer can see
          // which column differs.
          return new RoomOpenDelegate.ValidationResult(false, "mesas(py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa).\n"
                  + " Expected:\n" + _infoMesas + "\n"
                  + " Found:\n" + _existingMesas);
        }
        // mesas_estado has nine columns. Its codigo is the autoincrement key, so the key position
        // is 1, just as for the key columns declared without AUTOINCREMENT.
        final Map<String, TableInfo.Column> _columnsMesasEstado = new HashMap<String, TableInfo.Column>(9);
        _columnsMesasEstado.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesasEstado.put("fecha_modif", new TableInfo.Column("fecha_modif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesasEstado.put("codigo_mesa", new TableInfo.Column("codigo_mesa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesasEstado.put("codigo_mozo", new TableInfo.Column("codigo_mozo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesasEstado.put("mozo", new TableInfo.Column("mozo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesasEstado.put("cliente_nombre", new TableInfo.Column("cliente_nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesasEstado.put("codigo_empresa", new TableInfo.Column("codigo_empresa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesasEstado.put("codigo_sucursal", new TableInfo.Column("codigo_sucursal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMesasEstado.put("estado", new TableInfo.Column("estado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMesasEstado = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMesasEstado = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMesasEstado = new TableInfo("mesas_estado", _columnsMesasEstado, _foreignKeysMesasEstado, _indicesMesasEstado);
        final TableInfo _existingMesasEstado = TableInfo.read(connection, "mesas_estado");
        if (!_infoMesasEstado.equals(_existingMesasEstado)) {
          return new RoomOpenDelegate.ValidationResult(false, "mesas_estado(py.com.emprendimientos_cieloazul.pedidos_totem.models.MesaEstado).\n"
                  + " Expected:\n" + _infoMesasEstado + "\n"
                  + " Found:\n" + _existingMesasEstado);
        }
        // The nine mozos columns include several nullable TEXT fields such as usuario and
        // fecha_modif. Their false NOT NULL flag must match the live table exactly.
        final Map<String, TableInfo.Column> _columnsMozos = new HashMap<String, TableInfo.Column>(9);
        _columnsMozos.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMozos.put("codigo_empresa", new TableInfo.Column("codigo_empresa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMozos.put("codigo_sucursal", new TableInfo.Column("codigo_sucursal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMozos.put("nombre_completo", new TableInfo.Column("nombre_completo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMozos.put("estado", new TableInfo.Column("estado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMozos.put("usuario", new TableInfo.Column("usuario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMozos.put("contrasena", new TableInfo.Column("contrasena", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMozos.put("fecha_creado", new TableInfo.Column("fecha_creado", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMozos.put("fecha_modif", new TableInfo.Column("fecha_modif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMozos = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMozos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMozos = new TableInfo("mozos", _columnsMozos, _foreignKeysMozos, _indicesMozos);
        final TableInfo _existingMozos = TableInfo.read(connection, "mozos");
        if (!_infoMozos.equals(_existingMozos)) {
          return new RoomOpenDelegate.ValidationResult(false, "mozos(py.com.emprendimientos_cieloazul.pedidos_totem.models.Mozo).\n"
                  + " Expected:\n" + _infoMozos + "\n"
                  + " Found:\n" + _existingMozos);
        }
        // The productos check is the widest, with 24 columns. precio_venta is expected with REAL
        // affinity and NOT NULL, so a live column stored as INTEGER or allowing NULL fails the
        // check.
        final Map<String, TableInfo.Column> _columnsProductos = new HashMap<String, TableInfo.Column>(24);
        _columnsProductos.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("codigo_empresa", new TableInfo.Column("codigo_empresa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("producto", new TableInfo.Column("producto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("codigo_familia", new TableInfo.Column("codigo_familia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_permite_comanda", new TableInfo.Column("prop_permite_comanda", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("codigo_categoria", new TableInfo.Column("codigo_categoria", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_combo", new TableInfo.Column("prop_combo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_pesable", new TableInfo.Column("prop_pesable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_ingrediente", new TableInfo.Column("prop_ingrediente", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_venta", new TableInfo.Column("prop_venta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_adicional", new TableInfo.Column("prop_adicional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_fraccionable", new TableInfo.Column("prop_fraccionable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_cortesia", new TableInfo.Column("prop_cortesia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("prop_ctrl_stock", new TableInfo.Column("prop_ctrl_stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("codigo_unidad_medida", new TableInfo.Column("codigo_unidad_medida", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("activo", new TableInfo.Column("activo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("tipo", new TableInfo.Column("tipo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("stock_minimo", new TableInfo.Column("stock_minimo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("stock_maximo", new TableInfo.Column("stock_maximo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("created_fecha", new TableInfo.Column("created_fecha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("updated_fecha", new TableInfo.Column("updated_fecha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("descripcion_unidad_medida", new TableInfo.Column("descripcion_unidad_medida", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("ubicacion", new TableInfo.Column("ubicacion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductos.put("precio_venta", new TableInfo.Column("precio_venta", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProductos = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProductos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductos = new TableInfo("productos", _columnsProductos, _foreignKeysProductos, _indicesProductos);
        final TableInfo _existingProductos = TableInfo.read(connection, "productos");
        if (!_infoProductos.equals(_existingProductos)) {
          return new RoomOpenDelegate.ValidationResult(false, "productos(py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto).\n"
                  + " Expected:\n" + _infoProductos + "\n"
                  + " Found:\n" + _existingProductos);
        }
        // descuento is expected as REAL NOT NULL, and estado as INTEGER NOT NULL. The text fields
        // fecha, nombre, ruc, delivery and observacion may be null.
        final Map<String, TableInfo.Column> _columnsPedidos = new HashMap<String, TableInfo.Column>(9);
        _columnsPedidos.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidos.put("codigo_mesa", new TableInfo.Column("codigo_mesa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidos.put("fecha", new TableInfo.Column("fecha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidos.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidos.put("ruc", new TableInfo.Column("ruc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidos.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidos.put("observacion", new TableInfo.Column("observacion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidos.put("estado", new TableInfo.Column("estado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidos.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPedidos = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPedidos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPedidos = new TableInfo("pedidos", _columnsPedidos, _foreignKeysPedidos, _indicesPedidos);
        final TableInfo _existingPedidos = TableInfo.read(connection, "pedidos");
        if (!_infoPedidos.equals(_existingPedidos)) {
          return new RoomOpenDelegate.ValidationResult(false, "pedidos(py.com.emprendimientos_cieloazul.pedidos_totem.models.Pedido).\n"
                  + " Expected:\n" + _infoPedidos + "\n"
                  + " Found:\n" + _existingPedidos);
        }
        // The four pedidos_item columns include cantidad as REAL, so fractional quantities such as
        // 1.5 can be stored. The two link columns are checked only as NOT NULL integers, since no
        // foreign keys are expected.
        final Map<String, TableInfo.Column> _columnsPedidosItem = new HashMap<String, TableInfo.Column>(4);
        _columnsPedidosItem.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidosItem.put("codigo_pedido", new TableInfo.Column("codigo_pedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidosItem.put("codigo_producto", new TableInfo.Column("codigo_producto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedidosItem.put("cantidad", new TableInfo.Column("cantidad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPedidosItem = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPedidosItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPedidosItem = new TableInfo("pedidos_item", _columnsPedidosItem, _foreignKeysPedidosItem, _indicesPedidosItem);
        final TableInfo _existingPedidosItem = TableInfo.read(connection, "pedidos_item");
        if (!_infoPedidosItem.equals(_existingPedidosItem)) {
          return new RoomOpenDelegate.ValidationResult(false, "pedidos_item(py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem).\n"
                  + " Expected:\n" + _infoPedidosItem + "\n"
                  + " Found:\n" + _existingPedidosItem);
        }
        // categorias stores codigo_padre as a NOT NULL integer, so a top-level category must still
        // hold some integer in that column. SQLite does not enforce any link between that value
        // and another row.
        final Map<String, TableInfo.Column> _columnsCategorias = new HashMap<String, TableInfo.Column>(9);
        _columnsCategorias.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorias.put("codigo_empresa", new TableInfo.Column("codigo_empresa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorias.put("categoria", new TableInfo.Column("categoria", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorias.put("props_genera_comanda", new TableInfo.Column("props_genera_comanda", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorias.put("props_interno", new TableInfo.Column("props_interno", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorias.put("codigo_padre", new TableInfo.Column("codigo_padre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorias.put("codigo_familia", new TableInfo.Column("codigo_familia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorias.put("codigo_ubicacion", new TableInfo.Column("codigo_ubicacion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorias.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategorias = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategorias = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategorias = new TableInfo("categorias", _columnsCategorias, _foreignKeysCategorias, _indicesCategorias);
        final TableInfo _existingCategorias = TableInfo.read(connection, "categorias");
        if (!_infoCategorias.equals(_existingCategorias)) {
          return new RoomOpenDelegate.ValidationResult(false, "categorias(py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria).\n"
                  + " Expected:\n" + _infoCategorias + "\n"
                  + " Found:\n" + _existingCategorias);
        }
        // cajas is the last table checked. Reaching the return after this block means all eight
        // tables matched.
        final Map<String, TableInfo.Column> _columnsCajas = new HashMap<String, TableInfo.Column>(8);
        _columnsCajas.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCajas.put("codigo_empresa", new TableInfo.Column("codigo_empresa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCajas.put("codigo_sucursal", new TableInfo.Column("codigo_sucursal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCajas.put("codigo_deposito", new TableInfo.Column("codigo_deposito", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCajas.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCajas.put("activo", new TableInfo.Column("activo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCajas.put("created_fecha", new TableInfo.Column("created_fecha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCajas.put("updated_fecha", new TableInfo.Column("updated_fecha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCajas = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCajas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCajas = new TableInfo("cajas", _columnsCajas, _foreignKeysCajas, _indicesCajas);
        final TableInfo _existingCajas = TableInfo.read(connection, "cajas");
        if (!_infoCajas.equals(_existingCajas)) {
          return new RoomOpenDelegate.ValidationResult(false, "cajas(py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja).\n"
                  + " Expected:\n" + _infoCajas + "\n"
                  + " Found:\n" + _existingCajas);
        }
        // A valid result with no message lets Room finish opening the database.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Builds the tracker that records writes to the listed tables and notifies observers of DAO
  // queries that read them. Both maps are empty because there are no FTS shadow tables and no
  // views. A table left out of the list would still work for queries, but its changes would never
  // trigger observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must be spelled exactly as in the CREATE statements, since the tracker
    // installs its triggers by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mesas","mesas_estado","mozos","productos","pedidos","pedidos_item","categorias","cajas");
  }

  // Deletes all rows from every listed table but keeps the tables and room_master_table. The false
  // flag is passed while no table here declares a foreign key. A table missing from this list
  // would keep its rows after a clear.
  @Override
  public void clearAllTables() {
    super.performClear(false, "mesas","mesas_estado","mozos","productos","pedidos","pedidos_item","categorias","cajas");
  }

  // Maps each DAO interface to the type converter classes its implementation needs, as reported by
  // each implementation itself. Room uses the map to check that the converters are present when
  // the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MesaDao.class, MesaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MesaEstadoDao.class, MesaEstadoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MozoDao.class, MozoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductoDao.class, ProductoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PedidoDao.class, PedidoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PedidoItemDao.class, PedidoItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriaDao.class, CategoriaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CajaDao.class, CajaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no automatic migration needs a custom spec. A fresh mutable set
  // is returned on each call.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so an empty list is returned whatever specs are passed
  // in. Upgrades to version 9 therefore depend on migrations supplied when the database is built,
  // or on Room's fallback behaviour.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The unsynchronized read avoids taking the lock once the DAO exists.
  // The second null check inside the lock stops two threads that both saw null from each building
  // their own instance. Every caller gets the same MesaDao_Impl for the life of this database
  // object.
  @Override
  public MesaDao mesaDao() {
    if (_mesaDao != null) {
      return _mesaDao;
    } else {
      // Locks on the database instance itself, so all eight getters share one lock. Building one
      // DAO briefly blocks first-time creation of the others.
      synchronized(this) {
        if(_mesaDao == null) {
          _mesaDao = new MesaDao_Impl(this);
        }
        return _mesaDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as mesaDao(), caching a single MesaEstadoDao_Impl.
  @Override
  public MesaEstadoDao mesaEstadoDao() {
    if (_mesaEstadoDao != null) {
      return _mesaEstadoDao;
    } else {
      synchronized(this) {
        if(_mesaEstadoDao == null) {
          _mesaEstadoDao = new MesaEstadoDao_Impl(this);
        }
        return _mesaEstadoDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as mesaDao(), caching a single MozoDao_Impl.
  @Override
  public MozoDao mozoDao() {
    if (_mozoDao != null) {
      return _mozoDao;
    } else {
      synchronized(this) {
        if(_mozoDao == null) {
          _mozoDao = new MozoDao_Impl(this);
        }
        return _mozoDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as mesaDao(), caching a single ProductoDao_Impl.
  @Override
  public ProductoDao productoDao() {
    if (_productoDao != null) {
      return _productoDao;
    } else {
      synchronized(this) {
        if(_productoDao == null) {
          _productoDao = new ProductoDao_Impl(this);
        }
        return _productoDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as mesaDao(), caching a single PedidoDao_Impl.
  @Override
  public PedidoDao pedidoDao() {
    if (_pedidoDao != null) {
      return _pedidoDao;
    } else {
      synchronized(this) {
        if(_pedidoDao == null) {
          _pedidoDao = new PedidoDao_Impl(this);
        }
        return _pedidoDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as mesaDao(), caching a single PedidoItemDao_Impl.
  @Override
  public PedidoItemDao pedidoItemDao() {
    if (_pedidoItemDao != null) {
      return _pedidoItemDao;
    } else {
      synchronized(this) {
        if(_pedidoItemDao == null) {
          _pedidoItemDao = new PedidoItemDao_Impl(this);
        }
        return _pedidoItemDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as mesaDao(), caching a single CategoriaDao_Impl.
  @Override
  public CategoriaDao categoriaDao() {
    if (_categoriaDao != null) {
      return _categoriaDao;
    } else {
      synchronized(this) {
        if(_categoriaDao == null) {
          _categoriaDao = new CategoriaDao_Impl(this);
        }
        return _categoriaDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as mesaDao(), caching a single CajaDao_Impl. Once built, the
  // field is never reset, so the DAO lives as long as this database object.
  @Override
  public CajaDao cajaDao() {
    if (_cajaDao != null) {
      return _cajaDao;
    } else {
      synchronized(this) {
        if(_cajaDao == null) {
          _cajaDao = new CajaDao_Impl(this);
        }
        return _cajaDao;
      }
    }
  }
}
