/*
 * Binds Mesa items into the item_mesa card layout for list widgets, using ArrayAdapter with a
 * ViewHolder stored in each row's tag. Unlike the RecyclerView adapter, the chip text and color
 * come directly from each Mesa's getMesaEstado and getMesaEstadoColor, with grey used when the
 * color string does not parse. A null item resets the card to a neutral grey state with
 * "Disponible" labels.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;

public class MesasAdapter extends ArrayAdapter<Mesa> {
    private final LayoutInflater inflater;

    /**
     * The resource id goes to ArrayAdapter, but getView always inflates item_mesa, so this id does
     * not choose the row layout.
     */
    public MesasAdapter(Context context, int resource, List<Mesa> objects) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Caches the view lookups of one inflated row. It is stored as the row's tag so a recycled row
     * skips findViewById.
     */
    static class ViewHolder {
        MaterialCardView card;
        TextView tvMesa;
        Chip chipEstado;
        TextView lblMozo;
        TextView lblCliente;
    }

    private static int resolveAttrColor(android.content.Context ctx, int attr) {
        android.util.TypedValue tv = new android.util.TypedValue();
        ctx.getTheme().resolveAttribute(attr, tv, true);
        if (tv.resourceId != 0) {
            return androidx.core.content.ContextCompat.getColor(ctx, tv.resourceId);
        }
        return tv.data;
    }

    private static int safeParseColor(String colorStr, String fallbackHex) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return Color.parseColor(fallbackHex);
        }
    }
    private static int idealTextColor(int bgColor) {
        int r = Color.red(bgColor);
        int g = Color.green(bgColor);
        int b = Color.blue(bgColor);
        int luminance = (r * 299 + g * 587 + b * 114) / 1000;
        return luminance >= 128 ? Color.BLACK : Color.WHITE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. Otherwise the holder is read back
        // from the tag, which works because every row this adapter returns was inflated and tagged
        // in this branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mesa, parent, false);
            holder = new ViewHolder();
            holder.card = (MaterialCardView) convertView;
            holder.tvMesa = convertView.findViewById(R.id.tvMesaNombre);
            holder.chipEstado = convertView.findViewById(R.id.chipEstado);
            holder.lblMozo = convertView.findViewById(R.id.lblMozo);
            holder.lblCliente = convertView.findViewById(R.id.lblCliente);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Mesa mesa = getItem(position);
        if (mesa != null) {
            holder.tvMesa.setText(mesa.getMesa());
            holder.chipEstado.setText(mesa.getMesaEstado());

            // Materialize card background to surface color to personalizar borde y chip
            int surface = resolveAttrColor(getContext(), com.google.android.material.R.attr.colorSurface);
            holder.card.setCardBackgroundColor(surface);

            // A color string that Color.parseColor rejects falls back to #9E9E9E. Its luma is 158,
            // so the chip text is black.
            int estadoColor = safeParseColor(mesa.getMesaEstadoColor(), "#9E9E9E");
            holder.card.setStrokeColor(estadoColor);
            holder.chipEstado.setChipBackgroundColor(android.content.res.ColorStateList.valueOf(estadoColor));
            // Ajustar texto del Chip según luminancia del color
            holder.chipEstado.setTextColor(idealTextColor(estadoColor));

            // A missing waiter or client shows "Disponible", whatever the chip's status text says.
            holder.lblMozo.setText(mesa.getMozo() != null ? mesa.getMozo() : "Disponible");
            holder.lblCliente.setText(mesa.getCliente() != null ? mesa.getCliente() : "Disponible");
        } else {
            // Limpiar si no hay dato
            holder.tvMesa.setText("");
            // Every view is reset, because a recycled row would otherwise keep the previous
            // table's name, colors and labels.
            holder.chipEstado.setText("");
            int surface = resolveAttrColor(getContext(), com.google.android.material.R.attr.colorSurface);
            holder.card.setCardBackgroundColor(surface);
            holder.card.setStrokeColor(android.graphics.Color.parseColor("#BDBDBD"));
            holder.chipEstado.setChipBackgroundColor(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#BDBDBD")));
            holder.chipEstado.setTextColor(android.graphics.Color.BLACK);
            holder.lblMozo.setText("Disponible");
            holder.lblCliente.setText("Disponible");
        }
        return convertView;
    }
}
