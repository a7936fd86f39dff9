/*
 * Declares Room access to the pedidos table: insert, update and delete of single Pedido entities,
 * a newest-first listing, a lookup by codigo, and a read of one pedido together with its items.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Pedido;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoConItems;

@Dao
public interface PedidoDao {
    /**
     * Returns the row id of the written row. With REPLACE, an existing row that has the same key
     * is removed first and a new row is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NonNull Pedido pedido);

    @Update
    void update(@NonNull Pedido pedido);

    @Delete
    void delete(@NonNull Pedido pedido);

    /**
     * fecha_crea DESC puts the highest fecha_crea value first.
     */
    @Query("SELECT * FROM pedidos ORDER BY fecha_crea DESC")
    List<Pedido> getAll();

    @Query("SELECT * FROM pedidos WHERE codigo = :codigo LIMIT 1")
    Pedido getById(int codigo);

    @Transaction
    @Query("SELECT * FROM pedidos WHERE codigo = :codigo LIMIT 1")
    PedidoConItems getPedidoConItems(int codigo);

    @Query("DELETE FROM pedidos")
    void deleteAll();
}
