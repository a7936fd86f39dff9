/*
 * Checks that the crash reporter, once installed as the default uncaught-exception handler, posts
 * a report to the test server and then hands the throwable to the handler that was set before it.
 * The reporter's static instance is cleared by reflection so that init sets itself up inside this
 * test. A recording handler is installed first so the pass-through can be observed. The original
 * handler is put back right after the simulated crash so later tests run with it.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import py.com.emprendimientos_cieloazul.pedidos_totem.utils.CrashReporter;

public class CrashReportTest extends AppHarness {

    @Test
    public void uncaughtExceptionIsReportedThenHandedToThePreviousHandler() throws Exception {
        loggedIn();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // Clearing the static instance makes init run its setup again here rather than keeping one
        // from an earlier test, so it wraps the recording handler set below.
        Field instance = CrashReporter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Throwable[] handed = new Throwable[1];
        // A one-slot array lets the lambda record the throwable it is handed.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handed[0] = throwable);
        CrashReporter.init(RuntimeEnvironment.getApplication());

        IllegalStateException crash = new IllegalStateException("mesa sin mozo");
        // Calls the handler directly instead of throwing, so the test thread keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        Thread.setDefaultUncaughtExceptionHandler(original);

        assertSame(crash, handed[0]);
        // The handler waits for the send at most 2 s; the shared IO thread may still be busy then.
        waitUntil(() -> server.table("reportes").size() == 1);
        JsonObject report = server.table("reportes").get(0).getAsJsonObject();
        // The report carries the message, the installed version, the logged-in user's code and
        // name, and the crashing thread's name as extra context.
        assertEquals("mesa sin mozo", report.get("message").getAsString());
        assertEquals("3.1.0.105", report.get("appVersion").getAsString());
        assertEquals(10, report.get("userCode").getAsInt());
        assertEquals("Ana Benítez", report.get("username").getAsString());
        assertEquals("thread=" + Thread.currentThread().getName(), report.get("extraContext").getAsString());
    }
}
