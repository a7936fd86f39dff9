/*
 * Carries only the server's message text, with no success flag.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.Data;

/**
 * Answer of pedidos/update_login.php.
 */
@Data
public class UpdatePasswordResponse {
    private String message;
}
