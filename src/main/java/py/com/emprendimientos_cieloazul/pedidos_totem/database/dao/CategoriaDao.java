/*
 * Declares Room access to the categorias table: inserts of one or many Categoria rows that replace
 * conflicting rows, a one-time read of all rows, and a LiveData of all rows that updates when the
 * table changes.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;

@Dao
public interface CategoriaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Categoria categoria);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Categoria> categorias);

    @Query("SELECT * FROM categorias")
    List<Categoria> getAll();

    @Query("SELECT * FROM categorias")
    LiveData<List<Categoria>> observeAll();
}
