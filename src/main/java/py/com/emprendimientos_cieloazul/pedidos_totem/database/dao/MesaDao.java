/*
 * Declares the operations on Mesa records: single and bulk insert, update, delete, lookup by id or
 * by mesa text, one-shot or observed listing, clearing and counting.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;

/**
 * DAO pour les Mesas
 */
public interface MesaDao {

    void insert(Mesa mesa);

    void insertAll(List<Mesa> mesas);

    void update(Mesa mesa);

    void delete(Mesa mesa);

    List<Mesa> getAll();

    LiveData<List<Mesa>> observeAll();

    Mesa getById(int id);

    Mesa getByMesa(String mesa);

    void deleteAll();

    int getCount();
}
