/*
 * Binds a card layout rooted at a MaterialCardView to its two text views, tvCajaCodigo and
 * tvCajaNombre. inflate builds the card and passes it to bind. bind requires both text views and
 * otherwise throws an exception carrying the missing id's resource name.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class CardCajaInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCajaCodigo;

  @NonNull
  public final TextView tvCajaNombre;

  private CardCajaInfoBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvCajaCodigo,
      @NonNull TextView tvCajaNombre) {
    this.rootView = rootView;
    this.tvCajaCodigo = tvCajaCodigo;
    this.tvCajaNombre = tvCajaNombre;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCajaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCajaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, because attaching during inflation
    // would return the parent instead of the card. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_caja_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCajaInfoBinding bind(@NonNull View rootView) {
    int id;
    // tvCajaCodigo is checked first, so if both text views are missing, only its name appears in
    // the message.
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

      // The cast throws a ClassCastException if the root passed to bind is not a MaterialCardView.
      return new CardCajaInfoBinding((MaterialCardView) rootView, tvCajaCodigo, tvCajaNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
