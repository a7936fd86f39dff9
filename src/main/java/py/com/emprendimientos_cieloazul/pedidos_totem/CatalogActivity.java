/*
 * Shows a product catalog from the local store, with a horizontal category strip that filters a
 * two-column product grid. onCreate binds the views and adapters, then loadData asks
 * CatalogRepository for categories and products. applyData fills the shared lists, puts a
 * synthetic "all" category with code -1 first, and shows every product. Tapping a category runs
 * filterProducts again over the full product list. Tapping a product opens ProductDetailActivity,
 * and a RESULT_OK reply with data is passed back to this screen's caller before the catalog
 * closes.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.CatalogCategoryAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.CatalogProductAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.repository.CatalogRepository;

public class CatalogActivity extends AppCompatActivity {

    /**
     * EXTRA_PRODUCT_ID carries the tapped product's code to the detail screen. The detail result
     * Intent is forwarded unchanged, so whatever result extras the detail screen sets reach the
     * caller without being read here.
     */
    public static final String EXTRA_PRODUCT_ID = "extra_product_id";
    public static final String EXTRA_RESULT_PRODUCT_ID = "extra_result_product_id";
    public static final String EXTRA_RESULT_QUANTITY = "extra_result_quantity";
    public static final String EXTRA_RESULT_HALF_PORTION = "extra_result_half_portion";

    private ProgressBar progressBar;
    private TextView tvEmpty;
    private RecyclerView rvCategories;
    private RecyclerView rvProducts;
    private CatalogCategoryAdapter categoryAdapter;
    private CatalogProductAdapter productAdapter;

    /**
     * categorias holds the "all" entry first, followed by the repository categories. productos
     * keeps the full unfiltered set, and productosFiltrados is rebuilt from it on every filter.
     */
    private final List<Categoria> categorias = new ArrayList<>();
    private final List<Producto> productos = new ArrayList<>();
    private final List<Producto> productosFiltrados = new ArrayList<>();

    /**
     * Registered while the activity is being constructed, before it starts, because
     * registerForActivityResult must be called then. A cancel or a result without data leaves the
     * catalog open so another product can be picked.
     */
    private final androidx.activity.result.ActivityResultLauncher<android.content.Intent> detailLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    setResult(RESULT_OK, result.getData());
                    finish();
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);

        progressBar = findViewById(R.id.progressCatalog);
        tvEmpty = findViewById(R.id.tvCatalogEmpty);
        rvCategories = findViewById(R.id.rvCatalogCategories);
        rvProducts = findViewById(R.id.rvCatalogProducts);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.catalog_title);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        setupLists();
        loadData();
    }

    private void setupLists() {
        // The category's code goes straight to filterProducts, so tapping the "all" entry passes
        // -1 and shows every product.
        categoryAdapter = new CatalogCategoryAdapter(categoria -> filterProducts(categoria.getCodigo()));
        rvCategories.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvCategories.setAdapter(categoryAdapter);

        productAdapter = new CatalogProductAdapter(producto -> {
            android.content.Intent intent = new android.content.Intent(this, ProductDetailActivity.class);
            intent.putExtra(EXTRA_PRODUCT_ID, producto.codigo);
            detailLauncher.launch(intent);
        });
        // Products are laid out as a grid of two columns.
        rvProducts.setLayoutManager(new GridLayoutManager(this, 2));
        rvProducts.setAdapter(productAdapter);
    }

    private void loadData() {
        // Only the progress bar is visible until the repository calls back. The lists and the
        // empty text stay hidden so nothing half-loaded shows.
        progressBar.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        rvProducts.setVisibility(View.GONE);
        rvCategories.setVisibility(View.GONE);

        CatalogRepository.getInstance(getApplicationContext()).loadCatalogLocalAsync(new CatalogRepository.CatalogLocalCallback() {
            @Override
            public void onLoaded(List<Categoria> dbCategorias, List<Producto> dbProductos) {
                applyData(dbCategorias, dbProductos);
            }

            @Override
            public void onError(Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                // If the throwable has no message, the empty-products text is shown instead. Both
                // lists stay hidden after an error.
                String msg = throwable.getMessage() != null
                        ? throwable.getMessage()
                        : getString(R.string.catalog_empty_products);
                tvEmpty.setText(msg);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void applyData(List<Categoria> dbCategorias, List<Producto> dbProductos) {
        progressBar.setVisibility(View.GONE);
        // Clearing first keeps the "all" entry from being duplicated if data is applied more than
        // once.
        categorias.clear();
        Categoria all = new Categoria();
        all.setCategoria(getString(R.string.catalog_category_all));
        // filterProducts treats -1 as "show everything", so this sentinel relies on no real
        // category using that code.
        all.setCodigo(-1);
        categorias.add(all);

        // A null list is treated as empty. With null categories, only the "all" entry appears in
        // the strip.
        if (dbCategorias != null) {
            categorias.addAll(dbCategorias);
        }
        categoryAdapter.submitList(categorias);
        rvCategories.setVisibility(View.VISIBLE);

        productos.clear();
        if (dbProductos != null) {
            productos.addAll(dbProductos);
        }
        // The catalog starts unfiltered, the same as tapping "all".
        filterProducts(-1);
    }

    /**
     * Example: products in categories 3, 3 and 5 with categoriaId 3 give two items. With 99 they
     * give none, so the empty text replaces the grid.
     */
    private void filterProducts(int categoriaId) {
        productosFiltrados.clear();
        if (categoriaId == -1) {
            productosFiltrados.addAll(productos);
        } else {
            for (Producto producto : productos) {
                if (producto.getCodigo_categoria() == categoriaId) {
                    productosFiltrados.add(producto);
                }
            }
        }

        // When the result is empty, the adapter is not updated; it keeps its previous list but
        // stays hidden.
        if (productosFiltrados.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvProducts.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvProducts.setVisibility(View.VISIBLE);
            // The adapter gets a new copy, so clearing productosFiltrados on the next filter does
            // not change the list the adapter already holds.
            productAdapter.submitList(new ArrayList<>(productosFiltrados));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
