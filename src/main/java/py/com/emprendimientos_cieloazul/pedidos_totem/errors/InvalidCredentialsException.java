/*
 * Checked exception whose package-private constructor restricts creation to this package.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.errors;

public class InvalidCredentialsException extends Exception{
    InvalidCredentialsException(String message){
        super(message);
    }
}
