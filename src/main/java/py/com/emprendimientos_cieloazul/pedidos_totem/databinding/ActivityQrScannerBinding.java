/*
 * Holds typed references to the views of the QR scanner screen: the barcode scanner view, the top
 * app bar, the instruction card and its text, the bottom controls with the cancel and flash-toggle
 * buttons, and a guideline. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from bind called on a root that is already inflated. bind looks up every
 * required child and throws an exception naming the first one that is absent, so a returned
 * binding always has all of its fields set.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityQrScannerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ExtendedFloatingActionButton btnToggleFlash;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MaterialCardView instructionCard;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvScanInstructions;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private ActivityQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull LinearLayout bottomControls,
      @NonNull MaterialButton btnCancel, @NonNull ExtendedFloatingActionButton btnToggleFlash,
      @NonNull Guideline guideline3, @NonNull MaterialCardView instructionCard,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvScanInstructions) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.bottomControls = bottomControls;
    this.btnCancel = btnCancel;
    this.btnToggleFlash = btnToggleFlash;
    this.guideline3 = guideline3;
    this.instructionCard = instructionCard;
    this.topAppBar = topAppBar;
    this.tvScanInstructions = tvScanInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it. Attaching is left
    // for the next step because LayoutInflater with attachToRoot true returns the parent rather
    // than the new root, and bind needs the root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id still holds the id of the missing view. Lookups run in field order, so
    // only the first absent view is reported.
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.bottom_controls;
      LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_toggle_flash;
      ExtendedFloatingActionButton btnToggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleFlash == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.instruction_card;
      MaterialCardView instructionCard = ViewBindings.findChildViewById(rootView, id);
      if (instructionCard == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_scan_instructions;
      TextView tvScanInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvScanInstructions == null) {
        break missingId;
      }

      return new ActivityQrScannerBinding((ConstraintLayout) rootView, barcodeScanner,
          bottomControls, btnCancel, btnToggleFlash, guideline3, instructionCard, topAppBar,
          tvScanInstructions);
    }
    // Turns the numeric id into its full resource name. For example, if btn_cancel is the first
    // missing view, the message ends with <package>:id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
