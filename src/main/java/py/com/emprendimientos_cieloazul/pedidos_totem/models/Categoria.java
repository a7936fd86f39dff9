/*
 * Category record mirroring the JSON sample below, with flags such as visible held as int values.
 * Lombok adds accessors, a no-argument constructor and an all-argument constructor that takes the
 * fields in declaration order.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * { "codigo": 12, "codigo_empresa": 1, "categoria": "BEBIDAS",
 * "props_genera_comanda": 0, "props_interno": 0, "codigo_padre": 0,
 * "codigo_familia": 0, "codigo_ubicacion": 0, "visible": 1 }
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Categoria {
    public int codigo;
    public int codigo_empresa;
    public String categoria;
    public int props_genera_comanda;
    public int props_interno;
    public int codigo_padre;
    public int codigo_familia;
    public int codigo_ubicacion;
    public int visible;
}
