/*
 * Collects the current password, a new one and its confirmation, checks them on the device and,
 * when every check passes, sends them with the stored user code to the server. The result is shown
 * in a status dialog. Two other buttons leave for MainActivity without changing the password, and
 * one of them saves a preference flag before leaving. While a request is pending, showProgress
 * disables the button and fields, and both callbacks enable them again before the dialog appears.
 * The pending call is kept in a field so onDestroy can cancel it.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiService;
import py.com.emprendimientos_cieloazul.pedidos_totem.dialogs.ApiStatusDialogFragment;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.UpdatePasswordRequest;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.UpdatePasswordResponse;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends AppCompatActivity {

    private TextInputEditText currentPasswordEditText;
    private TextInputEditText newPasswordEditText;
    private TextInputEditText confirmPasswordEditText;
    private TextInputLayout currentPasswordLayout;
    private TextInputLayout newPasswordLayout;
    private TextInputLayout confirmPasswordLayout;
    private MaterialButton updateButton;
    private View progressBar;
    private ApiService apiService;
    /**
     * Set each time updatePassword runs and null until the first request, which is why onDestroy
     * checks it.
     */
    private Call<UpdatePasswordResponse> updateCall;

    // Botones para omitir
    private MaterialButton btnOmitir;
    private MaterialButton btnOmitirSiempre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);

        // Must run before the listeners below are attached, since they go on button fields that
        // initializeViews fills.
        initializeViews();
        apiService = ApiClient.getApiService();

        updateButton.setOnClickListener(v -> attemptUpdatePassword());

        // Botón para omitir una vez
        btnOmitir.setOnClickListener(v -> {
            // Navegar a la actividad principal
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish() closes this screen, so going back from MainActivity does not return to the
            // form.
            finish();
        });

        // Botón para omitir siempre (marcar en preferencias)
        btnOmitirSiempre.setOnClickListener(v -> {
            // Marcar en preferencias que el usuario desea omitir siempre
            PreferenceManager.getInstance(this).setOmitirSiempre(true);

            // Navegar a la actividad principal
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        });
    }

    private void initializeViews() {
        currentPasswordEditText = findViewById(R.id.currentPasswordEditText);
        newPasswordEditText = findViewById(R.id.newPasswordEditText);
        confirmPasswordEditText = findViewById(R.id.confirmPasswordEditText);
        currentPasswordLayout = findViewById(R.id.currentPasswordLayout);
        newPasswordLayout = findViewById(R.id.newPasswordLayout);
        confirmPasswordLayout = findViewById(R.id.confirmPasswordLayout);
        updateButton = findViewById(R.id.updateButton);
        progressBar = findViewById(R.id.progressBar);

        // Inicializar botones de omitir
        btnOmitir = findViewById(R.id.btn_omitir);
        btnOmitirSiempre = findViewById(R.id.btn_omitir_siempre);
    }

    private void attemptUpdatePassword() {
        // Reset errors
        currentPasswordLayout.setError(null);
        newPasswordLayout.setError(null);
        confirmPasswordLayout.setError(null);

        // Get values
        String currentPassword = currentPasswordEditText.getText().toString().trim();
        String newPassword = newPasswordEditText.getText().toString().trim();
        String confirmPassword = confirmPasswordEditText.getText().toString().trim();

        // cancel records whether any check failed. focusView keeps the first failing field from
        // top to bottom, because later checks set it only while it is still null.
        boolean cancel = false;
        View focusView = null;

        // Check current password
        if (TextUtils.isEmpty(currentPassword)) {
            currentPasswordLayout.setError(getString(R.string.error_field_required));
            focusView = currentPasswordEditText;
            cancel = true;
        }

        // Check new password
        if (TextUtils.isEmpty(newPassword)) {
            newPasswordLayout.setError(getString(R.string.error_field_required));
            if (focusView == null) focusView = newPasswordEditText;
            cancel = true;
        } else if (newPassword.length() < 6) {
            newPasswordLayout.setError(getString(R.string.error_invalid_password));
            if (focusView == null) focusView = newPasswordEditText;
            cancel = true;
        }

        // Check confirm password
        if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordLayout.setError(getString(R.string.error_field_required));
            if (focusView == null) focusView = confirmPasswordEditText;
            cancel = true;
        } else if (!confirmPassword.equals(newPassword)) {
            confirmPasswordLayout.setError(getString(R.string.error_passwords_do_not_match));
            if (focusView == null) focusView = confirmPasswordEditText;
            cancel = true;
        }

        if (cancel) {
            // focusView is non-null here, because every branch that sets cancel also sets
            // focusView when it is still null.
            focusView.requestFocus();
        } else {
            // The button is disabled before sending, so a second tap cannot enqueue another
            // request while this one is pending.
            showProgress(true);
            updatePassword(currentPassword, newPassword, confirmPassword);
        }
    }

    private void updatePassword(String currentPassword, String newPassword, String confirmPassword) {
        // The confirmation is sent as well, even though it already matched the new password
        // locally.
        UpdatePasswordRequest request = new UpdatePasswordRequest(
                PreferenceManager.getInstance(this).getUserCode(),
            currentPassword,
            newPassword,
            confirmPassword
        );

        updateCall = apiService.updatePassword(request);
        // enqueue runs the request in the background. Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be updated directly.
        updateCall.enqueue(new Callback<UpdatePasswordResponse>() {
            @Override
            public void onResponse(Call<UpdatePasswordResponse> call, Response<UpdatePasswordResponse> response) {
                // The form is enabled again first in both outcomes, so it is usable once the
                // dialog is showing.
                showProgress(false);
                // A success status with an empty body is treated as an error. On success the
                // dialog shows the message returned by the server. The dialog is committed
                // allowing state loss, so a reply that arrives while the screen is in the
                // background shows when it returns.
                if (response.isSuccessful() && response.body() != null) {
                    // Show success message
                    String msg = response.body().getMessage();
                    // The last argument is true only here; both error paths pass false.
                    getSupportFragmentManager().beginTransaction().add(ApiStatusDialogFragment.newInstance(
                            getString(R.string.update_password_title),
                            msg,
                            true
                    ), "api_status").commitAllowingStateLoss();
                } else {
                    // Show error message
                    getSupportFragmentManager().beginTransaction().add(ApiStatusDialogFragment.newInstance(
                            getString(R.string.update_password_title),
                            getString(R.string.error_updating_password),
                            false
                    ), "api_status").commitAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(Call<UpdatePasswordResponse> call, Throwable t) {
                showProgress(false);
                // Reached when no HTTP response arrives, such as on a network error. A fixed
                // connection message is shown instead of any server text.
                getSupportFragmentManager().beginTransaction().add(ApiStatusDialogFragment.newInstance(
                        getString(R.string.update_password_title),
                        getString(R.string.error_network_connection),
                        false
                ), "api_status").commitAllowingStateLoss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a request that is still in flight when the screen is destroyed. updateCall is null
        // if no update was attempted.
        if (updateCall != null) updateCall.cancel();
        super.onDestroy();
    }

    /**
     * true shows the progress view and disables the button and all three fields; false hides it
     * and enables them again.
     */
    private void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        updateButton.setEnabled(!show);
        currentPasswordEditText.setEnabled(!show);
        newPasswordEditText.setEnabled(!show);
        confirmPasswordEditText.setEnabled(!show);
    }
}
