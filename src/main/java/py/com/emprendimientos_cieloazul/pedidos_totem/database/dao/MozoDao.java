/*
 * Declares the Room queries for the mozos table: a lookup by credentials, upserting inserts, a
 * full read, a read by codigo, and a clear-all; MozoDao_Impl provides the bodies.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mozo;

@Dao
public interface MozoDao {
    /**
     * Compares usuario and contrasena by plain equality and returns the first matching row, or
     * null when none matches.
     */
    @Query("SELECT * FROM mozos WHERE usuario = :usuario AND contrasena = :contrasena LIMIT 1")
    Mozo login(
            @NonNull String usuario,
            @NonNull String contrasena);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull Mozo mozo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@NonNull List<Mozo> mozos);

    @Query("SELECT * FROM mozos")
    List<Mozo> getAll();

    /**
     * There is no LIMIT here; the implementation keeps only the first row returned, or null when
     * there is none.
     */
    @Query("SELECT * FROM mozos WHERE codigo = :codigo")
    Mozo getById(int codigo);

    @Query("DELETE FROM mozos")
    void deleteAll();
}
