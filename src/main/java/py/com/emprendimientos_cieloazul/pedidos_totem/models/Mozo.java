/*
 * Holds a waiter's account data for Gson mapping; the two-argument constructor builds a
 * credentials-only instance, while the no-argument one suits deserialization.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
@Data
public class Mozo {
    public int codigo;
    public int codigo_empresa;
    public int codigo_sucursal;
    public String nombre_completo;
    public int estado;
    public String usuario;
    public String contrasena;
    public String fecha_creado;
    public String fecha_modif;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map.
     */
    @SerializedName("empresa")
    public Object empresa;
    @SerializedName("sucursal")
    public Object sucursal;

    /**
     * Sets only the login fields; every other field keeps its default zero or null.
     */
    public Mozo(String usuario, String contrasena) {
        this.usuario = usuario;
        this.contrasena = contrasena;
    }
}
