/*
 * Shows products as tappable cards with a name, the location text in the description slot, a
 * formatted price and an optional half-portion badge, and reports taps to a listener. submitList
 * copies the given products into the adapter's own list and redraws every row; a null list empties
 * it.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Producto;
import py.com.emprendimientos_cieloazul.pedidos_totem.utils.Formatters;

public class CatalogProductAdapter extends RecyclerView.Adapter<CatalogProductAdapter.ProductViewHolder> {

    public interface OnProductClickListener {
        void onProductClick(Producto producto);
    }

    private final List<Producto> productos = new ArrayList<>();
    private final OnProductClickListener listener;

    public CatalogProductAdapter(OnProductClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<Producto> data) {
        productos.clear();
        if (data != null) {
            productos.addAll(data);
        }
        // Redraws all rows; the old and new lists are not diffed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_catalog_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(productos.get(position));
    }

    @Override
    public int getItemCount() {
        return productos.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivImagen;
        private final TextView tvNombre;
        private final TextView tvDescripcion;
        private final TextView tvPrecio;
        /**
         * May be null when the inflated layout has no view with that id, which is why bind checks
         * it.
         */
        private final View halfPortionBadge;

        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImagen = itemView.findViewById(R.id.ivCatalogProductImage);
            halfPortionBadge = itemView.findViewById(R.id.halfPortionBadge);
            tvNombre = itemView.findViewById(R.id.tvCatalogProductName);
            tvDescripcion = itemView.findViewById(R.id.tvCatalogProductDescription);
            tvPrecio = itemView.findViewById(R.id.tvCatalogProductPrice);
        }

        void bind(Producto producto) {
            tvNombre.setText(producto.getProducto());
            // A null location becomes empty text, so a recycled card does not keep the text of the
            // product it showed before.
            tvDescripcion.setText(producto.getUbicacion() != null ? producto.getUbicacion() : "");
            tvPrecio.setText(Formatters.formatNumberInt(producto.getPrecio_venta()));
            if (halfPortionBadge != null) {
                // Only a prop_fraccionable value of 1 shows the badge. 0 or any other value hides
                // it, which also resets recycled cards.
                halfPortionBadge.setVisibility(producto.getProp_fraccionable() == 1 ? View.VISIBLE : View.GONE);
            }

            // Replaced on every bind, so a recycled card reports the product it currently shows.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onProductClick(producto);
                }
            });
        }
    }
}
