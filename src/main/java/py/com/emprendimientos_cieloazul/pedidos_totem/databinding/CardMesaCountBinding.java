/*
 * Binds the card_mesa_count layout, rooted at a MaterialCardView, to its text view tvMesaCount,
 * and exposes the root card again as cardProductos. inflate creates the card and calls bind. bind
 * requires tvMesaCount and otherwise throws a NullPointerException naming that id.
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

public final class CardMesaCountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final MaterialCardView cardProductos;

  @NonNull
  public final TextView tvMesaCount;

  private CardMesaCountBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardProductos, @NonNull TextView tvMesaCount) {
    this.rootView = rootView;
    this.cardProductos = cardProductos;
    this.tvMesaCount = tvMesaCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMesaCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMesaCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens on the next lines because inflating with attachToRoot true would return
    // the parent rather than the card. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_mesa_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMesaCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails on this cast with a ClassCastException before
      // tvMesaCount is looked up.
      MaterialCardView cardProductos = (MaterialCardView) rootView;

      id = R.id.tvMesaCount;
      TextView tvMesaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMesaCount == null) {
        break missingId;
      }

      return new CardMesaCountBinding((MaterialCardView) rootView, cardProductos, tvMesaCount);
    }
    // tvMesaCount is the only lookup, so this message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
