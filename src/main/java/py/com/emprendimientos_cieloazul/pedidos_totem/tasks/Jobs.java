package py.com.emprendimientos_cieloazul.pedidos_totem.tasks;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Schedules SyncWorker through WorkManager.
 */
public final class Jobs {

    public static final String SYNC_JOB = "sync_job";
    public static final String SYNC_NOW_JOB = "sync_job_now";

    private Jobs() {
    }

    /**
     * Every 15 minutes, WorkManager's shortest period; a job already scheduled is kept.
     */
    public static void scheduleSyncJob(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncWorker.class, 15, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(SYNC_JOB, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Runs one sync now, replacing one that is still waiting.
     */
    public static void triggerSyncJobNow(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class).build();
        WorkManager.getInstance(context)
                .enqueueUniqueWork(SYNC_NOW_JOB, ExistingWorkPolicy.REPLACE, request);
    }
}
