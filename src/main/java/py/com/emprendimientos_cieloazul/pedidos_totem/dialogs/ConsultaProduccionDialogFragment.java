/*
 * Shows a read-only dialog with the getPedidosEnviados count from the app preferences, built with
 * the shared App dialog builder. The count is read once when the dialog is created, so it does not
 * refresh while the dialog stays open.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import py.com.emprendimientos_cieloazul.pedidos_totem.App;

public class ConsultaProduccionDialogFragment extends DialogFragment {

  public static final String TAG = "ConsultaProduccionDialogFragment";

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    int procesados = App.getPreferencesInstance().getPedidosEnviados();
    return App.getDialog(requireContext())
        .setTitle("Consulta Producci\u00f3n")
        .setMessage("Pedidos procesados: " + procesados)
        .setPositiveButton("Cerrar", (dialog, which) -> dialog.dismiss())
        .create();
  }
}
