/*
 * Shows the product catalog as a RecyclerView of cards, each with name, code, formatted unit price
 * and a fraccionable marker. New lists arrive through updateProductos. ListAdapter's DiffUtil then
 * matches rows by product code and redraws those whose name, sale price or fraccionable flag
 * changed. Tapping a card passes the bound Producto to the listener.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;

public class ProductosRecyclerAdapter extends ListAdapter<Producto, ProductosRecyclerAdapter.ProductoViewHolder> {

    private final OnProductoClickListener listener;

    public interface OnProductoClickListener {
        void onProductoClick(Producto producto);
    }

    public ProductosRecyclerAdapter(OnProductoClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    /**
     * Rows are the same product when their codes match. A row is redrawn only when its name, sale
     * price or fraccionable flag differs, so other fields changing on a product leave its card as
     * it was.
     */
    private static final DiffUtil.ItemCallback<Producto> DIFF_CALLBACK = new DiffUtil.ItemCallback<Producto>() {
        @Override
        public boolean areItemsTheSame(@NonNull Producto oldItem, @NonNull Producto newItem) {
            return oldItem.getCodigo() == newItem.getCodigo();
        }
        @Override
        public boolean areContentsTheSame(@NonNull Producto oldItem, @NonNull Producto newItem) {
            return safeEquals(oldItem.getProducto(), newItem.getProducto()) &&
                   oldItem.getPrecio_venta() == newItem.getPrecio_venta() &&
                   oldItem.getProp_fraccionable() == newItem.getProp_fraccionable();
        }
        @Override
        public Object getChangePayload(@NonNull Producto oldItem, @NonNull Producto newItem) {
            // Sin payload: rebind completo del item
            return null;
        }
    };

    private static boolean safeEquals(Object a, Object b) {
        // Equality that tolerates null names: both null or the same reference count as equal,
        // exactly one null does not, and otherwise equals decides.
        return (a == b) || (a != null && b != null && a.equals(b));
    }

    @NonNull
    @Override
    public ProductoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_producto, parent, false);
        return new ProductoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductoViewHolder holder, int position) {
        Producto producto = getItem(position);
        holder.bind(producto);
        // Replaced on every bind, so a recycled card reports the product it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onProductoClick(producto);
        });
    }

    public void updateProductos(List<Producto> nuevosProductos) {
        // submitList diffs on a background thread and applies the result later, so the list is not
        // yet shown when this returns. Passing the same list instance again is ignored, and null
        // clears the list.
        submitList(nuevosProductos);
    }

    static class ProductoViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvNombre;
        private final TextView tvCodigo;
        private final TextView tvPrecio; // unitario
        private final View bordeInferior;
        private final TextView tvHalfPortionCartBadge2;

        public ProductoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tvProductoNombre);
            tvCodigo = itemView.findViewById(R.id.tvProductoCodigo);
            tvPrecio = itemView.findViewById(R.id.tvProductoPrecio);
            bordeInferior = itemView.findViewById(R.id.vProductoBorder);
            tvHalfPortionCartBadge2 = itemView.findViewById(R.id.tvHalfPortionCartBadge2);
        }
        public void bind(Producto producto) {
            // Nombre
            tvNombre.setText(producto.getProducto());

            // Código
            tvCodigo.setText("Codigo: " + producto.getCodigo());

            // Precio unitario seguido del monto formateado
            if (tvPrecio != null) {
                // The null checks let binding go on when the layout lacks the price, badge or
                // border view. The name and code views are used without a check.
                String montoFormateado = Formatters.formatNumberInt(producto.getPrecio_venta());
                String textoCompleto = "Precio unitario: " + montoFormateado;
                tvPrecio.setText(textoCompleto);
            }

            // Etiqueta de media porción visible si fraccionable
            if (tvHalfPortionCartBadge2 != null) {
                tvHalfPortionCartBadge2.setVisibility(producto.getProp_fraccionable() == 1 ? View.VISIBLE : View.GONE);
            }

            // Borde inferior
            if (bordeInferior != null) {
                int colorRes;
                // Fraccionable products get the same border color resource that the order-detail
                // accent uses for them, and every other product gets the whole-product color.
                if (producto.getProp_fraccionable() == 1) {
                    colorRes = R.color.producto_fractionable_border;
                } else {
                    colorRes = R.color.producto_entero_border;
                }
                int colorFinal = ContextCompat.getColor(itemView.getContext(), colorRes);
                bordeInferior.setBackgroundColor(colorFinal);
            }
        }
    }
}
