/*
 * Binds item_pedido_detalle, a CardView row with three MaterialButtons, four text views and a
 * plain View. inflate builds the layout and calls bind, which looks up all eight children by id in
 * declared order. The holder is constructed only once every one is found, and the first missing id
 * stops binding with a NullPointerException naming it.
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

import com.google.android.material.button.MaterialButton;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ItemPedidoDetalleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAumentar;

  @NonNull
  public final MaterialButton btnDisminuir;

  @NonNull
  public final MaterialButton btnEliminar;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvHalfPortionCartBadge;

  @NonNull
  public final TextView tvItemNombre;

  @NonNull
  public final TextView tvItemPrecio;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewAccent;

  /**
   * Arguments arrive in the same order in which bind resolves them. Swapping two of the same type,
   * such as two of the buttons, would still compile but bind the wrong views.
   */
  private ItemPedidoDetalleBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnAumentar, @NonNull MaterialButton btnDisminuir,
      @NonNull MaterialButton btnEliminar, @NonNull TextView tvCantidad,
      @NonNull TextView tvHalfPortionCartBadge, @NonNull TextView tvItemNombre,
      @NonNull TextView tvItemPrecio, @NonNull View viewAccent) {
    this.rootView = rootView;
    this.btnAumentar = btnAumentar;
    this.btnDisminuir = btnDisminuir;
    this.btnEliminar = btnEliminar;
    this.tvCantidad = tvCantidad;
    this.tvHalfPortionCartBadge = tvHalfPortionCartBadge;
    this.tvItemNombre = tvItemNombre;
    this.tvItemPrecio = tvItemPrecio;
    this.viewAccent = viewAccent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPedidoDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidoDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; it becomes the root's
    // container only through the addView below.
    View root = inflater.inflate(R.layout.item_pedido_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidoDetalleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs eight checks in sequence. A layout lacking both btnEliminar and tvItemPrecio reports
    // btnEliminar, since it is checked first and ends the block.
    missingId: {
      id = R.id.btnAumentar;
      MaterialButton btnAumentar = ViewBindings.findChildViewById(rootView, id);
      if (btnAumentar == null) {
        break missingId;
      }

      id = R.id.btnDisminuir;
      MaterialButton btnDisminuir = ViewBindings.findChildViewById(rootView, id);
      if (btnDisminuir == null) {
        break missingId;
      }

      id = R.id.btnEliminar;
      MaterialButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvHalfPortionCartBadge;
      TextView tvHalfPortionCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfPortionCartBadge == null) {
        break missingId;
      }

      id = R.id.tvItemNombre;
      TextView tvItemNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNombre == null) {
        break missingId;
      }

      id = R.id.tvItemPrecio;
      TextView tvItemPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrecio == null) {
        break missingId;
      }

      id = R.id.viewAccent;
      // This is the last lookup. If it fails, all seven earlier views were found, but the holder
      // is still not built and the exception names viewAccent.
      View viewAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewAccent == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even after all lookups
      // passed.
      return new ItemPedidoDetalleBinding((CardView) rootView, btnAumentar, btnDisminuir,
          btnEliminar, tvCantidad, tvHalfPortionCartBadge, tvItemNombre, tvItemPrecio, viewAccent);
    }
    // getResourceName converts the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
