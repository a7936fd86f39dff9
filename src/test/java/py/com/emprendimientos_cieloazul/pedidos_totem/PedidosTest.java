/*
 * Exercises the table-order screen. The tests filter the Room catalogue by category chip and
 * search, reset the highlight when the catalogue reloads, and sum quantities per line and edit
 * them on the detail tab. Confirming needs items and a client before it posts the order and the
 * table state. The failure tests use a table code the server refuses and an unreachable host to
 * walk the retry, send-later and cancel choices. They also check that a reply arriving after the
 * screen is left shows no dialog. The open helper seeds session and catalogue and returns only
 * once all five products are listed.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;

public class PedidosTest extends AppHarness {

    /**
     * Logs in, seeds the catalogue and starts the screen for the given table, waiting until the
     * five products have loaded.
     */
    private PedidosActivity open(String mesa, int codigoMesa) throws Exception {
        loggedIn();
        storeCatalogue();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PedidosActivity.class)
                .putExtra("codigo_mesa", codigoMesa).putExtra("mesa", mesa);
        PedidosActivity activity = Robolectric.buildActivity(PedidosActivity.class, intent).setup().get();
        RecyclerView productos = activity.findViewById(R.id.rvProductos);
        waitUntil(() -> productos.getAdapter().getItemCount() == 5);
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Taps the first product row whose name matches exactly, and fails the test if none does.
     */
    private static void add(PedidosActivity activity, String producto) {
        RecyclerView productos = activity.findViewById(R.id.rvProductos);
        for (int i = 0; i < productos.getAdapter().getItemCount(); i++) {
            View row = row(productos, i);
            if (text(row, R.id.tvProductoNombre).equals(producto)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no product " + producto);
    }

    /** The row as the list lays it out, for buttons that act on their holder's position. */
    private static View laidOut(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null until layout has placed that position, so
        // this polls first.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles the main looper so the posted name dialog exists before it is filled and confirmed.
     */
    private static void nameClient(String nombre) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtClienteNombre)).setText(nombre);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void categoryAndSearchNarrowTheCatalogueFromRoom() throws Exception {
        PedidosActivity activity = open("MESA 2", 2);
        RecyclerView categorias = activity.findViewById(R.id.rvCategorias);
        RecyclerView productos = activity.findViewById(R.id.rvProductos);
        assertEquals(4, categorias.getAdapter().getItemCount());
        assertEquals("Todos", text(row(categorias, 0), R.id.tvCategoria));

        // The chip at position 2 narrows the list to two products, the muzzarella pizza first.
        laidOut(categorias, 2).performClick();
        waitUntil(() -> productos.getAdapter().getItemCount() == 2);
        assertEquals("Pizza muzzarella", text(row(productos, 0), R.id.tvProductoNombre));

        // The search view is the action view of options item 2001; typing "napo" narrows the list
        // to one product.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(2001).getActionView();
        search.setQuery("napo", false);
        waitUntil(() -> productos.getAdapter().getItemCount() == 1);
        assertEquals("Pizza napolitana", text(row(productos, 0), R.id.tvProductoNombre));
    }

    @Test
    public void aCatalogueReloadMovesTheHighlightBackToTodosWithTheFilter() throws Exception {
        PedidosActivity activity = open("MESA 2", 2);
        RecyclerView categorias = activity.findViewById(R.id.rvCategorias);
        laidOut(categorias, 2).performClick();
        waitUntil(() -> laidOut(categorias, 2).findViewById(R.id.tvCategoria).isSelected());

        storeCatalogue();
        waitUntil(() -> laidOut(categorias, 0).findViewById(R.id.tvCategoria).isSelected()
                && !laidOut(categorias, 2).findViewById(R.id.tvCategoria).isSelected());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rvProductos)).getAdapter().getItemCount());
    }

    @Test
    public void linesSumInStepsAndTheDetailTabChangesThemAndTheTotal() throws Exception {
        PedidosActivity activity = open("MESA 2", 2);
        // Two taps on the pizza give 1.5 and two on the water give 2, so the expected total is
        // 1.5*50000 + 2*6000 = 87000 before formatting.
        add(activity, "Pizza muzzarella");
        add(activity, "Pizza muzzarella");
        add(activity, "Agua mineral 500 ml");
        add(activity, "Agua mineral 500 ml");
        TextView total = activity.findViewById(R.id.tvTotal);
        assertEquals(Formatters.formatNumberInt(1.5 * 50000 + 2 * 6000), total.getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tabPedido);
        // The second tab shows the detail list, with lines in the order they were added.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerDetalle).getVisibility());
        RecyclerView detalle = activity.findViewById(R.id.rvPedidoItems);
        assertEquals("1.5", text(row(detalle, 0), R.id.tvCantidad));
        assertEquals("2", text(row(detalle, 1), R.id.tvCantidad));

        // Increase takes the pizza line from 1.5 to 2; two decreases leave the water line at 1,
        // making 2*50000 + 6000 = 106000.
        laidOut(detalle, 0).findViewById(R.id.btnAumentar).performClick();
        assertEquals("2", text(row(detalle, 0), R.id.tvCantidad));
        laidOut(detalle, 1).findViewById(R.id.btnDisminuir).performClick();
        laidOut(detalle, 1).findViewById(R.id.btnDisminuir).performClick();
        assertEquals("1", text(row(detalle, 1), R.id.tvCantidad));
        assertEquals(Formatters.formatNumberInt(2 * 50000 + 6000), total.getText().toString());

        // Deleting the water line leaves one line and a total of 2*50000 = 100000.
        laidOut(detalle, 1).findViewById(R.id.btnEliminar).performClick();
        assertEquals(1, detalle.getAdapter().getItemCount());
        assertEquals(Formatters.formatNumberInt(2 * 50000), total.getText().toString());
    }

    @Test
    public void confirmingNeedsItemsAndAClientThenPostsTheOrder() throws Exception {
        PedidosActivity activity = open("MESA 2", 2);
        // Confirming with no lines shows an alert and posts nothing.
        activity.findViewById(R.id.btnConfirmarPedido).performClick();
        assertEquals("No hay productos en el pedido",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        add(activity, "Pizza napolitana");
        activity.findViewById(R.id.btnConfirmarPedido).performClick();
        // The name dialog is posted, so the looper is idled before reading it; its OK button stays
        // disabled until a name is typed.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        nameClient("Juan Pérez");
        assertEquals("Cliente: Juan Pérez", text(activity.getWindow().getDecorView(), R.id.tvTituloPedido));

        // With items and a client, the post succeeds: the sent counter becomes 1, the screen
        // finishes, and the server holds the order with the waiter code and product 202, plus a
        // second state row for table 2.
        activity.findViewById(R.id.btnConfirmarPedido).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(1, App.getPreferencesInstance().getPedidosEnviados());
        JsonObject pedido = server.table("pedidos").get(0).getAsJsonObject();
        assertEquals("Juan Pérez", pedido.get("cliente_nombre").getAsString());
        assertEquals(10, pedido.get("codigo_mozo").getAsInt());
        assertEquals(202, pedido.getAsJsonArray("items").get(0).getAsJsonObject().get("codigo_producto").getAsInt());
        JsonObject estado = server.table("mesas_estado").get(1).getAsJsonObject();
        assertEquals(2, estado.get("codigo_mesa").getAsInt());
        assertEquals("Juan Pérez", estado.get("cliente_nombre").getAsString());
    }

    /** An order for Ana at a table the server doesn't know (codigo -1), which it refuses. */
    private PedidosActivity orderTheServerRefuses() throws Exception {
        PedidosActivity activity = open("MESA 77", -1);
        add(activity, "Flan casero");
        // Tapping the title opens the client dialog directly, so the name is set without a confirm
        // attempt.
        activity.findViewById(R.id.tvTituloPedido).performClick();
        nameClient("Ana");
        return activity;
    }

    @Test
    public void aFailedPostOffersRetrySendLaterOrCancel() throws Exception {
        PedidosActivity activity = orderTheServerRefuses();

        // The refused post shows "Error al enviar"; the negative button keeps the screen open and
        // enables confirm again.
        activity.findViewById(R.id.btnConfirmarPedido).performClick();
        waitUntil(() -> "Error al enviar".equals(dialogTitle()));
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.btnConfirmarPedido).isEnabled());

        // An unreachable host turns the failure into a connection error; retry (positive) fails
        // again and shows the same dialog, and send later (neutral) queues the order, finishes,
        // and leaves the sent counter at 0.
        App.getPreferencesInstance().setBaseUrl("http://127.0.0.1:9/");
        ApiClient.reset();
        activity.findViewById(R.id.btnConfirmarPedido).performClick();
        waitUntil(() -> "Error de conexión".equals(dialogTitle()));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> "Error de conexión".equals(dialogTitle()) && ShadowDialog.getLatestDialog().isShowing());
        clickDialogButton(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
        assertEquals("Ana", new PendingOrdersStore(activity).getAll().get(0).cliente_nombre);
        assertEquals(0, App.getPreferencesInstance().getPedidosEnviados());
    }

    @Test
    public void aRefusalThatArrivesAfterLeavingTheScreenShowsNoDialog() throws Exception {
        PedidosActivity activity = orderTheServerRefuses();

        activity.findViewById(R.id.btnConfirmarPedido).performClick();
        // The test leaves before the refusal arrives, waits for confirm to be enabled again as the
        // sign the reply was handled, then checks that no dialog is showing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> activity.findViewById(R.id.btnConfirmarPedido).isEnabled());
        assertEquals(null, dialogTitle());
    }

    /**
     * Returns the title of the latest showing dialog, or null if none is showing; it reads
     * appcompat's alertTitle view, so it fits appcompat AlertDialogs.
     */
    private static String dialogTitle() {
        if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
            return null;
        }
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }
}
