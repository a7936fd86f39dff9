/*
 * Shows each product as one text row: its name, " - ", then its sale price formatted by
 * Formatters.formatNumberInt.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;

/**
 * One line per product in a one-line list item: its name and sale price.
 */
public class ProductosAdapter extends ArrayAdapter<Producto> {

    public ProductosAdapter(Context context, int resource, List<Producto> productos) {
        super(context, resource, productos);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // ArrayAdapter inflates or reuses the row and sets its own text first; that text is then
        // overwritten. The cast needs the layout's root to be a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        Producto producto = getItem(position);
        view.setText(producto.getProducto() + " - " + Formatters.formatNumberInt(producto.getPrecio_venta()));
        return view;
    }
}
