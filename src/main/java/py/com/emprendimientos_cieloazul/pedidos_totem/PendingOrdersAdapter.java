/*
 * RecyclerView adapter that renders each queued PedidoEnvio as one row showing a table label, the
 * customer name and an item count. It keeps its own ArrayList filled from the caller's list, so
 * callers change the rows through updateData, not by editing the list they passed in.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;

public class PendingOrdersAdapter extends RecyclerView.Adapter<PendingOrdersAdapter.VH> {
    /**
     * A null source leaves this list empty instead of failing.
     */
    private final List<PedidoEnvio> data = new ArrayList<>();

    public PendingOrdersAdapter(List<PedidoEnvio> source) {
        if (source != null) data.addAll(source);
    }

    public void updateData(List<PedidoEnvio> source) {
        data.clear();
        if (source != null) data.addAll(source);
        // A full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pedido_pendiente, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        PedidoEnvio p = data.get(position);
        // Label precedence: non-empty mesa text first, then "Mesa " plus codigo_mesa when it is
        // positive (7 gives "Mesa 7"), else just "Mesa".
        String mesaLabel;
        if (p.mesa != null && !p.mesa.isEmpty()) mesaLabel = p.mesa;
        else if (p.codigo_mesa > 0) mesaLabel = "Mesa " + p.codigo_mesa;
        else mesaLabel = "Mesa";
        holder.tvMesa.setText(mesaLabel);
        holder.tvCliente.setText(p.cliente_nombre != null ? p.cliente_nombre : "-");
        // A null items list counts as 0. Only a count of exactly 1 uses the singular, so 0 shows
        // "0 ítems" and 1 shows "1 ítem".
        int count = (p.items != null) ? p.items.size() : 0;
        holder.tvResumen.setText(count + (count == 1 ? " ítem" : " ítems"));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the three row views once per inflated row so binding does not search the layout
     * again.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvMesa;
        TextView tvCliente;
        TextView tvResumen;
        VH(@NonNull View itemView) {
            super(itemView);
            tvMesa = itemView.findViewById(R.id.tvMesa);
            tvCliente = itemView.findViewById(R.id.tvCliente);
            tvResumen = itemView.findViewById(R.id.tvResumen);
        }
    }
}
