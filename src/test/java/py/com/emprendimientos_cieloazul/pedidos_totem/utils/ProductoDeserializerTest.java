package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;

public class ProductoDeserializerTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapter(Producto.class, new ProductoDeserializer()).create();

    @Test
    public void readsTheServersLooseFormats() {
        Producto p = gson.fromJson("{\"codigo\":\"7\",\"producto\":\"Empanada\",\"prop_fraccionable\":true,"
                + "\"precio_venta\":\"1.234,5\",\"descripcion_unidad_medida\":\"1\"}", Producto.class);
        assertEquals(7, p.codigo);
        assertEquals(1, p.prop_fraccionable);
        assertEquals(1234.5, p.precio_venta, 0);
        assertEquals(true, p.descripcion_unidad_medida);
        assertEquals(1, p.activo);

        Producto plain = gson.fromJson("{\"codigo\":8,\"props_fraccionable\":0,\"prop_fraccionable\":1,\"precio_venta\":\"9,5\"}", Producto.class);
        assertEquals(0, plain.prop_fraccionable);
        assertEquals(9.5, plain.precio_venta, 0);
        assertEquals(0.0, gson.fromJson("{\"codigo\":9,\"precio_venta\":\"gratis\"}", Producto.class).precio_venta, 0);
    }
}
