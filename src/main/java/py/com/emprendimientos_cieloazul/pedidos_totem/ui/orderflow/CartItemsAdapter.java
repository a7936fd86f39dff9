/*
 * Shows the cart lines in a RecyclerView, one row per PedidoItem, and hands each row's increase,
 * decrease and remove taps to a Listener from the host; the adapter never changes quantities
 * itself. Rows are keyed by producto.codigo both for DiffUtil and for stable ids, so each list the
 * host submits animates only the lines that changed. Each row shows the name, the quantity, a
 * half-portion badge and a subtotal of quantity times sale price.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.ui.orderflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoItem;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;

/**
 * CartItemsAdapter - Adaptador para el listado de pedidos en el carrito.
 *
 * ListAdapter con DiffUtil: actualiza el carrito (agregar/incrementar/decrementar) con animaciones
 * y sin reconstruir todas las vistas. Utiliza un listener para notificar acciones al host.
 */
public class CartItemsAdapter extends ListAdapter<PedidoItem, CartItemsAdapter.VH> {

    public interface Listener {
        void onIncrease(PedidoItem item);
        void onDecrease(PedidoItem item);
        void onRemove(PedidoItem item);
    }

    private static final DiffUtil.ItemCallback<PedidoItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<PedidoItem>() {
        @Override
        public boolean areItemsTheSame(PedidoItem oldItem, PedidoItem newItem) {
            // Items with a null producto never match, so such a row is treated as removed and
            // re-added on every update. Two lines with the same codigo count as the same item.
            return oldItem.producto != null && newItem.producto != null
                    && oldItem.producto.codigo == newItem.producto.codigo;
        }

        @Override
        public boolean areContentsTheSame(PedidoItem oldItem, PedidoItem newItem) {
            // Only codigo and cantidad are compared, so a new name or price for a product whose
            // quantity is unchanged does not rebind its row.
            return oldItem.producto != null && newItem.producto != null
                    && oldItem.producto.codigo == newItem.producto.codigo
                    && oldItem.cantidad == newItem.cantidad;
        }
    };

    private final Listener listener;

    public CartItemsAdapter(Listener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        // Stable ids must be enabled before the adapter is attached, which RecyclerView enforces
        // by throwing otherwise. They rely on getItemId returning a distinct codigo for each line.
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        PedidoItem item = getItem(position);
        // codigo becomes the row id; a null item or a null product yields NO_ID.
        return item != null && item.producto != null ? item.producto.codigo : RecyclerView.NO_ID;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pedido_detalle, parent, false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        PedidoItem item = getItem(position);
        holder.bind(item);
        // Listeners are set again on every bind. The position is read when the tap happens rather
        // than taken from bind, since the list may have changed in between. NO_POSITION, seen
        // while a row is being removed, drops the tap.
        holder.btnAumentar.setOnClickListener(v -> {
            if (listener != null) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    PedidoItem current = getItem(pos);
                    if (current != null) listener.onIncrease(current);
                }
            }
        });
        holder.btnDisminuir.setOnClickListener(v -> {
            if (listener != null) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    PedidoItem current = getItem(pos);
                    if (current != null) listener.onDecrease(current);
                }
            }
        });
        holder.btnEliminar.setOnClickListener(v -> {
            if (listener != null) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    PedidoItem current = getItem(pos);
                    if (current != null) listener.onRemove(current);
                }
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        private final TextView tvNombre;
        private final TextView tvPrecio;
        private final TextView tvCantidad;
        private final TextView tvHalfPortionBadge;
        private final MaterialButton btnAumentar;
        private final MaterialButton btnDisminuir;
        private final MaterialButton btnEliminar;

        VH(View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tvItemNombre);
            tvPrecio = itemView.findViewById(R.id.tvItemPrecio);
            tvCantidad = itemView.findViewById(R.id.tvCantidad);
            tvHalfPortionBadge = itemView.findViewById(R.id.tvHalfPortionCartBadge);
            btnAumentar = itemView.findViewById(R.id.btnAumentar);
            btnDisminuir = itemView.findViewById(R.id.btnDisminuir);
            btnEliminar = itemView.findViewById(R.id.btnEliminar);
        }

        void bind(PedidoItem item) {
            // A null item gets placeholder text and returns before any field is read.
            if (item == null) {
                tvNombre.setText("-");
                tvCantidad.setText("0");
                tvPrecio.setText("Subtotal: PYG 0");
                return;
            }
            if (item.producto != null) {
                tvNombre.setText(item.producto.getProducto());
            } else {
                tvNombre.setText("Producto");
            }
            
            // Mostrar badge de media porción si el producto es fraccionable
            if (tvHalfPortionBadge != null) {
                // findViewById returns null if the layout lacks the badge, hence the check around
                // this block. The badge shows only when getProp_fraccionable() is exactly 1.
                boolean isFractionable = item.producto != null && item.producto.getProp_fraccionable() == 1;
                tvHalfPortionBadge.setVisibility(isFractionable ? View.VISIBLE : View.GONE);
            }

            // A whole quantity prints without decimals: 2.0 shows as 2, while 1.5 keeps its
            // fraction and shows as 1.5.
            if ((item.cantidad % 1) == 0) {
                tvCantidad.setText(String.valueOf((int) item.cantidad));
            } else {
                tvCantidad.setText(String.valueOf(item.cantidad));
            }
            // A missing product is priced at 0, giving a zero subtotal. Example: quantity 1.5 at
            // price 20000 gives 30000, which is converted to float before formatting.
            double precioUnit = item.producto != null ? item.producto.getPrecio_venta() : 0;
            double subtotal = item.cantidad * precioUnit;
            tvPrecio.setText("Subtotal: PYG " + Formatters.formatNumberInt((float) subtotal));
        }
    }
}
