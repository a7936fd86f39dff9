/*
 * An Android screen where a waiter builds one table's order: it shows a category strip and a
 * product grid fed by catalog LiveData, filters them by category and search text, collects picked
 * products into order lines with editable quantities and a running total, and posts the order with
 * a client name to the server. onCreate reads the table extras, then initControls binds views and
 * adapters, and initData starts observing the catalog and checks the pending-order queue. The
 * shared lists are changed in place by the UI callbacks, and each change is followed by a refilter
 * or a total recompute. A failed send offers a retry, queueing in the pending store with an
 * immediate sync job, or cancelling.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.CategoriasRecyclerAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.PedidoDetalleAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.ProductosRecyclerAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.IApp;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.ILoadingStructure;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.SystemResponse;
import py.com.emprendimientos_cieloazul.pedidos_totem.repository.CatalogRepository;
import py.com.emprendimientos_cieloazul.pedidos_totem.tasks.Jobs;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.WindowInsetsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IApp and ILoadingStructure methods are used here as init steps run in a fixed order
 * (initControls, then initData) and as a loading-overlay toggle.
 */
public class PedidosActivity extends AppCompatActivity implements IApp, ILoadingStructure {

    private static final String TAG = "PedidosActivity";
    /**
     * Item id given to menu.add for the search action.
     */
    private static final int MNU_SEACH = 2001;

    private final List<Categoria> categorias = new ArrayList<>();
    /**
     * Full product list from the last repository emission; it is replaced wholesale, never merged.
     */
    private final List<Producto> todosLosProductos = new ArrayList<>();
    /**
     * Rebuilt from scratch by every applyProductFilters call; only a copy is handed to the product
     * adapter.
     */
    private final List<Producto> productosFiltrados = new ArrayList<>();
    /**
     * Order lines; this same list instance is given to the detail adapter and to the order
     * builder, and code here mutates it in place before calling the adapter's notify methods.
     */
    private final List<PedidoItem> itemsPedido = new ArrayList<>();
    /**
     * Comes from the "codigo_mesa" extra and is -1 when that key is absent.
     */
    private int codigoMesa = 0;
    private int codigoMozo = 0;
    // Estado de filtros
    private String searchQuery = "";
    private String mesa;
    /**
     * Sum of cantidad times precio_venta over all lines, always recomputed in full rather than
     * adjusted.
     */
    private double totalPedido = 0;
    private RecyclerView rvCategorias;
    private RecyclerView rvProductos;
    private RecyclerView rvPedidoItems;
    private TextView tvMesaInfo;
    private TextView tvTotal;
    private TextView tvPedidoEmpty;
    private Button btnLimpiarPedido;
    private Button btnConfirmarPedido;
    private Button btnReintentarEnvio;
    private ProgressBar progressEnviar;
    private TextView tvTituloPedido;
    private TabLayout tabPedido;
    private View containerProductos;
    private View containerDetalle;
    /**
     * Starts empty; confirmarPedido will not send while this is blank and opens the client dialog
     * instead.
     */
    private String clienteNombre = "";
    private String clienteRuc = "";
    // Detalle del pedido
    private PedidoDetalleAdapter pedidoDetalleAdapter;
    private ProductosRecyclerAdapter productosAdapter;
    // Categoría actualmente seleccionada
    private Categoria categoriaSeleccionada;
    private CategoriasRecyclerAdapter categoriasAdapter;
    // Loading
    private View loadingOverlay;
    private View pbProductosLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out edge to edge, so the insets helper must pad the root view to keep it
        // clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pedidos);

        // Aplicar insets de sistema
        WindowInsetsHelper.applySystemBarsPadding(findViewById(R.id.main));

