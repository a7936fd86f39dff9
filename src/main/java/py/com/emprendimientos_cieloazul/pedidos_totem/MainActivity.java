/*
 * Runs the dashboard screen: it first checks that a caja code is stored in preferences and, if
 * none is, sends the user to caja selection and finishes before any UI is built. Past that gate,
 * onCreate wires the view binding, two view models, click listeners, LiveData observers and the
 * navigation drawer in a fixed order, because later steps read fields set by earlier ones. The
 * mesa, sent-order and pending-order counters are fed by a database observation of mesas, the
 * general preferences and a pending-orders store. Preference listeners are registered in onResume
 * and removed in onPause. A scanned QR code is searched for a codigo_mesa query parameter and, if
 * that is numeric, PedidosActivity is opened for that mesa.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import py.com.emprendimientos_cieloazul.pedidos_totem.database.AppDatabase;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.databinding.ActivityMainBinding;
import py.com.emprendimientos_cieloazul.pedidos_totem.dialogs.ConsultaProduccionDialogFragment;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.IApp;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.modelviews.ModelApp;
import py.com.emprendimientos_cieloazul.pedidos_totem.ui.home.HomeViewModel;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.ExecutorProvider;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PreferenceManager;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Sounds;

public class MainActivity extends AppCompatActivity implements IApp {
    private static final String TAG = "MainActivity";
    private static final int SCAN_QR_REQUEST = 1001;
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;
    private HomeViewModel homeViewModel;
    private TextView tvMesaCount;
    private TextView tvPedidosDespachadosCount;
    private TextView tvPedidosPendientesCount;
    private ModelApp modelApp;
    private TextView tvCajaCodigo;
    private TextView tvCajaNombre;
    private PendingOrdersStore pendingOrdersStore;
    private SharedPreferences.OnSharedPreferenceChangeListener pendingOrdersPrefListener;
    private MutableLiveData<Integer> pedidosEnviados;
    private SharedPreferences.OnSharedPreferenceChangeListener generalPrefListener;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private NavController navController;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, which the Activity Result API requires. Cancelled scans, a missing
     * data intent and a null or empty SCAN_RESULT extra are all ignored silently.
     */
    private final ActivityResultLauncher<Intent> qrScannerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    String qrCode = result.getData().getStringExtra("SCAN_RESULT");
                    if (qrCode != null && !qrCode.isEmpty()) {
                        handleScannedQrCode(qrCode);
                    }
                }
            }
    );

    /**
     * Any exception raised while launching the scanner becomes a short toast, so the dashboard
     * stays open.
     */
    private void readQr() {
        try {
            Intent intent = new Intent(this, QRScannerActivity.class);
            qrScannerLauncher.launch(intent);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_scanning_qr), Toast.LENGTH_SHORT).show();
        }
    }

    private void handleScannedQrCode(String qrCode) {
        // Normalize common HTML entity that may appear from QR content
        String normalizedQr = qrCode.replace("&#38;", "&");
        Log.d(TAG, "handleScannedQrCode: " + normalizedQr);

        String mesaParam = null;
        try {
            Uri uri = Uri.parse(normalizedQr);
            // Read the mesa parameter
            mesaParam = uri.getQueryParameter("codigo_mesa");
        } catch (Exception e) {
            Log.e(TAG, "Invalid QR content", e);
        }

        if (mesaParam == null || mesaParam.isEmpty()) {
            // Fallback: show simple alert and return
            App.getDialog(MainActivity.this)
                    .setTitle(getString(R.string.attention_title))
                    .setMessage(getString(R.string.qr_missing_mesa))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            return;
        }

        Log.d(TAG, "handleScannedQrCode: " + mesaParam);
        // This first parse only chooses how the value is logged. Flow continues either way, and
        // the second parse below decides what happens.
        try {
            int mesa = Integer.parseInt(mesaParam);
            Log.d(TAG, String.format("MESA %d", mesa));

        }catch (NumberFormatException e){
            Log.d(TAG, "MESA "+mesaParam);

        }

            // The beep plays before the numeric check, so a non-numeric value such as "A3" still
            // beeps and then shows the alert.
            Sounds.playBeep();
            Intent pedidos = new Intent(MainActivity.this, PedidosActivity.class);


            // Try to parse the code as integer
            try {
                int mesa = Integer.parseInt(mesaParam);
                // The codigo_mesa extra is always -1 here. The only mesa information passed on is
                // the label, for example "MESA 7" for codigo_mesa=7.
                pedidos.putExtra("codigo_mesa", -1); // No codigo_mesa from QR as string
                pedidos.putExtra("mesa", String.format("MESA %d", mesa));
                startActivity(pedidos);
            } catch (NumberFormatException e) {
                // Alert when mesa is not numeric
                App.getDialog(MainActivity.this)
                        .setTitle(getString(R.string.attention_title))
                        .setMessage(getString(R.string.qr_missing_mesa))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are re-registered on every resume and removed in onPause, so they only update
        // counters while this screen is visible. The refresh inside registerRuntimeListeners picks
        // up changes made while it was paused.
        registerRuntimeListeners();
        triggerInitialPreloadIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterRuntimeListeners();
    }

    /**
     * Limits the preload to once per activity instance. The flag stays false until both the
     * empresa and the sucursal codes are positive, so a later resume tries again.
     */
    private boolean initialPreloadTriggered = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Validate caja selection first
        if (!validateCajaSelection()) {
            return; // Stop execution if caja not selected
        }

        // Order matters here: bindViews needs the binding, setupObservers needs the view models
        // and the bound TextViews, and setupNavigation and initControls need the action bar that
        // is set in setupClickListeners.
        initBinding();
        initViewModels();
        bindViews();
        setupClickListeners();
        setupObservers();
        setupNavigation();
        initControls();
        loadInitialData();


    }

    private void initBinding() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initViewModels() {
        // ViewModel original
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // LiveData para pedidos enviados
        pedidosEnviados = new MutableLiveData<>(App.getPreferencesInstance().getPedidosEnviados());
        modelApp = new ViewModelProvider(this).get(ModelApp.class);
        // Keep the mesa count in sync with the mesas list
        modelApp.mesas.observe(this, mesas -> homeViewModel.setMesaCount(mesas.size()));

        // Observe mesas from database to calculate size
        observeMesasFromDatabase();
    }

    /**
     * The DAO's LiveData is observed with this activity as owner, so updates stop when the
     * activity is destroyed. Each emission is copied into a new ArrayList and pushed into
     * modelApp.mesas. A null emission becomes an empty list, so the mesa counter shows 0.
     */
    private void observeMesasFromDatabase() {
        AppDatabase db = AppDatabase.getInstance(getApplicationContext());
        MesaDao mesaDao = db.mesaDao();

        mesaDao.observeAll().observe(this, mesas -> {
            if (mesas != null) {
                // Update ModelApp with current mesas from database
                List<Mesa> safeList = new ArrayList<>(mesas);
                if (modelApp != null) {
                    modelApp.mesas.setValue(safeList);
                }
            } else {
                // Handle null case
                List<Mesa> emptyList = new ArrayList<>();
                if (modelApp != null) {
                    modelApp.mesas.setValue(emptyList);
                }
            }
        });
    }

    /**
     * cardCajaInfo is dereferenced without a null check, so the layout must contain it. The other
     * TextViews may be null, and later code checks for that.
     */
    private void bindViews() {
        View rootView = binding.getRoot();
        tvMesaCount = rootView.findViewById(R.id.tvMesaCount);
        tvPedidosDespachadosCount = rootView.findViewById(R.id.tvPedidosDespachadosCount);
        tvPedidosPendientesCount = rootView.findViewById(R.id.tvPedidosPendientesCount);

        // Bind caja info views
        View cardCajaInfo = rootView.findViewById(R.id.cardCajaInfo);
        tvCajaCodigo = cardCajaInfo.findViewById(R.id.tvCajaCodigo);
        tvCajaNombre = cardCajaInfo.findViewById(R.id.tvCajaNombre);
    }

    /**
     * Each card gets its listener only if it exists in the layout, so a layout without a card
     * simply has no action for it.
     */
    private void setupClickListeners() {
        View rootView = binding.getRoot();
        View cardPedidosPendientes = rootView.findViewById(R.id.cardPedidosPendientes);
        View cardConsultaProduccion = rootView.findViewById(R.id.cardConsultaProduccion);

        if (tvMesaCount != null) {
            tvMesaCount.setOnClickListener(v -> openMesas());
        }

        if (cardPedidosPendientes != null) {
            cardPedidosPendientes.setOnClickListener(v -> openPendingOrders());
        }

        if (cardConsultaProduccion != null) {
            cardConsultaProduccion.setOnClickListener(v -> openConsultaProduccion());
        }

        // The toolbar must be the support action bar before setupNavigation and initControls run,
        // because both use getSupportActionBar.
        setSupportActionBar(binding.appBarMain.toolbar);
        // QR scanner button click listener
        binding.appBarMain.fab.setOnClickListener(view -> readQr());
        // FAB2: selección de mesa
        binding.appBarMain.fab2.setOnClickListener(view -> selectMesa());
    }

    private void setupObservers() {
        // Observers del ViewModel original
        homeViewModel.getMesaCount().observe(this, count -> {
            if (count != null && tvMesaCount != null) {
                tvMesaCount.setText(String.valueOf(count));
            }
        });

        // Observer para pedidos enviados
        pedidosEnviados.observe(this, count -> {
            if (count != null && tvPedidosDespachadosCount != null) {
                tvPedidosDespachadosCount.setText(String.valueOf(count));
            }
        });

        // Setup caja information
        setupCajaInfo();
    }

    private void setupNavigation() {
        drawerLayout = binding.drawerLayout;
        navigationView = binding.navView;
        // These three destinations are top-level, so on them the toolbar shows the drawer toggle
        // instead of an up arrow.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow)
                .setOpenableLayout(drawerLayout)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // Runs after setupWithNavController so that the styled title and icon are applied to the
        // menu the drawer actually shows.
        styleLogoutItem();
        updateDrawerHeaderVersion();
        setupDrawerActions();
    }

    /**
     * Best effort only: each missing piece returns early and any exception is swallowed, so a
     * failure here just leaves the header text unchanged.
     */
    private void updateDrawerHeaderVersion() {
        try {
            if (navigationView == null) return;
            View header = navigationView.getHeaderView(0);
            if (header == null) return;
            TextView tv = header.findViewById(R.id.textView);
            if (tv == null) return;
            String ver = App.getInstalledVersionName(this);
            tv.setText(getString(R.string.version_format, ver));
        } catch (Exception ignored) {
        }
    }

    private void styleLogoutItem() {
        try {
            if (navigationView == null) return;
            Menu menu = navigationView.getMenu();
            MenuItem logoutItem = menu.findItem(R.id.nav_logout);
            if (logoutItem == null) return;
            int logoutColor = ContextCompat.getColor(this, R.color.logout_red);

            // Update text color to red
            CharSequence title = logoutItem.getTitle();
            if (title != null) {
                SpannableString colored = new SpannableString(title);
                // The span covers the whole title, from 0 to its length, with no flags.
                colored.setSpan(new ForegroundColorSpan(logoutColor), 0, colored.length(), 0);
                logoutItem.setTitle(colored);
            }

            // Tint icon to red
            Drawable icon = logoutItem.getIcon();
            if (icon != null) {
                // mutate() is applied first so the tint changes only this icon, not the constant
                // state it shares with other drawables loaded from the same resource.
                Drawable wrapped = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(wrapped, logoutColor);
                logoutItem.setIcon(wrapped);
            }
        } catch (Exception ignored) {
        }
    }

    private void setupDrawerActions() {
        if (navigationView == null) return;
        // Setting this listener replaces the one installed by setupWithNavController. For that
        // reason, ordinary destinations are forwarded to NavigationUI below, and this method must
        // run after that setup.
        navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_update_password) {
                openUpdatePassword();
                closeDrawer();
                return true;
            } else if (id == R.id.nav_logout) {
                // Close the drawer first to avoid it staying open behind dialogs
                closeDrawer();
                confirmLogout();
                return true;
            }

            // Default behavior for Nav Host destinations
            boolean handled = NavigationUI.onNavDestinationSelected(item, navController);
            if (handled) {
                closeDrawer();
            }
            return handled;
        });
    }

    private void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    private void loadInitialData() {
        // Load data for dashboard
        loadPedidosDespachadosCount();
        updatePedidosPendientesCount();

        // Cargar contador inicial de pedidos enviados
        pedidosEnviados.postValue(App.getPreferencesInstance().getPedidosEnviados());

        // Note: Initial preload is triggered in onResume()
    }

    private void triggerInitialPreloadIfNeeded() {
        if (initialPreloadTriggered) {
            return;
        }

        // Use app preferences to get the current codigo empresa and sucursal
        int codigoEmpresa = App.getPreferencesInstance().getCodigoEmpresa();
        int codigoSucursal = App.getPreferencesInstance().getCodigoSucursal();

        // For example, empresa 3 with sucursal 0 skips the preload and leaves the flag false, so
        // the next onResume checks again.
        if (codigoEmpresa > 0 && codigoSucursal > 0) {
            initialPreloadTriggered = true;
            // Use centralized preloader
            Preloader.preloadData(codigoEmpresa, codigoSucursal);
        }
    }

    /**
     * Refreshes both counters right away, then registers the listeners. The listener objects are
     * created lazily and reused, so each resume registers the same instances.
     */
    private void registerRuntimeListeners() {
        // Registrar listener para actualizar contador de pedidos pendientes
        updatePedidosPendientesCount();
        // Sincronizar contador de pedidos enviados desde las preferencias persistentes
        if (pedidosEnviados != null) {
            pedidosEnviados.postValue(App.getPreferencesInstance().getPedidosEnviados());
        }
        if (pendingOrdersStore == null) {
            pendingOrdersStore = new PendingOrdersStore(this);
        }
        if (pendingOrdersPrefListener == null) {
            // Created once and kept in a field, so the identical instance can be passed to
            // unregisterChangeListener in onPause.
            pendingOrdersPrefListener = (sp, key) -> updatePedidosPendientesCount();
        }
        pendingOrdersStore.registerChangeListener(pendingOrdersPrefListener);
        // Listener para cambios de pedidos enviados
        if (generalPrefListener == null) {
            // Runs for a change to any key in the general preferences, rereading the sent-orders
            // count each time. It writes the TextView directly rather than going through
            // pedidosEnviados.
            generalPrefListener = (sp, key) -> {
                int enviados = App.getPreferencesInstance().getPedidosEnviados();
                if (tvPedidosDespachadosCount != null) {
                    tvPedidosDespachadosCount.setText(String.valueOf(enviados));
                }
            };
        }
        App.getPreferencesInstance().registerChangeListener(generalPrefListener);
    }

    /**
     * The null checks cover a pause that happens before any resume registered the listeners.
     */
    private void unregisterRuntimeListeners() {
        if (pendingOrdersStore != null && pendingOrdersPrefListener != null) {
            pendingOrdersStore.unregisterChangeListener(pendingOrdersPrefListener);
        }
        if (generalPrefListener != null) {
            App.getPreferencesInstance().unregisterChangeListener(generalPrefListener);
        }
    }

    private void openMesas() {
        Intent intent = new Intent(this, MesasActivity.class);
        startActivity(intent);
    }

    private void openPendingOrders() {
        Intent intent = new Intent(this, PendingOrdersActivity.class);
        startActivity(intent);
    }

    private void openConsultaProduccion() {
        ConsultaProduccionDialogFragment dialog = new ConsultaProduccionDialogFragment();
        dialog.show(getSupportFragmentManager(), "ConsultaProduccionDialogFragment");
    }

    private void openUpdatePassword() {
        Intent intent = new Intent(this, UpdatePasswordActivity.class);
        startActivity(intent);
    }

    private void confirmLogout() {
        App.getDialog(this)
                .setMessage(getString(R.string.logout_confirm_message))
                .setPositiveButton(R.string.logout_yes, (dialog, which) -> {
                    // Logout, including anything it does to navigation or stored credentials, is
                    // handled entirely by the preferences object.
                    App.getPreferencesInstance().logout(MainActivity.this);
                })
                .setNegativeButton(R.string.logout_no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void loadPedidosDespachadosCount() {
        // The work runs on the shared IO executor, and the result is handed back through
        // runOnUiThread so the view model is updated from the main thread.
        ExecutorProvider.io().execute(() -> {
            try {
                int count = 0;

                runOnUiThread(() -> {
                    homeViewModel.setPedidosDespachadosCount(count);
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    private void updatePedidosPendientesCount() {
        try {
            // Falls back to a temporary store when this is called before registerRuntimeListeners
            // has created the field, as it is from loadInitialData during onCreate. The count is
            // the size of the list from getAll.
            PendingOrdersStore store = pendingOrdersStore != null ? pendingOrdersStore : new PendingOrdersStore(this);
            int pending = store.getAll().size();
            if (tvPedidosPendientesCount != null) {
                tvPedidosPendientesCount.setText(String.valueOf(pending));
            }
        } catch (Exception e) {
            // On failure the counter keeps its previous text; nothing is rethrown.
            Log.e(TAG, "Error actualizando pedidos pendientes", e);
        }
    }

    private void selectMesa() {
        openMesas();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks up the controller again instead of using the field, and falls back to the default
        // up behaviour when NavigationUI does not handle it.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void initControls() {
        String username = App.getPreferencesInstance().getUsename();
        // requireNonNull throws if no action bar is set, which is why this runs after
        // setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setSubtitle(String.format("Usuario: %s", username));
    }

    @Override
    public void initData() {

    }

    private void setupCajaInfo() {
        PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
        // -1 means no caja is selected. The same check in validateCajaSelection normally stops the
        // activity before this runs, but the value is read again here. Both branches clear the
        // name text.
        int codigoCaja = preferenceManager.getCodigoCaja();

        if (codigoCaja != -1) {
            tvCajaCodigo.setText(getString(R.string.caja_codigo_format, codigoCaja));
            tvCajaNombre.setText("");
        } else {
            tvCajaCodigo.setText(getString(R.string.caja_no_seleccionada));
            tvCajaNombre.setText("");
        }
    }

    private boolean validateCajaSelection() {
        PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
        // A missing caja toasts, opens CajaSelectionActivity and finishes this activity, so the
        // user returns here only after a caja is stored.
        if (preferenceManager.getCodigoCaja() == -1) {
            Toast.makeText(this, getString(R.string.debe_seleccionar_caja), Toast.LENGTH_LONG).show();

            // Redirect to caja selection
            Intent intent = new Intent(this, CajaSelectionActivity.class);
            startActivity(intent);
            finish();
            return false;
        }
        return true;
    }
}
