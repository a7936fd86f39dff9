/*
 * Shows restaurant tables (Mesa) as Material cards in a RecyclerView, using ListAdapter so each
 * submitted list is diffed by table code and by the fields that are drawn. Whether a table is
 * occupied is not taken from the Mesa itself. onBindViewHolder looks up the table's MesaEstado by
 * code in estadoPorMesa, and a state value of 1 gives a red card marked "Ocupada"; otherwise the
 * card is green and "Disponible". Waiter and client names from that MesaEstado override the ones
 * on the Mesa. Replacing the state map rebinds every row, because the diff callback cannot see
 * changes to it. Card clicks pass the bound Mesa to the listener given at construction.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mesa;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.MesaEstado;

public class MesaListAdapter extends ListAdapter<Mesa, MesaListAdapter.MesaViewHolder> {

    public interface OnMesaClickListener {
        void onMesaClick(Mesa mesa);
    }

    private final OnMesaClickListener listener;

    public MesaListAdapter(OnMesaClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    /**
     * Rows are the same table when their codes match. A matching row is redrawn only when its
     * name, waiter, client, color property or estado differs.
     */
    private static final DiffUtil.ItemCallback<Mesa> DIFF_CALLBACK = new DiffUtil.ItemCallback<Mesa>() {
        @Override
        public boolean areItemsTheSame(@NonNull Mesa oldItem, @NonNull Mesa newItem) {
            return oldItem.getCodigo() == newItem.getCodigo();
        }
        @Override
        public boolean areContentsTheSame(@NonNull Mesa oldItem, @NonNull Mesa newItem) {
            return safeEquals(oldItem.getMesa(), newItem.getMesa()) &&
                   safeEquals(oldItem.getMozo(), newItem.getMozo()) &&
                   safeEquals(oldItem.getCliente(), newItem.getCliente()) &&
                   safeEquals(oldItem.getProps_color(), newItem.getProps_color()) &&
                   oldItem.getEstado() == newItem.getEstado();
        }
        @Override
        public Object getChangePayload(@NonNull Mesa oldItem, @NonNull Mesa newItem) {
            // A null payload means DiffUtil sends no partial update, so a changed row is fully
            // rebound through onBindViewHolder.
            return null;
        }
    };

    /**
     * Equality that tolerates null: two nulls or the same reference count as equal, exactly one
     * null does not, and otherwise equals decides.
     */
    private static boolean safeEquals(Object a, Object b) {
        return (a == b) || (a != null && b != null && a.equals(b));
    }

    // Estado adicional para saber si la mesa está ocupada y obtener datos de MesaEstado
    private final Set<Integer> mesasOcupadas = new HashSet<>();
    /**
     * Keyed by table code, the same value areItemsTheSame compares. It is filled only through
     * setEstadoPorMesa.
     */
    private final Map<Integer, MesaEstado> estadoPorMesa = new HashMap<>();

    /**
     * Copies the codes into the adapter's own set, so later edits to the caller's set have no
     * effect, then rebinds every row.
     */
    public void setMesasOcupadas(Set<Integer> ocupadas) {
        mesasOcupadas.clear();
        mesasOcupadas.addAll(ocupadas);
        notifyDataSetChanged();
    }
    /**
     * Copies the entries instead of keeping the caller's map. It then calls notifyDataSetChanged
     * because this state lives outside the diffed list, so submitList would not redraw a row whose
     * Mesa is unchanged.
     */
    public void setEstadoPorMesa(Map<Integer, MesaEstado> estados) {
        estadoPorMesa.clear();
        estadoPorMesa.putAll(estados);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MesaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mesa, parent, false);
        return new MesaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MesaViewHolder holder, int position) {
        Mesa mesa = getItem(position);
        // A table with no entry gets null. bind treats null as available and keeps the Mesa's own
        // waiter and client.
        MesaEstado estado = estadoPorMesa.get(mesa.getCodigo());
        boolean ocupada = estado != null && (estado.getEstado() == 1);
        holder.bind(mesa, ocupada, estado);
        // The listener is replaced on every bind, so a recycled card reports the Mesa it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onMesaClick(mesa);
        });
    }

    static class MesaViewHolder extends RecyclerView.ViewHolder {
        private final com.google.android.material.card.MaterialCardView card;
        private final TextView tvMesa;
        private final com.google.android.material.chip.Chip chipEstado;
        private final TextView lblMozo;
        private final TextView lblCliente;

        MesaViewHolder(@NonNull View itemView) {
            super(itemView);
            card = (com.google.android.material.card.MaterialCardView) itemView;
            tvMesa = itemView.findViewById(R.id.tvMesaNombre);
            chipEstado = itemView.findViewById(R.id.chipEstado);
            lblMozo = itemView.findViewById(R.id.lblMozo);
            lblCliente = itemView.findViewById(R.id.lblCliente);
        }

        /**
         * Resolves the theme attribute and follows references. When it ends at a color resource,
         * the color is read through ContextCompat; otherwise the TypedValue already holds the
         * color in data.
         */
        private static int resolveAttrColor(android.content.Context ctx, int attr) {
            TypedValue tv = new TypedValue();
            ctx.getTheme().resolveAttribute(attr, tv, true);
            if (tv.resourceId != 0) {
                return androidx.core.content.ContextCompat.getColor(ctx, tv.resourceId);
            }
            return tv.data;
        }
        /**
         * Returns the second hex string's color when the first string fails to parse. The fallback
         * parse itself is not guarded.
         */
        private static int safeParseColor(String colorStr, String fallbackHex) {
            try {
                return Color.parseColor(colorStr);
            } catch (Exception e) {
                return Color.parseColor(fallbackHex);
            }
        }
        /**
         * Integer luma with weights of 299, 587 and 114 per thousand. For example, #f44336 gives
         * (244·299 + 67·587 + 54·114)/1000 = 118, which is below 128, so the text is white.
         * #4CAF50 gives 134, so the text is black.
         */
        private static int idealTextColor(int bgColor) {
            int r = Color.red(bgColor);
            int g = Color.green(bgColor);
            int b = Color.blue(bgColor);
            int luminance = (r * 299 + g * 587 + b * 114) / 1000;
            return luminance >= 128 ? Color.BLACK : Color.WHITE;
        }

        void bind(Mesa mesa, boolean ocupada, MesaEstado estado) {
            tvMesa.setText(mesa.getMesa());
            // Occupancy is derived from estado: a state value of 1 means occupied, and a null
            // estado counts as available.
            boolean isOcupada = estado != null && estado.getEstado() == 1;
            chipEstado.setText(isOcupada ? "Ocupada" : "Disponible");
            // Card surface color from theme
            int surface = resolveAttrColor(itemView.getContext(), com.google.android.material.R.attr.colorSurface);
            // Set on every bind, so a recycled card never keeps a background from a previous
            // setting.
            card.setCardBackgroundColor(surface);
            // Estado color
            int estadoColor = isOcupada ? safeParseColor("#f44336", "#9E9E9E") : safeParseColor("#4CAF50", "#9E9E9E");
            // One status color drives both the card stroke and the chip fill, and the chip text is
            // chosen to contrast with it.
            card.setStrokeColor(estadoColor);
            chipEstado.setChipBackgroundColor(ColorStateList.valueOf(estadoColor));
            chipEstado.setTextColor(idealTextColor(estadoColor));
            // Datos mesa_estado
            String mozo = mesa.getMozo();
            String cliente = mesa.getCliente();
            // The client name and waiter from MesaEstado replace the Mesa's values whenever they
            // are not null.
            if (estado != null) {
                if (estado.getCliente_nombre() != null) cliente = estado.getCliente_nombre();
                if (estado.getMozo() != null) mozo = estado.getMozo();
            }
            // When neither source has a name, the label falls back to the status word. An occupied
            // table without names therefore shows "Ocupada" in both labels.
            lblMozo.setText(mozo != null ? mozo : (isOcupada ? "Ocupada" : "Disponible"));
            lblCliente.setText(cliente != null ? cliente : (isOcupada ? "Ocupada" : "Disponible"));
        }
    }
}
