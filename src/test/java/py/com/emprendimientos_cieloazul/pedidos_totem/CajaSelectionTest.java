/*
 * Drives the caja-picking screen under Robolectric along three paths. In the first, a loaded list
 * is picked from and the choice is saved before the dashboard opens. The second covers the toasts
 * for an empty list, for a call the server answers without success, and for an unreachable host.
 * The third keeps the screen open on back while no caja is chosen. Each test calls loggedIn first
 * and polls with waitUntil, because the list and the toasts arrive after the activity is built.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja;

public class CajaSelectionTest extends AppHarness {

    @Test
    public void pickingALoadedCajaStoresItAndOpensTheDashboard() throws Exception {
        loggedIn();
        // -1 clears any stored caja, so the item click below is the only thing that can produce
        // the code checked later.
        App.getPreferencesInstance().setCodigoCaja(-1);
        CajaSelectionActivity activity = Robolectric.buildActivity(CajaSelectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvCajas);
        // The adapter is filled after setup, so the test polls until all three rows are present
        // before reading the second one.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("Caja Terraza", ((Caja) list.getAdapter().getItem(1)).nombre);
        // Also waits for the three cajas to reach Room; the checked exception db can throw is
        // wrapped as an AssertionError because the polling lambda cannot throw it.
        waitUntil(() -> {
            try {
                return db(() -> App.getDatabase().cajaDao().getAll().size()) == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Position 1 is the second row, the caja read above; the test expects its code, 2, to be
        // stored and the dashboard to follow.
        list.performItemClick(null, 1, 1);
        assertEquals(2, App.getPreferencesInstance().getCodigoCaja());
        assertEquals(MainActivity.class, nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyListRefusedCallAndFailedCallShowTheirMessages() {
        loggedIn();
        // Branch 2 is the one the test expects the server to hold no cajas for.
        App.getPreferencesInstance().setCodigoSucursal(2);
        Robolectric.buildActivity(CajaSelectionActivity.class).setup();
        waitUntil(() -> "No hay cajas disponibles".equals(ShadowToast.getTextOfLatestToast()));

        // Pointing the base URL at another path makes the call come back unsuccessful;
        // ApiClient.reset makes the next request use the new base URL.
        App.getPreferencesInstance().setBaseUrl(server.baseUrl() + "otra/");
        ApiClient.reset();
        Robolectric.buildActivity(CajaSelectionActivity.class).setup();
        waitUntil(() -> "Error al cargar cajas".equals(ShadowToast.getTextOfLatestToast()));

        // Nothing is expected to answer on loopback port 9, so this call fails at connection time
        // and shows the connection-error toast, not the load error.
        App.getPreferencesInstance().setBaseUrl("http://127.0.0.1:9/");
        ApiClient.reset();
        Robolectric.buildActivity(CajaSelectionActivity.class).setup();
        waitUntil(() -> "Error de conexión".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backDoesNotLeaveWithoutACaja() {
        loggedIn();
        CajaSelectionActivity activity = Robolectric.buildActivity(CajaSelectionActivity.class).setup().get();
        // Back with no caja chosen must keep the screen open and show the reason as a toast.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.debe_seleccionar_caja), ShadowToast.getTextOfLatestToast());
    }
}
