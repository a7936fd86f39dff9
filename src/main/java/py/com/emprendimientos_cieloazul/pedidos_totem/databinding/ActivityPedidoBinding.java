/*
 * Ties the order layout to typed fields: a LinearLayout root, two ListViews, lvPedidoItems and
 * lvProductos, and the TextView tvClienteNombre. bind looks up the three children in that order
 * and throws a NullPointerException naming the first one missing. The root is never looked up.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityPedidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPedidoItems;

  @NonNull
  public final ListView lvProductos;

  /**
   * Same object as rootView; the root carries this id, so bind gets it by a cast instead of a
   * lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvClienteNombre;

  private ActivityPedidoBinding(@NonNull LinearLayout rootView, @NonNull ListView lvPedidoItems, @NonNull ListView lvProductos, @NonNull LinearLayout main, @NonNull TextView tvClienteNombre) {
    this.rootView = rootView;
    this.lvPedidoItems = lvPedidoItems;
    this.lvProductos = lvProductos;
    this.main = main;
    this.tvClienteNombre = tvClienteNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvPedidoItems;
      ListView lvPedidoItems = ViewBindings.findChildViewById(rootView, id);
      if (lvPedidoItems == null) {
        break missingId;
      }

      id = R.id.lvProductos;
      ListView lvProductos = ViewBindings.findChildViewById(rootView, id);
      if (lvProductos == null) {
        break missingId;
      }

      // There is no null check here; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvClienteNombre;
      TextView tvClienteNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvClienteNombre == null) {
        break missingId;
      }

      return new ActivityPedidoBinding((LinearLayout) rootView, lvPedidoItems, lvProductos, main, tvClienteNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
