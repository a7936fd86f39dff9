/*
 * Defines the Room data-access contract for the productos table, whose implementation Room
 * generates. Writes insert or replace single rows or lists, delete and update by entity, reads
 * return products ordered by desc_producto either as observed LiveData or synchronously, and one
 * query clears the table.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;

@Dao
public interface ProductoDao {

    /**
     * If the primary key already exists, the stored row is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Producto producto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Producto> productos);

    @Delete
    void delete(Producto producto);

    @Update
    void update(Producto producto);

    // LiveData: la UI observa automáticamente los cambios en la tabla productos.
    @Query("SELECT * FROM productos ORDER BY desc_producto ASC")
    LiveData<List<Producto>> observeAll();

    // Consulta síncrona: solo llamar desde un hilo secundario.
    @Query("SELECT * FROM productos ORDER BY desc_producto ASC")
    List<Producto> getAll();

    /**
     * Returns null when no row has this codigo.
     */
    @Query("SELECT * FROM productos WHERE codigo = :codigo")
    Producto getById(int codigo);

    @Query("DELETE FROM productos")
    void deleteAll();
}
