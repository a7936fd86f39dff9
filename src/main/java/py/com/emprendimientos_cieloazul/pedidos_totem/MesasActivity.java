/*
 * Lists the branch's tables in a two-column grid and opens the order screen for the table tapped.
 * Tables and their states come from two server calls. Both are written into Room on a background
 * executor and reach the screen only through the DAO LiveData observers in initControls, which
 * fill the adapter and the occupied set. onResume refetches both lists and starts a one-minute
 * timer that refetches only the states, and onPause stops it. The menu offers a manual refresh and
 * a dialog of the orders held in PendingOrdersStore, with their count in the item title.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import py.com.emprendimientos_cieloazul.pedidos_totem.adapters.MesaListAdapter;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.AppDatabase;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaEstadoDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.IApp;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.MesaEstado;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;
import py.com.emprendimientos_cieloazul.pedidos_totem.modelviews.ModelApp;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.ExecutorProvider;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MesasActivity extends AppCompatActivity implements IApp {
    private static final int MNU_ACTUALIZAR = 1000;
    private static final int MNU_PENDIENTES = 1002;
    /**
     * Delay between automatic state refreshes in milliseconds: 60000 ms is one minute.
     */
    private static final long REFRESH_INTERVAL = 60000;

    private ModelApp modelApp;
    private RecyclerView rvMesas;
    private ProgressBar progressBar;
    private TextView tvEmptyView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MesaDao mesaDao;
    private MesaEstadoDao mesaEstadoDao;
   private final List<Mesa> mesas = new ArrayList<>();
    /**
     * Codes of tables that have any state row. A table counts as occupied just by appearing in the
     * state list, whatever that row holds.
     */
    private final Set<Integer> mesasOcupadas = new HashSet<>();
    /**
     * Latest state row per table code. If the reply has a duplicate code, the later row wins.
     */
    private final Map<Integer, MesaEstado> estadoPorMesa = new HashMap<>();
    private MesaListAdapter mesasAdapter;
    private int codigo_mesa;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesas);
        initControls();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MNU_ACTUALIZAR, 0, "Actualizar")
                .setIcon(R.drawable.refresh);
        // The icon is tinted white in place. requireNonNull throws if the item has no icon
        // drawable.
        Objects.requireNonNull(menu.findItem(MNU_ACTUALIZAR).getIcon()).setTint(ContextCompat.getColor(this, R.color.white));
        int pendingCount = getPendingCount();
        String title = pendingCount > 0 ? "Pendientes (" + pendingCount + ")" : "Pendientes";
        // This title is built only when the menu is first created. onPrepareOptionsMenu rebuilds
        // it whenever the menu is invalidated, as onResume does, so the count stays current after
        // returning from another screen.
        menu.add(0, MNU_PENDIENTES, 1, title);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(MNU_PENDIENTES);
        if (item != null) {
            int pendingCount = getPendingCount();
            String title = pendingCount > 0 ? "Pendientes (" + pendingCount + ")" : "Pendientes";
            item.setTitle(title);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MNU_ACTUALIZAR) {
            doTraerMesas();
            return true;
        }
        if (item.getItemId() == MNU_PENDIENTES) {
            showPendingOrdersDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the whole store just to count it, so every menu preparation pays for a full read.
     */
    private int getPendingCount() {
        return new PendingOrdersStore(this).getAll().size();
    }

    private void showPendingOrdersDialog() {
        List<PedidoEnvio> pendientes = new PendingOrdersStore(this).getAll();
        if (pendientes.isEmpty()) {
            Toast.makeText(this, "No hay pedidos pendientes", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuilder sb = new StringBuilder();
        int idx = 1;
        for (PedidoEnvio p : pendientes) {
            // Each order becomes one numbered line. The table code stands in when the table name
            // is null, and "-" stands in when no client is set. For example, a second order for
            // code 7 with no name, no client and three items gives "2) Mesa: 7 | Cliente: - |
            // Items: 3".
            sb.append(idx++).append(") Mesa: ")
                    .append(p.getMesa() != null ? p.getMesa() : p.getCodigo_mesa())
                    .append(" | Cliente: ")
                    .append(p.getCliente_nombre() != null ? p.getCliente_nombre() : "-")
                    .append(" | Items: ")
                    .append(p.getItems() != null ? p.getItems().size() : 0)
                    .append("\n");
        }

        new AlertDialog.Builder(this)
                .setTitle("Pedidos pendientes")
                .setMessage(sb.toString())
                .setPositiveButton("Cerrar", (d, w) -> d.dismiss())
                .show();
    }

    /**
     * Fetches the table list. On success it chains doTraerMesasEstado and leaves the spinner on
     * until that second call ends. On an error status it clears the ViewModel list and hides the
     * spinner.
     */
    private void doTraerMesas() {
        setLoading(true);

        int codigoEmpresa = App.getPreferencesInstance().getCodigoEmpresa();
        int codigoSucursal = App.getPreferencesInstance().getCodigoSucursal();

        Call<List<Mesa>> call = ApiClient.getApiService().getMesas(codigoEmpresa, codigoSucursal);
        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<List<Mesa>> call, Response<List<Mesa>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The ViewModel receives the reply as well, but the grid is drawn from the
                    // Room observer, which fires once doSaveMesas commits.
                    modelApp.mesas.postValue(response.body());
                    doSaveMesas(response.body());

                    doTraerMesasEstado(codigoEmpresa, codigoSucursal);
                } else {
                    // Only the ViewModel list is cleared. The stored rows stay, so the grid keeps
                    // showing the last saved tables.
                    modelApp.mesas.postValue(new ArrayList<>());
                    App.getMessagesInstance().toast("Error al obtener mesas");
                    setLoading(false);
                }
            }

            @Override
            public void onFailure(Call<List<Mesa>> call, Throwable t) {

                App.getMessagesInstance().toast("Error al obtener mesas");
                call.cancel();
                setLoading(false);

            }
        });
    }

    /**
     * Fetches which tables are in use. The spinner is hidden after either outcome, and a failed
     * call leaves the stored states as they were.
     */
    private void doTraerMesasEstado(int codigoEmpresa, int codigoSucursal) {
        Call<List<MesaEstado>> call = ApiClient.getApiService().getMesasEstado(codigoEmpresa, codigoSucursal);
        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<List<MesaEstado>> call, Response<List<MesaEstado>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    doSaveMesasEstado(response.body());
                } else {
                    Log.w("MesasActivity", "Error al obtener mesas estado: " + response.code());
                }
                setLoading(false);
            }

            @Override
            public void onFailure(Call<List<MesaEstado>> call, Throwable t) {
                Log.e("MesasActivity", "Error al obtener mesas estado", t);
                call.cancel();
                setLoading(false);
            }
        });
    }

    private void doSaveMesasEstado(List<MesaEstado> estados) {
        // An empty list means every table is free: it still replaces the stored states.
        if (estados == null) return;

        // Room writes block, so they run on the io executor. When they land, the state observer in
        // initControls rebuilds the occupied set.
        ExecutorProvider.io().execute(() -> {
            try {
                AppDatabase db = AppDatabase.getInstance(getApplicationContext());
                db.mesaEstadoDao().deleteAll();
                db.mesaEstadoDao().insertAll(estados);
                Log.d("MesasActivity", "Mesas estado actualizadas: " + estados.size());
            } catch (Exception e) {
                Log.e("MesasActivity", "Error al guardar mesas estado", e);
            }
        });
    }

    private void cargarMesasDesdeDb() {
        // Los listados se actualizan automaticamente via LiveData en initControls.
    }

    private void doSaveMesas(List<Mesa> mesas) {
        // The reply replaces the stored rows in one transaction, so tables the server no longer
        // returns leave the grid.
        if (mesas == null || mesas.isEmpty()) return;

        // A null or empty reply returns before this point, so the previously stored tables stay in
        // place.
        ExecutorProvider.io().execute(() -> {
            try {
                AppDatabase db = AppDatabase.getInstance(getApplicationContext());
                // Because deleteAll and insertAll share one transaction, the table observer sees
                // either the old set or the new one, never an empty list in between.
                db.runInTransaction(() -> {
                    db.mesaDao().deleteAll();
                    db.mesaDao().insertAll(mesas);
                });
                Log.d("MesasActivity", "Mesas guardadas: " + mesas.size());
            } catch (Exception e) {
                Log.e("MesasActivity", "Error al guardar mesas", e);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces onPrepareOptionsMenu to run, so the pending count reflects orders added or sent
        // while this screen was away.
        invalidateOptionsMenu();
        // doTraerMesas chains its own state fetch on success, so a successful resume requests
        // states twice: once after the table list arrives and once from the next call.
        doTraerMesas();
        doTraerMesasEstado(App.getPreferencesInstance().getCodigoEmpresa(),
                App.getPreferencesInstance().getCodigoSucursal());
        // The timer is started on every resume and stopped on every pause, so it only runs while
        // the screen is in front.
        startAutoRefreshTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAutoRefreshTimer();
    }

    private void startAutoRefreshTimer() {
        // A new Handler and Runnable replace the previous pair on each start, which is why
        // stopAutoRefreshTimer only has to cancel the latest pair.
        timerHandler = new Handler(Looper.getMainLooper());
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                int codigoEmpresa = App.getPreferencesInstance().getCodigoEmpresa();
                int codigoSucursal = App.getPreferencesInstance().getCodigoSucursal();
                doTraerMesasEstado(codigoEmpresa, codigoSucursal);
                // The runnable reposts itself after each tick to keep the loop going. The first
                // tick comes one full interval after start, not immediately.
                timerHandler.postDelayed(this, REFRESH_INTERVAL);
            }
        };
        timerHandler.postDelayed(timerRunnable, REFRESH_INTERVAL);
    }

    private void stopAutoRefreshTimer() {
        // The null check covers a pause that happens before the timer was ever started.
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }


    @Override
    public void initControls() {
        EdgeToEdge.enable(this);
        // With edge-to-edge drawing the grid would sit under the status and navigation bars, so
        // the swipe layout is padded by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.swipeRefreshLayout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Objects.requireNonNull(getSupportActionBar()).setTitle("Mesas");
        Objects.requireNonNull(getSupportActionBar()).setSubtitle("seleccione la mesa");

        modelApp = new ViewModelProvider(this).get(ModelApp.class);

        mesaDao = AppDatabase.getInstance(getApplicationContext()).mesaDao();
        mesaEstadoDao = AppDatabase.getInstance(getApplicationContext()).mesaEstadoDao();

        progressBar = findViewById(R.id.progressBar);
        tvEmptyView = findViewById(R.id.tvEmptyView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_primary, R.color.swipe_refresh_accent);
        // Pull-to-refresh reuses the full fetch, and the swipe spinner is ended by
        // setLoading(false).
        swipeRefreshLayout.setOnRefreshListener(() -> doTraerMesas());

        rvMesas = findViewById(R.id.rvMesas);
        rvMesas.setLayoutManager(new GridLayoutManager(this, 2));
        // Tapping a grid cell calls seleccionarPedidoMesa with that table.
        mesasAdapter = new MesaListAdapter(this::seleccionarPedidoMesa);
        rvMesas.setAdapter(mesasAdapter);

        mesaDao.observeAll().observe(this, mesasDb -> {
            List<Mesa> safe = mesasDb != null ? mesasDb : new ArrayList<>();
            // A fresh copy is submitted, so the adapter never holds the list instance Room handed
            // out.
            mesasAdapter.submitList(new ArrayList<>(safe));
            boolean empty = safe.isEmpty();
            if (tvEmptyView != null) {
                tvEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
            if (rvMesas != null) {
                rvMesas.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
            // Any emission of table rows ends the loading state. This can happen before a state
            // request in flight has finished.
            setLoading(false);
        });

        mesaEstadoDao.observeAll().observe(this, estados -> {
            // Both collections are rebuilt from scratch on each emission, so a table whose state
            // row was removed becomes free again.
            mesasOcupadas.clear();
            estadoPorMesa.clear();
            if (estados != null) {
                for (MesaEstado estado : estados) {
                    mesasOcupadas.add(estado.getCodigo_mesa());
                    estadoPorMesa.put(estado.getCodigo_mesa(), estado);
                }
            }
            // The adapter receives copies, so clearing these fields on the next emission cannot
            // change what it is drawing.
            mesasAdapter.setMesasOcupadas(new HashSet<>(mesasOcupadas));
            mesasAdapter.setEstadoPorMesa(new HashMap<>(estadoPorMesa));
        });
    }





    private void seleccionarPedidoMesa(Mesa mesa) {
                // PedidosActivity receives the table code and its display name. finish() then
                // removes this screen, so going back from the order screen does not return to the
                // grid.
                Intent intent = new Intent(this, PedidosActivity.class);
                intent.putExtra("codigo_mesa", mesa.getCodigo());
                intent.putExtra("mesa", mesa.getMesa());
                startActivity(intent);
                App.getMessagesInstance().toast(mesa.getMesa());
                finish();
    }


    /**
     * Toggles the spinner, the grid and the swipe indicator together. Ending the load shows the
     * grid again but leaves the empty-view text as the observer last set it.
     */
    void setLoading(boolean loading) {
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);

            if (loading) {
                progressBar.bringToFront();
            }
        }

        if (rvMesas != null) {
            rvMesas.setVisibility(loading ? View.GONE : View.VISIBLE);
        }

        if (tvEmptyView != null && loading) {
            tvEmptyView.setVisibility(View.GONE);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }


    @Override
    public void initData() {
        setLoading(true);
        // Shows the spinner for DELAY_MILLIS, 300 ms, after creation. This delayed call hides it
        // even if the fetch started by onResume is still running.
        new Handler(Looper.getMainLooper()).postDelayed(() -> setLoading(false), DELAY_MILLIS);

    }

    public static final int DELAY_MILLIS = 300; // Constante para el delay
}
