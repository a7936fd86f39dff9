/*
 * Order header holding waiter, table, company, branch and customer data plus its item list; Lombok
 * supplies a builder and both empty and all-field constructors.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PedidoEnvio {

    public int codigo_mozo;
    public int codigo_mesa;
    public String mesa;
    public int codigo_empresa;
    public int codigo_sucursal;
    public String cliente_nombre;
    /**
     * Gson writes and reads this field under the JSON key ruc, not its field name.
     */
    @SerializedName(value = "ruc")
    public String cliente_ruc;
    public List<PedidoItem> items;
}
