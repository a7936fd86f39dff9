/*
 * Exercises the main dashboard: the redirect when no caja is set, the counts it shows, and the
 * catalogue it preloads into Room. It also covers the navigation drawer's version line, the
 * change-password entry and logout, and the QR scan that opens a table's order. Results from other
 * screens are passed back by hand with receiveResult, since Robolectric records started activities
 * rather than running them. Dialog messages are read only after polling shows the latest dialog is
 * on screen.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;

public class DashboardTest extends AppHarness {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Dialogs can appear after a reply arrives, so this polls until the latest one is showing,
     * then reads the platform message view that AlertDialog fills.
     */
    private static String dialogMessage() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void withoutACajaItGoesBackToCajaSelection() {
        loggedIn();
        // -1 means no caja is set; the dashboard must send the user to caja selection and finish.
        App.getPreferencesInstance().setCodigoCaja(-1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(CajaSelectionActivity.class, nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsCajaCountsAndPreloadsTheCatalogue() throws Exception {
        loggedIn();
        // Seeds three sent orders and one queued pending order, which the dashboard is expected to
        // show as 3 and 1.
        App.getPreferencesInstance().setPedidosEnviados(3);
        new PendingOrdersStore(RuntimeEnvironment.getApplication()).add(new PedidoEnvio());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Caja N° 1", text(activity, R.id.tvCajaCodigo));
        assertEquals("Usuario: Ana Benítez", activity.getSupportActionBar().getSubtitle());
        assertEquals("3", text(activity, R.id.tvPedidosDespachadosCount));
        assertEquals("1", text(activity, R.id.tvPedidosPendientesCount));
        // The table count and the catalogue both fill after setup, so both are polled: eight
        // tables, five products and three categories.
        waitUntil(() -> "8".equals(text(activity, R.id.tvMesaCount)));
        waitUntil(() -> {
            try {
                return db(() -> App.getDatabase().productoDao().getAll().size()) == 5
                        && db(() -> App.getDatabase().categoriaDao().getAll().size()) == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The production card's dialog reports the sent-order count seeded above.
        activity.findViewById(R.id.cardConsultaProduccion).performClick();
        assertEquals("Pedidos procesados: 3", dialogMessage());
    }

    @Test
    public void drawerShowsVersionOpensChangePasswordAndLogsOutKeepingTheRememberedUser() {
        loggedIn();
        App.getPreferencesInstance().setRecordarUsuario(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals("Versión 3.1.0.105", ((TextView) nav.getHeaderView(0).findViewById(R.id.textView)).getText().toString());

        // performIdentifierAction fires the drawer item as a tap would, without opening the
        // drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_update_password, 0);
        assertEquals(UpdatePasswordActivity.class, nextScreen(activity));

        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(activity.getString(R.string.logout_confirm_message), dialogMessage());
        // Confirming logout clears the session and the user code, but keeps the user name because
        // remember-user was set.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(App.getPreferencesInstance().isLoggedIn());
        assertEquals(0, App.getPreferencesInstance().getUserCode());
        assertEquals("ana", App.getPreferencesInstance().getUser());
        // The login intent is read from the application's shadow, not the activity's, because that
        // is where the test expects it to be recorded.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void scannedTableOpensItsOrderAndACodeWithoutTableAlerts() {
        loggedIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), scan.getComponent().getClassName());
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class, scan).setup().get();
        // The flash toggle is clicked only to run its handler; cancel must finish the scanner with
        // RESULT_CANCELED.
        scanner.findViewById(R.id.btn_toggle_flash).performClick();
        scanner.findViewById(R.id.btn_cancel).performClick();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());

        // A scanned link with a codigo_mesa parameter opens the order screen; for code 7 the name
        // is expected to be "MESA 7", with the codigo_mesa extra left at -1.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://menu.example/mesa?codigo_empresa=1&#38;codigo_mesa=7"));
        Intent pedidos = shadowOf(activity).getNextStartedActivity();
        assertEquals(PedidosActivity.class.getName(), pedidos.getComponent().getClassName());
        assertEquals("MESA 7", pedidos.getStringExtra("mesa"));
        assertEquals(-1, pedidos.getIntExtra("codigo_mesa", 0));

        // A second scan whose link has no table parameter must show an alert instead of opening an
        // order.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://menu.example/mesa"));
        assertEquals(activity.getString(R.string.qr_missing_mesa), dialogMessage());
    }
}
