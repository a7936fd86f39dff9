/*
 * Binds the card_productos_count layout, a MaterialCardView root holding one TextView exposed as
 * tvMesaCount, behind typed fields. Both inflate paths finish in bind, which casts the root and
 * looks up the single child view by ID.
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

public final class CardProductosCountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, since bind passes the root in for both.
   */
  @NonNull
  public final MaterialCardView cardProductos;

  /**
   * The field name follows the ID R.id.tvMesaCount used by bind, so renaming either one requires
   * changing the other.
   */
  @NonNull
  public final TextView tvMesaCount;

  private CardProductosCountBinding(@NonNull MaterialCardView rootView,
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
  public static CardProductosCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProductosCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the branch below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_productos_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProductosCountBinding bind(@NonNull View rootView) {
    MaterialCardView cardProductos = (MaterialCardView) rootView;

    // The lookup searches below the root, so the TextView must sit inside the card, not be the
    // card itself.
    int id = R.id.tvMesaCount;
    TextView tvMesaCount = ViewBindings.findChildViewById(rootView, id);
    if (tvMesaCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new CardProductosCountBinding((MaterialCardView) rootView, cardProductos, tvMesaCount);
  }
}
