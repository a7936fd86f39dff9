/*
 * Binds the dialog_product_selection layout, a ScrollView root, into twelve typed fields: two
 * MaterialButtons, three ImageButtons, a Chip, a FrameLayout, an ImageView and four TextViews.
 * Both inflate methods end in bind, which looks the views up in alphabetical order of field name
 * and throws a NullPointerException naming the first ID that is absent. After binding, all twelve
 * fields are non-null and final.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class DialogProductSelectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Only btnAgregar and btnMediaPorcion are MaterialButtons; btnAumentar, btnCerrar and
   * btnDisminuir are plain ImageButtons, so MaterialButton methods apply to the first two only.
   */
  @NonNull
  public final MaterialButton btnAgregar;

  @NonNull
  public final ImageButton btnAumentar;

  @NonNull
  public final ImageButton btnCerrar;

  @NonNull
  public final ImageButton btnDisminuir;

  @NonNull
  public final MaterialButton btnMediaPorcion;

  /**
   * chipTotal is a Chip, which extends TextView through the Material and AppCompat classes, so it
   * shows text the same way the TextView fields do.
   */
  @NonNull
  public final Chip chipTotal;

  /**
   * The FrameLayout is bound by its own ID, apart from the ImageView, so both IDs must be present
   * whether or not one contains the other.
   */
  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivProducto;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvProductoDescripcion;

  @NonNull
  public final TextView tvProductoMeta;

  @NonNull
  public final TextView tvProductoNombre;

  private DialogProductSelectionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAgregar, @NonNull ImageButton btnAumentar,
      @NonNull ImageButton btnCerrar, @NonNull ImageButton btnDisminuir,
      @NonNull MaterialButton btnMediaPorcion, @NonNull Chip chipTotal,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivProducto, @NonNull TextView tvCantidad,
      @NonNull TextView tvProductoDescripcion, @NonNull TextView tvProductoMeta,
      @NonNull TextView tvProductoNombre) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.btnAumentar = btnAumentar;
    this.btnCerrar = btnCerrar;
    this.btnDisminuir = btnDisminuir;
    this.btnMediaPorcion = btnMediaPorcion;
    this.chipTotal = chipTotal;
    this.flHeader = flHeader;
    this.ivProducto = ivProducto;
    this.tvCantidad = tvCantidad;
    this.tvProductoDescripcion = tvProductoDescripcion;
    this.tvProductoMeta = tvProductoMeta;
    this.tvProductoNombre = tvProductoNombre;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching is left to the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSelectionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both btnCerrar and tvCantidad are absent, id holds
      // R.id.btnCerrar at the break and that name is reported.
      id = R.id.btnAgregar;
      // findChildViewById returns the found view cast to the variable's type, so a view with this
      // ID but a different class fails with a ClassCastException rather than reaching the null
      // check.
      MaterialButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.btnAumentar;
      ImageButton btnAumentar = ViewBindings.findChildViewById(rootView, id);
      if (btnAumentar == null) {
        break missingId;
      }

      id = R.id.btnCerrar;
      ImageButton btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnDisminuir;
      ImageButton btnDisminuir = ViewBindings.findChildViewById(rootView, id);
      if (btnDisminuir == null) {
        break missingId;
      }

      id = R.id.btnMediaPorcion;
      MaterialButton btnMediaPorcion = ViewBindings.findChildViewById(rootView, id);
      if (btnMediaPorcion == null) {
        break missingId;
      }

      id = R.id.chipTotal;
      Chip chipTotal = ViewBindings.findChildViewById(rootView, id);
      if (chipTotal == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      // tvCantidad is a plain TextView, so any quantity it shows is text set on it and is not kept
      // as a number by this binding.
      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvProductoDescripcion;
      TextView tvProductoDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvProductoDescripcion == null) {
        break missingId;
      }

      id = R.id.tvProductoMeta;
      TextView tvProductoMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvProductoMeta == null) {
        break missingId;
      }

      id = R.id.tvProductoNombre;
      TextView tvProductoNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvProductoNombre == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, and the root must be a ScrollView for this
      // cast to pass.
      return new DialogProductSelectionBinding((ScrollView) rootView, btnAgregar, btnAumentar,
          btnCerrar, btnDisminuir, btnMediaPorcion, chipTotal, flHeader, ivProducto, tvCantidad,
          tvProductoDescripcion, tvProductoMeta, tvProductoNombre);
    }
    // id still holds the ID whose lookup failed, and getResourceName gives its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
