/*
 * Feeds a list widget with Caja rows, each showing the name and a labelled code, and logs every
 * adapter call under the CajaAdapter tag. It keeps the list it was given, not a copy, so the rows
 * follow that list's current contents. Views are recycled through a ViewHolder stored as each
 * row's tag.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Caja;

public class CajaAdapter extends BaseAdapter {
    private final Context context;
    private final List<Caja> cajaList;
    private final LayoutInflater inflater;

    public CajaAdapter(Context context, List<Caja> cajaList) {
        this.context = context;
        this.cajaList = cajaList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        int count = cajaList != null ? cajaList.size() : 0;
        Log.d("CajaAdapter", "getCount: " + count);
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object item = cajaList != null ? cajaList.get(position) : null;
        Log.d("CajaAdapter", "getItem(" + position + "): " + (item != null ? "not null" : "null"));
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the Caja's codigo, not its position: a row at position 0 with codigo 7 has
        // id 7. A null list gives 0.
        long id = cajaList != null ? cajaList.get(position).codigo : 0;
        Log.d("CajaAdapter", "getItemId(" + position + "): " + id);
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("CajaAdapter", "getView called for position: " + position);
        
        ViewHolder holder;
        // Only a new row inflates item_caja and looks up its text views. A recycled row takes the
        // cached holder from its tag.
        if (convertView == null) {
            Log.d("CajaAdapter", "Creating new view for position: " + position);
            convertView = inflater.inflate(R.layout.item_caja, parent, false);
            holder = new ViewHolder();
            holder.tvNombre = convertView.findViewById(R.id.tvCajaNombre);
            holder.tvCodigo = convertView.findViewById(R.id.tvCajaCodigo);
            convertView.setTag(holder);
        } else {
            Log.d("CajaAdapter", "Reusing view for position: " + position);
            holder = (ViewHolder) convertView.getTag();
        }

        Caja caja = cajaList.get(position);
        if (caja != null) {
            // A null nombre is shown as empty text, and a codigo of 12 is shown as "Código: 12".
            String nombre = caja.nombre != null ? caja.nombre : "";
            String codigo = String.format("Código: %d", caja.codigo);
            
            Log.d("CajaAdapter", "Setting caja data - nombre: " + nombre + ", codigo: " + codigo);
            
            holder.tvNombre.setText(nombre);
            holder.tvCodigo.setText(codigo);
        } else {
            // A null entry is only logged, and the row's texts are not set for it.
            Log.w("CajaAdapter", "Caja is null for position: " + position);
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView tvNombre;
        TextView tvCodigo;
    }
}
