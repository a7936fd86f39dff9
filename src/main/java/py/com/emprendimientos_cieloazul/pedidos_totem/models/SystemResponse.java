/*
 * Two-field reply, a success flag and a message, with Lombok accessors.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.Data;

/**
 * Answer of pedidos/pedidos.php.
 */
@Data
public class SystemResponse {
    private boolean success;
    private String message;
}
