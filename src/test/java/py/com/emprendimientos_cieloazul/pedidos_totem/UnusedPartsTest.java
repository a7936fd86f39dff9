/*
 * Calls MainViewModel and CatalogRepository directly against StubServer, as a screen would.
 * Building the model loads the server's mesas without any further call. The repository's catalogue
 * sync either stores productos and categorías in Room or reports an error through its callback.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.repository.CatalogRepository;

/** Parts no screen uses today, called as a screen would. */
public class UnusedPartsTest extends AppHarness {

    @Test
    public void mainViewModelStoresTheServersMesasAndPublishesThem() {
        // Building the model starts the load. The wait pumps the main looper until the LiveData
        // holds the server's 8 mesas, after which isLoading is false.
        MainViewModel model = new MainViewModel((Application) RuntimeEnvironment.getApplication());
        waitUntil(() -> model.getMesas().getValue() != null && model.getMesas().getValue().size() == 8);
        assertEquals(false, model.getIsLoading().getValue());
    }

    /** Runs syncCatalogAsync of a repository made now, and returns its error, or null. */
    private static Throwable syncCatalogue() throws Exception {
        // Clears the singleton, so the second sync runs on a repository created after the URL
        // change.
        Field instance = CatalogRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The callback may run on another thread, so the result passes through an AtomicReference
        // and a latch. The 10 s wait fails the test instead of hanging it.
        AtomicReference<Throwable> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        CatalogRepository.getInstance(RuntimeEnvironment.getApplication()).syncCatalogAsync(1, new CatalogRepository.SyncCallback() {
            @Override
            public void onSyncSuccess() {
                done.countDown();
            }

            @Override
            public void onSyncError(Throwable throwable) {
                error.set(throwable);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return error.get();
    }

    @Test
    public void catalogueSyncStoresBothListsOrReportsTheFailure() throws Exception {
        assertNull(syncCatalogue());
        CatalogRepository repository = CatalogRepository.getInstance(RuntimeEnvironment.getApplication());
        // The local getters query Room, so they run off the main thread through db().
        assertEquals(5, (int) db(() -> repository.getProductosLocal().size()));
        assertEquals(3, (int) db(() -> repository.getCategoriasLocal().size()));

        // Under the "otra/" prefix the server answers 404. The message shows that productos fails
        // first and that the repository puts the HTTP code into the error it reports.
        App.getPreferencesInstance().setBaseUrl(server.baseUrl() + "otra/");
        ApiClient.reset();
        assertEquals("No se pudo sincronizar productos. Código: 404", syncCatalogue().getMessage());
    }
}
