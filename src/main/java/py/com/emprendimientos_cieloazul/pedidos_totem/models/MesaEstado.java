/*
 * Plain data holder for a table status record: table, waiter, company and branch codes, names,
 * status and modification date, with Lombok-generated members.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class MesaEstado {
    public int codigo;
    public String fecha_modif;
    public int codigo_mesa;
    public int codigo_mozo;
    public String mozo;
    public String cliente_nombre;
    public int codigo_empresa;
    public int codigo_sucursal;
    public int estado;
}
