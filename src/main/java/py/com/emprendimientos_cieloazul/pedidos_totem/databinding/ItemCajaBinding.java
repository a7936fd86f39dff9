/*
 * Wraps the item_caja layout in a typed holder: inflate builds the view tree and hands its root to
 * bind. bind finds the two required text views by id and stores them beside the CardView root.
 * Callers read the fields directly and get the root view through getRoot.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ItemCajaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCajaCodigo;

  @NonNull
  public final TextView tvCajaNombre;

  /**
   * Private, so instances come only from bind, which has already checked that both views are
   * present.
   */
  private ItemCajaBinding(@NonNull CardView rootView, @NonNull TextView tvCajaCodigo,
      @NonNull TextView tvCajaNombre) {
    this.rootView = rootView;
    this.tvCajaCodigo = tvCajaCodigo;
    this.tvCajaNombre = tvCajaNombre;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCajaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCajaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards still lets a non-null parent supply layout
    // params for the root. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_caja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCajaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvCajaCodigo;
      TextView tvCajaCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCajaCodigo == null) {
        break missingId;
      }

      id = R.id.tvCajaNombre;
      TextView tvCajaNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvCajaNombre == null) {
        break missingId;
      }

      return new ItemCajaBinding((CardView) rootView, tvCajaCodigo, tvCajaNombre);
    }
    // id still holds the lookup that failed. For example, if tvCajaCodigo is found but
    // tvCajaNombre is not, the message names the resource for tvCajaNombre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
