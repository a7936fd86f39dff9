/*
 * Declares the operations on pedidos_item rows: single and bulk insert, update, delete by item or
 * order, and lookups of all items, one item, or one order's items.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;

public interface PedidoItemDao {
    void insert(PedidoItem item);

    void delete(PedidoItem item);

    void update(PedidoItem item);

    List<PedidoItem> getAll();

    PedidoItem getById(int codigo);

    List<PedidoItem> getItemsByPedidoId(int pedidoId);

    void deleteAll();

    void deleteByPedidoId(int pedidoId);

    void insertAll(List<PedidoItem> items);
}
