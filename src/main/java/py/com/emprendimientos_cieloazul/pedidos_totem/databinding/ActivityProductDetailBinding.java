/*
 * Holds typed references to the image, text views and buttons of the activity_product_detail
 * layout, whose root is a ScrollView. Callers get an instance only through inflate or bind, since
 * the constructor is private. inflate inflates the layout and calls bind, which resolves the ten
 * child ids in a fixed order and throws at the first missing one, so every field of a returned
 * binding is set.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; a layout rooted in another
   * container fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialButton btnDecrease;

  /**
   * Declared as a plain Button, while the other three buttons are MaterialButton. Each lookup
   * result is cast to its field's type, so the view behind each id must be an instance of that
   * type or bind fails with a ClassCastException.
   */
  @NonNull
  public final Button btnHalfPortion;

  @NonNull
  public final MaterialButton btnIncrease;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductMeta;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  private ActivityProductDetailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull MaterialButton btnDecrease,
      @NonNull Button btnHalfPortion, @NonNull MaterialButton btnIncrease,
      @NonNull ImageView ivProductImage, @NonNull TextView tvPrice,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductMeta,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnDecrease = btnDecrease;
    this.btnHalfPortion = btnHalfPortion;
    this.btnIncrease = btnIncrease;
    this.ivProductImage = ivProductImage;
    this.tvPrice = tvPrice;
    this.tvProductDescription = tvProductDescription;
    this.tvProductMeta = tvProductMeta;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only informs the layout params during inflation. The view is added to it
   * explicitly when attachToParent is true, and that case needs the parent to be non-null.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so if several views are absent only the first is reported; for
    // example, with both tvPrice and tvQuantity missing the message names tvPrice.
    missingId: {
      id = R.id.btnAddToCart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnDecrease;
      MaterialButton btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnHalfPortion;
      Button btnHalfPortion = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfPortion == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      MaterialButton btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductMeta;
      TextView tvProductMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvProductMeta == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the private constructor
      // take them all as non-null.
      return new ActivityProductDetailBinding((ScrollView) rootView, btnAddToCart, btnDecrease,
          btnHalfPortion, btnIncrease, ivProductImage, tvPrice, tvProductDescription, tvProductMeta,
          tvProductName, tvQuantity);
    }
    // The labeled block is left early only by a break, so this runs exactly when a lookup returned
    // null, and id names that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
