/*
 * Builds a Producto from one Gson JSON object by reading each known key through a helper that
 * catches its own errors and falls back to a default for that field. Integer fields accept
 * numbers, booleans (as 1 or 0) and numeric strings. The price accepts numbers and strings written
 * with a decimal comma or thousands dots. The boolean field accepts booleans, numbers and "true"
 * or "1" strings. The helpers share no state, so one bad value resets only its own field. If an
 * exception still escapes the field reads, the catch block puts placeholders into the code, name
 * and price and returns the partly filled object.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;

public class ProductoDeserializer implements JsonDeserializer<Producto> {
    @Override
    public Producto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // This line sits outside the try, so a JSON array or primitive makes Gson throw here, to
        // the caller, instead of yielding a placeholder Producto.
        JsonObject jsonObject = json.getAsJsonObject();
        Producto producto = new Producto();

        try {
            // Campos enteros - manejo robusto de todos los tipos
            producto.codigo = getIntSafely(jsonObject, "codigo", 0);
            // Each int field becomes 0 when its key is missing, null or unparseable; only activo
            // below defaults to 1 instead.
            producto.codigo_empresa = getIntSafely(jsonObject, "codigo_empresa", 0);
            producto.producto = getStringSafely(jsonObject, "producto", "");
            producto.codigo_familia = getIntSafely(jsonObject, "codigo_familia", 0);
            producto.prop_permite_comanda = getIntSafely(jsonObject, "prop_permite_comanda", 0);
            producto.codigo_categoria = getIntSafely(jsonObject, "codigo_categoria", 0);
            producto.prop_combo = getIntSafely(jsonObject, "prop_combo", 0);
            producto.prop_pesable = getIntSafely(jsonObject, "prop_pesable", 0);
            producto.prop_ingrediente = getIntSafely(jsonObject, "prop_ingrediente", 0);
            producto.prop_venta = getIntSafely(jsonObject, "prop_venta", 0);
            producto.prop_adicional = getIntSafely(jsonObject, "prop_adicional", 0);
            // Manejar ambas variantes: prop_fraccionable y props_fraccionable
            producto.prop_fraccionable = getIntSafely(jsonObject, "props_fraccionable",
                    getIntSafely(jsonObject, "prop_fraccionable", 0));
            // The prop_fraccionable read above passes the prop_fraccionable lookup as the default
            // of the props_fraccionable lookup, so props_ wins whenever it parses:
            // {"prop_fraccionable":1} gives 1, adding "props_fraccionable":0 gives 0, and an
            // unparseable props_ value falls back to the prop_ one.
            producto.prop_cortesia = getIntSafely(jsonObject, "prop_cortesia", 0);
            producto.prop_ctrl_stock = getIntSafely(jsonObject, "prop_ctrl_stock", 0);
            producto.codigo_unidad_medida = getIntSafely(jsonObject, "codigo_unidad_medida", 0);
            producto.activo = getIntSafely(jsonObject, "activo", 1);

            // Campos String
            producto.tipo = getStringSafely(jsonObject, "tipo", "");
            // A string such as "5.5" fails Integer.parseInt, so the stock limit becomes 0.
            producto.stock_minimo = getIntSafely(jsonObject, "stock_minimo", 0);
            producto.stock_maximo = getIntSafely(jsonObject, "stock_maximo", 0);
            // Dates are kept as raw text, and a numeric JSON value comes back as its digits,
            // because getAsString renders any primitive.
            producto.created_fecha = getStringSafely(jsonObject, "created_fecha", "");
            producto.updated_fecha = getStringSafely(jsonObject, "updated_fecha", "");
            producto.ubicacion = getStringSafely(jsonObject, "ubicacion", "");

            // Campos double - con manejo de strings con punto decimal. A missing or unreadable
            // price stays 0, Producto's default, rather than an invented one.
            producto.precio_venta = getPrecioVentaSafely(jsonObject, "precio_venta", 0.0);

            // Campo boolean
            producto.descripcion_unidad_medida = getBooleanSafely(jsonObject, "descripcion_unidad_medida", false);

        } catch (Exception e) {
            // Si hay error crítico, usar valores por defecto para evitar crashes
            if (producto.codigo == 0) {
                // A code still at 0 was missing or never reached before the failure, and is
                // replaced by 1.
                producto.codigo = 1; // Evitar códigos 0
            }
            // Each check patches only a field that is still empty or zero, so values parsed before
            // the exception are kept.
            if (producto.producto == null || producto.producto.isEmpty()) {
                producto.producto = "Producto sin nombre";
            }
            // A real price of 0.0 read before the failure looks the same here as an unread one, so
            // both become the placeholder price.
            if (producto.precio_venta == 0.0) {
                producto.precio_venta = 15000.0; // Precio por defecto válido
            }
        }

        return producto;
    }

    // ===================== MÉTODOS HELPER ROBUSTOS =====================

    /**
     * Obtiene valor entero de forma segura
     */
    private int getIntSafely(JsonObject jsonObject, String fieldName, int defaultValue) {
        // Order of checks: a missing key, a JSON null or a non-primitive value gives the default;
        // numbers go through Gson's getAsInt; true and false become 1 and 0; strings go through
        // Integer.parseInt, so "42" gives 42 but " 42", "4.2" or "abc" give the default.
        try {
            if (jsonObject.has(fieldName)) {
                JsonElement element = jsonObject.get(fieldName);
                if (!element.isJsonNull()) {
                    // Intentar convertir a número primero
                    if (element.isJsonPrimitive()) {
                        if (element.getAsJsonPrimitive().isNumber()) {
                            return element.getAsInt();
                        } else if (element.getAsJsonPrimitive().isBoolean()) {
                            return element.getAsBoolean() ? 1 : 0;
                        } else if (element.getAsJsonPrimitive().isString()) {
                            // Intentar parsear string a número
                            try {
                                return Integer.parseInt(element.getAsString());
                            } catch (NumberFormatException e) {
                                return defaultValue;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Silenciar errores de conversión
        }
        return defaultValue;
    }

    /**
     * Obtiene valor String de forma segura
     */
    private String getStringSafely(JsonObject jsonObject, String fieldName, String defaultValue) {
        // Unlike the other helpers there is no primitive check: a number or boolean comes back as
        // its text (7 gives "7", true gives "true"), while an object value makes getAsString throw
        // and the catch returns the default.
        try {
            if (jsonObject.has(fieldName)) {
                JsonElement element = jsonObject.get(fieldName);
                if (!element.isJsonNull()) {
                    return element.getAsString();
                }
            }
        } catch (Exception e) {
            // Silenciar errores de conversión
        }
        return defaultValue;
    }

    /**
     * Obtiene valor boolean de forma segura
     */
    private boolean getBooleanSafely(JsonObject jsonObject, String fieldName, boolean defaultValue) {
        // Booleans pass through and any nonzero number is true. Strings are lowercased and
        // compared, so "TRUE" or "1" give true, while "yes" or "2" give false rather than the
        // default. The default applies only to a missing, null or non-primitive value, or to an
        // exception.
        try {
            if (jsonObject.has(fieldName)) {
                JsonElement element = jsonObject.get(fieldName);
                if (!element.isJsonNull()) {
                    if (element.isJsonPrimitive()) {
                        if (element.getAsJsonPrimitive().isBoolean()) {
                            return element.getAsBoolean();
                        } else if (element.getAsJsonPrimitive().isNumber()) {
                            return element.getAsInt() != 0;
                        } else if (element.getAsJsonPrimitive().isString()) {
                            String str = element.getAsString().toLowerCase();
                            return "true".equals(str) || "1".equals(str);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Silenciar errores de conversión
        }
        return defaultValue;
    }

    /**
     * Obtiene precio de venta de forma robusta, manejando strings con puntos decimales
     */
    private double getPrecioVentaSafely(JsonObject jsonObject, String fieldName, double defaultValue) {
        try {
            if (jsonObject.has(fieldName)) {
                JsonElement element = jsonObject.get(fieldName);
                if (!element.isJsonNull()) {
                    if (element.isJsonPrimitive()) {
                        if (element.getAsJsonPrimitive().isNumber()) {
                            return element.getAsDouble();
                        } else if (element.getAsJsonPrimitive().isBoolean()) {
                            return defaultValue;
                        } else if (element.getAsJsonPrimitive().isString()) {
                            try {
                                // Manejar strings con posible punto decimal o coma
                                String priceStr = element.getAsString();
                                if (priceStr == null) {
                                    return defaultValue;
                                }
                                priceStr = priceStr.trim();
                                if (priceStr.isEmpty()) {
                                    return defaultValue;
                                }

                                // Reemplazar punto decimal si es necesario
                                if (priceStr.contains(".") && priceStr.contains(",")) {
                                    // Formato europeo: 1.234,56 -> 1234.56
                                    priceStr = priceStr.replace(".", "").replace(",", ".");
                                } else if (priceStr.contains(",") && !priceStr.contains(".")) {
                                    // Formato con coma decimal: 1234,56 -> 1234.56
                                    priceStr = priceStr.replace(",", ".");
                                }

                                // Worked cases: "1.234,56" loses its dot and swaps the comma,
                                // giving 1234.56; "15000,5" gives 15000.5; "15000.50" has no comma
                                // and parses unchanged as 15000.5; "1,234,567" becomes
                                // "1.234.567", fails to parse and returns the default.
                                return Double.parseDouble(priceStr);
                            } catch (NumberFormatException e) {
                                // Los warnings de conversión de precio se ignoran silenciosamente
                                return defaultValue;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Silenciar errores de conversión
        }
        return defaultValue;
    }
}
