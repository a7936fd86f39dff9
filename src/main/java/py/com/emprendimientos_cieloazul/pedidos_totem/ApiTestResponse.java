/*
 * Holds the message and version text returned by the API test request.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

public class ApiTestResponse {
    String message;
    String version;
}
