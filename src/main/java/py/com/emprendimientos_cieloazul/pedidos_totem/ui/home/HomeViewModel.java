/*
 * Holds the home screen's state as LiveData: a fixed placeholder text and two counters, tables and
 * dispatched orders, that both start at 0. The setters use setValue, so they must be called on the
 * main thread, and observers get read-only LiveData views.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
    private final MutableLiveData<String> mText;
    private final MutableLiveData<Integer> mesaCount;
    private final MutableLiveData<Integer> pedidosDespachadosCount;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
        mesaCount = new MutableLiveData<>();
        mesaCount.setValue(0);
        pedidosDespachadosCount = new MutableLiveData<>();
        pedidosDespachadosCount.setValue(0);
    }

    public LiveData<String> getText() {
        return mText;
    }
    public LiveData<Integer> getMesaCount() { return mesaCount; }
    public void setMesaCount(int mesas) { mesaCount.setValue(mesas); }

    public LiveData<Integer> getPedidosDespachadosCount() {
        return pedidosDespachadosCount;
    }

    public void setPedidosDespachadosCount(int count) {
        pedidosDespachadosCount.setValue(count);
    }
}
