/*
 * Starts a new order: it loads the product list from the server into the shared ModelApp, and an
 * observer redraws the product list each time that value changes. A blank Pedido is placed in the
 * same ViewModel, and tapping the client label opens a dialog whose answer is written into it.
 * onCreate must run initControls before initData and initParams, because both write to modelApp,
 * which initControls obtains. setClienteNombre also relies on the Pedido that initParams stores.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.PedidoItemsAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.PedidosAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.ProductosAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.databinding.ActivityPedidoBinding;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.IApp;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.IAppParams;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Pedido;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.modelviews.ModelApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PedidoActivity extends AppCompatActivity
        implements IApp, IAppParams {

    private ModelApp modelApp;
    private TextView tvClienteNombre;
    private ListView lvProductos;
    private ListView lvPedidoItems;
    private TextView tvFecha;
    private PedidosAdapter pedidosAdapter;
    private ActivityPedidoBinding binding;
    private RecyclerView rvPedidos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initControls();
        initData();
        Bundle bundle = getIntent().getExtras();
        initPreParams(bundle);
        initParams(bundle);
        initPostParams(bundle);
    }

    @Override
    public void initControls() {
        // The ViewModel is obtained first, since the observer below and the fetch callback both
        // use it.
        modelApp = new ViewModelProvider(this).get(ModelApp.class);
        EdgeToEdge.enable(this);
        // Sets the binding's root as the content view, which is what lets the findViewById calls
        // below find their views.
        binding = ActivityPedidoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Objects.requireNonNull(getSupportActionBar()).setTitle("Nuevo Pedido");
        Objects.requireNonNull(getSupportActionBar()).setSubtitle("Selección");


        // The same system bar padding keeps the content clear of the bars under edge-to-edge
        // drawing.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        tvClienteNombre = findViewById(R.id.tvClienteNombre);
        tvClienteNombre.setOnClickListener(v -> asignarClienteNombre());
        lvProductos = findViewById(R.id.lvProductos);
        // Empty adapters are set up front, so both lists show blank until data arrives.
        lvProductos.setAdapter(new ProductosAdapter(this, android.R.layout.simple_list_item_1, new ArrayList<>()));
        // Each new product list replaces the whole adapter rather than updating the one already
        // attached.
        modelApp.productos.observe(this, productos -> lvProductos.setAdapter(new ProductosAdapter(this, android.R.layout.simple_list_item_1, productos)));
        lvPedidoItems = findViewById(R.id.lvPedidoItems);
        lvPedidoItems.setAdapter(new PedidoItemsAdapter(this, android.R.layout.simple_list_item_2, new ArrayList<>()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items 1000 and 1001 share order 0 and are always shown as action icons tinted white.
        // requireNonNull throws if either has no icon drawable.
        MenuItem categoriasItem = menu.add(Menu.NONE, 1000, 0, "Categorias");
        categoriasItem.setIcon(R.drawable.categorias);
        categoriasItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        Objects.requireNonNull(categoriasItem.getIcon()).setTint(ContextCompat.getColor(this, R.color.white));

        MenuItem productosItem=menu.add(Menu.NONE, 1001, 0, "Productos");
        productosItem.setIcon(R.drawable.producto);
        productosItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        Objects.requireNonNull(productosItem.getIcon()).setTint(ContextCompat.getColor(this, R.color.white));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initData() {
        traerProductos();
    }

    private void traerProductos() {
        // The call is enqueued asynchronously, and its result reaches the screen only through
        // modelApp.productos.
        Call<List<Producto>> productos = ApiClient.getApiService().getProductos(1);
        productos.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<List<Producto>> call, Response<List<Producto>> response) {
                if (response.isSuccessful()) {
                    // A successful reply with no body throws AssertionError rather than falling
                    // back to an empty list.
                    if (response.body() == null) {
                        throw new AssertionError();
                    }
                    List<Producto> productos = response.body();
                    modelApp.productos.setValue(productos);

                } else {
                    // An error status clears the product list. A network failure, handled below,
                    // leaves whatever list was already shown.
                    modelApp.productos.setValue(new ArrayList<>());
                    Toast.makeText(PedidoActivity.this, "Error al traer los productos", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<Producto>> call, Throwable t) {
                Toast.makeText(PedidoActivity.this, "Error al traer los productos", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void initPreParams(Bundle bundle) {
        // Returns without reading anything when the screen was opened with no extras or with no
        // table code.
        if (bundle == null) return;
        if (!bundle.containsKey("codigo_mesa")) return;
        int codigo_mesa = bundle.getInt("codigo_mesa");
    }

    @Override
    public void initParams(Bundle bundle) {
        // A new empty Pedido replaces any the ViewModel held, including one kept across a
        // configuration change.
        modelApp.pedido.setValue(new Pedido());
    }

    @Override
    public void initPostParams(Bundle bundle) {

    }



    void setClienteNombre(String nombre) {
        // Writes into the Pedido held by the ViewModel. requireNonNull throws if initParams has
        // not stored one yet.
        Objects.requireNonNull(modelApp.pedido.getValue()).nombre = nombre;
        tvClienteNombre.setText(nombre);
        // tvFecha is never bound to a view in this screen
        if (tvFecha != null) {
            tvFecha.setText(App.getTimeStamp());
        }
    }

    void asignarClienteNombre() {
        // Builds the text field in code and passes it to the dialog as its only input.
        TextInputEditText cliente = new TextInputEditText(this);
        cliente.setHint("Ingrese el Nombre del Cliente");
        // setCancelable(false) means only Aceptar or Cancelar closes the dialog. Aceptar takes
        // whatever text is present, an empty string included, as the client name.
        App.getDialog(this)
                .setTitle("Asignar Cliente")
                .setMessage("Ingrese el Nombre del Cliente")
                .setCancelable(false)

                .setView(cliente)
                .setPositiveButton("Aceptar", (dialog, which) -> {
                    setClienteNombre(Objects.requireNonNull(cliente.getText()).toString());
                    dialog.dismiss();
                })
                .setNegativeButton("Cancelar", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

}
