/*
 * Loads the Caja list for one company and branch code through ApiService and publishes it, along
 * with loading and error state, as LiveData for observers. init must run before loadCajas, since
 * the request uses the service and codes stored there. Each load raises the loading flag, clears
 * the error, then the Retrofit callback lowers the flag and posts either the list or a message.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.api.ApiService;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CajaViewModel extends ViewModel {

    private final MutableLiveData<List<Caja>> cajasLiveData = new MutableLiveData<>();
    /**
     * Starts at false so observers see an idle state before the first request.
     */
    private final MutableLiveData<Boolean> isLoadingLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    private ApiService apiService;
    private int codigoEmpresa;
    private int codigoSucursal;

    public void init(ApiService apiService, int codigoEmpresa, int codigoSucursal) {
        this.apiService = apiService;
        this.codigoEmpresa = codigoEmpresa;
        this.codigoSucursal = codigoSucursal;
    }

    public LiveData<List<Caja>> getCajas() {
        return cajasLiveData;
    }

    public LiveData<Boolean> isLoading() {
        return isLoadingLiveData;
    }

    public LiveData<String> getError() {
        return errorLiveData;
    }

    public void loadCajas() {
        isLoadingLiveData.setValue(true);
        // Clearing here keeps a message from an earlier attempt from showing while the new request
        // runs.
        errorLiveData.setValue(null);

        apiService.getCajas(codigoEmpresa, codigoSucursal).enqueue(new Callback<List<Caja>>() {
            @Override
            public void onResponse(Call<List<Caja>> call, Response<List<Caja>> response) {
                // Lowered before branching so loading ends on every response.
                isLoadingLiveData.setValue(false);

                if (response.isSuccessful() && response.body() != null) {
                    List<Caja> cajas = response.body();
                    // An empty list is reported as an error and leaves cajasLiveData holding
                    // whatever list it had before.
                    if (!cajas.isEmpty()) {
                        cajasLiveData.setValue(cajas);
                    } else {
                        errorLiveData.setValue("No hay cajas disponibles");
                    }
                } else {
                    errorLiveData.setValue("Error al cargar cajas");
                }
            }

            @Override
            public void onFailure(Call<List<Caja>> call, Throwable t) {
                // The failure path also lowers the flag, so loading never stays on.
                isLoadingLiveData.setValue(false);
                errorLiveData.setValue("Error de conexión");
                call.cancel();
            }
        });
    }

    public void refreshCajas() {
        loadCajas();
    }
}
