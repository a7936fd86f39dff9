/*
 * Binds item_catalog_category, a layout whose root view is itself a Chip. The same view therefore
 * serves as both the root and chipCategory, and no child lookup is needed.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ItemCatalogCategoryBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chipCategory;

  private ItemCatalogCategoryBinding(@NonNull Chip rootView, @NonNull Chip chipCategory) {
    this.rootView = rootView;
    this.chipCategory = chipCategory;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCategoryBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException whose message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the same Chip object. A root of any other type fails this
    // cast with ClassCastException.
    Chip chipCategory = (Chip) rootView;

    return new ItemCatalogCategoryBinding((Chip) rootView, chipCategory);
  }
}
