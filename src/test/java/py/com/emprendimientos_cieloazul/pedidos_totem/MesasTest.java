/*
 * Tests the table grid. The server's list replaces tables stored earlier, and occupied states mark
 * rows with their client. An empty state reply clears states stored before, and the pending-orders
 * menu lists queued orders. Each test seeds Room or the pending store before building the
 * activity, then polls, because tables and states arrive after setup. Tapping a table starts the
 * order screen for it and finishes the grid.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;

public class MesasTest extends AppHarness {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsStoredTablesRefreshedFromTheServerWithOccupiedMarks() throws Exception {
        loggedIn();
        // A stored table the server does not list; the grid must still end with exactly the
        // server's eight tables.
        Mesa stored = new Mesa();
        stored.codigo = 99;
        stored.mesa = "BARRA 99";
        stored.estado = 1;
        db(() -> {
            App.getDatabase().mesaDao().insertAll(Collections.singletonList(stored));
            return null;
        });
        MesasActivity activity = Robolectric.buildActivity(MesasActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvMesas);
        waitUntil(() -> grid.getAdapter().getItemCount() == 8);
        // States arrive separately from tables, so the occupied mark on the third table is polled
        // on its own.
        waitUntil(() -> "Ocupada".equals(text(row(grid, 2), R.id.chipEstado)));
        assertEquals("MESA 3", text(row(grid, 2), R.id.tvMesaNombre));
        assertEquals("Familia Duarte", text(row(grid, 2), R.id.lblCliente));
        assertEquals("Disponible", text(row(grid, 0), R.id.chipEstado));
        assertEquals("MESA 8", text(row(grid, 7), R.id.tvMesaNombre));

        // Tapping the first table passes its code and name to the order screen and closes the
        // grid.
        row(grid, 0).performClick();
        Intent pedidos = shadowOf(activity).getNextStartedActivity();
        assertEquals(PedidosActivity.class.getName(), pedidos.getComponent().getClassName());
        assertEquals(1, pedidos.getIntExtra("codigo_mesa", 0));
        assertEquals("MESA 1", pedidos.getStringExtra("mesa"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyStatesReplyFreesTheTablesStoredAsOccupied() throws Exception {
        loggedIn();
        db(() -> {
            // Stores the server's current states in Room, then removes the state the server holds,
            // so the activity's own request gets an empty reply.
            App.getDatabase().mesaEstadoDao().insertAll(ApiClient.getApiService().getMesasEstado(1, 1).execute().body());
            return null;
        });
        server.table("mesas_estado").remove(0);
        MesasActivity activity = Robolectric.buildActivity(MesasActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvMesas);
        // Waits for a full grid and no stored states, showing that the empty reply removed what
        // was stored before.
        waitUntil(() -> grid.getAdapter().getItemCount() == 8 && storedStates() == 0);
        waitUntil(() -> "Disponible".equals(text(row(grid, 2), R.id.chipEstado)));
    }

    /**
     * Counts stored table states, wrapping the checked exception so the call can be used inside
     * waitUntil.
     */
    private static int storedStates() {
        try {
            return db(() -> App.getDatabase().mesaEstadoDao().getAll().size());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pendientesMenuShowsTheQueuedCountAndList() {
        loggedIn();
        PedidoEnvio pedido = new PedidoEnvio();
        pedido.mesa = "MESA 2";
        pedido.cliente_nombre = "Juan";
        pedido.items = Collections.singletonList(new PedidoItem());
        new PendingOrdersStore(RuntimeEnvironment.getApplication()).add(pedido);
        MesasActivity activity = Robolectric.buildActivity(MesasActivity.class).setup().get();

        // The pending entry is looked up by its menu id, 1002; its title carries the number of
        // queued orders.
        MenuItem pendientes = shadowOf(activity).getOptionsMenu().findItem(1002);
        assertEquals("Pendientes (1)", pendientes.getTitle().toString());
        activity.onOptionsItemSelected(pendientes);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Each queued order is listed on its own numbered line with table, client and item count.
        assertEquals("1) Mesa: MESA 2 | Cliente: Juan | Items: 1\n", message.getText().toString());
    }
}
