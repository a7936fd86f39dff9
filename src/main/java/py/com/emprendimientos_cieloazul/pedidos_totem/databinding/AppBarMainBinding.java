/*
 * Binds the app bar layout, rooted at a CoordinatorLayout, to its toolbar, an action area and two
 * extended floating action buttons. Instances come from inflate, which inflates the layout and
 * calls bind, or from bind called on an existing root. bind checks the four children in order and
 * throws an exception naming the first missing one.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class AppBarMainBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionArea;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fab2;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout actionArea,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ExtendedFloatingActionButton fab2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionArea = actionArea;
    this.fab = fab;
    this.fab2 = fab2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred because inflating with attachToRoot true returns the parent, while
    // bind needs the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // Suppose fab2 is absent. action_area and fab are found, id is set to R.id.fab2, that lookup
    // returns null, and the break skips the constructor and goes to the throw below. toolbar is
    // never looked up.
    missingId: {
      id = R.id.action_area;
      LinearLayout actionArea = ViewBindings.findChildViewById(rootView, id);
      if (actionArea == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      ExtendedFloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, actionArea, fab, fab2, toolbar);
    }
    // The resource name of the id recorded before the break becomes the exception message, for
    // example one ending in id/fab2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
