/*
 * Checks the two screens that set the API base URL, BaseUrlConfigActivity and
 * PreferenciasActivity, and the ApiClient caching behind them, against StubServer. It covers when
 * a newly saved URL takes effect, the refusal of an empty URL, and the test-API and crash-report
 * buttons. Each test reads the dialog the screen shows and, where the screen writes to the server,
 * the server's tables.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;

public class ServerSettingsTest extends AppHarness {

    /**
     * The screens show most results from Retrofit callbacks posted to the main looper, so this
     * pumps the looper until a dialog is showing. The text is then read from the platform message
     * view.
     */
    private static String latestDialogMessage() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void apiClientAddsTheMissingSlashAndUsesTheUrlSavedBeforeReset() throws Exception {
        // request() only builds the call and contacts no server, so an unreachable host is enough
        // to check the URL. The missing slash is appended, giving .../api/pedidos/login.php.
        App.getPreferencesInstance().setBaseUrl("https://test.example/public/api");
        ApiClient.reset();
        assertEquals("https://test.example/public/api/pedidos/login.php",
                ApiClient.getApiService().testLogin().request().url().toString());

        // Saving a new URL without reset() leaves the cached service in place, so calls still go
        // to test.example. Only after reset() is the saved value read.
        App.getPreferencesInstance().setBaseUrl(server.baseUrl() + "sub");
        assertEquals("https://test.example/public/api/pedidos/login.php",
                ApiClient.getApiService().testLogin().request().url().toString());
        ApiClient.reset();
        // The server's base URL ends in "/", so "sub" gets the appended slash and the path becomes
        // .../sub/pedidos/login.php.
        assertEquals(server.baseUrl() + "sub/pedidos/login.php",
                ApiClient.getApiService().testLogin().request().url().toString());
    }

    @Test
    public void emptyUrlIsRefusedAndASavedOneIsUsedByTheNextCall() throws Exception {
        // The field starts with the URL that pointAppAtStub saved.
        BaseUrlConfigActivity activity = Robolectric.buildActivity(BaseUrlConfigActivity.class).setup().get();
        EditText url = activity.findViewById(R.id.edtParamsUrl);
        assertEquals(server.baseUrl(), url.getText().toString());

        // Spaces alone count as empty. The screen shows its error and stays open.
        url.setText("   ");
        activity.findViewById(R.id.btnGuardar).performClick();
        assertEquals("Debe ingresar una URL", latestDialogMessage());
        assertFalse(activity.isFinishing());

        // The base URL without its trailing slash is stored exactly as typed. The next real call
        // still reaches the server because ApiClient appends the slash.
        String saved = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        url.setText(saved);
        activity.findViewById(R.id.btnGuardar).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(saved, App.getPreferencesInstance().getBaseUrl());
        assertEquals("1.4.2", ApiClient.getApiService().testLogin().execute().body().version);
    }

    @Test
    public void testApiReportsSuccessAndFailure() {
        BaseUrlConfigActivity activity = Robolectric.buildActivity(BaseUrlConfigActivity.class).setup().get();
        // This reaches the live server and shows the version it returns.
        activity.findViewById(R.id.btnTestApi).performClick();
        assertEquals("Test exitoso \nAPI Pedidos Totem\nVersion: 1.4.2", latestDialogMessage());

        // Clearing the shown dialogs makes latestDialogMessage wait for the new dialog instead of
        // reading the old one.
        ShadowDialog.reset();
        // Nothing answers at this address during the test, so the call fails. reset() is needed,
        // or the cached service would still reach the server.
        App.getPreferencesInstance().setBaseUrl("http://127.0.0.1:9/");
        ApiClient.reset();
        activity.findViewById(R.id.btnTestApi).performClick();
        assertEquals("Test fallido", latestDialogMessage());
    }

    @Test
    public void testCrashReportReachesTheServer() {
        // loggedIn sets user code 10, which the report then carries as userCode.
        loggedIn();
        BaseUrlConfigActivity activity = Robolectric.buildActivity(BaseUrlConfigActivity.class).setup().get();
        activity.findViewById(R.id.btnCrashTest).performClick();
        assertEquals("Reporte 1 recibido", latestDialogMessage());

        // The server numbers this report 1 and stores it as the first row of reportes. Its fields
        // show what the screen fills in besides the message.
        JsonObject report = server.table("reportes").get(0).getAsJsonObject();
        assertEquals("manual test from BaseUrlConfigActivity", report.get("extraContext").getAsString());
        assertEquals("Crash report manual test", report.get("message").getAsString());
        assertEquals(10, report.get("userCode").getAsInt());
        assertEquals("3.1.0.105", report.get("appVersion").getAsString());
    }

    @Test
    public void adminPreferencesSaveTheUrlAndTestTheApi() {
        // A service is built here on an unreachable URL. The later API test passes only if saving
        // in PreferenciasActivity makes ApiClient build again from the new URL.
        App.getPreferencesInstance().setBaseUrl("http://127.0.0.1:1/api/");
        ApiClient.getApiService();
        PreferenciasActivity activity = Robolectric.buildActivity(PreferenciasActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtParamsUrl)).setText(server.baseUrl());
        // The menu item with id 1000 is the one that saves, as the dialog text that follows shows.
        activity.onOptionsItemSelected(new RoboMenuItem(1000));
        assertEquals("Preferencias guardadas", latestDialogMessage());
        assertEquals(server.baseUrl(), App.getPreferencesInstance().getBaseUrl());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        ShadowDialog.reset();
        activity.findViewById(R.id.btnTestApi).performClick();
        assertEquals("Test exitoso \nAPI Pedidos Totem\nVersion: 1.4.2", latestDialogMessage());
    }
}
