/*
 * Runs SyncWorker end to end through WorkManager against StubServer. It checks what the run
 * leaves: Room tables filled from the server, the PendingOrdersStore queue trimmed to the orders
 * the server refused, and the sent-orders counter in preferences. It also checks the failure when
 * no empresa and sucursal are set, and that PendingOrdersActivity follows the store and starts the
 * sync from its button.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;
import py.com.emprendimientos_cieloazul.pedidos_totem.tasks.Jobs;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;

public class SyncTest extends AppHarness {

    /**
     * Builds a one-item order. Mozo 10 and empresa and sucursal 1 match what loggedIn stores.
     */
    private static PedidoEnvio order(String mesa, int codigoProducto) {
        PedidoItem item = new PedidoItem();
        item.codigo_producto = codigoProducto;
        List<PedidoItem> items = new ArrayList<>();
        items.add(item);
        return PedidoEnvio.builder().codigo_mozo(10).codigo_mesa(-1).mesa(mesa).codigo_empresa(1)
                .codigo_sucursal(1).cliente_nombre("Cliente " + mesa).cliente_ruc("").items(items).build();
    }

    /**
     * Waits until the worker has finished, or until it has run at least once and is back in
     * ENQUEUED. A one-time work that asks for a retry goes back to ENQUEUED and never reaches a
     * finished state, so waiting on isFinished alone would time out.
     */
    private static WorkInfo.State syncNow(Context context) {
        Jobs.triggerSyncJobNow(context);
        // A one-element array lets the lambda hand the last WorkInfo back to this method.
        WorkInfo[] info = new WorkInfo[1];
        waitUntil(() -> {
            try {
                info[0] = WorkManager.getInstance(context).getWorkInfosForUniqueWork(Jobs.SYNC_NOW_JOB).get().get(0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return info[0].getState().isFinished() || info[0].getRunAttemptCount() > 0 && info[0].getState() == WorkInfo.State.ENQUEUED;
        });
        return info[0].getState();
    }

    private static int count(String table) throws Exception {
        return db(() -> {
            // The count runs through db() because Room refuses queries on the main thread.
            try (Cursor rows = App.getDatabase().query("SELECT * FROM " + table, null)) {
                return rows.getCount();
            }
        });
    }

    @Test
    public void syncStoresTheCatalogueAndSendsTheQueuedOrdersTheServerAccepts() throws Exception {
        loggedIn();
        Context context = RuntimeEnvironment.getApplication();
        PendingOrdersStore store = new PendingOrdersStore(context);
        // The server accepts the MESA 4 order and refuses MESA 77. The run therefore ends in
        // ENQUEUED for a retry, with one order sent, the counter at 1 and MESA 77 left in the
        // queue.
        store.add(order("MESA 4", 101));
        store.add(order("MESA 77", 101));

        assertEquals(WorkInfo.State.ENQUEUED, syncNow(context));
        // The expected counts are the server's seed data: 8 mesas, 1 mesas_estado row, 5 productos
        // and 3 categorías.
        assertEquals(8, count("mesas"));
        assertEquals(1, count("mesas_estado"));
        assertEquals(5, count("productos"));
        assertEquals(3, count("categorias"));
        assertEquals(1, store.getAll().size());
        assertEquals("MESA 77", store.getAll().get(0).mesa);
        assertEquals(1, App.getPreferencesInstance().getPedidosEnviados());
        assertEquals("Cliente MESA 4", server.table("pedidos").get(0).getAsJsonObject().get("cliente_nombre").getAsString());
    }

    @Test
    public void withoutEmpresaAndSucursalTheSyncFailsAndKeepsTheQueue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Without loggedIn, empresa and sucursal stay unset. The worker then fails without storing
        // anything or sending the queued order.
        new PendingOrdersStore(context).add(order("MESA 4", 101));

        assertEquals(WorkInfo.State.FAILED, syncNow(context));
        assertEquals(0, count("mesas"));
        assertEquals(1, new PendingOrdersStore(context).getAll().size());
        assertEquals(0, server.table("pedidos").size());
    }

    @Test
    public void pendingOrdersScreenFollowsTheStoreAndItsButtonRunsTheSync() {
        loggedIn();
        Context context = RuntimeEnvironment.getApplication();
        PendingOrdersStore store = new PendingOrdersStore(context);
        store.add(order("MESA 4", 101));
        PendingOrdersActivity activity = Robolectric.buildActivity(PendingOrdersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Cliente MESA 4", ((android.widget.TextView) row(list, 0).findViewById(R.id.tvCliente)).getText().toString());

        // The list updates when the store changes while the screen is open, with no refresh call,
        // so the screen follows the store.
        store.add(order("MESA 5", 102));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // fabRetry starts the sync. The server accepts both orders, the queue empties and the list
        // follows it down to zero.
        activity.findViewById(R.id.fabRetry).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(2, server.table("pedidos").size());
    }
}
