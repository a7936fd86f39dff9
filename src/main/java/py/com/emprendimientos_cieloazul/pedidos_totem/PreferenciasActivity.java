/*
 * Settings screen for the API base URL. onCreate enables edge-to-edge with inset padding, then
 * calls initControls to bind the URL field and test button, then initData to fill the field from
 * stored preferences. initControls must run before initData because initData writes into edtUrl.
 * The test button sends a test login request and reports the server message and version, or
 * failure, in a dialog. The toolbar menu adds Save and Cancel actions.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.databinding.ActivityPreferenciasBinding;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.IApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferenciasActivity extends AppCompatActivity implements IApp {
    private EditText edtUrl;
    private Button btnTestApi;
    private ActivityPreferenciasBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityPreferenciasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars once edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(
                            systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return insets;
                });
        initControls();
        initData();
    }

    void testApi() {
        // Enqueued asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, which is why the dialogs can be shown directly.
        Call<ApiTestResponse> request = ApiClient.getApiService().testLogin();
        request.enqueue(new Callback<ApiTestResponse>() {
            @Override
            public void onResponse(
                    Call<ApiTestResponse> call, Response<ApiTestResponse> response) {
                // Only a successful status reads the body. Any other status shows the same "Test
                // fallido" dialog as a network failure.
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    String msg = response.body().message;
                    String version = response.body().version;
                    App.getDialog(PreferenciasActivity.this)
                            .setMessage("Test exitoso \n" + msg + "\nVersion: " + version)
                            .show();
                } else {
                    App.getDialog(PreferenciasActivity.this)
                            .setMessage("Test fallido")
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ApiTestResponse> call, Throwable t) {
                App.getDialog(PreferenciasActivity.this).setMessage("Test fallido").show();
                call.cancel();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The ids 1000 and 1001 are the ones checked in onOptionsItemSelected, and both items
        // always show as toolbar icons.
        menu.add(Menu.NONE, 1000, Menu.NONE, "Guardar")
                .setIcon(android.R.drawable.ic_menu_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, 1001, Menu.NONE, "Cancelar")
                .setIcon(android.R.drawable.ic_menu_close_clear_cancel)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Save (1000) stores the URL, exactly as typed, and the next call uses it. It keeps
        // the screen open.
        // RESULT_OK is returned when the user later leaves. Every other item, Cancel included,
        // just goes back.
        if (item.getItemId() == 1000) {
            App.getPreferencesInstance().setBaseUrl(edtUrl.getText().toString());
            ApiClient.reset();
            App.getDialog(this)
                    .setTitle("Guardar")
                    .setMessage("Preferencias guardadas")
                    .show();
            setResult(RESULT_OK);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
        // Returns true for every item, so no selection reaches the superclass handler.
        return true;
    }

    @Override
    public void initControls() {
        edtUrl = binding.edtParamsUrl;
        btnTestApi = binding.btnTestApi;
        btnTestApi.setOnClickListener(
                view -> {
                    testApi();
                });

        // requireNonNull throws if the activity's theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setSubtitle("Configuración");
    }

    @Override
    public void initData() {
        // Relies on edtUrl already being assigned by initControls.
        edtUrl.setText(App.getPreferencesInstance().getBaseUrl());
    }
}
