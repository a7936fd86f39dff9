/*
 * Application class that sets up shared services at startup and hands them out through static
 * getters. onCreate stores the instance first, because getAppContext, and through it getDatabase,
 * getMessagesInstance and getPreferencesInstance, dereference it. It then wipes the Room database
 * on a first run, calls ApiClient, starts crash reporting and schedules the sync job. The database
 * is built lazily in a synchronized getter. A fixed pool of four threads is shared for database
 * work. WorkManager takes its configuration from this class.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;
import androidx.work.Configuration;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.AppDatabase;
import py.com.emprendimientos_cieloazul.pedidos_totem.tasks.Jobs;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.CrashReporter;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Messages;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PreferenceManager;

public class App extends Application implements Configuration.Provider {
    
    /**
     * Assigned in onCreate; any static getter that reaches getAppContext before then throws a
     * NullPointerException.
     */
    private static App instance;
    private static PreferenceManager preferenceManagerInstance;
    private static AppDatabase database;
    
    // Executor individual para la app
    private static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(4);
    
    // Singleton de la base de datos
    public static synchronized AppDatabase getDatabase() {
        // Built once, on the first call; synchronized stops two threads from each building an
        // instance. On a schema change, fallbackToDestructiveMigration drops and recreates the
        // tables instead of migrating them.
        if (database == null) {
            database = Room.databaseBuilder(
                getAppContext(),
                AppDatabase.class,
                "pedidos_totem.db"
            )
            .fallbackToDestructiveMigration()
            .build();
        }
        return database;
    }

    public static String getInstalledVersionName(Context context) {
        try {
            // Prefers the build-time version name and only asks the package manager when that is
            // empty. Returns "0" when the context is null, the lookup throws or versionName is
            // null.
            String v = BuildConfig.VERSION_NAME;
            if (!TextUtils.isEmpty(v)) return v;
        } catch (Exception ignored) {
        }

        if (context == null) return "0";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName != null ? pInfo.versionName : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
    
    public static App getInstance() {
        return instance;
    }
    
    public static Messages getMessagesInstance() {
        return Messages.getInstance(getAppContext());
    }
    
    public static PreferenceManager getPreferencesInstance() {
        // Cached after the first call, while clearDatabaseOnFirstRun asks PreferenceManager
        // directly.
        if (preferenceManagerInstance == null) {
            preferenceManagerInstance = PreferenceManager.getInstance(getAppContext());
        }
        
        return preferenceManagerInstance;
    }
    
    public static AlertDialog.Builder getDialog(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Atención");
        return builder;
    }
    
    public static String getTimeStamp(){
        // Local time with no zone, with the hour on a 24-hour clock.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime ahora = LocalDateTime.now();
        
        return formatter.format(ahora);
    }
    
    public static ExecutorService getDatabaseExecutor() {
        return databaseExecutor;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before every later step, since they may reach getAppContext.
        instance = this;

        clearDatabaseOnFirstRun();
        
        // The returned service is discarded here.
        ApiClient.getApiService();
        CrashReporter.init(this);

        Jobs.scheduleSyncJob(getApplicationContext());
    }

    /**
     * WorkManager initialises on demand from here, so it needs no manifest provider.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    private void clearDatabaseOnFirstRun() {
        final PreferenceManager prefs = PreferenceManager.getInstance(this);

        // The flag is set only after clearAllTables returns, so if clearing throws, the run still
        // counts as first on the next start.
        if (prefs.isFirstRun()) {
            App.getDatabaseExecutor().execute(() -> {
                App.getDatabase().clearAllTables();
                prefs.setFirstRunComplete();
            });
        }
    }
}
