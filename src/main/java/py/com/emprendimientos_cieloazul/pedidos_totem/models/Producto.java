/*
 * Product record for Gson, with identifiers, integer property fields, stock limits, timestamps
 * kept as plain strings and a sale price; Lombok generates its accessors, equals, hashCode and
 * toString.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Producto {

    public int codigo;
    public int codigo_empresa;
    public String producto;
    public int codigo_familia;
    public int prop_permite_comanda;
    public int codigo_categoria;
    public int prop_combo;
    public int prop_pesable;
    public int prop_ingrediente;
    public int prop_venta;
    public int prop_adicional;
    /**
     * Gson maps this field to the JSON key props_fraccionable, with an extra s that the other
     * prop_ fields lack.
     */
    @SerializedName("props_fraccionable")
    public int prop_fraccionable;
    public int prop_cortesia;
    public int prop_ctrl_stock;
    public int codigo_unidad_medida;
    public int activo;
    public String tipo;
    public int stock_minimo;
    public int stock_maximo;
    public String created_fecha;
    public String updated_fecha;
    public boolean descripcion_unidad_medida;
    public String ubicacion;
    public double precio_venta;
}
