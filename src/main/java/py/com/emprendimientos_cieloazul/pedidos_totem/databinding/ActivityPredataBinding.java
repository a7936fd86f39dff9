/*
 * Binds the activity_predata layout, a ConstraintLayout root holding a guideline, a progress bar
 * and a text view. inflate inflates the layout and hands the root to bind, which looks the
 * children up by id in order and throws naming the first one missing. The root is never looked up;
 * it is cast and stored both as rootView and as main.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityPredataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a view, so it is found by id like the others, and a layout without it
   * fails bind even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView15;

  private ActivityPredataBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar2,
      @NonNull TextView textView15) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.main = main;
    this.progressBar2 = progressBar2;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPredataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPredataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_predata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPredataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Taken from the cast root without a lookup, so no id is set before it and it can never be
      // reported as missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // rootView and main receive the same cast root, so both fields point to one
      // ConstraintLayout.
      return new ActivityPredataBinding((ConstraintLayout) rootView, guideline4, main, progressBar2,
          textView15);
    }
    // Reached only through a break, with id set to whichever of guideline4, progressBar2 or
    // textView15 was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
