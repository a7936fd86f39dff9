/*
 * Checked exception with a message, constructible only from this package.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.errors;

public class InvalidOperationException extends Exception {
    InvalidOperationException(String message) {
        super(message);
    }
}
