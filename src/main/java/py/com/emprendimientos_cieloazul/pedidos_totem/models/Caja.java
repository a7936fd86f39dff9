/*
 * Public-field Caja record with numeric codes, an activo flag and timestamps stored as strings.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

public class Caja {
    public int codigo;
    public String nombre;
    public int activo;
    public int codigo_empresa;
    public int codigo_deposito;
    public int codigo_sucursal;
    public String created_fecha;
    public String updated_fecha;
}
