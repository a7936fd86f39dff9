package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

/**
 * Every method here maps null to null, so an absent value stays absent instead of becoming zero or
 * the text "null".
 */
public class Converters {


    /**
     * The value is milliseconds since the epoch, the same unit dateToTimestamp returns.
     */
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    // Se usa Gson para crear y parsear la represenatcion en String
    private static final Gson gson = new Gson();

    /**
     * Convierte un objeto a su representación JSON (String).
     *
     * @param value El objeto Java a convertir.
     * @return El string JSON o null si la entrada es nula.
     */
    public static Object fromObjectValue(Object value) {

        if (value == null) {
            return null;
        }
        // Si no es nulo, lo convierte a un String JSON.
        return gson.toJson(value);
    }

    /**
     * Convierte un String (JSON) de vuelta a un objeto genérico.
     *
     * @param json El string JSON.
     * @return El objeto deserializado o null si la entrada es nula o inválida.
     */
    public static Object toObjectValue(String json) {

        if (json == null) {
            return null;
        }
        // Malformed JSON gives null, the same result as null input, so callers cannot tell the two
        // apart.
        try {
            // Deserializa el string JSON a un objeto.
            return gson.fromJson(json, Object.class);
        } catch (Exception e) {
            // Manejar el caso de que el JSON sea inválido
            return null;
        }
    }

    /**
     * Convierte una Lista de cualquier tipo de Objeto a su representación JSON (String).
     *
     * @param value La lista a convertir.
     * @return El string JSON de la lista o null.
     */
    public static String fromStringList(List<?> value) {
        if (value == null) {
            return null;
        }
        // Convierte la lista genérica (wildcard) a su representación JSON.
        return gson.toJson(value);
    }

    /**
     * Convierte un String (JSON) de vuelta a una Lista genérica.
     *
     * @param json El string JSON.
     * @return La Lista genérica o null si la entrada es nula o inválida.
     */
    public static List<?> toStringList(String json) {
        if (json == null) {
            return null;
        }
        try {
            // Le indicamos a Gson que deseamos deserializar a un List genérico.
            return gson.fromJson(json, new TypeToken<List>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }

}
