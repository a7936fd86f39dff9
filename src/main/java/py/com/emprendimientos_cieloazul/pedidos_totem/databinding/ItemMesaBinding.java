/*
 * Binds item_mesa, a MaterialCardView row, to one Chip and five text views. inflate creates the
 * view tree from the layout and delegates to bind. bind finds each child by id in a fixed sequence
 * and constructs the holder only after all six are present. The first absent id is reported by
 * resource name in a NullPointerException.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ItemMesaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as Chip, so the view with this id in the layout must be a Chip, or assigning the lookup
   * result fails at runtime.
   */
  @NonNull
  public final Chip chipEstado;

  @NonNull
  public final TextView lblCliente;

  @NonNull
  public final TextView lblMozo;

  /**
   * textView11 and textView16 are required just like the other views; removing either id from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvMesaNombre;

  private ItemMesaBinding(@NonNull MaterialCardView rootView, @NonNull Chip chipEstado,
      @NonNull TextView lblCliente, @NonNull TextView lblMozo, @NonNull TextView textView11,
      @NonNull TextView textView16, @NonNull TextView tvMesaNombre) {
    this.rootView = rootView;
    this.chipEstado = chipEstado;
    this.lblCliente = lblCliente;
    this.lblMozo = lblMozo;
    this.textView11 = textView11;
    this.textView16 = textView16;
    this.tvMesaNombre = tvMesaNombre;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMesaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails in addView, so attach only when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_mesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMesaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so the code after the block knows which one broke out.
    // For example, with chipEstado and lblCliente present but lblMozo absent, id equals
    // R.id.lblMozo there.
    missingId: {
      id = R.id.chipEstado;
      Chip chipEstado = ViewBindings.findChildViewById(rootView, id);
      if (chipEstado == null) {
        break missingId;
      }

      id = R.id.lblCliente;
      TextView lblCliente = ViewBindings.findChildViewById(rootView, id);
      if (lblCliente == null) {
        break missingId;
      }

      id = R.id.lblMozo;
      TextView lblMozo = ViewBindings.findChildViewById(rootView, id);
      if (lblMozo == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvMesaNombre;
      TextView tvMesaNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvMesaNombre == null) {
        break missingId;
      }

      // Reached only after six non-null lookups. A root that is not a MaterialCardView throws
      // ClassCastException here.
      return new ItemMesaBinding((MaterialCardView) rootView, chipEstado, lblCliente, lblMozo,
          textView11, textView16, tvMesaNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
