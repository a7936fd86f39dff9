/*
 * Binds a card layout rooted at a MaterialCardView to a single text view, tvMesaCount, and exposes
 * the root card a second time as cardProductos. Instances come from inflate or bind. bind throws a
 * NullPointerException naming tvMesaCount's id when that child is absent.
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

public final class CardCategoriasCountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final MaterialCardView cardProductos;

  @NonNull
  public final TextView tvMesaCount;

  private CardCategoriasCountBinding(@NonNull MaterialCardView rootView,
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
  public static CardCategoriasCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategoriasCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflating with attachToRoot true would return the
    // parent rather than the card. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_categorias_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategoriasCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the only lookup, so a root that is not a MaterialCardView fails here
      // with a ClassCastException rather than with the missing-view message.
      MaterialCardView cardProductos = (MaterialCardView) rootView;

      id = R.id.tvMesaCount;
      TextView tvMesaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMesaCount == null) {
        break missingId;
      }

      return new CardCategoriasCountBinding((MaterialCardView) rootView, cardProductos,
          tvMesaCount);
    }
    // This is reached only when tvMesaCount was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
