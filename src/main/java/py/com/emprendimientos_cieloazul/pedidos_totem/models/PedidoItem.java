/*
 * One order line: a product, its order, and a quantity that defaults to 1.0.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.Data;

@Data
public class PedidoItem {

    public int codigo;
    public int codigo_pedido;
    public int codigo_producto;
    public Producto producto;
    public float cantidad = 1.0f;
}
