/*
 * Holds the server's success flag and message; Lombok adds accessors and equals.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.Data;

/**
 * Answer of sistema/monitoreo.php.
 */
@Data
public class CrashReportResponse {
    private boolean success;
    private String message;
}
