/*
 * Holds three observable values for screens that share this holder: the product list, the current
 * order and the table list. Each starts with no value until some caller sets it.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.modelviews;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Pedido;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;

public class ModelApp extends ViewModel {
    public MutableLiveData<List<Producto>> productos = new MutableLiveData<>();
    public MutableLiveData<Pedido> pedido = new MutableLiveData<>();
    public MutableLiveData<List<Mesa>> mesas = new MutableLiveData<>();
}
