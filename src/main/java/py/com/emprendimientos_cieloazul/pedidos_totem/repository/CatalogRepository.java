package py.com.emprendimientos_cieloazul.pedidos_totem.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiService;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.AppDatabase;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.ExecutorProvider;

import retrofit2.Response;

/**
 * CatalogRepository: acceso centralizado a productos y categorías.
 *
 * Funcionalidad:
 * - Expone datos locales (Room) como LiveData para UI reactiva.
 * - Pre-carga local asincrónica.
 * - Sincroniza catálogo con backend (productos + categorías) y persiste localmente.
 * - Provee métodos síncronos de lectura local y guardado en caché, pero la UI debe usar LiveData.
 */
public class CatalogRepository {

    /**
     * Volatile is required for the double-checked lock in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile CatalogRepository instance;

    private final AppDatabase database;
    private final ApiService apiService;
    private final LiveData<List<Categoria>> categoriasLiveData;
    private final LiveData<List<Producto>> productosLiveData;

    private CatalogRepository(Context context) {
        // Only the application context is kept, because this singleton outlives any Activity that
        // calls getInstance.
        this.database = AppDatabase.getInstance(context.getApplicationContext());
        this.apiService = ApiClient.getApiService();
        // Both LiveData objects are created once and shared by every observer for the life of the
        // process.
        this.categoriasLiveData = database.categoriaDao().observeAll();
        this.productosLiveData = database.productoDao().observeAll();
    }

    /**
     * The first caller's context creates the instance; later context arguments are ignored.
     */
    public static CatalogRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (CatalogRepository.class) {
                if (instance == null) {
                    instance = new CatalogRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Carga asíncrona (en background thread) del catálogo local; entrega el resultado en el hilo principal. No retorna nulls.
     */
    public void loadCatalogLocalAsync(CatalogLocalCallback callback) {
        ExecutorProvider.io().execute(() -> {
            try {
                List<Categoria> categorias = database.categoriaDao().getAll();
                List<Producto> productos = database.productoDao().getAll();
                // Each list is copied, and null becomes an empty list, so the callback never
                // receives null or the DAO's own list.
                List<Categoria> safeCategorias = categorias != null ? new ArrayList<>(categorias) : Collections.emptyList();
                List<Producto> safeProductos = productos != null ? new ArrayList<>(productos) : Collections.emptyList();
                // Results go back on the main looper, so onLoaded and onError may touch views
                // directly.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onLoaded(safeCategorias, safeProductos);
                    }
                });
            } catch (Exception ex) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onError(ex);
                    }
                });
            }
        });
    }

    /**
     * Obtiene catálogo localmente si está disponible (puede retornar lista vacía).
     * Captura errores de DB y retorna lista vacía en lugar de crash.
     */
    public List<Producto> getProductosLocal() {
        // This query runs on the calling thread. Any exception yields an empty list, so an empty
        // result may mean either no rows or a failed read.
        try {
            return database.productoDao().getAll();
        } catch (Exception ex) {
            return Collections.emptyList();
        }
    }

    /**
     * Obtiene categorías localmente con manejo de errores.
     */
    public List<Categoria> getCategoriasLocal() {
        try {
            return database.categoriaDao().getAll();
        } catch (Exception ex) {
            return Collections.emptyList();
        }
    }

    /**
     * Guarda una lista de productos en la base de datos local.
     */
    public void cacheProductos(List<Producto> productos) {
        // Null or empty input does nothing. The insert runs later on the io executor and holds
        // this same list, so the caller must not change it afterwards.
        if (productos == null || productos.isEmpty()) {
            return;
        }
        ExecutorProvider.io().execute(() -> database.productoDao().insertAll(productos));
    }

    /**
     * Guarda una lista de categorías en la base de datos local.
     */
    public void cacheCategorias(List<Categoria> categorias) {
        if (categorias == null || categorias.isEmpty()) {
            return;
        }
        ExecutorProvider.io().execute(() -> database.categoriaDao().insertAll(categorias));
    }

    /**
     * Observa categorías desde Room.
     */
    public LiveData<List<Categoria>> observeCategorias() {
        return categoriasLiveData;
    }

    /**
     * Observa productos desde Room.
     */
    public LiveData<List<Producto>> observeProductos() {
        return productosLiveData;
    }

    /**
     * Sincroniza el catálogo desde la API y persiste en la base de datos local.
     */
    public void syncCatalogAsync(int codigoEmpresa, SyncCallback callback) {
        ExecutorProvider.io().execute(() -> {
            try {
                // Both requests must succeed before anything is written; if either fails, nothing
                // is stored and onSyncError is called.
                List<Producto> productos = fetchProductos(codigoEmpresa);
                List<Categoria> categorias = fetchCategorias(codigoEmpresa);
                // An empty server list leaves the existing local rows in place, because nothing
                // here deletes rows.
                if (!productos.isEmpty()) {
                    database.productoDao().insertAll(productos);
                }
                if (!categorias.isEmpty()) {
                    database.categoriaDao().insertAll(categorias);
                }
                // Unlike loadCatalogLocalAsync, both callbacks run on the io executor thread, not
                // the main thread.
                if (callback != null) {
                    callback.onSyncSuccess();
                }
            } catch (Exception ex) {
                if (callback != null) {
                    callback.onSyncError(ex);
                }
            }
        });
    }

    /**
     * Lanza petición a la API para productos.
     */
    private List<Producto> fetchProductos(int codigoEmpresa) throws Exception {
        Response<List<Producto>> response = apiService.getProductos(codigoEmpresa).execute();
        // A non-2xx status or a null body throws with the HTTP code, for example "Código: 500".
        if (!response.isSuccessful() || response.body() == null) {
            throw new IllegalStateException("No se pudo sincronizar productos. Código: " + response.code());
        }
        return response.body();
    }

    /**
     * Lanza petición a la API para categorías.
     */
    private List<Categoria> fetchCategorias(int codigoEmpresa) throws Exception {
        Response<List<Categoria>> response = apiService.getCategorias(codigoEmpresa).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IllegalStateException("No se pudo sincronizar categorías. Código: " + response.code());
        }
        return response.body();
    }

    public interface SyncCallback {
        void onSyncSuccess();

        void onSyncError(Throwable throwable);
    }

    public interface CatalogLocalCallback {
        void onLoaded(List<Categoria> categorias, List<Producto> productos);

        /**
         * Errors are silently dropped unless the caller overrides this method.
         */
        default void onError(Throwable throwable) {
            // no-op
        }
    }
}
