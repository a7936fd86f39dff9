/*
 * Binds the mode selection layout to two buttons, a text view and the root ConstraintLayout. The
 * root is exposed both through getRoot and through the field main. inflate creates the layout and
 * passes its root to bind, which checks each required child and throws an exception naming the
 * first one missing.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivitySelectModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button3;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView17;

  private ActivitySelectModeBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button3, @NonNull ConstraintLayout main, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.button = button;
    this.button3 = button3;
    this.main = main;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately afterwards, since inflating with attachToRoot true would return
    // the parent rather than the root that bind needs. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_select_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectModeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // There is no lookup or null check here because main is the root itself. A root that is not
      // a ConstraintLayout fails on this cast before textView17 is ever checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      return new ActivitySelectModeBinding((ConstraintLayout) rootView, button, button3, main,
          textView17);
    }
    // id holds the last value assigned before the break. For example, it is R.id.button3 when
    // button is present and button3 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
