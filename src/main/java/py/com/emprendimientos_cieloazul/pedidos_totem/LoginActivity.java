/*
 * Login screen. It checks that both fields are filled, sends the email and an MD5 hash of the
 * password through Retrofit, and on success stores the returned Mozo's identifiers in the
 * preferences. It then opens CajaSelectionActivity, or UpdatePasswordActivity when the typed
 * password matches a fixed value. onCreate binds the layout, shows the installed version, wires
 * the controls and prefills a remembered user, in that order. It also starts an update check whose
 * download URL enables an APK download through DownloadManager, and a broadcast receiver launches
 * the installer when that download finishes. The config button opens BaseUrlConfigActivity, and a
 * long press asks for a password before opening PreferenciasActivity.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.databinding.ActivityLoginBinding;
import py.com.emprendimientos_cieloazul.pedidos_totem.interfaces.IApp;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mozo;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.PreferenceManager;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Security;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.UpdateChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements IApp {
    private TextInputEditText emailEditText;
    private TextInputEditText passwordEditText;
    private TextInputLayout emailLayout;
    private TextInputLayout passwordLayout;
    private MaterialButton loginButton;
    private MaterialButton btnUpdateApp;
    private View progressBar;
    private View loginProgressBar;
    /**
     * Saved so showProgress can put the label back after replacing it with the "signing in" text.
     */
    private CharSequence loginButtonOriginalText;
    private Switch swRecordarUsuario;
    private ViewModel viewModel;
    private ActivityLoginBinding binding;

    // Activity launchers (registered at field initialization)
    private final androidx.activity.result.ActivityResultLauncher<Intent> baseUrlConfigLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            result -> {
                // ApiClient.reset runs only when the config screen reports RESULT_OK; a cancel
                // keeps the current client.
                if (result.getResultCode() == RESULT_OK) {
                    ApiClient.reset();
                }
            }
    );

    private final androidx.activity.result.ActivityResultLauncher<Intent> adminPreferencesLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A confirmed preferences screen goes straight to CajaSelectionActivity and closes
                // login without a login request.
                if (result.getResultCode() == RESULT_OK) {
                    Intent i = new Intent(this, CajaSelectionActivity.class);
                    startActivity(i);
                    finish();
                }
            }
    );
    /**
     * pendingApkUrl is set by the update-check callback. downloadId is -1 until a download is
     * enqueued, then holds the latest id, which the receiver matches against.
     */
    private String pendingApkUrl;
    private BroadcastReceiver downloadReceiver;
    private long downloadId = -1L;
    private FloatingActionButton btnConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GetVersion();
        initControls();
        initData();

        // Check for updates
        try {
            String url = getString(R.string.update_check_url);
            UpdateChecker.checkForUpdate(this, url, (remote, local, downloadUrl) -> {
                // The update button stays hidden unless the check returns a non-empty download
                // URL.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    pendingApkUrl = downloadUrl;
                    btnUpdateApp.setText(getString(R.string.update_app_to_version, remote));
                    btnUpdateApp.setVisibility(android.view.View.VISIBLE);
                    // This replaces the listener set in initControls; both start the download for
                    // pendingApkUrl.
                    btnUpdateApp.setOnClickListener(view -> startApkDownload(pendingApkUrl));
                }
            });
        } catch (Exception ignored) {}
    }



    private void GetVersion() {
        String versionName = App.getInstalledVersionName(this);
        // The installed version name is formatted into the version label.
        binding.versionTextView.setText(getString(R.string.version_format, versionName));
    }

    @Override
    public void initControls() {
        emailEditText = binding.emailEditText;
        passwordEditText = binding.passwordEditText;
        emailLayout = binding.emailLayout;
        passwordLayout = binding.passwordLayout;
        loginButton = binding.loginButton;
        btnUpdateApp = binding.btnUpdateApp;
        progressBar = binding.progressBar;
        loginProgressBar = binding.loginProgressBar;
        swRecordarUsuario = binding.swRecordarUsuario;
        btnConfig = binding.btnconfig;

        loginButtonOriginalText = loginButton.getText();

        loginButton.setOnClickListener(v -> attemptLogin());
        btnUpdateApp.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(pendingApkUrl)) {
                startApkDownload(pendingApkUrl);
            }
        });

        // The listener is attached before setChecked below, so restoring a saved true state fires
        // it and writes the same value back.
        swRecordarUsuario.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            PreferenceManager prefs = PreferenceManager.getInstance(this);
            prefs.setRecordarUsuario(isChecked);
        });
        // This must run before initData, which reads isChecked to decide whether to prefill the
        // user.
        swRecordarUsuario.setChecked(App.getPreferencesInstance().getRecordarUsuario());

        btnConfig.setOnClickListener(v -> {
            Intent i = new Intent(this, BaseUrlConfigActivity.class);
            baseUrlConfigLauncher.launch(i);
        });
        // Returning true consumes the long press, so the click handler does not also open the base
        // URL screen.
        btnConfig.setOnLongClickListener(v -> {
            CheckAdminParams();
            return true;
        });
    }

    @Override
    public void initData() {
        // Only a remembered user is prefilled, and focus then moves to the password so only it
        // needs typing.
        if (swRecordarUsuario.isChecked()){
            String email = App.getPreferencesInstance().getUser();
            emailEditText.setText(email);
            passwordEditText.requestFocus();
        }

    }

    /**
     * Only emptiness is checked here. Email is checked after password, so when both are empty the
     * focus lands on the email field.
     */
    private void attemptLogin() {
        // Reset errors
        emailLayout.setError(null);
        passwordLayout.setError(null);

        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // Check for empty password
        if (TextUtils.isEmpty(password)) {
            passwordLayout.setError(getString(R.string.error_field_required));
            focusView = passwordEditText;
            cancel = true;
        }

        // Check for empty email
        if (TextUtils.isEmpty(email)) {
            emailLayout.setError(getString(R.string.error_field_required));
            focusView = emailEditText;
            cancel = true;
        }

        // Every branch that sets cancel also sets focusView, so focusView is non-null here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Show progress and attempt login
            showProgress(true);
            performLogin(email, password);
        }
    }

    /**
     * Any string containing '@' passes, e.g. "a@" returns true.
     */
    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    private void performLogin(String email, String password) {
        // The request body is a Mozo built from the trimmed email and the hashed password. enqueue
        // is asynchronous, and Retrofit on Android delivers these callbacks on the main thread.
        Call<Mozo> call = ApiClient.getApiService().loginUser(new Mozo(email, Security.encryptMD5(password)));
        call.enqueue(new Callback<Mozo>() {
            @Override
            public void onResponse(Call<Mozo> call, Response<Mozo> response) {
                // Progress is hidden before branching, so the form is re-enabled on every
                // response, successful or not.
                showProgress(false);
                if (response.isSuccessful() && response.body() != null) {
                    // Handle successful login
                    Mozo user = response.body();
                    Log.d("LoginActivity", "onResponse: " + user);
                    // The returned code, full name, user, company and branch codes are saved, and
                    // the session is marked as logged in.
                    App.getPreferencesInstance().setUserCode(user.getCodigo());
                    App.getPreferencesInstance().setUsername(user.getNombre_completo());
                    App.getPreferencesInstance().setUser(user.getUsuario());
                    App.getPreferencesInstance().setCodigoEmpresa(user.getCodigo_empresa());
                    App.getPreferencesInstance().setCodigoSucursal(user.getCodigo_sucursal());
                    App.getPreferencesInstance().setLoggedIn(true);

                    Toast.makeText(LoginActivity.this, "Bienvenido " + user.getNombre_completo(), Toast.LENGTH_SHORT).show();
                    // Without an EditText the password cannot be read for the default-password
                    // check, so login goes straight on.
                    if (passwordLayout.getEditText() == null) {
                        doMainActivity(user);
                        return;
                    }
                    // With omitirSiempre set, the default-password comparison is skipped entirely.
                    if (PreferenceManager.getInstance(LoginActivity.this).getOmitirSiempre()) {
                        doMainActivity(user);
                    } else {
                        var contrasenia = String.valueOf(passwordLayout.getEditText().getText());
                        // The untrimmed text from the password field is compared with a fixed
                        // literal. A match opens UpdatePasswordActivity, which receives no
                        // "codigo" extra.
                        if (contrasenia.equals("123456789")) {
                            //  actualizar contrasenia por defecto
                            doUpdatePassword();
                        } else {
                            doMainActivity(user);
                        }

                    }

                } else {
                    // Handle error response


                    String errorMessage = "Error al iniciar sesio\u0301n";
                    // The message starts as a fixed text. A JSON error body replaces it with its
                    // "message" field, or "Login failed" when that field is absent. A parse
                    // failure keeps the fixed text, and try-with-resources closes the body.
                    try {
                        if (response.errorBody() != null) {
                            try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                                String errorJson = errorBody.string();
                                errorMessage = new org.json.JSONObject(errorJson)
                                        .optString("message", "Login failed");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Toast.makeText(LoginActivity.this, "Mensaje: " + errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Mozo> call, Throwable t) {
                // After a transport failure, the form is re-enabled and the throwable's message is
                // shown.
                call.cancel();
                showProgress(false);
                Toast.makeText(LoginActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resets the sent-orders count to 0 and passes the user's code as the "codigo" extra.
     * Finishing means Back does not return to login.
     */
    private void doMainActivity(Mozo user) {
        App.getPreferencesInstance().setPedidosEnviados(0);
        Intent i = new Intent(LoginActivity.this, CajaSelectionActivity.class);
        i.putExtra("codigo", user.getCodigo());
        startActivity(i);
        finish();
    }

    /**
     * Inputs and the button are disabled while a request runs, so a second submit cannot start
     * until showProgress(false).
     */
    private void showProgress(boolean show) {
        // Toggle both progress indicators
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (loginProgressBar != null) {
            loginProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // This covers a call made before initControls captured the label.
        if (loginButtonOriginalText == null) {
            loginButtonOriginalText = loginButton.getText();
        }
        loginButton.setText(show ? getString(R.string.iniciando_sesion) : loginButtonOriginalText);
        loginButton.setEnabled(!show);
        emailEditText.setEnabled(!show);
        passwordEditText.setEnabled(!show);
    }

    void doUpdatePassword() {
        Intent i = new Intent(this, UpdatePasswordActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Each download gets a distinct file name, e.g. pedidos-totem-<millis>.apk, in this app's
     * external Downloads folder. The receiver is created once and reused, so later downloads only
     * update downloadId. Any exception is shown as a toast with its message.
     */
    private void startApkDownload(String url) {
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(getString(R.string.app_name));
            request.setDescription(getString(R.string.downloading_update));
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            String fileName = "pedidos-totem-" + System.currentTimeMillis() + ".apk";
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);

            request.setAllowedOverMetered(true);
            request.setAllowedOverRoaming(true);

            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            if (dm == null) {
                Toast.makeText(this, R.string.install_apk_error, Toast.LENGTH_SHORT).show();
                return;
            }
            downloadId = dm.enqueue(request);

            if (downloadReceiver == null) {
                downloadReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                        // Completions of other downloads, including earlier ones from this screen,
                        // are ignored.
                        if (id != downloadId) return;
                        try {
                            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            if (manager == null) return;
                            Uri apkUri = manager.getUriForDownloadedFile(downloadId);
                            if (apkUri == null) {
                                Toast.makeText(LoginActivity.this, R.string.install_apk_error, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // On Android 8 and later without install permission, the settings page
                            // opens, an error toast appears and the method returns, so the user
                            // must start the update again. If the settings page cannot open, the
                            // installer is tried anyway.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (!getPackageManager().canRequestPackageInstalls()) {
                                    // If the settings screen cannot be opened, try the installer anyway
                                    try {
                                        Intent perm = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                                        perm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(perm);
                                        Toast.makeText(LoginActivity.this, R.string.install_apk_error, Toast.LENGTH_SHORT).show();
                                        return;
                                    } catch (Exception ignored) {}
                                }
                            }

                            try {
                                launchApkInstaller(apkUri);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(LoginActivity.this, R.string.install_apk_error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(LoginActivity.this, R.string.install_apk_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // The receiver stays registered until onDestroy unregisters it.
                registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        } catch (Exception e) {
            Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadReceiver != null) {
            // Failures while unregistering are ignored, and the field is cleared so a repeated
            // destroy does nothing.
            try { unregisterReceiver(downloadReceiver); } catch (Exception ignored) {}
            downloadReceiver = null;
        }
    }
    /**
     * Shows a password dialog. Accept compares the input with a fixed literal, ignoring case. A
     * mismatch just closes the dialog with no message, and a match opens preferences, whose result
     * adminPreferencesLauncher handles.
     */
    void CheckAdminParams(){
        final View view = View.inflate(this, R.layout.layout_dialog_password, null);

        EditText edtPassword = view.findViewById(R.id.edtPassword);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this)
                .setTitle("Atenci\u00f3n")
                .setView(view)
                .setPositiveButton("Aceptar", (dialogInterface, i) -> {
                    if (edtPassword.getText().toString().equalsIgnoreCase("123456")) {
                        Intent intent = new Intent(this, PreferenciasActivity.class);
                        adminPreferencesLauncher.launch(intent);
                    }
                })
                .setNegativeButton("Cancelar", (dialog, which) -> {});
        builder.show();


    }

    /**
     * The installer is started in a new task and granted read access to the DownloadManager
     * content URI. An ActivityNotFoundException propagates to the receiver, which shows an error
     * toast.
     */
    private void launchApkInstaller(Uri apkUri) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        installIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(installIntent);
    }
}
