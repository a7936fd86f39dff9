/*
 * Covers the login screen. The tests check field validation, a successful login that stores the
 * session and moves on, a refused login, the default-password detour to password change, and the
 * remembered user. Further tests cover the update check and download and the admin long-press into
 * preferences. The login helper builds the activity, fills user and password and taps the button.
 * Assertions then read stored preferences, the next started screen, and Robolectric's toast,
 * dialog and download-manager shadows. User codes, the refusal text and the remote version all
 * come from the harness's test server.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import py.com.emprendimientos_cieloazul.pedidos_totem.utils.UpdateChecker;

public class LoginTest extends AppHarness {

    /**
     * Builds a new login screen, fills both fields and taps login without waiting, so callers that
     * depend on a server reply must poll.
     */
    private LoginActivity login(String usuario, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailEditText)).setText(usuario);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }


    @Test
    public void emptyFieldsShowRequiredErrors() {
        // With both fields empty, each layout shows the required error and no screen is started.
        LoginActivity activity = login("", "");
        String required = activity.getString(R.string.error_field_required);
        assertEquals(required, ((TextInputLayout) activity.findViewById(R.id.emailLayout)).getError());
        assertEquals(required, ((TextInputLayout) activity.findViewById(R.id.passwordLayout)).getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goodCredentialsStoreSessionAndOpenCajaSelection() {
        // A good login is expected to store user code 10, company 1 and branch 1, open caja
        // selection and finish the login screen.
        LoginActivity activity = login("ana", "clave2024");
        assertEquals(CajaSelectionActivity.class, nextScreen(activity));
        assertEquals("ana", App.getPreferencesInstance().getUser());
        assertEquals(10, App.getPreferencesInstance().getUserCode());
        assertEquals(1, App.getPreferencesInstance().getCodigoEmpresa());
        assertEquals(1, App.getPreferencesInstance().getCodigoSucursal());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalShowsTheServerMessage() {
        // A refused login shows the server's message after a "Mensaje: " prefix and leaves the
        // button enabled for a retry.
        LoginActivity activity = login("ana", "otra");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Mensaje: Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.loginButton).isEnabled());
    }

    @Test
    public void defaultPasswordLeadsToChangePasswordUnlessSkippedAlways() {
        // A default password leads to the password change first; once skip-always is set, the same
        // login goes straight to caja selection.
        LoginActivity first = login("luis", "123456789");
        assertEquals(UpdatePasswordActivity.class, nextScreen(first));

        App.getPreferencesInstance().setOmitirSiempre(true);
        LoginActivity second = login("luis", "123456789");
        assertEquals(CajaSelectionActivity.class, nextScreen(second));
    }

    @Test
    public void rememberedUserIsFilledInNextTime() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((Switch) activity.findViewById(R.id.swRecordarUsuario)).setChecked(true);
        ((EditText) activity.findViewById(R.id.emailEditText)).setText("ana");
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText("clave2024");
        activity.findViewById(R.id.loginButton).performClick();
        nextScreen(activity);

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("ana", ((EditText) next.findViewById(R.id.emailEditText)).getText().toString());
    }

    @Test
    public void newerVersionShowsUpdateButtonThatQueuesTheDownload() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View update = activity.findViewById(R.id.btnUpdateApp);
        // The update check answers after setup, so the test polls until the button becomes visible
        // with the remote version in its label.
        waitUntil(() -> update.getVisibility() == View.VISIBLE);
        assertEquals("Actualizar a la versión 3.2.0.110", ((android.widget.Button) update).getText().toString());

        update.performClick();
        // Robolectric's download manager keeps queued requests, so the test checks that exactly
        // one was made, for the apk under the server's pedidos_totem path.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(server.baseUrl() + "pedidos_totem/pedidos-totem-3.2.0.110.apk", request.getUri().toString());
    }

    @Test
    public void anOlderRemoteVersionIsUpToDateAndAMissingDescriptorAnError() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[] outcome = new String[1];
        // Each callback writes into one slot, so every check reads whichever outcome arrived.
        UpdateChecker.UpdateCallback callback = new UpdateChecker.UpdateCallback() {
            @Override
            public void onUpdateAvailable(String remote, String installed, String url) {
                outcome[0] = "update " + remote;
            }

            @Override
            public void onUpToDate(String installed) {
                outcome[0] = "up to date " + installed;
            }

            @Override
            public void onError(Exception e) {
                outcome[0] = e.getMessage();
            }
        };
        // Pointed at a descriptor with an older version, the checker reports up to date with the
        // installed version; for a descriptor the server lacks, onError gets "HTTP 404".
        UpdateChecker.checkForUpdate(activity, server.baseUrl() + "pedidos/login.php", callback);
        waitUntil(() -> outcome[0] != null);
        assertEquals("up to date 3.1.0.105", outcome[0]);

        // Cleared so the second wait sees only the second call's outcome.
        outcome[0] = null;
        UpdateChecker.checkForUpdate(activity, server.baseUrl() + "pedidos_totem/no.json", callback);
        waitUntil(() -> outcome[0] != null);
        assertEquals("HTTP 404", outcome[0]);
    }

    @Test
    public void adminPasswordOpensPreferencesAndTheirResultOpensCajaSelection() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A long press on the settings button asks for the admin password before preferences open.
        activity.findViewById(R.id.btnconfig).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtPassword)).setText("123456");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Preferences may start after the dialog callback runs, so the test peeks without
        // consuming the intent, keeps it for receiveResult, and then lets nextScreen take it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preferences = shadowOf(activity).peekNextStartedActivity();
        assertEquals(PreferenciasActivity.class, nextScreen(activity));

        // An OK result from preferences sends the user on to caja selection.
        shadowOf(activity).receiveResult(preferences, Activity.RESULT_OK, null);
        assertEquals(CajaSelectionActivity.class, nextScreen(activity));
    }
}
