/*
 * Shows the orders queued in PendingOrdersStore and keeps the list current while the screen is
 * visible. onCreate builds the store and the adapter from a first snapshot, and it wires the retry
 * button to an immediate sync job. onResume reloads the snapshot and registers a preference
 * listener that re-reads the whole list. onPause unregisters that listener, so changes only reach
 * the list while the screen is in the foreground. The store field is shared across creation,
 * resume and pause, and the same listener object must be passed to both register and unregister.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;
import py.com.emprendimientos_cieloazul.pedidos_totem.tasks.Jobs;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;

public class PendingOrdersActivity extends AppCompatActivity {
    private static final String TAG = "PendingOrdersActivity";

    /**
     * Stays null if the first load in onCreate throws, and later reloads then skip the update.
     */
    private PendingOrdersAdapter adapter;
    private PendingOrdersStore pendingOrdersStore;
    /**
     * Held in a field so onPause can unregister the exact object registered in onResume. It is
     * created once and reused on every resume.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_orders);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Pedidos Pendientes");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The navigation icon goes through the back dispatcher, the same path onSupportNavigateUp
        // uses.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Store and adapter creation share one try block, so any exception leaves the RecyclerView
        // without an adapter and is only logged.
        try {
            pendingOrdersStore = new PendingOrdersStore(this);
            List<PedidoEnvio> pendientes = pendingOrdersStore.getAll();
            adapter = new PendingOrdersAdapter(pendientes);
            rv.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(TAG, "Error cargando pedidos pendientes", e);
        }

        FloatingActionButton fab = findViewById(R.id.fabRetry);
        if (fab != null) {
            fab.setOnClickListener(v -> {
                // Only requests a sync. The list is not reloaded here; it changes when the
                // listener fires or on the next resume.
                Jobs.triggerSyncJobNow(getApplicationContext());
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-read on resume because no listener was registered while paused, so earlier
            // changes were missed.
            List<PedidoEnvio> pendientes = new PendingOrdersStore(this).getAll();
            if (adapter != null) {
                adapter.updateData(pendientes);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error recargando pedidos pendientes", e);
        }
        // Registrar listener para cambios en SharedPreferences
        if (prefListener == null) {
            // Ignores which key changed, builds a fresh store and replaces the whole list.
            prefListener = (sp, key) -> {
                try {
                    List<PedidoEnvio> pend = new PendingOrdersStore(PendingOrdersActivity.this).getAll();
                    if (adapter != null) {
                        adapter.updateData(pend);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error actualizando lista por cambio de prefs", e);
                }
            };
        }
        // Covers the case where onCreate threw before assigning the store.
        if (pendingOrdersStore == null) pendingOrdersStore = new PendingOrdersStore(this);
        // Registered on every resume and paired with the unregister in onPause, so the same
        // listener is not registered twice.
        pendingOrdersStore.registerChangeListener(prefListener);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pendingOrdersStore != null && prefListener != null) {
            pendingOrdersStore.unregisterChangeListener(prefListener);
        }
    }
}
