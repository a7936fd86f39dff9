/*
 * Checks what a fresh start leaves behind: App has registered the periodic sync under
 * Jobs.SYNC_JOB, and the manifest's launcher is LoginActivity, which shows the app version.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.work.WorkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import py.com.emprendimientos_cieloazul.pedidos_totem.tasks.Jobs;

public class StartTest extends AppHarness {

    @Test
    public void appSchedulesTheSyncAndItsLauncherShowsTheVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This counts the work infos under the name in any state. pointAppAtStub has already
        // cancelled the job, so the check shows it was enqueued once, not that it is still
        // scheduled.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(Jobs.SYNC_JOB).get().size());

        // The launcher is resolved from the package's launch intent, the same way Android finds
        // it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(LoginActivity.class, launcher);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals("Versión 3.1.0.105", ((TextView) activity.findViewById(R.id.versionTextView)).getText().toString());
    }
}
