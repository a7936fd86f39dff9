/*
 * Holds the mesa list for a screen, filling it first from the local database and then refreshing
 * it from the remote API. The constructor starts a background read, after which loadMesas enqueues
 * the network call. A successful body is written to the database and read back, so the LiveData
 * reflects the stored rows rather than the raw response. isLoading tracks the network step, and
 * error reports a failed response, a connection failure or a failed save.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.concurrent.Executor;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiClient;
import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiService;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.AppDatabase;
import py.com.emprendimientos_cieloazul.pedidos_totem.database.dao.MesaDao;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mozo;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.ExecutorProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainViewModel extends AndroidViewModel {
    private static final String TAG = "MainViewModel";

    private final MutableLiveData<List<Mesa>> mesas = new MutableLiveData<>();
    private final MutableLiveData<Mozo> mozo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> error = new MutableLiveData<>();

    private final MesaDao mesaDao;
    private final ApiService apiService;
    /**
     * The database work below runs on this shared IO executor, never on the main thread.
     */
    private final Executor executor = ExecutorProvider.io();

    public MainViewModel(Application application) {
        super(application);
        mesaDao = AppDatabase.getInstance(application).mesaDao();
        apiService = ApiClient.getApiService();

        // Cargar mesas existentes en la base de datos al inicio
        loadMesasFromDb();
    }

    public LiveData<List<Mesa>> getMesas() {
        return mesas;
    }

    public LiveData<Mozo> getMozo() {
        return mozo;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getError() {
        return error;
    }

    public void loadMesas() {
        // postValue is used because this runs on the executor thread when it is reached from
        // loadMesasFromDb.
        isLoading.postValue(true);

        // Ejecutar la llamada a la API
        apiService.getMesas(1, 1).enqueue(new Callback<List<Mesa>>() {
            @Override
            public void onResponse(Call<List<Mesa>> call, Response<List<Mesa>> response) {
                isLoading.postValue(false);

                if (response.isSuccessful() && response.body() != null) {
                    // Guardar en la base de datos
                    saveMesasToDb(response.body());
                } else {
                    error.postValue("Error al cargar las mesas");
                }
            }

            @Override
            public void onFailure(Call<List<Mesa>> call, Throwable t) {
                isLoading.postValue(false);
                error.postValue("Error de conexión: " + t.getMessage());
            }
        });
    }

    private void loadMesasFromDb() {
        executor.execute(() -> {

            List<Mesa> mesasDb = mesaDao.getAll();

            // An empty or null table leaves mesas unset, so observers see nothing until the API
            // data has been saved.
            if (mesasDb != null && !mesasDb.isEmpty()) {
                mesas.postValue(mesasDb);
            }

            // Cargar desde la API después de cargar de la base de datos local
            loadMesas();
        });
    }

    private void saveMesasToDb(List<Mesa> mesasList) {
        executor.execute(() -> {
            try {
                // Rows are inserted and then the whole table is read back, so mesas holds every
                // stored row, not only the ones just received.
                mesaDao.insertAll(mesasList);

                // Actualizar LiveData con los datos nuevos
                mesas.postValue(mesaDao.getAll());

            } catch (Exception e) {
                Log.e(TAG, "Error al guardar mesas en la base de datos", e);
                error.postValue("Error al guardar las mesas");
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
