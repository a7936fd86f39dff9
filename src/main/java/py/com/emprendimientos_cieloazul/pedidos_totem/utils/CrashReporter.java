/*
 * Sends crash and error reports to the backend through the shared API service. After init it
 * becomes the process's default uncaught-exception handler and keeps the handler it replaced. Each
 * report carries the stack trace, device and app version details and the stored user data. Fatal
 * crashes wait a bounded time for the send before passing on to the previous handler, non-fatal
 * logs are queued and not waited for, and test reports block the caller and return the server's
 * response. Every static entry point does nothing, or returns null, until init has run.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import py.com.emprendimientos_cieloazul.pedidos_totem.App;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiService;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.CrashReportRequest;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.CrashReportResponse;

import retrofit2.Response;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Volatile so the double-checked lock in init makes the fully built reporter visible to
     * threads that read it without locking.
     */
    private static volatile CrashReporter instance;
    private final Context appContext;
    /**
     * Handler that was installed before this one; crashes are passed on to it after the report is
     * sent.
     */
    private final Thread.UncaughtExceptionHandler previousHandler;
    private final PreferenceManager preferenceManager;
    /**
     * Longest time a crashing thread waits for the report to go out before crash handling
     * continues.
     */
    private static final long SYNC_TIMEOUT_MS = 2000L;
    private static final int MAX_RETRIES = 1;
    private volatile String lastResponseMessage;

    private CrashReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.preferenceManager = PreferenceManager.getInstance(appContext);
        // The current default must be read before this object replaces it; swapping the two lines
        // would store this reporter as its own previous handler and loop forever.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Only the first call builds the reporter and installs the handler; later calls, and the
     * contexts passed to them, are ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter(context);
                }
            }
        }
    }

    public static void logNonFatal(Throwable throwable) {
        logNonFatal(throwable, null);
    }

    /**
     * Queues the report on the IO executor and returns at once, so the caller never waits on the
     * network.
     */
    public static void logNonFatal(Throwable throwable, String extraContext) {
        CrashReporter reporter = instance;
        if (reporter == null) {
            return;
        }
        reporter.submitReport(throwable, extraContext, false);
    }


    /**
     * Runs the network call on the calling thread, so it must not be called from the main thread;
     * returns the body on success, the failure body if there is one, or null.
     */
    public static CrashReportResponse sendTestReportNow(String extraContext) {
        CrashReporter reporter = instance;
        if (reporter == null) {
            return null;
        }
        Throwable probe = new RuntimeException("Crash report manual test");


        CrashReportRequest request = reporter.buildRequest(probe, extraContext);
        return reporter.sendReportBlocking(request);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The thread name goes in as extra context, for example "thread=main".
        submitReport(throwable, String.format(Locale.getDefault(), "thread=%s", thread.getName()), true);

        // Passing the crash on keeps the platform's usual crash handling, which normally ends the
        // process.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            // Termina el proceso si no hay handler previo.
            System.exit(1);
        }
    }

    private void submitReport(Throwable throwable, String extraContext, boolean synchronous) {
        Runnable task = () -> {
            CrashReportRequest request = buildRequest(throwable, extraContext);
            sendReportBlocking(request);
        };

        if (synchronous) {
            // The latch lets the crashing thread wait for the worker; countDown runs in finally so
            // a failed send still releases it.
            CountDownLatch latch = new CountDownLatch(1);
            ExecutorProvider.io().execute(() -> {
                try {
                    task.run();
                } finally {
                    latch.countDown();
                }
            });
            try {
                // The result of await is ignored: after 2000 ms the crash continues even if the
                // send is still running. The executor has one thread, so a report queued behind
                // earlier tasks may never run before the timeout.
                latch.await(SYNC_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }
        } else {
            ExecutorProvider.io().execute(task);
        }
    }

    private CrashReportRequest buildRequest(Throwable throwable, String extraContext) {
        String stackTrace = getStackTrace(throwable);
        // An exception with no message is reported by its simple class name, for example
        // "NullPointerException".
        String message = throwable.getMessage() != null
                ? throwable.getMessage()
                : throwable.getClass().getSimpleName();

        String deviceModel = Build.MODEL != null ? Build.MODEL : "unknown";
        String deviceManufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "unknown";
        // Produces text such as "14 (SDK 34)".
        String androidVersion = Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
        String appVersion = App.getInstalledVersionName(appContext);


        // getUserCode returns 0 when no user is stored; the builder below turns that 0 into null.
        Integer userCode = preferenceManager.getUserCode();
        String username = preferenceManager.getUsename();

        return CrashReportRequest.builder()
                .timestamp(App.getTimeStamp())
                .message(message)
                .stackTrace(stackTrace)
                .deviceModel(deviceModel)
                .deviceManufacturer(deviceManufacturer)
                .androidVersion(androidVersion)
                .appVersion(appVersion)
                .userCode(userCode != 0  ? userCode : null)
                .username(username)
                .extraContext(extraContext)
                .build();
    }

    /**
     * Makes exactly one attempt and never throws. It returns the body only when the HTTP call
     * succeeds and the body reports success. Otherwise it returns the body the server sent, which
     * may be null, and any exception is swallowed after its message is recorded.
     */
    private CrashReportResponse sendReportBlocking(CrashReportRequest request) {
        ApiService apiService = ApiClient.getApiService();
        CrashReportResponse lastResponse = null;
        try {
            Response<CrashReportResponse> response = apiService.sendCrashReport(request).execute();
            CrashReportResponse body = response.body();
            lastResponseMessage = body != null ? body.getMessage() : null;
            if (response.isSuccessful() && body != null && body.isSuccess()) {
                return body;
            }
            lastResponse = body;
        } catch (Exception e) {
            lastResponseMessage = e.getMessage();
        }
        return lastResponse;
    }

    /**
     * printStackTrace writes the full trace, including the chain of causes, into the string
     * buffer.
     */
    private String getStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }
}
