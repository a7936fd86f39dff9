/*
 * Drives a single start-up for a person to look at, without assertions. It builds the activity the
 * manifest marks as launcher, lets the main looper and the network callbacks run for about a
 * second, then prints the visible texts and renders the window to a PNG. It does not extend
 * AppHarness, so it starts its own server and nothing is cleared afterwards.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import server.StubServer;

/**
 * The README's start command (not one of the tests): starts the stand-in server, points the app's
 * base-URL setting at it, and runs the app in Robolectric as Android does: App.onCreate, then the
 * launcher activity. Prints the screen's visible texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Binds the server to the port of R.string.update_check_url, as AppHarness does.
        StubServer server = new StubServer(Uri.parse(app.getString(R.string.update_check_url)).getPort());
        server.start();
        App.getPreferencesInstance().setBaseUrl(server.baseUrl());
        // Drops any service already built on the previous URL before the launcher runs.
        ApiClient.reset();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is read from the launch intent rather than named, so the command follows
        // whichever activity the manifest marks.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 50 rounds of idling plus a 20 ms sleep give replies arriving on Retrofit's threads about
        // one second to post to the main looper. A single idle() would not wait for them.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getSimpleName());
        printTexts(root);
        // The bitmap takes the laid-out size of the decor view, which the w400dp-h720dp-mdpi
        // qualifiers set. The NATIVE graphics mode is what makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under target/ of the directory the JVM runs in.
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the tree depth first, and a view that is not VISIBLE hides its whole subtree. A
     * TextView with empty text prints its hint instead, and one with neither prints nothing.
     * Buttons and EditTexts are TextViews, so they print too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