        // The screen cannot work without the table extras; a missing bundle aborts with
        // AssertionError.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            throw new AssertionError();
        }
        codigoMesa = bundle.getInt("codigo_mesa", -1);
        mesa = bundle.getString("mesa", "");
        // The waiter code comes from stored preferences, not from the launching intent.
        codigoMozo = App.getPreferencesInstance().getUserCode();
        // initControls must run first because it creates the views and adapters that the catalog
        // callbacks started by initData fill.
        initControls();
        initData();
    }


    /**
     * Tab position 1 is the order detail and any other position is the catalog; the initial state
     * is set directly because the listener only reacts to later tab events.
     */
    private void setupTabs() {
        if (this.tabPedido == null) return;

        // Estado inicial: mostrar Catálogo, ocultar Detalle
        toggleTabContent(false);

        this.tabPedido.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null tab or any position other than 1 falls back to the catalog view.
                boolean showDetalle = tab != null && tab.getPosition() == 1;
                toggleTabContent(showDetalle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // No-op
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Re-seleccionar mantiene el estado actual
                if (tab != null && tab.getPosition() == 1) {
                    toggleTabContent(true);
                } else {
                    toggleTabContent(false);
                }
            }
        });
    }

    /**
     * Exactly one of the two containers is visible at a time; if either is missing from the layout
     * this does nothing.
     */
    private void toggleTabContent(boolean showDetalle) {
        if (this.containerProductos == null || this.containerDetalle == null) return;
        this.containerProductos.setVisibility(showDetalle ? View.GONE : View.VISIBLE);
        this.containerDetalle.setVisibility(showDetalle ? View.VISIBLE : View.GONE);
    }


    @Override
    public void initControls() {
        String user_name = App.getPreferencesInstance().getUsename();
        String sub = "Punto de Pedido" + " | " + "Mozo: " + user_name;

        Objects.requireNonNull(getSupportActionBar()).setTitle("Pedidos");
        Objects.requireNonNull(getSupportActionBar()).setSubtitle(sub);

        // Views del header y pedido
        this.tvMesaInfo = findViewById(R.id.tvMesaInfo);
        this.tvTotal = findViewById(R.id.tvTotal);
        this.tvPedidoEmpty = findViewById(R.id.tvPedidoEmpty);
        this.btnLimpiarPedido = findViewById(R.id.btnLimpiarPedido);
        this.btnConfirmarPedido = findViewById(R.id.btnConfirmarPedido);
        this.btnReintentarEnvio = findViewById(R.id.btnReintentarEnvio);
        this.progressEnviar = findViewById(R.id.progressEnviar);
        this.tvTituloPedido = findViewById(R.id.tvTituloPedido);
        this.tabPedido = findViewById(R.id.tabPedido);
        this.containerProductos = findViewById(R.id.containerProductos);
        this.containerDetalle = findViewById(R.id.containerDetalle);
        this.loadingOverlay = findViewById(R.id.loadingOverlay);
        this.pbProductosLoading = findViewById(R.id.pbProductosLoading);

        // Listener para seleccionar cliente (título como botón)
        tvTituloPedido.setOnClickListener(v -> asignarCliente());

        // RecyclerViews
        this.rvCategorias = findViewById(R.id.rvCategorias);
        this.rvProductos = findViewById(R.id.rvProductos);
        this.rvPedidoItems = findViewById(R.id.rvPedidoItems);
        setupRecyclerViews();
        setupTabs();
        setupListeners();

        // For example, codigoMesa 5 and mesa "Terraza" give "Mesa: (5) Terraza"; with the table
        // code missing it shows "Mesa: (-1) ".
        this.tvMesaInfo.setText(String.format("Mesa: (%d) %s", this.codigoMesa, this.mesa));
        // Estado inicial
        updateEmptyState();
        updateRetryVisibility();
    }

    /**
     * The dialog is prefilled with the current name and RUC, with the cursor at the end; only the
     * name is required, and both values are stored trimmed.
     */
    private void asignarCliente() {
        View content = getLayoutInflater().inflate(R.layout.dialog_cliente_nombre, null);
        TextInputLayout tilNombre = content.findViewById(R.id.tilClienteNombre);
        TextInputEditText edtNombre = content.findViewById(R.id.edtClienteNombre);
        TextInputLayout tilRuc = content.findViewById(R.id.tilClienteRuc);
        TextInputEditText edtRuc = content.findViewById(R.id.edtClienteRuc);
        if (this.clienteNombre != null && !this.clienteNombre.isEmpty()) {
            edtNombre.setText(this.clienteNombre);
            edtNombre.setSelection(this.clienteNombre.length());
        }
        if (this.clienteRuc != null && !this.clienteRuc.isEmpty()) {
            edtRuc.setText(this.clienteRuc);
            edtRuc.setSelection(this.clienteRuc.length());
        }

        // The positive button gets a null listener here and its real click handler in the show
        // listener, so an invalid press does not auto-dismiss the dialog.
        AlertDialog dialog = App.getDialog(this)
                .setTitle("Asignar nombre de cliente")
                .setView(content)
                .setPositiveButton("Aceptar", null)
                .setNegativeButton("Cancelar", (d, which) -> d.dismiss())
                .create();

        // Configurar validación y foco
        dialog.setOnShowListener(dlg -> {
            // getButton only returns the button once the dialog is shown, which is why all button
            // wiring lives in this listener.
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

            // Enfocar y mostrar teclado
            edtNombre.requestFocus();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }

            // Estado inicial del botón según contenido
            boolean hasText = edtNombre.getText() != null && !edtNombre.getText().toString().trim().isEmpty();
            positive.setEnabled(hasText);

            edtNombre.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The error text shows whenever the trimmed name is blank and clears as soon
                    // as it is not.
                    boolean ok = s != null && !s.toString().trim().isEmpty();
                    positive.setEnabled(ok);
                    tilNombre.setErrorEnabled(!ok);
                    tilNombre.setError(ok ? null : "Campo requerido");
                }
            });

            // Click guardar
            positive.setOnClickListener(v -> {
                // The RUC may stay empty; only the name blocks saving.
                String nombre = edtNombre.getText() != null ? edtNombre.getText().toString().trim() : "";
                String ruc = edtRuc.getText() != null ? edtRuc.getText().toString().trim() : "";
                if (nombre.isEmpty()) {
                    tilNombre.setErrorEnabled(true);
                    tilNombre.setError("Campo requerido");
                } else {
                    // The title shows the chosen name, and clienteNombre/clienteRuc are what
                    // confirmarPedido puts into the order.
                    tvTituloPedido.setText(String.format("Cliente: %s", nombre));
                    this.clienteNombre = nombre;
                    this.clienteRuc = ruc;
                    dialog.dismiss();
                }
            });

            // Acción IME Done en nombre
            edtNombre.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                // Done triggers Aceptar only when it is enabled, but the action is consumed either
                // way.
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                    if (positive.isEnabled()) positive.performClick();
                    return true;
                }
                return false;
            });
        });

        dialog.show();
    }

    private void setupRecyclerViews() {
        // Categorías (scroll horizontal)
        this.rvCategorias.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        categoriasAdapter = new CategoriasRecyclerAdapter(this::onCategoriaSelected);
        this.rvCategorias.setAdapter(categoriasAdapter);

        // Productos (grid)
        this.rvProductos.setLayoutManager(new GridLayoutManager(this, 2));
        productosAdapter = new ProductosRecyclerAdapter(this::onProductoSelected);
        this.rvProductos.setAdapter(productosAdapter);

        // Detalle del pedido
        this.rvPedidoItems.setLayoutManager(new LinearLayoutManager(this));
        // The detail adapter's callbacks change quantities or remove lines directly in
        // itemsPedido, then notify the adapter and recompute the total.
        pedidoDetalleAdapter = new PedidoDetalleAdapter(this.itemsPedido, new PedidoDetalleAdapter.OnPedidoItemActionListener() {
            @Override
            public void onAumentarCantidad(PedidoItem item, int position) {
                // For example, a fractional product at 1.5 becomes 2.0; a whole product at 2
                // becomes 3.
                float step = getCantidadStep(item.producto);
                item.cantidad += step;
                pedidoDetalleAdapter.notifyItemChanged(position);
                actualizarTotal();
            }

            @Override
            public void onDisminuirCantidad(PedidoItem item, int position) {
                float step = getCantidadStep(item.producto);
                // The minimum is one step, so minus never goes below 0.5 for fractional products
                // or 1 for whole ones; a line can only disappear through delete.
                float min = step;
                if (item.cantidad > min) {
                    item.cantidad = Math.max(min, item.cantidad - step);
                    pedidoDetalleAdapter.notifyItemChanged(position);
                    actualizarTotal();
                }
            }

            @Override
            public void onEliminarItem(PedidoItem item, int position) {
                // Localizar el item real en la lista
                int idx = itemsPedido.indexOf(item);
                if (idx >= 0 && idx < itemsPedido.size()) {
                    itemsPedido.remove(idx);
                    pedidoDetalleAdapter.notifyItemRemoved(idx);
                } else {
                    // Fallback a la posición pasada si es válida
                    if (position >= 0 && position < itemsPedido.size()) {
                        itemsPedido.remove(position);
                        pedidoDetalleAdapter.notifyItemRemoved(position);
                    } else {
                        // Sincronización total si hay desalineación
                        pedidoDetalleAdapter.notifyDataSetChanged();
                    }
                }
                // The total and the empty placeholder are refreshed in all three branches,
                // including the full-refresh one that removes nothing.
                actualizarTotal();
                updateEmptyState();
            }
        });
        this.rvPedidoItems.setAdapter(pedidoDetalleAdapter);

        updateEmptyState();
    }

    /**
     * Retry does not resend anything here; it asks the background sync job to process the
     * pending-order queue now.
     */
    private void setupListeners() {
        this.btnLimpiarPedido.setOnClickListener(v -> limpiarPedido());
        this.btnConfirmarPedido.setOnClickListener(v -> confirmarPedido());
        if (this.btnReintentarEnvio != null) {
            this.btnReintentarEnvio.setOnClickListener(v -> {
                Jobs.triggerSyncJobNow(getApplicationContext());
                Toast.makeText(this, "Reintentando envío de pedidos pendientes...", Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(Menu.NONE, MNU_SEACH, Menu.NONE, "Buscar")
                .setIcon(R.drawable.search)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        SearchView searchView = new SearchView(this);
        searchView.setQueryHint("Buscar producto...");
        searchView.setIconifiedByDefault(true);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_search_view));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query != null ? query : "";
                applyProductFilters();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText != null ? newText : "";
                applyProductFilters();
                return true;
            }
        });

        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (categorias != null && !categorias.isEmpty()) {
                    categoriaSeleccionada = categorias.get(0);
                    if (categoriasAdapter != null) categoriasAdapter.selectCategoria(0);
                    if (rvCategorias != null) rvCategorias.scrollToPosition(0);
                    applyProductFilters();
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing search clears both the stored query and the view text, then refilters
                // back to the category-only list.
                searchQuery = "";
                searchView.setQuery("", false);
                applyProductFilters();
                return true;
            }
        });

        menuItem.setActionView(searchView);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The retry button is shown only when the pending store holds at least one order; any
     * exception while reading it hides the button.
     */
    private void updateRetryVisibility() {
        if (btnReintentarEnvio == null) return;
        try {
            int count = new PendingOrdersStore(this).getAll().size();
            btnReintentarEnvio.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            btnReintentarEnvio.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        observeCatalog();
        updateRetryVisibility();
    }

    /**
     * The progress bar stays visible until the first emission from either LiveData; both are
     * observed with this activity's lifecycle.
     */
    private void observeCatalog() {
        if (pbProductosLoading != null) pbProductosLoading.setVisibility(View.VISIBLE);
        CatalogRepository repo = CatalogRepository.getInstance(getApplicationContext());
        androidx.lifecycle.LiveData<List<Categoria>> categoriasLive = repo.observeCategorias();
        androidx.lifecycle.LiveData<List<Producto>> productosLive = repo.observeProductos();

        // Each emission passes one list and null for the other, so applyCatalog replaces only what
        // changed.
        categoriasLive.observe(this, categoriasDb -> {
            applyCatalog(categoriasDb, null);
        });
        productosLive.observe(this, productosDb -> {
            applyCatalog(null, productosDb);
        });
    }

    /**
     * A null argument means that half of the catalog did not change this time.
     */
    private void applyCatalog(List<Categoria> categoriasDb, List<Producto> productosDb) {
        if (categoriasDb != null) {
            categorias.clear();
            Categoria all = new Categoria();
            all.setCategoria("Todos");
            categorias.add(all);
            categorias.addAll(categoriasDb);
            if (categoriasAdapter != null) categoriasAdapter.updateCategorias(categorias);
        }
        if (productosDb != null) {
            todosLosProductos.clear();
            todosLosProductos.addAll(productosDb);
        }
        // New categories reset the selection to "Todos", as the adapter does; new products keep
        // the selected category.
        if (categoriasDb != null && !categorias.isEmpty()) {
            onCategoriaSelected(categorias.get(0), 0);
        } else {
            applyProductFilters();
        }
        // The spinner is hidden after whichever list arrives first, even if the other has not
        // arrived yet.
        if (pbProductosLoading != null) pbProductosLoading.setVisibility(View.GONE);
    }

    /**
     * categoria must not be null, since the log line reads its name; the position is not used.
     */
    private void onCategoriaSelected(Categoria categoria, int position) {
        categoriaSeleccionada = categoria;
        applyProductFilters();
        Log.d(TAG, "Categoria seleccionada: " + categoria.getCategoria() + " - Productos filtrados: " + productosFiltrados.size());
    }

    private void applyProductFilters() {
        productosFiltrados.clear();
        List<Producto> base = new ArrayList<>();
        if (categoriaSeleccionada == null || categoriaSeleccionada.getCategoria() == null || categoriaSeleccionada.getCategoria().equalsIgnoreCase("Todos") || categoriaSeleccionada.getCategoria().equalsIgnoreCase("All")) {
            base.addAll(todosLosProductos);
        } else {
            for (Producto p : todosLosProductos) {
                if (p != null && p.getCodigo_categoria() == categoriaSeleccionada.getCodigo()) {
                    base.add(p);
                }
            }
        }

        // aplicar búsqueda solo si hay texto válido (no nulo y no en blanco)
        String q = searchQuery != null ? searchQuery.trim() : "";
        // For example, a query of " cola " is trimmed to "cola" and matches "Coca Cola 500ml"; a
        // blank query keeps the whole category result.
        if (q.isEmpty()) {
            productosFiltrados.addAll(base);
        } else {
            // Lowercasing both sides makes the substring match case-insensitive under the default
            // locale.
            String needle = q.toLowerCase();
            for (Producto p : base) {
                String name = p != null ? p.getProducto() : null;
                if (name != null && name.toLowerCase().contains(needle)) {
                    productosFiltrados.add(p);
                }
            }
        }

        // A fresh copy is submitted each time, so the next clear() of productosFiltrados never
        // touches the list the adapter received.
        if (productosAdapter != null) productosAdapter.submitList(new ArrayList<>(productosFiltrados));
    }

    /**
     * Lines are matched by product code, with at most one line per product. A repeated pick adds
     * one step to that line. A new line always starts at 1.0, so taps on a fractional product give
     * 1.0, 1.5, 2.0.
     */
    private void onProductoSelected(Producto producto) {
        // Verificar si el producto ya está en el pedido
        PedidoItem itemExistente = null;
        int posicionExistente = -1;

        for (int i = 0; i < itemsPedido.size(); i++) {
            if (itemsPedido.get(i).codigo_producto == producto.codigo) {
                itemExistente = itemsPedido.get(i);
                posicionExistente = i;
                break;
            }
        }

        if (itemExistente != null) {
            // Producto ya existe, incrementar cantidad
            float step = getCantidadStep(producto);
            itemExistente.cantidad += step;
            // actualizarTotal reads each line's product, so a line without one gets the picked
            // product attached here.
            if (itemExistente.producto == null) {
                itemExistente.producto = producto;
            }
            pedidoDetalleAdapter.notifyItemChanged(posicionExistente);
        } else {
            // Producto nuevo, agregar al pedido
            PedidoItem nuevoItem = new PedidoItem();
            nuevoItem.codigo_producto = producto.codigo;
            nuevoItem.producto = producto;
            nuevoItem.cantidad = 1.0f;
            itemsPedido.add(nuevoItem);
            // New lines are always appended, so the inserted position is the last index.
            pedidoDetalleAdapter.notifyItemInserted(itemsPedido.size() - 1);
        }

        actualizarTotal();
        Toast.makeText(this, "Agregado: " + producto.getProducto(), Toast.LENGTH_SHORT).show();
    }

    /**
     * For example, 1.5 × 12000 plus 2 × 5000 gives 28000. Every line must carry a product, because
     * its price is read without a null check. Recomputing also refreshes the empty-order
     * placeholder.
     */
    private void actualizarTotal() {
        this.totalPedido = 0;
        for (PedidoItem item : itemsPedido) {
            double precio = item.getProducto().getPrecio_venta();
            totalPedido += item.cantidad * precio;
        }
        this.tvTotal.setText(Formatters.formatNumberInt(totalPedido));
        updateEmptyState();
    }

    /**
     * Only prop_fraccionable equal to 1 gives half steps; a null product or any other value gives
     * whole units.
     */
    private float getCantidadStep(Producto producto) {
        if (producto != null && producto.getProp_fraccionable() == 1) {
            return 0.5f;
        }
        return 1.0f;
    }

    /**
     * Shows either the placeholder or the list; this does nothing until both views are bound.
     */
    private void updateEmptyState() {
        if (this.tvPedidoEmpty == null || this.rvPedidoItems == null) return;
        boolean empty = this.itemsPedido == null || this.itemsPedido.isEmpty();
        this.tvPedidoEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        this.rvPedidoItems.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The list is cleared in place and the same instance is passed back to the adapter; the
     * recompute then sets the total to 0 and shows the placeholder. The successful-send path also
     * uses this.
     */
    private void limpiarPedido() {
        itemsPedido.clear();
        pedidoDetalleAdapter.updateItems(itemsPedido);
        actualizarTotal();
        Toast.makeText(this, "Pedido limpiado", Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty order only shows an alert. A missing client name opens the dialog and returns, so
     * the waiter must press confirm again after naming the client. Both buttons stay disabled
     * until the send callback re-enables them or the screen closes.
     */
    private void confirmarPedido() {
        if (itemsPedido.isEmpty()) {
            App.getDialog(this)
                    .setTitle("Atención")
                    .setMessage("No hay productos en el pedido")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            return;
        }
        // Exigir nombre de cliente
        if (this.clienteNombre.isEmpty() || this.clienteNombre.trim().isEmpty()) {
            asignarCliente();
            return;
        }

        // Deshabilitar botones y mostrar loader
        btnConfirmarPedido.setEnabled(false);
        btnLimpiarPedido.setEnabled(false);
        if (progressEnviar != null) progressEnviar.setVisibility(View.VISIBLE);

        // Mostrar mensaje de enviando
        Toast.makeText(this, "Enviando pedido...", Toast.LENGTH_SHORT).show();

        // Company and branch codes come from preferences; the table, waiter and client fields come
        // from this screen's state.
        int codigoEmpresa = App.getPreferencesInstance().getCodigoEmpresa();
        int codigoSucursal = App.getPreferencesInstance().getCodigoSucursal();
        PedidoEnvio pedido = PedidoEnvio.builder().codigo_mozo(codigoMozo).codigo_mesa(codigoMesa).mesa(mesa).codigo_empresa(codigoEmpresa).codigo_sucursal(codigoSucursal).cliente_nombre(this.clienteNombre).cliente_ruc(this.clienteRuc).items(itemsPedido).build();
        enviarPedido(pedido);
    }

    /**
     * Retrofit runs the request asynchronously. Success counts the order as sent, clears it and
     * closes the screen. A non-2xx response, an empty body or a network failure instead re-enables
     * the buttons and offers retry, queueing or cancel, all with this same pedido object.
     */
    void enviarPedido(PedidoEnvio pedido) {
        Call<SystemResponse> response = ApiClient.getApiService().postPedido(pedido);
        response.enqueue(new Callback<SystemResponse>() {
            @Override
            public void onResponse(@NonNull Call<SystemResponse> call, @NonNull Response<SystemResponse> response) {
                // A 2xx status alone is not enough: an empty body is treated as an error.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    // Contabilizar pedidos enviados exitosamente
                    App.getPreferencesInstance().setPedidosEnviados(App.getPreferencesInstance().getPedidosEnviados() + 1);
                    Toast.makeText(PedidosActivity.this, "Pedido enviado correctamente", Toast.LENGTH_SHORT).show();

                    limpiarPedido();
                    if (progressEnviar != null) progressEnviar.setVisibility(View.GONE);
                    // Cerrar actividad de pedidos para volver a la activity principal
                    finish();
                } else {
                    String msg = "Error en la respuesta del servidor";
                    // The HTTP code is appended only when there is an error body, e.g. "Error en
                    // la respuesta del servidor (500)".
                    if (response.errorBody() != null) {
                        msg += " (" + response.code() + ")";
                    }
                    Toast.makeText(PedidosActivity.this, msg, Toast.LENGTH_SHORT).show();
                    if (progressEnviar != null) progressEnviar.setVisibility(View.GONE);
                    // Buttons are re-enabled before the dialog, so choosing Cancelar leaves the
                    // order editable and confirmable again.
                    btnConfirmarPedido.setEnabled(true);
                    btnLimpiarPedido.setEnabled(true);
                    // A screen the user has left gets no dialog.
                    if (isFinishing() || isDestroyed()) return;
                    App.getDialog(PedidosActivity.this)
                            .setTitle("Error al enviar")
                            .setMessage("¿Desea reintentar el envío del pedido?")
                            .setPositiveButton("Reintentar", (d, w) -> {
                                btnConfirmarPedido.setEnabled(false);
                                btnLimpiarPedido.setEnabled(false);
                                if (progressEnviar != null)
                                    progressEnviar.setVisibility(View.VISIBLE);
                                enviarPedido(pedido);
                            })
                            .setNeutralButton("Enviar más tarde", (d, w) -> {
                                new PendingOrdersStore(PedidosActivity.this).add(pedido);
                                Toast.makeText(PedidosActivity.this, "Pedido en cola para enviar", Toast.LENGTH_SHORT).show();
                                Jobs.triggerSyncJobNow(getApplicationContext());
                                finish();
                            })
                            .setNegativeButton("Cancelar", (d, w) -> d.dismiss())
                            .show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SystemResponse> call, @NonNull Throwable t) {
                // A cancelled call leaves the screen exactly as it is.
                if (!call.isCanceled()) {
                    Toast.makeText(PedidosActivity.this, "Error al enviar el pedido: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    if (progressEnviar != null) progressEnviar.setVisibility(View.GONE);
                    btnConfirmarPedido.setEnabled(true);
                    btnLimpiarPedido.setEnabled(true);
                    // Same guard as the response path: no dialog for a screen that is finishing or
                    // destroyed.
                    if (isFinishing() || isDestroyed()) return;
                    App.getDialog(PedidosActivity.this)
                            .setTitle("Error de conexión")
                            .setMessage("No se pudo enviar el pedido. ¿Desea reintentar?")
                            .setPositiveButton("Reintentar", (d, w) -> {
                                btnConfirmarPedido.setEnabled(false);
                                btnLimpiarPedido.setEnabled(false);
                                if (progressEnviar != null)
                                    progressEnviar.setVisibility(View.VISIBLE);
                                enviarPedido(pedido);
                            })
                            .setNeutralButton("Enviar más tarde", (d, w) -> {
                                new PendingOrdersStore(PedidosActivity.this).add(pedido);
                                Toast.makeText(PedidosActivity.this, "Pedido en cola para enviar", Toast.LENGTH_SHORT).show();
                                Jobs.triggerSyncJobNow(getApplicationContext());
                                finish();
                            })
                            .setNegativeButton("Cancelar", (d, w) -> d.dismiss())
                            .show();
                }
            }
        });
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if (!isLoading) {
            this.totalPedido = 0;
            for (PedidoItem item : itemsPedido) {
                double precio = item.getProducto().getPrecio_venta();
                totalPedido += item.cantidad * precio;
            }
            this.tvTotal.setText(Formatters.formatNumberInt(totalPedido));
            updateEmptyState();
        }
    }
}
