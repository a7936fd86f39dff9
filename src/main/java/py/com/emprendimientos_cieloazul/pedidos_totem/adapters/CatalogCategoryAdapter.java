/*
 * Shows categories as chips with a single selection, which is kept by category code rather than by
 * row position. submitList and setSelectedCodigo replace the state and redraw every row. Tapping a
 * chip selects its category, redraws every row and then passes that category to the listener.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;

public class CatalogCategoryAdapter extends RecyclerView.Adapter<CatalogCategoryAdapter.CategoryViewHolder> {

    public interface OnCategorySelectedListener {
        void onCategorySelected(Categoria categoria);
    }

    /**
     * This is the adapter's own list. submitList copies the elements in, so later changes to the
     * caller's list do not change the rows.
     */
    private final List<Categoria> categorias = new ArrayList<>();
    private final OnCategorySelectedListener listener;
    /**
     * -1 means no chip starts checked, as long as no category has code -1. Because the selection
     * is held by code, it survives a new list that still contains that code.
     */
    private int selectedCodigo = -1;

    public CatalogCategoryAdapter(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    public void submitList(List<Categoria> data) {
        categorias.clear();
        // A null list just empties the adapter.
        if (data != null) {
            categorias.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setSelectedCodigo(int codigo) {
        selectedCodigo = codigo;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_catalog_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Categoria categoria = categorias.get(position);
        // With selectedCodigo 3, only the chip of the category with codigo 3 is checked, and every
        // other chip is unchecked on each bind.
        holder.bind(categoria, categoria.getCodigo() == selectedCodigo);
    }

    @Override
    public int getItemCount() {
        return categorias.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final Chip chip;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            chip = itemView.findViewById(R.id.chipCategory);
        }

        void bind(Categoria categoria, boolean selected) {
            chip.setText(categoria.getCategoria());
            chip.setChecked(selected);
            // The listener is set on every bind and captures this bind's category. Tapping the
            // chip that is already selected still calls the listener again.
            chip.setOnClickListener(v -> {
                selectedCodigo = categoria.getCodigo();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onCategorySelected(categoria);
                }
            });
        }
    }
}
