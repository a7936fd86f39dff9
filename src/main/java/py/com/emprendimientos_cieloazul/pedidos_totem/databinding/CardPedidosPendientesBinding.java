/*
 * Binds a card layout rooted at a MaterialCardView that holds one TextView for the pending count,
 * exposing the card and the text through typed fields. Inflation goes through inflate, which hands
 * the new view to bind, or an existing view is passed to bind directly; bind throws if the count
 * view is absent.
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

public final class CardPedidosPendientesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same view as rootView, because bind uses the root for both constructor
   * arguments.
   */
  @NonNull
  public final MaterialCardView cardPedidosPendientes;

  @NonNull
  public final TextView tvPedidosPendientesCount;

  private CardPedidosPendientesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardPedidosPendientes,
      @NonNull TextView tvPedidosPendientesCount) {
    this.rootView = rootView;
    this.cardPedidosPendientes = cardPedidosPendientes;
    this.tvPedidosPendientesCount = tvPedidosPendientesCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPedidosPendientesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is added with addView only after
   * inflation.
   */
  @NonNull
  public static CardPedidosPendientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, while the parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.card_pedidos_pendientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPedidosPendientesBinding bind(@NonNull View rootView) {
    // A root that is not a MaterialCardView fails this cast with a ClassCastException.
    MaterialCardView cardPedidosPendientes = (MaterialCardView) rootView;

    int id = R.id.tvPedidosPendientesCount;
    TextView tvPedidosPendientesCount = ViewBindings.findChildViewById(rootView, id);
    if (tvPedidosPendientesCount == null) {
      // getResourceName turns the numeric ID into its full resource name, so the message names the
      // missing view rather than printing a number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new CardPedidosPendientesBinding((MaterialCardView) rootView, cardPedidosPendientes,
        tvPedidosPendientesCount);
  }
}
