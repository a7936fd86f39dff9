/*
 * Binds item_catalog_product, a CardView row holding a nested badge layout, two images and three
 * text views. inflate creates the tree and passes the root to bind. bind checks each child id in
 * turn, wraps the badge view in its own ViewHalfPortionBadgeBinding, and only then builds the
 * holder. A missing id at any step aborts with a NullPointerException naming that id's resource.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ItemCatalogProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the nested binding rather than the raw badge view, so callers use that binding's members
   * instead of a bare View.
   */
  @NonNull
  public final ViewHalfPortionBadgeBinding halfPortionBadge;

  @NonNull
  public final ImageView ivCatalogFavorite;

  @NonNull
  public final ImageView ivCatalogProductImage;

  @NonNull
  public final TextView tvCatalogProductDescription;

  @NonNull
  public final TextView tvCatalogProductName;

  @NonNull
  public final TextView tvCatalogProductPrice;

  /**
   * Takes the already-wrapped badge binding; the raw badge view itself is not kept as a field.
   */
  private ItemCatalogProductBinding(@NonNull CardView rootView,
      @NonNull ViewHalfPortionBadgeBinding halfPortionBadge,
      @NonNull ImageView ivCatalogFavorite, @NonNull ImageView ivCatalogProductImage,
      @NonNull TextView tvCatalogProductDescription, @NonNull TextView tvCatalogProductName,
      @NonNull TextView tvCatalogProductPrice) {
    this.rootView = rootView;
    this.halfPortionBadge = halfPortionBadge;
    this.ivCatalogFavorite = ivCatalogFavorite;
    this.ivCatalogProductImage = ivCatalogProductImage;
    this.tvCatalogProductDescription = tvCatalogProductDescription;
    this.tvCatalogProductName = tvCatalogProductName;
    this.tvCatalogProductPrice = tvCatalogProductPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the root is returned rather than the parent. addView
    // is applied only when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_catalog_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so after a break id identifies the first absent
    // view. For example, if the badge and the favorite image exist but ivCatalogProductImage is
    // missing, that name is reported.
    missingId: {
      id = R.id.halfPortionBadge;
      View halfPortionBadge = ViewBindings.findChildViewById(rootView, id);
      if (halfPortionBadge == null) {
        break missingId;
      }
      // The badge is bound as soon as it is found, before the remaining ids are checked. Its bind
      // runs even if a later lookup fails and the whole call throws.
      ViewHalfPortionBadgeBinding binding_halfPortionBadge = ViewHalfPortionBadgeBinding.bind(halfPortionBadge);

      id = R.id.ivCatalogFavorite;
      ImageView ivCatalogFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogFavorite == null) {
        break missingId;
      }

      id = R.id.ivCatalogProductImage;
      ImageView ivCatalogProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogProductImage == null) {
        break missingId;
      }

      id = R.id.tvCatalogProductDescription;
      TextView tvCatalogProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogProductDescription == null) {
        break missingId;
      }

      id = R.id.tvCatalogProductName;
      TextView tvCatalogProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogProductName == null) {
        break missingId;
      }

      id = R.id.tvCatalogProductPrice;
      TextView tvCatalogProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogProductPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast to CardView throws ClassCastException
      // for any other root type.
      return new ItemCatalogProductBinding((CardView) rootView, binding_halfPortionBadge,
          ivCatalogFavorite, ivCatalogProductImage, tvCatalogProductDescription,
          tvCatalogProductName, tvCatalogProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
