/*
 * Lists the Caja entries for the stored company and branch codes and saves the one the user taps.
 * onCreate order matters: the views come first, then preferences and the API service, then the
 * ViewModel, which is initialised with both. Observers are registered next, and only then is the
 * first load started. LiveData drives the screen: a non-empty list rebuilds the adapter and is
 * written to the database on the shared executor, the loading flag swaps spinner and list, and
 * each non-null error is shown as a toast. A tap stores the code, opens MainActivity and closes
 * this screen, and the back button stays blocked until then.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.CajaAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiService;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PreferenceManager;
import py.com.emprendimientos_cieloazul.pedidos_totem.viewmodels.CajaViewModel;

public class CajaSelectionActivity extends AppCompatActivity {
    private ListView lvCajas;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvTitle;
    private ProgressDialog progressDialog;
    
    private CajaAdapter cajaAdapter;
    
    private CajaViewModel viewModel;
    private PreferenceManager preferenceManager;
    private ApiService apiService;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_selection);
        
        initViews();
        setupPreferences();
        setupApi();
        setupViewModel();
        observeViewModel();
        loadCajas();
    }
    
    private void initViews() {
        lvCajas = findViewById(R.id.lvCajas);
        progressBar = findViewById(R.id.progressBar);
        tvTitle = findViewById(R.id.tvTitle);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        
        // Configurar SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(
            R.color.swipe_refresh_primary,
            R.color.swipe_refresh_accent
        );
        // Pull-to-refresh goes through refreshCajas; the refresh spinner clears when isLoading
        // reports false and showLoading runs.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.refreshCajas();
        });
        
        // Configurar listener de selección
        lvCajas.setOnItemClickListener((parent, view, position, id) -> {
            // Skips the row if the adapter returns null for that position.
            Caja caja = (Caja) parent.getItemAtPosition(position);
            if (caja != null) {
                saveCajaSelection(caja);
            }
        });
    }
    
    private void setupPreferences() {
        preferenceManager = PreferenceManager.getInstance(this);
    }
    
    private void setupApi() {
        apiService = ApiClient.getApiService();
    }
    
    private void setupViewModel() {
        // ViewModelProvider hands back the same instance across configuration changes, yet init
        // runs again on every onCreate with the current codes.
        viewModel = new ViewModelProvider(this).get(CajaViewModel.class);
        int codigoEmpresa = preferenceManager.getCodigoEmpresa();
        int codigoSucursal = preferenceManager.getCodigoSucursal();
        viewModel.init(apiService, codigoEmpresa, codigoSucursal);
    }
    
    private void observeViewModel() {
        // Observar cajas
        viewModel.getCajas().observe(this, cajas -> {
            // A null or empty list leaves the current adapter and the stored rows untouched, so a
            // refresh that returns nothing does not blank the screen.
            if (cajas != null && !cajas.isEmpty()) {
                setupCajasList(cajas);
                // Runs on the shared executor because Room refuses queries on the main thread by
                // default.
                App.getDatabaseExecutor().execute(() -> {
                    App.getDatabase().cajaDao().insertAll(cajas);
                });
            }
        });
        
        // Observar estado de carga
        viewModel.isLoading().observe(this, isLoading -> {
            showLoading(isLoading);
        });
        
        // Observar errores
        viewModel.getError().observe(this, error -> {
            if (error != null) {
                showError(error);
            }
        });
    }
    
    private void loadCajas() {
        viewModel.loadCajas();
    }
    
    private void setupCajasList(java.util.List<Caja> cajas) {
        android.util.Log.d("CajaSelection", "Setting up cajas list with " + cajas.size() + " items");
        // Every emission builds a new adapter instead of updating the old one.
        cajaAdapter = new CajaAdapter(this, cajas);
        lvCajas.setAdapter(cajaAdapter);
        android.util.Log.d("CajaSelection", "Adapter set to ListView");
    }
    
    private void saveCajaSelection(Caja caja) {
        // Guardar la caja seleccionada
        preferenceManager.setCodigoCaja(caja.codigo);
        
        Toast.makeText(this, 
            getString(R.string.caja_seleccionada, caja.nombre), 
            Toast.LENGTH_SHORT
        ).show();
        
        // Navegar a MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Removes this screen, so going back from MainActivity does not return here.
        finish();
    }
    
    private void showLoading(boolean show) {
        if (progressBar != null) {
            // The progress bar and list take opposite visibility, and the swipe spinner follows
            // the same flag.
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (lvCajas != null) {
            lvCajas.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(show);
        }
    }

    private void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The toast is the only effect; leaving happens only through saveCajaSelection.
     */
    @Override
    public void onBackPressed() {
        // No hacemos la llamada al super.onBackPressed() para bloquear el regreso
        // El usuario debe seleccionar una caja válida
        Toast.makeText(this, 
            getString(R.string.debe_seleccionar_caja), 
            Toast.LENGTH_SHORT
        ).show();
    }
}
