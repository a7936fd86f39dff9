/*
 * Binds the dialog_cliente_nombre layout, a LinearLayout with two TextInputEditText fields and two
 * TextInputLayout fields, into one object with a typed field for each. Both inflate methods end in
 * bind, which looks up the four IDs in a fixed order and throws a NullPointerException naming the
 * first one absent.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class DialogClienteNombreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each edit text and each TextInputLayout is found by its own ID, so all four IDs must exist in
   * the layout even when an edit text sits inside its TextInputLayout.
   */
  @NonNull
  public final TextInputEditText edtClienteNombre;

  @NonNull
  public final TextInputEditText edtClienteRuc;

  @NonNull
  public final TextInputLayout tilClienteNombre;

  @NonNull
  public final TextInputLayout tilClienteRuc;

  private DialogClienteNombreBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtClienteNombre, @NonNull TextInputEditText edtClienteRuc,
      @NonNull TextInputLayout tilClienteNombre, @NonNull TextInputLayout tilClienteRuc) {
    this.rootView = rootView;
    this.edtClienteNombre = edtClienteNombre;
    this.edtClienteRuc = edtClienteRuc;
    this.tilClienteNombre = tilClienteNombre;
    this.tilClienteRuc = tilClienteRuc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClienteNombreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClienteNombreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent then adds the root below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cliente_nombre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClienteNombreBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // The edit texts are checked before the layouts, so if edtClienteRuc and tilClienteNombre
      // are both absent, the message names edtClienteRuc.
      id = R.id.edtClienteNombre;
      // The lookup result is cast to the declared type on assignment, so a view with this ID but
      // another class fails with a ClassCastException rather than reaching the null check.
      TextInputEditText edtClienteNombre = ViewBindings.findChildViewById(rootView, id);
      if (edtClienteNombre == null) {
        break missingId;
      }

      id = R.id.edtClienteRuc;
      TextInputEditText edtClienteRuc = ViewBindings.findChildViewById(rootView, id);
      if (edtClienteRuc == null) {
        break missingId;
      }

      id = R.id.tilClienteNombre;
      TextInputLayout tilClienteNombre = ViewBindings.findChildViewById(rootView, id);
      if (tilClienteNombre == null) {
        break missingId;
      }

      id = R.id.tilClienteRuc;
      TextInputLayout tilClienteRuc = ViewBindings.findChildViewById(rootView, id);
      if (tilClienteRuc == null) {
        break missingId;
      }

      // Reached only when all four views were found, and the root must be a LinearLayout for this
      // cast to pass.
      return new DialogClienteNombreBinding((LinearLayout) rootView, edtClienteNombre, edtClienteRuc,
          tilClienteNombre, tilClienteRuc);
    }
    // id holds the last ID assigned before the break, which getResourceName turns into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
