/*
 * Lists the lines of an order. Each row shows the product name, unit price and subtotal, and
 * quantity, with buttons to raise, lower or delete the line. The adapter only displays data: each
 * button hands the PedidoItem and its current adapter position to the listener, and nothing here
 * changes quantities or the list. The list is the caller's own object, held by reference, and
 * updateItems swaps it and redraws everything. Products whose fraccionable property is 1 get a
 * half-portion badge and a different accent color.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;

public class PedidoDetalleAdapter extends RecyclerView.Adapter<PedidoDetalleAdapter.PedidoItemViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero and no row is ever bound.
     */
    private List<PedidoItem> items;
    private OnPedidoItemActionListener listener;

    public interface OnPedidoItemActionListener {
        void onAumentarCantidad(PedidoItem item, int position);
        void onDisminuirCantidad(PedidoItem item, int position);
        void onEliminarItem(PedidoItem item, int position);
    }

    public PedidoDetalleAdapter(List<PedidoItem> items, OnPedidoItemActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PedidoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pedido_detalle, parent, false);
        return new PedidoItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PedidoItemViewHolder holder, int position) {
        PedidoItem item = items.get(position);
        holder.bind(item);

        // Click en aumentar cantidad
        holder.btnAumentar.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the click happens instead of using the bind-time
                // position, so it stays correct after rows above are inserted or removed.
                // NO_POSITION, which is returned while the row is being removed or before layout,
                // drops the click.
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onAumentarCantidad(item, currentPosition);
                }
            }
        });

        // Click en disminuir cantidad
        holder.btnDisminuir.setOnClickListener(v -> {
            if (listener != null) {
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onDisminuirCantidad(item, currentPosition);
                }
            }
        });

        // Click en eliminar item
        holder.btnEliminar.setOnClickListener(v -> {
            if (listener != null) {
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onEliminarItem(item, currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards the null list so that items.get in onBindViewHolder is never reached without a
        // list.
        return items != null ? items.size() : 0;
    }

    /**
     * The new list replaces the old reference without being copied, and a null list empties the
     * view. Every row is rebound because no diff is computed.
     */
    public void updateItems(List<PedidoItem> nuevosItems) {
        this.items = nuevosItems;
        notifyDataSetChanged();
    }

    static class PedidoItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNombre;
        private TextView tvPrecio;
        private TextView tvCantidad;
        private Button btnAumentar;
        private Button btnDisminuir;
        private Button btnEliminar;
        private View viewAccent;
        private TextView tvHalfPortionCartBadge;

        public PedidoItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tvItemNombre);
            tvPrecio = itemView.findViewById(R.id.tvItemPrecio);
            tvCantidad = itemView.findViewById(R.id.tvCantidad);
            btnAumentar = itemView.findViewById(R.id.btnAumentar);
            btnDisminuir = itemView.findViewById(R.id.btnDisminuir);
            btnEliminar = itemView.findViewById(R.id.btnEliminar);
            viewAccent = itemView.findViewById(R.id.viewAccent);
            tvHalfPortionCartBadge = itemView.findViewById(R.id.tvHalfPortionCartBadge);
        }

        public void bind(PedidoItem item) {
            // Nombre del producto
            if (item.producto != null) {
                tvNombre.setText(item.producto.getProducto());
            } else {
                // Without a loaded product, the row still identifies the line by its raw
                // codigo_producto.
                tvNombre.setText("Producto ID: " + item.codigo_producto);
            }

            // Calcular precio y subtotal; el subtotal se muestra en negrita de color primario
            double precioUnitario = item.getProducto() != null ? item.getProducto().getPrecio_venta() : 0.0;
            double subtotal = item.cantidad * precioUnitario;

            if (item.getProducto() != null) {
                // Only a fraccionable value of exactly 1 shows the half-portion badge. Any other
                // value, or a missing product, hides it with GONE so it takes no space.
                if (item.getProducto().getProp_fraccionable() == 1) {
                    tvHalfPortionCartBadge.setVisibility(View.VISIBLE);
                } else {
                    tvHalfPortionCartBadge.setVisibility(View.GONE);
                }
            } else {
                tvHalfPortionCartBadge.setVisibility(View.GONE);
            }

            // Formateo de montos en PYG
            String unitarioFmt = Formatters.formatNumberInt(precioUnitario);
            String subtotalFmt = Formatters.formatNumberInt(subtotal);
            String fullText = "Unitario: PYG " + unitarioFmt + " • Subtotal: PYG " + subtotalFmt;
            android.text.SpannableString sp = new android.text.SpannableString(fullText);
            // The span runs from "Subtotal:" to the end of the text, so only the subtotal label
            // and amount are styled and the unit price keeps the default look.
            int idx = fullText.indexOf("Subtotal:");
            if (idx >= 0) {
                int end = fullText.length();
                // Negrita
                sp.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), idx, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Color primario dinámico
                int primary = com.google.android.material.color.MaterialColors.getColor(itemView, com.google.android.material.R.attr.colorPrimary);
                sp.setSpan(new android.text.style.ForegroundColorSpan(primary), idx, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvPrecio.setText(sp);

            // Cantidad
            if (item.cantidad % 1 == 0) {
                tvCantidad.setText(String.valueOf((int) item.cantidad));
            } else {
                tvCantidad.setText(String.valueOf(item.cantidad));
            }

            // Color de acento según fraccionable/entero
            if (viewAccent != null) {
                int colorRes = R.color.producto_entero_border;
                // Only a fraccionable value of 1 selects the fractionable border color. Any other
                // value, or no product, uses the whole-product color.
                if (item.producto != null && item.producto.prop_fraccionable == 1) {
                    colorRes = R.color.producto_fractionable_border;
                }
                int color = ContextCompat.getColor(itemView.getContext(), colorRes);
                viewAccent.setBackgroundColor(color);
            }
        }
    }
}
