/*
 * Pairs an order with its own item list, adding no behavior.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import java.util.List;

public class PedidoConItems {
    public Pedido pedido;
    public List<PedidoItem> items;
}
