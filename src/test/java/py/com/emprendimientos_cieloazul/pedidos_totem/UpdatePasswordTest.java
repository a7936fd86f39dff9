/*
 * Checks UpdatePasswordActivity against StubServer. It covers the form validation shown on the
 * three TextInputLayouts, the new password stored on the server as an MD5 hash, and the result
 * dialog, including one that arrives while the screen is stopped. It also covers the refusal and
 * network errors, and the two skip buttons that open MainActivity.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Security;

public class UpdatePasswordTest extends AppHarness {

    /**
     * Fills the three fields on a newly built screen and presses update. Validation happens during
     * the click, while a server result arrives later through the main looper.
     */
    private static UpdatePasswordActivity submit(String current, String nueva, String confirm) {
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.currentPasswordEditText)).setText(current);
        ((EditText) activity.findViewById(R.id.newPasswordEditText)).setText(nueva);
        ((EditText) activity.findViewById(R.id.confirmPasswordEditText)).setText(confirm);
        activity.findViewById(R.id.updateButton).performClick();
        return activity;
    }

    /**
     * Returns null when the layout shows no error.
     */
    private static CharSequence error(UpdatePasswordActivity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    /**
     * Waits for the result dialog, which the screen shows from a callback on the main looper.
     */
    private static String resultMessage() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void formNeedsAllFieldsSixCharactersAndAMatchingConfirmation() {
        // With every field empty, each of the three gets the required-field error.
        UpdatePasswordActivity empty = submit("", "", "");
        String required = empty.getString(R.string.error_field_required);
        assertEquals(required, error(empty, R.id.currentPasswordLayout));
        assertEquals(required, error(empty, R.id.newPasswordLayout));
        assertEquals(required, error(empty, R.id.confirmPasswordLayout));

        // "abc" is shorter than six characters, so it gets the invalid-password error, and the
        // different confirmation gets the mismatch error. The current password passes. No dialog
        // appears, so nothing was sent.
        UpdatePasswordActivity shortOne = submit("123456789", "abc", "abd");
        assertNull(error(shortOne, R.id.currentPasswordLayout));
        assertEquals(shortOne.getString(R.string.error_invalid_password), error(shortOne, R.id.newPasswordLayout));
        assertEquals(shortOne.getString(R.string.error_passwords_do_not_match), error(shortOne, R.id.confirmPasswordLayout));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void validFormUpdatesThePasswordOnTheServer() {
        // User 11 is the second row of the server's mozos, the row checked below. The server
        // accepts "123456789" as that user's current password.
        App.getPreferencesInstance().setUserCode(11);
        UpdatePasswordActivity activity = submit("123456789", "mesa2026", "mesa2026");
        assertEquals("Contraseña actualizada", resultMessage());
        // The value stored for that mozo equals the MD5 hash that Security gives for the new
        // password.
        assertEquals(Security.encryptMD5("mesa2026"),
                server.table("mozos").get(1).getAsJsonObject().get("contrasena").getAsString());

        // Confirming the result dialog closes the screen.
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aResultThatArrivesWhileInTheBackgroundShowsOnReturn() {
        App.getPreferencesInstance().setUserCode(11);
        ActivityController<UpdatePasswordActivity> screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup();
        UpdatePasswordActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.currentPasswordEditText)).setText("123456789");
        ((EditText) activity.findViewById(R.id.newPasswordEditText)).setText("mesa2026");
        ((EditText) activity.findViewById(R.id.confirmPasswordEditText)).setText("mesa2026");
        // The screen is paused, its state saved and then stopped before the click, so the result
        // arrives while no dialog can be shown. The test waits for the fragment tagged api_status,
        // restarts the screen, and only then expects the dialog.
        screen.pause().saveInstanceState(new Bundle()).stop();
        activity.findViewById(R.id.updateButton).performClick();

        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("api_status") != null);
        screen.start().resume();
        assertEquals("Contraseña actualizada", resultMessage());
    }

    @Test
    public void refusalAndNetworkFailureShowTheirErrors() {
        App.getPreferencesInstance().setUserCode(11);
        // The server refuses the wrong current password. The screen shows the update error and the
        // button is enabled afterwards.
        UpdatePasswordActivity refused = submit("equivocada", "mesa2026", "mesa2026");
        assertEquals(refused.getString(R.string.error_updating_password), resultMessage());
        assertTrue(refused.findViewById(R.id.updateButton).isEnabled());

        ShadowDialog.reset();
        // Nothing answers at this address, and reset() makes the next screen's call use it, so it
        // shows the network error.
        App.getPreferencesInstance().setBaseUrl("http://127.0.0.1:9/");
        ApiClient.reset();
        UpdatePasswordActivity offline = submit("123456789", "mesa2026", "mesa2026");
        assertEquals(offline.getString(R.string.error_network_connection), resultMessage());
    }

    @Test
    public void skipOpensTheDashboardAndSkipAlwaysAlsoStoresTheFlag() {
        // Skipping once opens MainActivity and leaves omitirSiempre false. Skipping always also
        // opens it, closes this screen and stores the flag as true. nextScreen waits for the
        // start.
        UpdatePasswordActivity once = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        once.findViewById(R.id.btn_omitir).performClick();
        assertEquals(MainActivity.class, nextScreen(once));
        assertEquals(false, App.getPreferencesInstance().getOmitirSiempre());

        UpdatePasswordActivity always = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        always.findViewById(R.id.btn_omitir_siempre).performClick();
        assertEquals(MainActivity.class, nextScreen(always));
        assertTrue(always.isFinishing());
        assertEquals(true, App.getPreferencesInstance().getOmitirSiempre());
    }
}
