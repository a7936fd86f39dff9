/*
 * Binds the password update layout, whose root is a ScrollView. Its children are a title text, a
 * subtitle text, three TextInputLayouts each paired with an edit text (current, new and
 * confirmation password), a progress bar, an update button and two skip buttons. inflate builds
 * the view tree and defers to bind. bind resolves all twelve children in declaration order and
 * throws a NullPointerException naming the first id it cannot find, so a caller gets either a
 * complete binding or an exception.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView, narrowing the View type that ViewBinding declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnOmitir;

  @NonNull
  public final MaterialButton btnOmitirSiempre;

  /**
   * Each edit text and its enclosing TextInputLayout are separate fields found by separate ids, so
   * both must carry an id in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText currentPasswordEditText;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton updateButton;

  private ActivityUpdatePasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnOmitir, @NonNull MaterialButton btnOmitirSiempre,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextInputEditText currentPasswordEditText,
      @NonNull TextInputLayout currentPasswordLayout, @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    this.btnOmitir = btnOmitir;
    this.btnOmitirSiempre = btnOmitirSiempre;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordLayout = currentPasswordLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordLayout = newPasswordLayout;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make LayoutInflater return the parent instead of the new root, so
    // attaching happens on the next lines and bind always receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a null result can break out of this labeled block with
    // id still naming the view that was missing. No later lookups run after the break.
    missingId: {
      id = R.id.btn_omitir;
      MaterialButton btnOmitir = ViewBindings.findChildViewById(rootView, id);
      if (btnOmitir == null) {
        break missingId;
      }

      id = R.id.btn_omitir_siempre;
      MaterialButton btnOmitirSiempre = ViewBindings.findChildViewById(rootView, id);
      if (btnOmitirSiempre == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws a ClassCastException if
      // the view passed to bind is not a ScrollView.
      return new ActivityUpdatePasswordBinding((ScrollView) rootView, btnOmitir, btnOmitirSiempre,
          confirmPasswordEditText, confirmPasswordLayout, currentPasswordEditText,
          currentPasswordLayout, newPasswordEditText, newPasswordLayout, progressBar, subtitleText,
          titleText, updateButton);
    }
    // getResourceName returns the full name. For example, if updateButton is the only missing
    // view, every earlier lookup succeeds, id was last set to R.id.updateButton, and the message
    // ends with <package>:id/updateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
