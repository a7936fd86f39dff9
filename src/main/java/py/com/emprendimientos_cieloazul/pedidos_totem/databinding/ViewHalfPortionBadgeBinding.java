/*
 * Wraps a layout made of a single TextView root, so binding needs no child lookups and only casts
 * the root.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ViewHalfPortionBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewHalfPortionBadgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfPortionBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfPortionBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.view_half_portion_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHalfPortionBadgeBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, hence this explicit check. A root that is not a
    // TextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHalfPortionBadgeBinding((TextView) rootView);
  }
}
