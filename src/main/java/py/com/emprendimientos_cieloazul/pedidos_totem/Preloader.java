/*
 * Loads tables, products and categories from the API in parallel and stores each list in the local
 * Room database on the I/O executor. Each result is then announced on the EventBus. All three
 * requests share one AtomicInteger that starts at 3, and each request decrements it exactly once
 * on every path: a fetched list, a failed status or null body, or a network failure.
 * "PRELOAD_FINISHED" is therefore posted when the third request completes. Fetched lists are
 * posted from the main thread after the database write has finished or failed. Write errors are
 * posted as "ERROR" from the I/O thread, and network failures from the Retrofit callback.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.AppDatabase;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.ExecutorProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Preloader {
    /**
     * The three requests start without waiting on each other, so the order of completions and of
     * the list events is not fixed.
     */
    public static void preloadData(int codigo_empresa, int codigo_sucursal) {
        // Creamos un contador compartido para terminar e informar via SystemEvent 'PRELOAD_FINISHED'
        AtomicInteger remaining = new AtomicInteger(3);
        // The starting count must match the number of calls started here, or the finish event
        // fires too early or never.
        traerMesas(codigo_empresa, codigo_sucursal, remaining);
        traerProductos(codigo_empresa, remaining);
        traerCategorias(codigo_empresa, remaining);
    }

    private static void maybeFinish(AtomicInteger remaining) {
        // A null counter is ignored. Any decrement that lands at or below zero posts, so 3→2→1→0
        // posts on the third call, and a fourth call would post again.
        if (remaining != null && remaining.decrementAndGet() <= 0) {
            EventBus.getDefault().post(new SystemEvent("PRELOAD_FINISHED", null));
        }
    }

    private static void traerProductos(int codigoEmpresa, AtomicInteger remaining) {
        Call<List<Producto>> request = ApiClient.getApiService().getProductos(codigoEmpresa);
        request.enqueue(
                new Callback<List<Producto>>() {
                    @Override
                    public void onResponse(
                            Call<List<Producto>> call, Response<List<Producto>> response) {
                        // A failed status or null body counts toward finishing but posts neither a
                        // list nor an error.
                        if (!response.isSuccessful() || response.body() == null) {
                            maybeFinish(remaining);
                            return;
                        }
                        final List<Producto> productos = response.body();
                        // Persistir en background y publicar en Main
                        ExecutorProvider.io()
                                .execute(
                                        () -> {
                                            // A database error is posted as "ERROR", as a failed
                                            // fetch is. The list is still posted and counted.
                                            try {
                                                AppDatabase db =
                                                        AppDatabase.getInstance(App.getAppContext());
                                                // Products are inserted without clearing the table
                                                // first, unlike tables in traerMesas; conflict
                                                // handling is whatever the DAO's insertAll defines.
                                                db.productoDao().insertAll(productos);
                                            } catch (
                                                    Exception e) {
                                                EventBus.getDefault()
                                                        .post(new SystemEvent("ERROR", e.getMessage()));
                                            }

                                            // The list event and the countdown are moved to the
                                            // main thread, and they run whether or not the write
                                            // above succeeded.
                                            new Handler(Looper.getMainLooper())
                                                    .post(
                                                            () -> {
                                                                EventBus.getDefault()
                                                                        .post(
                                                                                new SystemEvent(
                                                                                        "PRODUCTOS",
                                                                                        productos));
                                                                maybeFinish(remaining);
                                                            });
                                        });
                    }

                    @Override
                    public void onFailure(Call<List<Producto>> call, Throwable t) {
                        // Network failures post an "ERROR" event with the throwable's message and
                        // still count toward finishing.
                        call.cancel();
                        EventBus.getDefault()
                                .post(new SystemEvent("ERROR", t.getMessage()));
                        maybeFinish(remaining);
                    }
                });
    }

    private static void traerCategorias(int codigo_empresa, AtomicInteger remaining) {
        Call<List<Categoria>> request = ApiClient.getApiService().getCategorias(codigo_empresa);
        request.enqueue(
                new Callback<List<Categoria>>() {
                    @Override
                    public void onResponse(
                            Call<List<Categoria>> call, Response<List<Categoria>> response) {
                        // Same rule as for products: a failed status or null body only counts
                        // down.
                        if (!response.isSuccessful() || response.body() == null) {
                            maybeFinish(remaining);
                            return;
                        }
                        final List<Categoria> categorias = response.body();
                        ExecutorProvider.io()
                                .execute(
                                        () -> {
                                            try {
                                                AppDatabase db =
                                                        AppDatabase.getInstance(App.getAppContext());
                                                // Categories are also inserted without clearing, so
                                                // rows not returned by the server stay in the table.
                                                db.categoriaDao().insertAll(categorias);
                                            } catch (
                                                    Exception e) {
                                                EventBus.getDefault()
                                                        .post(new SystemEvent("ERROR", e.getMessage()));
                                            }

                                            // As with products, the list is posted and counted
                                            // even after a write error.
                                            new Handler(Looper.getMainLooper())
                                                    .post(
                                                            () -> {
                                                                EventBus.getDefault()
                                                                        .post(
                                                                                new SystemEvent("CATEGORIAS", categorias));
                                                                maybeFinish(remaining);
                                                            });
                                        });
                    }

                    @Override
                    public void onFailure(Call<List<Categoria>> call, Throwable t) {
                        call.cancel();
                        EventBus.getDefault()
                                .post(new SystemEvent("ERROR", t.getMessage()));
                        maybeFinish(remaining);
                    }
                });
    }

    private static void traerMesas(int codigo_empresa,
                                   int codigo_sucursal,
                                   AtomicInteger remaining) {
        Call<List<Mesa>> request = ApiClient.getApiService().getMesas(codigo_empresa, codigo_sucursal);
        request.enqueue(
                new Callback<List<Mesa>>() {
                    @Override
                    public void onResponse(
                            Call<List<Mesa>> call, Response<List<Mesa>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            maybeFinish(remaining);
                            return;
                        }
                        final List<Mesa> mesas = response.body();
                        ExecutorProvider.io()
                                .execute(
                                        () -> {
                                            try {
                                                AppDatabase db =
                                                        AppDatabase.getInstance(App.getAppContext());
                                                // Delete and insert share one transaction. If the
                                                // insert throws, Room rolls back and the previous
                                                // tables remain, and the exception falls through to
                                                // the catch below.
                                                db.runInTransaction(() -> {
                                                    db.mesaDao().deleteAll();
                                                    db.mesaDao().insertAll(mesas);
                                                });
                                            } catch (
                                                    Exception e) {
                                                EventBus.getDefault()
                                                        .post(new SystemEvent("ERROR", e.getMessage()));
                                            }

                                            new Handler(Looper.getMainLooper())
                                                    .post(
                                                            () -> {
                                                                // Posted even when the transaction rolled back, so
                                                                // subscribers get the fetched list whether or not it
                                                                // was stored.
                                                                EventBus.getDefault()
                                                                        .post(
                                                                                new SystemEvent("MESAS", mesas));
                                                                maybeFinish(remaining);
                                                            });
                                        });
                    }

                    @Override
                    public void onFailure(Call<List<Mesa>> call, Throwable t) {
                        // Same failure handling as the other two requests: post "ERROR", then
                        // count down once.
                        call.cancel();
                        EventBus.getDefault()
                                .post(new SystemEvent("ERROR", t.getMessage()));
                        maybeFinish(remaining);
                    }
                });
    }
}
