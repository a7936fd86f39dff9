/*
 * Binds a layout made of a single MaterialCardView with no children that need a lookup. The card
 * is exposed both by getRoot and by the field cardConsultaProduccion. inflate creates the card and
 * hands it to bind, which only checks the root for null and casts it.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class CardConsultaProduccionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final MaterialCardView cardConsultaProduccion;

  private CardConsultaProduccionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardConsultaProduccion) {
    this.rootView = rootView;
    this.cardConsultaProduccion = cardConsultaProduccion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConsultaProduccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConsultaProduccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred because inflating with attachToRoot true returns the parent instead of
    // the card. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_consulta_produccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardConsultaProduccionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so the only checks are this null test,
    // which throws with the message rootView, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialCardView cardConsultaProduccion = (MaterialCardView) rootView;

    return new CardConsultaProduccionBinding((MaterialCardView) rootView, cardConsultaProduccion);
  }
}
