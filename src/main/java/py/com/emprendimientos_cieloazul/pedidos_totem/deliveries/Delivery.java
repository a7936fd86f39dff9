/*
 * Delivery record of code, text and status, with Lombok-generated accessors.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.deliveries;

import lombok.Data;

@Data
public class Delivery {
    public int codigo;
    public String delivery;
    public int estado;
}
