/*
 * Binds the main content layout, a NestedScrollView holding seven card sections and two TextViews,
 * into one object. Each card section is found by ID and the view found is handed to that card
 * type's own bind, so the card fields hold nested bindings, through which the views inside each
 * card are reached. Both inflate methods end in bind, which checks the nine IDs in a fixed order
 * and throws for the first that is absent.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The seven card fields hold bindings built from views found under the root, while the two
   * TextView fields hold the views themselves.
   */
  @NonNull
  public final CardCajaInfoBinding cardCajaInfo;

  @NonNull
  public final CardCategoriasCountBinding cardCategorias;

  @NonNull
  public final CardConsultaProduccionBinding cardConsultaProduccion;

  @NonNull
  public final CardMesaCountBinding cardMesaCount;

  @NonNull
  public final CardPedidosDespachadosBinding cardPedidosDespachados;

  @NonNull
  public final CardPedidosPendientesBinding cardPedidosPendientes;

  @NonNull
  public final CardProductosCountBinding cardProductos;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewWelcome;

  private ContentMainBinding(@NonNull NestedScrollView rootView,
      @NonNull CardCajaInfoBinding cardCajaInfo,
      @NonNull CardCategoriasCountBinding cardCategorias,
      @NonNull CardConsultaProduccionBinding cardConsultaProduccion,
      @NonNull CardMesaCountBinding cardMesaCount,
      @NonNull CardPedidosDespachadosBinding cardPedidosDespachados,
      @NonNull CardPedidosPendientesBinding cardPedidosPendientes,
      @NonNull CardProductosCountBinding cardProductos, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewWelcome) {
    this.rootView = rootView;
    this.cardCajaInfo = cardCajaInfo;
    this.cardCategorias = cardCategorias;
    this.cardConsultaProduccion = cardConsultaProduccion;
    this.cardMesaCount = cardMesaCount;
    this.cardPedidosDespachados = cardPedidosDespachados;
    this.cardPedidosPendientes = cardPedidosPendientes;
    this.cardProductos = cardProductos;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewWelcome = textViewWelcome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which ID the exception names: if both cardCategorias
      // and textViewWelcome are absent, id still holds R.id.cardCategorias at the break and that
      // name is reported.
      id = R.id.cardCajaInfo;
      View cardCajaInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardCajaInfo == null) {
        break missingId;
      }
      // The view found under cardCajaInfo is handed to CardCajaInfoBinding.bind, and only the
      // binding it returns is kept for the constructor.
      CardCajaInfoBinding bindingCardCajaInfo = CardCajaInfoBinding.bind(cardCajaInfo);

      id = R.id.cardCategorias;
      View cardCategorias = ViewBindings.findChildViewById(rootView, id);
      if (cardCategorias == null) {
        break missingId;
      }
      CardCategoriasCountBinding bindingCardCategorias = CardCategoriasCountBinding.bind(cardCategorias);

      id = R.id.cardConsultaProduccion;
      View cardConsultaProduccion = ViewBindings.findChildViewById(rootView, id);
      if (cardConsultaProduccion == null) {
        break missingId;
      }
      CardConsultaProduccionBinding bindingCardConsultaProduccion = CardConsultaProduccionBinding.bind(cardConsultaProduccion);

      id = R.id.cardMesaCount;
      View cardMesaCount = ViewBindings.findChildViewById(rootView, id);
      if (cardMesaCount == null) {
        break missingId;
      }
      CardMesaCountBinding bindingCardMesaCount = CardMesaCountBinding.bind(cardMesaCount);

      id = R.id.cardPedidosDespachados;
      View cardPedidosDespachados = ViewBindings.findChildViewById(rootView, id);
      if (cardPedidosDespachados == null) {
        break missingId;
      }
      CardPedidosDespachadosBinding bindingCardPedidosDespachados = CardPedidosDespachadosBinding.bind(cardPedidosDespachados);

      id = R.id.cardPedidosPendientes;
      View cardPedidosPendientes = ViewBindings.findChildViewById(rootView, id);
      if (cardPedidosPendientes == null) {
        break missingId;
      }
      CardPedidosPendientesBinding bindingCardPedidosPendientes = CardPedidosPendientesBinding.bind(cardPedidosPendientes);

      // The view under R.id.cardProductos is bound as a CardProductosCountBinding, so the
      // cardProductos field gives access to that card's tvMesaCount.
      id = R.id.cardProductos;
      View cardProductos = ViewBindings.findChildViewById(rootView, id);
      if (cardProductos == null) {
        break missingId;
      }
      CardProductosCountBinding bindingCardProductos = CardProductosCountBinding.bind(cardProductos);

      // The two TextViews need no nested binding; each lookup result goes to the constructor as it
      // is.
      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewWelcome;
      TextView textViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcome == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, and the root must be a NestedScrollView for
      // this cast to pass.
      return new ContentMainBinding((NestedScrollView) rootView, bindingCardCajaInfo,
          bindingCardCategorias, bindingCardConsultaProduccion, bindingCardMesaCount,
          bindingCardPedidosDespachados, bindingCardPedidosPendientes, bindingCardProductos,
          textViewSubtitle, textViewWelcome);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
