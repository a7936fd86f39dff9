/*
 * Runs as a WorkManager job that reads the company and branch codes from preferences. It then
 * pulls tables, table states, products and categories from the API into Room, in that order, and
 * finally sends the queued orders. Each step reports a boolean instead of throwing, so doWork
 * returns success only when all four succeed and asks for a retry otherwise. Progress and outcome
 * are posted as SystemEvent on the default EventBus, each post in its own try so a bus error
 * cannot change the result.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.tasks;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import py.com.emprendimientos_cieloazul.pedidos_totem.SystemEvent;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiService;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.AppDatabase;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.MesaEstado;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.SystemResponse;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PendingOrdersStore;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PreferenceManager;

import retrofit2.Response;

/**
 * SyncWorker: tarea de sincronización con el backend.
 *
 * Funcionalidad:
 * - Descarga mesas, estados de mesa, productos y categorías.
 * - Guarda datos en Room para soporte offline.
 * - Envía los pedidos en cola (PendingOrdersStore) y los quita cuando el servidor los acepta.
 * - Notifica resultados (MESAS, PRODUCTOS, etc.) usando SystemEvent.
 */
public class SyncWorker extends Worker {

    private final AppDatabase db;
    private final PreferenceManager prefs;
    private final ApiService apiService;

    public SyncWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.db = AppDatabase.getInstance(context);
        this.prefs = PreferenceManager.getInstance(context);
        this.apiService = ApiClient.getApiService();
    }

    @Override
    public Result doWork() {
        int empresa = prefs.getCodigoEmpresa();
        int sucursal = prefs.getCodigoSucursal();
        // Codes of zero or below mean the device is not configured yet. Failure ends this run
        // without a retry, since retrying cannot succeed until the codes are set, and nothing is
        // sent to the server.
        if (empresa <= 0 || sucursal <= 0) {
            return Result.failure();
        }

        boolean okMesas, okEstados, okProductos, okPendientes;
        // The helpers run one after another and each catches its own errors, so if syncMesas fails
        // the products are still downloaded and the pending orders still sent.
        try {
            okMesas = syncMesas(empresa, sucursal);
            okEstados = syncMesasEstado(empresa, sucursal);
            okProductos = syncProductosCategorias(empresa, sucursal);
            okPendientes = syncPedidosPendientes();
        } catch (Exception ex) {
            // Only errors the helpers do not catch get here, such as one thrown by
            // PendingOrdersStore outside the per-order try; the message may be null.
            try { EventBus.getDefault().post(new SystemEvent("SYNC_ERROR", ex.getMessage())); } catch (Exception ignored) {}
            return Result.retry();
        }

        // All four flags must be true. For example, a downloaded catalog with one rejected order
        // gives okPendientes false, so the whole job retries and downloads everything again along
        // with the order.
        if (okMesas && okEstados && okProductos && okPendientes) {
            try { EventBus.getDefault().post(new SystemEvent("SYNC_FINISHED", null)); } catch (Exception ignored) {}
            return Result.success();
        } else {
            try { EventBus.getDefault().post(new SystemEvent("SYNC_ERROR", "Sync incompleto")); } catch (Exception ignored) {}
            return Result.retry();
        }
    }

    private boolean syncMesas(int empresa, int sucursal) {
        try {
            // execute() blocks until the response arrives, which is allowed here because
            // WorkManager calls doWork on a background thread.
            Response<List<Mesa>> resp = apiService.getMesas(empresa, sucursal).execute();
            if (!resp.isSuccessful() || resp.body() == null) {
                return false;
            }
            // Replaces the rows, so mesas the server no longer returns leave the local table.
            db.runInTransaction(() -> {
                // deleteAll and insertAll share one transaction, so if the insert throws, the
                // delete is rolled back, the previous rows stay, and the catch reports false.
                db.mesaDao().deleteAll();
                db.mesaDao().insertAll(resp.body());
            });
            try { EventBus.getDefault().post(new SystemEvent("MESAS", null)); } catch (Exception ignored) {}
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private boolean syncMesasEstado(int empresa, int sucursal) {
        try {
            Response<List<MesaEstado>> resp = apiService.getMesasEstado(empresa, sucursal).execute();
            if (!resp.isSuccessful() || resp.body() == null) {
                return false;
            }
            db.runInTransaction(() -> {
                db.mesaEstadoDao().deleteAll();
                db.mesaEstadoDao().insertAll(resp.body());
            });
            try { EventBus.getDefault().post(new SystemEvent("MESAS_ESTADO", null)); } catch (Exception ignored) {}
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Products and categories are inserted without deleting first, so rows the server stops
     * returning remain locally. Each request has its own try, so a product failure still lets the
     * categories download.
     */
    private boolean syncProductosCategorias(int empresa, int sucursal) {
        boolean okProd = false;
        boolean okCat = false;
        try {
            Response<List<Producto>> respProductos = apiService.getProductos(empresa).execute();
            if (respProductos.isSuccessful() && respProductos.body() != null) {
                db.productoDao().insertAll(respProductos.body());
                okProd = true;
                try { EventBus.getDefault().post(new SystemEvent("PRODUCTOS", null)); } catch (Exception ignored) {}
            }
        } catch (Exception ignored) {
        }

        try {
            Response<List<Categoria>> respCategorias = apiService.getCategorias(empresa).execute();
            if (respCategorias.isSuccessful() && respCategorias.body() != null) {
                db.categoriaDao().insertAll(respCategorias.body());
                okCat = true;
                try { EventBus.getDefault().post(new SystemEvent("CATEGORIAS", null)); } catch (Exception ignored) {}
            }
        } catch (Exception ignored) {
        }
        // Example: products succeed and categories answer HTTP 500, giving true && false, so the
        // step reports false and doWork asks for a retry.
        return okProd && okCat;
    }

    /**
     * Sends the orders queued by "Enviar más tarde". Those the server accepts leave the queue and
     * count as sent, as a direct send does; the rest stay queued for the next run.
     */
    private boolean syncPedidosPendientes() {
        PendingOrdersStore store = new PendingOrdersStore(getApplicationContext());
        // allSent starts true, so an empty queue skips the loop and the step succeeds.
        boolean allSent = true;
        for (PedidoEnvio pedido : store.getAll()) {
            try {
                Response<SystemResponse> resp = apiService.postPedido(pedido).execute();
                // An order counts as accepted on any successful HTTP status with a non-null body;
                // the content of the SystemResponse is not checked.
                if (resp.isSuccessful() && resp.body() != null) {
                    store.remove(pedido);
                    prefs.setPedidosEnviados(prefs.getPedidosEnviados() + 1);
                    continue;
                }
            } catch (Exception ignored) {
            }
            // Reached on an HTTP error, an empty body or an exception; the order stays queued and
            // the loop moves on to the next one.
            allSent = false;
        }
        return allSent;
    }
}
