/*
 * Fills a two-line row layout for each order line, reusing a recycled row when the list passes one
 * in.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;

/**
 * Order lines in a two-line list item: the product, then the quantity.
 */
public class PedidoItemsAdapter extends ArrayAdapter<PedidoItem> {

    /**
     * The layout id is kept here because rows are inflated in getView. The layout must contain
     * android.R.id.text1 and text2, or the setText calls throw.
     */
    private final int resource;

    public PedidoItemsAdapter(Context context, int resource, List<PedidoItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated only when there is no convertView; the parent is used only for
        // layout params, with no attach.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        PedidoItem item = getItem(position);
        TextView text1 = view.findViewById(android.R.id.text1);
        TextView text2 = view.findViewById(android.R.id.text2);
        // When the line has no linked producto, the row shows the number in codigo_producto
        // instead; for example, codigo_producto 42 shows "42".
        text1.setText(item.producto != null ? item.producto.getProducto() : String.valueOf(item.codigo_producto));
        text2.setText(String.valueOf(item.cantidad));
        return view;
    }
}
