/*
 * Stores session, login and device setup values in one private preferences file behind a single
 * shared instance. Setters use apply, so reads in this process see the new value at once while the
 * disk write finishes later. Default values mean "not set": 0 for the user code and the sent-order
 * count, -1 for the company, branch and till codes, null for strings, and true for first run.
 * logout clears the file, restores the remembered login if that option was on, and restarts the
 * app at the login screen.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import py.com.emprendimientos_cieloazul.pedidos_totem.App;
import py.com.emprendimientos_cieloazul.pedidos_totem.LoginActivity;

public class PreferenceManager {
    private static final String PREF_NAME = "PedidosTotemPrefs";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_LOGIN = "userLogin";
    private static final String KEY_USER_EMAIL = "userEmail";
    private static final String KEY_AUTH_TOKEN = "authToken";

    private static final String KEY_RECORDAR_USUARIO = "recordar";

    private static final String KEY_CODIGO_SUCURSAL = "codigoSucursal";
    private static final String KEY_CODIGO_EMPRESA = "codigoEmpresa";

    private static final String KEY_FIRST_RUN = "firstRun";
    private static final String KEY_CODIGO_CAJA = "codigoCaja";

    private static final String KEY_PEDIDOS_ENVIADOS = "pedidosEnviados";
    private static final String KEY_OMITIR_SIEMPRE = "omitirSiempre";

    private static PreferenceManager instance;
    private final SharedPreferences sharedPreferences;

    private PreferenceManager(Context context) {
        sharedPreferences = context
                .getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create only one instance. It keeps the application
     * context, never an Activity.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    public void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    // Estado de autenticación
    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean isLoggedIn) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
        editor.apply();
    }

    // Token de autenticación
    public String getAuthToken() {
        return sharedPreferences.getString(KEY_AUTH_TOKEN, null);
    }

    public void setAuthToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_AUTH_TOKEN, token);
        editor.apply();
    }

    // ID de usuario
    public int getUserCode(){
        // 0 means no user; CrashReporter reports a 0 as no user code.
        return sharedPreferences.getInt(KEY_USER_ID, 0);
    }


    public void setUserCode(int userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_USER_ID, userId);
        editor.apply();
    }

    /**
     * Removes every key, including the first-run flag, the codes and the base URL. After this,
     * isFirstRun returns true again and getBaseUrl returns its default.
     */
    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Reads the display name key, not the login key that getUser reads.
     */
    public String getUsename(){
        return sharedPreferences.getString(KEY_USER_NAME, null);
    }

    public void setUsername(String username){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_NAME, username);
        editor.apply();
    }

    public boolean getRecordarUsuario(){
        return sharedPreferences.getBoolean(KEY_RECORDAR_USUARIO, false);
    }

    public void setRecordarUsuario(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_RECORDAR_USUARIO, b);
        editor.apply();
    }

    public String getUser() {
        return sharedPreferences.getString(KEY_USER_LOGIN, null);
    }

    public void setUser(String user) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_LOGIN, user);
        editor.apply();
    }

    /**
     * -1 means no company has been set; the branch and till codes below follow the same rule.
     */
    public int getCodigoEmpresa(){
        return sharedPreferences.getInt(KEY_CODIGO_EMPRESA, -1);
    }

    public void setCodigoEmpresa(int codigoEmpresa) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_CODIGO_EMPRESA, codigoEmpresa);
        editor.apply();
    }

    public int getCodigoSucursal(){
        return sharedPreferences.getInt(KEY_CODIGO_SUCURSAL, -1);
    }

    public void setCodigoSucursal(int codigoSucursal) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_CODIGO_SUCURSAL, codigoSucursal);
        editor.apply();
    }

    public int getCodigoCaja() {
        return sharedPreferences.getInt(KEY_CODIGO_CAJA, -1);
    }

    public void setCodigoCaja(int codigoCaja) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_CODIGO_CAJA, codigoCaja);
        editor.apply();
    }

    public int getPedidosEnviados() {
        return sharedPreferences.getInt(KEY_PEDIDOS_ENVIADOS, 0);
    }

    public void setPedidosEnviados(int valor) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_PEDIDOS_ENVIADOS, valor);
        editor.apply();
    }

    public boolean getOmitirSiempre(){
        return sharedPreferences.getBoolean(KEY_OMITIR_SIEMPRE, false);
    }

    public void setOmitirSiempre(boolean value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_OMITIR_SIEMPRE, value);
        editor.apply();
    }

    /**
     * Stays true until setFirstRunComplete runs or until clear removes the flag.
     */
    public boolean isFirstRun() {
        return sharedPreferences.getBoolean(KEY_FIRST_RUN, true);
    }

    public void setFirstRunComplete() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_RUN, false);
        editor.apply();
    }

    public void logout (Context context)
    {
        // The remember flag and the login must be read before clear, which erases both.
        boolean remember = getRecordarUsuario();
        String rememberedUser = getUser();

        clear();

        if (remember) {
            setRecordarUsuario(true);
            // A null login is not written back, so the key stays absent.
            if (rememberedUser != null) {
                setUser(rememberedUser);
            }
        }

        Context appCtx = context.getApplicationContext();

        Intent intent = new Intent(appCtx, LoginActivity.class);
        // NEW_TASK is needed to start an Activity from the application context, and CLEAR_TASK
        // removes the existing back stack so the user cannot go back into the logged-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appCtx.startActivity(intent);
    }

    /**
     * Reads the "base_url" key through the shared instance and falls back to a built-in default
     * when the key is not set, for example after clear.
     */
    public synchronized String getBaseUrl() {
        return getInstance(App.getAppContext()).sharedPreferences.getString("base_url", "https://test.example/public/api");
    }

    /**
     * Writes through the shared instance obtained from App's context, so App must already hold its
     * context when this runs.
     */
    public void setBaseUrl(String string) {
        SharedPreferences.Editor editor = getInstance(App.getAppContext()).sharedPreferences.edit();
        editor.putString("base_url", string);
        editor.apply();
    }



}
