/*
 * Tests the order screen opened from the drawer. Its list is filled from the server, each row
 * showing name and formatted price. Tapping the client name opens a dialog, and the text typed
 * there becomes the shown name. The dialog's input is found by walking its view tree rather than
 * by id.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;

public class PedidoTest extends AppHarness {

    @Test
    public void productsLoadFromTheServerAndTheClientDialogSetsTheName() {
        loggedIn();
        PedidoActivity activity = openFromDrawer(R.id.nav_slideshow, PedidoActivity.class);
        ListView productos = activity.findViewById(R.id.lvProductos);
        waitUntil(() -> productos.getAdapter().getCount() == 5);
        // getView with no view to reuse builds a row directly, so its text can be read without a
        // layout pass.
        TextView first = (TextView) productos.getAdapter().getView(0, null, productos);
        assertEquals("Agua mineral 500 ml - " + Formatters.formatNumberInt(6000.0), first.getText().toString());

        TextView cliente = activity.findViewById(R.id.tvClienteNombre);
        cliente.performClick();
        findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Marta Ríos");
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Marta Ríos", cliente.getText().toString());
    }

    /**
     * Depth-first search that returns the first EditText found, or null; the loop condition checks
     * the type first, so a leaf view that isn't an EditText ends at once.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
