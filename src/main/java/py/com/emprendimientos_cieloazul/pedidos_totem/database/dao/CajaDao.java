/*
 * Declares Room access to the cajas table: inserts that replace conflicting rows, reads of all
 * rows, one row or the active rows, an observable list and a full delete.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja;

@Dao
public interface CajaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Caja caja);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Caja> cajas);

    @Query("SELECT * FROM cajas")
    List<Caja> getAll();

    @Query("SELECT * FROM cajas")
    LiveData<List<Caja>> observeAll();

    /**
     * Yields null when no row has the given codigo.
     */
    @Query("SELECT * FROM cajas WHERE codigo = :codigo")
    Caja getByCodigo(int codigo);

    @Query("SELECT * FROM cajas WHERE activo = 1")
    List<Caja> getActivas();

    @Query("DELETE FROM cajas")
    void deleteAll();
}
