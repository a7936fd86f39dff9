/*
 * One single-thread executor shared by the whole app, so tasks given to io() run one at a time, in
 * the order they were submitted.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private ExecutorProvider() {
    }

    public static ExecutorService io() {
        return IO;
    }
}
