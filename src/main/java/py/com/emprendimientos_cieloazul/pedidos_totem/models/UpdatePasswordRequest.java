/*
 * The Lombok constructor takes codigo, then the current, new and confirmation passwords, in field
 * order.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Body of pedidos/update_login.php.
 */
@Data
@AllArgsConstructor
public class UpdatePasswordRequest {
    public int codigo;
    public String contrasena_actual;
    public String contrasena_nueva;
    public String contrasena_confirmacion;
}
