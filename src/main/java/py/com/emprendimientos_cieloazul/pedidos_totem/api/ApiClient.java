package py.com.emprendimientos_cieloazul.pedidos_totem.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import py.com.emprendimientos_cieloazul.pedidos_totem.App;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.ProductoDeserializer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One ApiService built on the base URL saved in preferences. reset() drops it, so the next call
 * uses the URL saved since.
 */
public final class ApiClient {

    private static ApiService apiService;

    private ApiClient() {
    }

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            String baseUrl = App.getPreferencesInstance().getBaseUrl();
            // Retrofit needs the base URL to end in "/", and the default one does not.
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Producto.class, new ProductoDeserializer())
                    .create();
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // The screens touch their views in the callbacks, so they run on the main thread.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    public static synchronized void reset() {
        apiService = null;
    }
}
