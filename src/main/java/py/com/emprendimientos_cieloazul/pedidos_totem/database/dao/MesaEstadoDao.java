/*
 * Declares the operations on MesaEstado rows: bulk insert, a one-time read of every row, LiveData
 * observation of all rows, and deleting them all.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.MesaEstado;

public interface MesaEstadoDao {
    void insertAll(List<MesaEstado> mesas);

    List<MesaEstado> getAll();

    LiveData<List<MesaEstado>> observeAll();

    void deleteAll();
}
