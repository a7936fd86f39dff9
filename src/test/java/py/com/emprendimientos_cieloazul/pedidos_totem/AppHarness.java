package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.repository.CatalogRepository;
import py.com.emprendimientos_cieloazul.pedidos_totem.tasks.Jobs;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.CrashReporter;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Messages;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PreferenceManager;
import server.StubServer;

/**
 * Runs each test against the stand-in server (stubs/), on the port of R.string.update_check_url,
 * with its seed data, and clears the app's process-wide singletons after it, as a new process
 * would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected static StubServer server;

    @Before
    public void pointAppAtStub() throws Exception {
        if (server == null) {
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.update_check_url)).getPort();
            server = new StubServer(port);
            server.start();
        }
        server.reset();
        App.getPreferencesInstance().setBaseUrl(server.baseUrl());
        ApiClient.reset();
        // The periodic sync App schedules at start would race what each test does and checks.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelUniqueWork(Jobs.SYNC_JOB).getResult().get();
    }

    @After
    public void clearSingletons() throws Exception {
        App.getDatabase().close();
        clear(App.class, "database");
        clear(App.class, "preferenceManagerInstance");
        clear(PreferenceManager.class, "instance");
        clear(CatalogRepository.class, "instance");
        clear(CrashReporter.class, "instance");
        clear(Messages.class, "instance");
        while (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter) {
            Field previous = CrashReporter.class.getDeclaredField("previousHandler");
            previous.setAccessible(true);
            Thread.setDefaultUncaughtExceptionHandler(
                    (Thread.UncaughtExceptionHandler) previous.get(Thread.getDefaultUncaughtExceptionHandler()));
        }
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        ApiClient.reset();
    }

    /** Logs in as ana (codigo 10) of empresa 1, sucursal 1, with caja 1 picked. */
    protected static void loggedIn() {
        PreferenceManager prefs = App.getPreferencesInstance();
        prefs.setUserCode(10);
        prefs.setUsername("Ana Benítez");
        prefs.setUser("ana");
        prefs.setCodigoEmpresa(1);
        prefs.setCodigoSucursal(1);
        prefs.setCodigoCaja(1);
        prefs.setLoggedIn(true);
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds: the app's
     * callbacks, delayed posts and layout passes arrive there.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s");
    }

    /** Presses a button of the dialog shown last; AlertDialog runs the press through the looper. */
    protected static void clickDialogButton(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row a list shows at that position, bound by its adapter as the list would. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Stores the server's categorías and productos in Room, as the sync does. */
    protected static void storeCatalogue() throws Exception {
        db(() -> {
            App.getDatabase().categoriaDao().insertAll(ApiClient.getApiService().getCategorias(1).execute().body());
            App.getDatabase().productoDao().insertAll(ApiClient.getApiService().getProductos(1).execute().body());
            return null;
        });
    }

    /** Runs a database call off the main thread, where Room allows it. */
    protected static <T> T db(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    /** The screen the activity started next, once it has started one. */
    protected static Class<?> nextScreen(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        try {
            return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the dashboard's drawer item and builds the screen it starts from the started intent. */
    protected static <T extends Activity> T openFromDrawer(int itemId, Class<T> screen) {
        MainActivity dashboard = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
