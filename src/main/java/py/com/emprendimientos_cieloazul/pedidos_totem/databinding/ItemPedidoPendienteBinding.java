/*
 * Binds item_pedido_pendiente, whose root is a LinearLayout rather than a card, to three text
 * views. inflate creates the layout and forwards the root to bind. bind resolves tvCliente, tvMesa
 * and tvResumen in that order and builds the holder only when none is missing.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ItemPedidoPendienteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvMesa;

  @NonNull
  public final TextView tvResumen;

  /**
   * Receives the three views that bind verified. The root is kept as a LinearLayout, so getRoot
   * returns that type.
   */
  private ItemPedidoPendienteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCliente,
      @NonNull TextView tvMesa, @NonNull TextView tvResumen) {
    this.rootView = rootView;
    this.tvCliente = tvCliente;
    this.tvMesa = tvMesa;
    this.tvResumen = tvResumen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPedidoPendienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidoPendienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call afterwards rather than by the inflater, and it
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_pedido_pendiente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidoPendienteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block by break skips the return and falls through to the error path, with id set
    // to the failing lookup. For example, if tvResumen alone is missing, tvResumen is reported.
    missingId: {
      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvMesa;
      TextView tvMesa = ViewBindings.findChildViewById(rootView, id);
      if (tvMesa == null) {
        break missingId;
      }

      id = R.id.tvResumen;
      TextView tvResumen = ViewBindings.findChildViewById(rootView, id);
      if (tvResumen == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemPedidoPendienteBinding((LinearLayout) rootView, tvCliente, tvMesa, tvResumen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
