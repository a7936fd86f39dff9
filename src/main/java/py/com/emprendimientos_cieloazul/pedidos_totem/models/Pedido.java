/*
 * Holds an order header with its table and a list of line items, merging items that repeat a
 * product code.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class Pedido {
    public int codigo;
    public int codigo_mesa;
    public String fecha;
    public String nombre;
    public String ruc;
    public String delivery;
    public Mesa mesa;
    public String observacion;
    public int estado;
    public float descuento;
    /**
     * Starts empty so addItem can stream and add without a null check.
     */
    public List<PedidoItem> detalles = new ArrayList<>();

    /**
     * Merges by codigo_producto: with product 5 already at cantidad 2, adding product 5 with
     * cantidad 3 leaves one line at 5; otherwise the given item itself is appended.
     */
    void addItem(PedidoItem item) {
        detalles.stream()
                .filter(detalle -> detalle.codigo_producto == item.codigo_producto)
                .findFirst()
                .ifPresentOrElse(detalleExistente -> detalleExistente.cantidad += item.cantidad,
                        () -> detalles.add(item));
    }
}
