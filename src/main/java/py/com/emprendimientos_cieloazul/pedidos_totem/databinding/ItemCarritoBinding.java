/*
 * Binds the item_carrito layout, whose root is a MaterialCardView, to five text-view fields. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates the
 * layout, adds it to the parent if asked, then calls bind. bind looks up each id and builds the
 * holder only once all five are found.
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

public final class ItemCarritoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCarritoCantidad;

  @NonNull
  public final TextView tvCarritoCodigo;

  @NonNull
  public final TextView tvCarritoNombre;

  @NonNull
  public final TextView tvCarritoPrecio;

  @NonNull
  public final TextView tvCarritoSubtotal;

  /**
   * Receives views that bind has already checked are non-null; nothing here validates them.
   */
  private ItemCarritoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCarritoCantidad, @NonNull TextView tvCarritoCodigo,
      @NonNull TextView tvCarritoNombre, @NonNull TextView tvCarritoPrecio,
      @NonNull TextView tvCarritoSubtotal) {
    this.rootView = rootView;
    this.tvCarritoCantidad = tvCarritoCantidad;
    this.tvCarritoCodigo = tvCarritoCodigo;
    this.tvCarritoNombre = tvCarritoNombre;
    this.tvCarritoPrecio = tvCarritoPrecio;
    this.tvCarritoSubtotal = tvCarritoSubtotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no container layout params to the root, so a caller
    // that adds it somewhere later must set its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carrito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarritoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null. When several ids are absent, only
    // the earliest one, counting from tvCarritoCantidad, is reported.
    missingId: {
      id = R.id.tvCarritoCantidad;
      TextView tvCarritoCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCarritoCantidad == null) {
        break missingId;
      }

      id = R.id.tvCarritoCodigo;
      TextView tvCarritoCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarritoCodigo == null) {
        break missingId;
      }

      id = R.id.tvCarritoNombre;
      TextView tvCarritoNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvCarritoNombre == null) {
        break missingId;
      }

      id = R.id.tvCarritoPrecio;
      TextView tvCarritoPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvCarritoPrecio == null) {
        break missingId;
      }

      id = R.id.tvCarritoSubtotal;
      TextView tvCarritoSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCarritoSubtotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a MaterialCardView, even
      // when every child was found.
      return new ItemCarritoBinding((MaterialCardView) rootView, tvCarritoCantidad, tvCarritoCodigo,
          tvCarritoNombre, tvCarritoPrecio, tvCarritoSubtotal);
    }
    // Turns the numeric id left in id into its resource name for the message. For example,
    // tvCarritoSubtotal is checked last, so it is reported only when the other four views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
