/*
 * Holds typed references to the floating retry button, the list and the toolbar of the
 * activity_pending_orders layout, whose root must be a CoordinatorLayout. The inflate overloads
 * inflate that layout and pass its root to bind, which looks up the three ids in order and throws
 * at the first one it cannot find, so a returned binding never has a null field.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityPendingOrdersBinding implements ViewBinding {
  /**
   * The root has no public field and is reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabRetry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPendingOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabRetry, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fabRetry = fabRetry;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params and addView
    // does the attaching; a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_pending_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fabRetry;
      FloatingActionButton fabRetry = ViewBindings.findChildViewById(rootView, id);
      if (fabRetry == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityPendingOrdersBinding((CoordinatorLayout) rootView, fabRetry, recyclerView,
          toolbar);
    }
    // id still holds whichever of fabRetry, recyclerView or toolbar was tried last, which is the
    // one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
