/*
 * Binds item_categoria, a CardView holding one text view, and exposes that view as tvCategoria.
 * With only one required child, bind checks it directly and throws at once, without the labeled
 * block used for longer lookup chains.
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

public final class ItemCategoriaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCategoria;

  private ItemCategoriaBinding(@NonNull CardView rootView, @NonNull TextView tvCategoria) {
    this.rootView = rootView;
    this.tvCategoria = tvCategoria;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriaBinding bind(@NonNull View rootView) {
    int id = R.id.tvCategoria;
    TextView tvCategoria = ViewBindings.findChildViewById(rootView, id);
    // A missing tvCategoria produces a NullPointerException whose message ends with the full
    // resource name from getResourceName.
    if (tvCategoria == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView, or this cast throws ClassCastException.
    return new ItemCategoriaBinding((CardView) rootView, tvCategoria);
  }
}
