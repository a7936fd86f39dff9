/*
 * Holds one table's data in public fields, with Lombok adding accessors, equality and toString,
 * and turns the numeric estado into a label and a display color.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class Mesa {
    public int codigo;
    public String area;
    public String mesa;
    public int estado;
    public int props_activo;
    public int codigo_empresa;
    public int props_delivery;
    public int props_delivery_espera_retorno;
    public String props_color;
    public int props_predeterminado;
    public String cliente;
    public String mozo;

    /**
     * Indexes a new three-entry array by estado, so 1 gives "Disponible"; any value outside 0 to 2
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getMesaEstado(){
        String[] estadoMesa = new String[3];
        estadoMesa[0] = "Deshabilitada";
        estadoMesa[1] = "Disponible";
        estadoMesa[2] = "Ocupada";
        return estadoMesa[this.estado];
    }
    /**
     * Uses the same estado index as getMesaEstado, so each label gets the hex color at its
     * position.
     */
    public String getMesaEstadoColor(){
        String[] estadoMesa = new String[3];
        estadoMesa[0] = "#BFB8C6";
        estadoMesa[1] = "#c3ffc2";
        estadoMesa[2] = "#e9e536";
        return estadoMesa[this.estado];
    }
}
