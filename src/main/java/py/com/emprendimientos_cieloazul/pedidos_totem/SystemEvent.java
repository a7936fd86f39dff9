package py.com.emprendimientos_cieloazul.pedidos_totem;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * EventBus event: a name such as "MESAS" or "SYNC_FINISHED", and its payload, which may be null.
 */
@Data
@AllArgsConstructor
public class SystemEvent {
    private String name;
    private Object data;
}
