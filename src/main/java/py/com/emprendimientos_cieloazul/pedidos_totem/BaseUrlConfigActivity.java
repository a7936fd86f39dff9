/*
 * Settings screen for editing and testing the API base URL. The field is filled from stored
 * preferences. Saving trims the text, rejects a blank value, stores it, calls ApiClient.reset and
 * finishes with RESULT_OK. One button sends the test login request through Retrofit's async
 * callback. Another sends a crash report on an IO executor and posts the result back with
 * runOnUiThread. Each test disables its button until its result arrives, so it cannot run twice at
 * once.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.databinding.ActivityBaseUrlConfigBinding;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.IApp;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.CrashReportResponse;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.CrashReporter;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.ExecutorProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseUrlConfigActivity extends AppCompatActivity implements IApp {

    private ActivityBaseUrlConfigBinding binding;
    private EditText edtUrl;
    private Button btnGuardar;
    private Button btnCancelar;
    private Button btnTestApi;
    private Button btnCrashTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseUrlConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initControls();
        initData();
    }

    @Override
    public void initControls() {
        edtUrl = binding.edtParamsUrl;
        btnGuardar = binding.btnGuardar;
        btnCancelar = binding.btnCancelar;
        btnTestApi = binding.btnTestApi;
        btnCrashTest = binding.btnCrashTest;

        btnGuardar.setOnClickListener(v -> onGuardar());
        btnCancelar.setOnClickListener(v -> finish());
        btnTestApi.setOnClickListener(v -> testApi());
        btnCrashTest.setOnClickListener(v -> sendCrashReportTest());
    }

    @Override
    public void initData() {
        edtUrl.setText(App.getPreferencesInstance().getBaseUrl());
    }

    private void onGuardar() {
        // Null-safe read; trimming makes a value of only spaces count as empty.
        String url = edtUrl.getText() != null ? edtUrl.getText().toString().trim() : "";

        if (TextUtils.isEmpty(url)) {
            App.getDialog(this)
                    .setTitle("Atención")
                    .setMessage("Debe ingresar una URL")
                    .show();
            return;
        }

        App.getPreferencesInstance().setBaseUrl(url);

        // Reset runs only after the new URL has been stored.
        ApiClient.reset();

        // Tells the caller a URL was saved, whereas Cancel finishes without setting a result.
        setResult(RESULT_OK);
        finish();
    }

    private void testApi() {
        // Re-enabled in both callbacks, so every outcome frees the button.
        btnTestApi.setEnabled(false);

        Call<ApiTestResponse> request = ApiClient.getApiService().testLogin();

        request.enqueue(new Callback<ApiTestResponse>() {
            @Override
            public void onResponse(Call<ApiTestResponse> call, Response<ApiTestResponse> response) {
                btnTestApi.setEnabled(true);

                // A non-success status or an empty body gets the same "Test fallido" dialog as a
                // network failure.
                if (response.isSuccessful() && response.body() != null) {
                    String msg = response.body().message;
                    String version = response.body().version;
                    App.getDialog(BaseUrlConfigActivity.this).setMessage("Test exitoso \n" + msg + "\nVersion: " + version).show();
                } else {
                    App.getDialog(BaseUrlConfigActivity.this).setMessage("Test fallido").show();
                }
            }

            @Override
            public void onFailure(Call<ApiTestResponse> call, Throwable t) {
                btnTestApi.setEnabled(true);
                App.getDialog(BaseUrlConfigActivity.this).setMessage("Test fallido").show();
                call.cancel();
            }
        });
    }

    private void sendCrashReportTest() {
        btnCrashTest.setEnabled(false);

        // sendTestReportNow returns its response directly, so it runs on the IO executor and the
        // dialog is posted back to the UI thread.
        ExecutorProvider.io().execute(() -> {
            CrashReportResponse response = CrashReporter.sendTestReportNow(
                    "manual test from BaseUrlConfigActivity"
            );

            runOnUiThread(() -> {
                btnCrashTest.setEnabled(true);

                // For a null or failed response, the server's message is shown if present,
                // otherwise a fixed fallback text.
                if (response != null && response.isSuccess()) {
                    App.getDialog(BaseUrlConfigActivity.this)
                            .setMessage(response.getMessage() != null ? response.getMessage() : "Crash report enviado correctamente.")
                            .show();
                } else {
                    App.getDialog(BaseUrlConfigActivity.this)
                            .setMessage(response != null && response.getMessage() != null ? response.getMessage() : "No se pudo enviar el crash report.")
                            .show();
                }
            });
        });
    }
}
