/*
 * Gives typed access to the views of the activity_preferencias layout: a button, an editable text
 * field and a label inside a LinearLayout root. Both inflate overloads end in bind, which checks
 * the three child ids in order and throws a NullPointerException naming the first that is absent.
 * The root is exposed both through getRoot and as the main field.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityPreferenciasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTestApi;

  @NonNull
  public final EditText edtParamsUrl;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textView18;

  private ActivityPreferenciasBinding(@NonNull LinearLayout rootView, @NonNull Button btnTestApi,
      @NonNull EditText edtParamsUrl, @NonNull LinearLayout main, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.btnTestApi = btnTestApi;
    this.edtParamsUrl = edtParamsUrl;
    this.main = main;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenciasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout params, while attachToParent alone
   * decides whether addView runs; because bind runs after that, a failed lookup leaves the root
   * already added.
   */
  @NonNull
  public static ActivityPreferenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preferencias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenciasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnTestApi;
      Button btnTestApi = ViewBindings.findChildViewById(rootView, id);
      if (btnTestApi == null) {
        break missingId;
      }

      id = R.id.edtParamsUrl;
      EditText edtParamsUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtParamsUrl == null) {
        break missingId;
      }

      // The cast sits between two lookups but sets no id; if the root is not a LinearLayout a
      // ClassCastException escapes instead of the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      return new ActivityPreferenciasBinding((LinearLayout) rootView, btnTestApi, edtParamsUrl,
          main, textView18);
    }
    // Turns the failing id into its resource name, so the exception text tells which of
    // btnTestApi, edtParamsUrl or textView18 was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
