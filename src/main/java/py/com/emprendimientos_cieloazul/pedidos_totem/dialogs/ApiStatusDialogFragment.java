/*
 * Shows a single-button alert whose title and message come from fragment arguments, and can close
 * the host activity when OK is pressed. Callers build it with newInstance, which stores the values
 * in a Bundle so they survive the fragment being recreated. onCreateDialog reads them back and
 * uses empty text when the arguments or a value are missing.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Dialogo reutilizable para informar estados de comunicación con la API.
 */
public class ApiStatusDialogFragment extends DialogFragment {

  private static final String ARG_TITLE = "title";
  private static final String ARG_MESSAGE = "message";
  private static final String ARG_FINISH_ON_OK = "finishOnOk";

  public static ApiStatusDialogFragment newInstance(String title, String message, boolean finishOnOk) {
    ApiStatusDialogFragment fragment = new ApiStatusDialogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putString(ARG_MESSAGE, message);
    args.putBoolean(ARG_FINISH_ON_OK, finishOnOk);
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Bundle args = getArguments();
    String title = args != null ? args.getString(ARG_TITLE) : null;
    String message = args != null ? args.getString(ARG_MESSAGE) : null;
    // With no arguments the flag is false, so OK only dismisses the dialog.
    final boolean finishOnOk = args != null && args.getBoolean(ARG_FINISH_ON_OK, false);

    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext())
        .setTitle(title != null ? title : "")
        .setMessage(message != null ? message : "")
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          dialog.dismiss();
          // The fragment may already be detached when the button fires, so finish runs only while
          // getActivity returns non-null.
          if (finishOnOk && getActivity() != null) {
            getActivity().finish();
          }
        });

    return builder.create();
  }
}
