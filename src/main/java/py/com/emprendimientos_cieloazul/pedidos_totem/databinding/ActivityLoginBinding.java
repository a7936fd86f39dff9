/*
 * Ties the login layout's views to typed fields. inflate builds the layout unattached, adds it to
 * a parent when asked, and passes it to bind. bind looks up each required child by id in a fixed
 * order. At the first missing child it throws a NullPointerException naming that id. Otherwise it
 * builds one object holding the root FrameLayout and eleven child views.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The outermost view of the layout; getRoot returns it so an activity can pass it to
   * setContentView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnUpdateApp;

  @NonNull
  public final FloatingActionButton btnconfig;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * This is a separate view from progressBar below; the layout must contain both.
   */
  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Switch swRecordarUsuario;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnUpdateApp, @NonNull FloatingActionButton btnconfig, @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailLayout, @NonNull MaterialButton loginButton, @NonNull ProgressBar loginProgressBar, @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordLayout, @NonNull ProgressBar progressBar, @NonNull Switch swRecordarUsuario, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.btnUpdateApp = btnUpdateApp;
    this.btnconfig = btnconfig;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.loginButton = loginButton;
    this.loginProgressBar = loginProgressBar;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.swRecordarUsuario = swRecordarUsuario;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to apply to.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with no attach, so attaching happens only through addView below.
    // Passing attachToParent true with a null parent throws NullPointerException at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the code after the block can name it.
    missingId: {
      id = R.id.btnUpdateApp;
      MaterialButton btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.btnconfig;
      FloatingActionButton btnconfig = ViewBindings.findChildViewById(rootView, id);
      if (btnconfig == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swRecordarUsuario;
      Switch swRecordarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (swRecordarUsuario == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, btnUpdateApp, btnconfig, emailEditText, emailLayout, loginButton, loginProgressBar, passwordEditText, passwordLayout, progressBar, swRecordarUsuario, versionTextView);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
