/*
 * Shows orders in the stock ArrayAdapter row, which puts each order's toString() into a TextView
 * of the given layout.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Pedido;

/**
 * Orders in a list.
 */
public class PedidosAdapter extends ArrayAdapter<Pedido> {

    public PedidosAdapter(Context context, int resource, List<Pedido> pedidos) {
        super(context, resource, pedidos);
    }
}
