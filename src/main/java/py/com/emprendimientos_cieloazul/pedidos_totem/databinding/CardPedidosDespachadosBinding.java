/*
 * Binds a card layout whose root view is itself a MaterialCardView holding one count TextView, so
 * callers reach both through typed fields instead of repeated lookups. Both inflate methods end in
 * bind, and a view that is already inflated can be passed straight to bind.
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

public final class CardPedidosDespachadosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root view in for both arguments.
   */
  @NonNull
  public final MaterialCardView cardPedidosDespachados;

  @NonNull
  public final TextView tvPedidosDespachadosCount;

  private CardPedidosDespachadosBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardPedidosDespachados,
      @NonNull TextView tvPedidosDespachadosCount) {
    this.rootView = rootView;
    this.cardPedidosDespachados = cardPedidosDespachados;
    this.tvPedidosDespachadosCount = tvPedidosDespachadosCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPedidosDespachadosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added to it directly
   * below.
   */
  @NonNull
  public static CardPedidosDespachadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false stops the inflater from
    // attaching it, so attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.card_pedidos_despachados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPedidosDespachadosBinding bind(@NonNull View rootView) {
    // The root must be a MaterialCardView; any other root class fails here with a
    // ClassCastException.
    MaterialCardView cardPedidosDespachados = (MaterialCardView) rootView;

    int id = R.id.tvPedidosDespachadosCount;
    TextView tvPedidosDespachadosCount = ViewBindings.findChildViewById(rootView, id);
    if (tvPedidosDespachadosCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new CardPedidosDespachadosBinding((MaterialCardView) rootView, cardPedidosDespachados,
        tvPedidosDespachadosCount);
  }
}
