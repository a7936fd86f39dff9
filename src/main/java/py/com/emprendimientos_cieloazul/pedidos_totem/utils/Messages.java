/*
 * Shows short toasts and warning dialogs with one close button, through one shared instance
 * created on first use. The context from the first getInstance call is used for every later
 * message, and contexts passed later are ignored.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public class Messages {

    private static Messages instance;
    private final Context context;

    private Messages(Context context) {
        this.context = context;
    }

    public static Messages getInstance(Context context) {
        if (instance == null) {
            instance = new Messages(context);
        }
        return instance;
    }

    public void toast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null title becomes "Atencion". The dialog is built from the stored context, so that
     * context must be able to show a window.
     */
    public void alert(String message, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title != null ? title : "Atencion")
                .setIcon(R.drawable.warning)
                .setMessage(message)
                .setPositiveButton("Cerrar", (d, w) -> d.dismiss())
                .show();
    }
}
