/*
 * Declares the Room database over the eight entity classes listed in the annotation. It has one
 * abstract DAO accessor per entity, and Room supplies their bodies. No instance is built here:
 * getInstance returns the one App holds. Schema export is off, so no schema file is written for
 * version 9.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import py.com.emprendimientos_cieloazul.pedidos_totem.App;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.CajaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.CategoriaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaEstadoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MozoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.PedidoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.PedidoItemDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.ProductoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.MesaEstado;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mozo;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Pedido;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;

/**
 * The local database; AppDatabase_Impl holds its schema (version 9) and DAOs.
 */
@Database(
        entities = {Mesa.class, MesaEstado.class, Mozo.class, Producto.class, Pedido.class,
                PedidoItem.class, Categoria.class, Caja.class},
        version = 9,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Adding an entity takes three steps: list it in entities, add its DAO accessor here, and
    // raise the version, because Room checks the stored schema against this version.
    public abstract MesaDao mesaDao();

    public abstract MesaEstadoDao mesaEstadoDao();

    public abstract MozoDao mozoDao();

    public abstract ProductoDao productoDao();

    public abstract PedidoDao pedidoDao();

    public abstract PedidoItemDao pedidoItemDao();

    public abstract CategoriaDao categoriaDao();

    public abstract CajaDao cajaDao();

    /**
     * The one database App builds, so every screen shares its tables and LiveData.
     */
    public static AppDatabase getInstance(Context context) {
        // The context argument is ignored; the result is whatever App.getDatabase() returns.
        return App.getDatabase();
    }
}
