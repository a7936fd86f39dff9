/*
 * Holds typed references to the buttons, scroll containers, panels, progress bars, lists, tabs and
 * text views of the activity_pedidos layout, so callers reach them without their own lookups.
 * Callers either use an inflate overload, which inflates the layout and ends in bind, or call bind
 * on a root they already inflated. bind resolves each child id in a fixed order and stops at the
 * first one that is absent, throwing an exception that names it, so a binding is only ever built
 * with every field set. The LinearLayout root also fills the main field, and the loading overlay
 * is held as a nested binding built from its view.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public final class ActivityPedidosBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout to fill this field, so a layout whose root is another
   * container fails there with a ClassCastException; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmarPedido;

  @NonNull
  public final Button btnLimpiarPedido;

  @NonNull
  public final Button btnReintentarEnvio;

  @NonNull
  public final NestedScrollView containerDetalle;

  @NonNull
  public final NestedScrollView containerProductos;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Holds a nested binding rather than a view: bind finds the overlay view by id and passes it to
   * ViewLoadingOverlayBinding.bind, storing the result here.
   */
  @NonNull
  public final ViewLoadingOverlayBinding loadingOverlay;

  /**
   * Refers to the same object as rootView, because bind fills both by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout panelPedidoDetalles;

  @NonNull
  public final LinearLayout panelSeleccionProductos;

  @NonNull
  public final ProgressBar pbProductosLoading;

  @NonNull
  public final ProgressBar progressEnviar;

  @NonNull
  public final RecyclerView rvCategorias;

  @NonNull
  public final RecyclerView rvPedidoItems;

  @NonNull
  public final RecyclerView rvProductos;

  @NonNull
  public final TabItem tabCatalogo;

  @NonNull
  public final TabItem tabDetalle;

  @NonNull
  public final TabLayout tabPedido;

  @NonNull
  public final TextView tvMesaInfo;

  @NonNull
  public final TextView tvPedidoEmpty;

  @NonNull
  public final TextView tvTituloPedido;

  @NonNull
  public final TextView tvTituloProductos;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which null-checks every argument before calling it;
   * the constructor itself only stores the references.
   */
  private ActivityPedidosBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmarPedido,
      @NonNull Button btnLimpiarPedido, @NonNull Button btnReintentarEnvio,
      @NonNull NestedScrollView containerDetalle, @NonNull NestedScrollView containerProductos,
      @NonNull FrameLayout contentContainer, @NonNull ViewLoadingOverlayBinding loadingOverlay,
      @NonNull LinearLayout main, @NonNull LinearLayout panelPedidoDetalles,
      @NonNull LinearLayout panelSeleccionProductos, @NonNull ProgressBar pbProductosLoading,
      @NonNull ProgressBar progressEnviar, @NonNull RecyclerView rvCategorias,
      @NonNull RecyclerView rvPedidoItems, @NonNull RecyclerView rvProductos,
      @NonNull TabItem tabCatalogo, @NonNull TabItem tabDetalle, @NonNull TabLayout tabPedido,
      @NonNull TextView tvMesaInfo, @NonNull TextView tvPedidoEmpty,
      @NonNull TextView tvTituloPedido, @NonNull TextView tvTituloProductos,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnConfirmarPedido = btnConfirmarPedido;
    this.btnLimpiarPedido = btnLimpiarPedido;
    this.btnReintentarEnvio = btnReintentarEnvio;
    this.containerDetalle = containerDetalle;
    this.containerProductos = containerProductos;
    this.contentContainer = contentContainer;
    this.loadingOverlay = loadingOverlay;
    this.main = main;
    this.panelPedidoDetalles = panelPedidoDetalles;
    this.panelSeleccionProductos = panelSeleccionProductos;
    this.pbProductosLoading = pbProductosLoading;
    this.progressEnviar = progressEnviar;
    this.rvCategorias = rvCategorias;
    this.rvPedidoItems = rvPedidoItems;
    this.rvProductos = rvProductos;
    this.tabCatalogo = tabCatalogo;
    this.tabDetalle = tabDetalle;
    this.tabPedido = tabPedido;
    this.tvMesaInfo = tvMesaInfo;
    this.tvPedidoEmpty = tvPedidoEmpty;
    this.tvTituloPedido = tvTituloPedido;
    this.tvTituloProductos = tvTituloProductos;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's layout params, with
   * attachToRoot always false; attaching is done by the explicit addView below. If attachToParent
   * is true the parent must be non-null, because addView is called on it without a check.
   */
  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Builds the binding from an inflated root or throws a NullPointerException naming the first id,
   * in lookup order, that has no match. For example, with every view present except tvTotal, each
   * lookup succeeds until id holds R.id.tvTotal, the break skips the return, and the message ends
   * with that id's resource name.
   */
  @NonNull
  public static ActivityPedidosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed;
      // findChildViewById searches below the root, skips the root itself, and returns null when
      // nothing matches.
      id = R.id.btnConfirmarPedido;
      Button btnConfirmarPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarPedido == null) {
        break missingId;
      }

      id = R.id.btnLimpiarPedido;
      Button btnLimpiarPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnLimpiarPedido == null) {
        break missingId;
      }

      id = R.id.btnReintentarEnvio;
      Button btnReintentarEnvio = ViewBindings.findChildViewById(rootView, id);
      if (btnReintentarEnvio == null) {
        break missingId;
      }

      id = R.id.containerDetalle;
      NestedScrollView containerDetalle = ViewBindings.findChildViewById(rootView, id);
      if (containerDetalle == null) {
        break missingId;
      }

      id = R.id.containerProductos;
      NestedScrollView containerProductos = ViewBindings.findChildViewById(rootView, id);
      if (containerProductos == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      ViewLoadingOverlayBinding binding_loadingOverlay = ViewLoadingOverlayBinding.bind(loadingOverlay);

      // Filled by casting the root rather than by a lookup, since findChildViewById never matches
      // the root itself; this step sets no id and so is never the one reported.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.panelPedidoDetalles;
      LinearLayout panelPedidoDetalles = ViewBindings.findChildViewById(rootView, id);
      if (panelPedidoDetalles == null) {
        break missingId;
      }

      id = R.id.panelSeleccionProductos;
      LinearLayout panelSeleccionProductos = ViewBindings.findChildViewById(rootView, id);
      if (panelSeleccionProductos == null) {
        break missingId;
      }

      id = R.id.pbProductosLoading;
      ProgressBar pbProductosLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbProductosLoading == null) {
        break missingId;
      }

      id = R.id.progressEnviar;
      ProgressBar progressEnviar = ViewBindings.findChildViewById(rootView, id);
      if (progressEnviar == null) {
        break missingId;
      }

      id = R.id.rvCategorias;
      RecyclerView rvCategorias = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorias == null) {
        break missingId;
      }

      id = R.id.rvPedidoItems;
      RecyclerView rvPedidoItems = ViewBindings.findChildViewById(rootView, id);
      if (rvPedidoItems == null) {
        break missingId;
      }

      id = R.id.rvProductos;
      RecyclerView rvProductos = ViewBindings.findChildViewById(rootView, id);
      if (rvProductos == null) {
        break missingId;
      }

      id = R.id.tabCatalogo;
      TabItem tabCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (tabCatalogo == null) {
        break missingId;
      }

      id = R.id.tabDetalle;
      TabItem tabDetalle = ViewBindings.findChildViewById(rootView, id);
      if (tabDetalle == null) {
        break missingId;
      }

      id = R.id.tabPedido;
      TabLayout tabPedido = ViewBindings.findChildViewById(rootView, id);
      if (tabPedido == null) {
        break missingId;
      }

      id = R.id.tvMesaInfo;
      TextView tvMesaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMesaInfo == null) {
        break missingId;
      }

      id = R.id.tvPedidoEmpty;
      TextView tvPedidoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPedidoEmpty == null) {
        break missingId;
      }

      id = R.id.tvTituloPedido;
      TextView tvTituloPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloPedido == null) {
        break missingId;
      }

      id = R.id.tvTituloProductos;
      TextView tvTituloProductos = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloProductos == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again here, so main and
      // rootView end up as the same view.
      return new ActivityPedidosBinding((LinearLayout) rootView, btnConfirmarPedido,
          btnLimpiarPedido, btnReintentarEnvio, containerDetalle, containerProductos,
          contentContainer, binding_loadingOverlay, main, panelPedidoDetalles,
          panelSeleccionProductos, pbProductosLoading, progressEnviar, rvCategorias, rvPedidoItems,
          rvProductos, tabCatalogo, tabDetalle, tabPedido, tvMesaInfo, tvPedidoEmpty,
          tvTituloPedido, tvTituloProductos, tvTotal);
    }
    // id holds the identifier that caused the break, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
