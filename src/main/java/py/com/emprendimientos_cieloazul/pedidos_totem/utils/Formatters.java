/*
 * Formats amounts as currency in the es-PY locale, with thousands grouping and either no decimals
 * or exactly two. The float overloads widen the value to double and call the double versions.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class Formatters {

    public static String formatNumberInt(float value) {
        return formatNumberInt(Float.valueOf(value).doubleValue());
    }

    /**
     * A new formatter is built on every call. Fraction digits are cut using NumberFormat's default
     * HALF_EVEN rounding, so 1500.5 rounds to 1500 while 1501.5 rounds to 1502.
     */
    public static String formatNumberInt(double value) {
        // formateo monétario
        Locale localePY = Locale.forLanguageTag("es-PY");
        NumberFormat nf = NumberFormat.getCurrencyInstance(localePY);
        nf.setGroupingUsed(true);             // separadores de miles
        nf.setMaximumFractionDigits(0);     // sin decimales en Guaraníes
        nf.setMinimumFractionDigits(0);
        return nf.format(value);
    }

    public static String formatNumberFloat(float value) {
        // Widening is exact but keeps float's binary error; 0.1f becomes 0.10000000149…, which the
        // two-decimal format rounds back to 0.10.
        return formatNumberFloat(Float.valueOf(value).doubleValue());
    }

    public static String formatNumberFloat(double value) {
        // formateo monétario
        Locale localePY = Locale.forLanguageTag("es-PY");
        NumberFormat nf = NumberFormat.getCurrencyInstance(localePY);
        nf.setGroupingUsed(true);           // separadores de miles
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        return nf.format(value);
    }

}
