package py.com.emprendimientos_cieloazul.pedidos_totem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import py.com.emprendimientos_cieloazul.pedidos_totem.R;
import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;

/**
 * Adapter para la lista de categorías utilizando RecyclerView
 * y ListAdapter para actualizaciones eficientes
 */
public class CategoriasRecyclerAdapter extends ListAdapter<Categoria, CategoriasRecyclerAdapter.CategoriaViewHolder> {
    
    /**
     * Interfaz para comunicar los eventos de click en las categorías
     */
    public interface OnCategoriaClickListener {
        /**
         * position is the row's index when it was tapped.
         */
        void onCategoriaClick(Categoria categoria, int position);
    }

    /**
     * DiffCallback para optimizar las actualizaciones de la lista
     */
    private static final DiffUtil.ItemCallback<Categoria> DIFF_CALLBACK = new DiffUtil.ItemCallback<Categoria>() {
        @Override
        public boolean areItemsTheSame(@NonNull Categoria oldItem, @NonNull Categoria newItem) {
            // Identity is the codigo alone. Two entries with the same codigo are treated as the
            // same item.
            return oldItem.getCodigo() == newItem.getCodigo();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Categoria oldItem, @NonNull Categoria newItem) {
            // Names are compared null-safely, so two null names count as equal. The row is only
            // rebound when the name or codigo differs.
            return safeEquals(oldItem.getCategoria(), newItem.getCategoria()) && 
                   oldItem.getCodigo() == newItem.getCodigo();
        }
        
        @Nullable
        @Override
        public Object getChangePayload(@NonNull Categoria oldItem, @NonNull Categoria newItem) {
            // Sin payloads: se vuelve a vincular el ítem completo
            return null;
        }
    };
    
    // Helper method to safely compare potentially null strings
    private static boolean safeEquals(Object a, Object b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }
    
    // Listener para eventos de click
    private OnCategoriaClickListener listener;
    
    // Categoría seleccionada para mostrar visualmente
    private int selectedPosition = 0;
    
    /**
     * Constructor del adapter
     * @param listener Listener para eventos de click
     */
    public CategoriasRecyclerAdapter(OnCategoriaClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }
    
    @NonNull
    @Override
    public CategoriaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categoria, parent, false);
        return new CategoriaViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull CategoriaViewHolder holder, int position) {
            Categoria categoria = getItem(position);
        // The selection is kept by index, not by codigo. After a list update, index 0 is the one
        // highlighted.
        holder.bind(categoria, position == selectedPosition);
        
        // Configurar click listener
        holder.itemView.setOnClickListener(v -> {
            // Only the previously selected row and the new one are rebound, not the whole list.
            // Tapping the selected row again just rebinds that same row twice. The position is
            // read at tap time: a row an update moved without rebinding has a new index.
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) return;
            int oldPosition = selectedPosition;
            selectedPosition = clicked;
            notifyItemChanged(oldPosition); // Desmarcar anterior
            notifyItemChanged(selectedPosition); // Marcar nueva
            
            if (listener != null) {
                        listener.onCategoriaClick(getItem(clicked), clicked);
                    }
                });
    }
    
    @Override
    public int getItemCount() {
        // Same as ListAdapter's count, which is the size of the current list.
        return super.getItemCount();
    }
    
    /**
     * Método para actualizar la lista de categorías
     * @param nuevasCategorias Nueva lista de categorías
     */
    public void updateCategorias(java.util.List<Categoria> nuevasCategorias) {
        // Reiniciar selección al actualizar
        selectedPosition = 0;
        // Copies the list so that later changes to the caller's list do not affect ListAdapter's
        // diff against the previous list. Null clears the list. The selection is reset to index 0
        // before submitting, and every row is rebound once the list is committed, since the diff
        // leaves rows with unchanged contents as they were drawn.
        submitList(nuevasCategorias != null ? new ArrayList<>(nuevasCategorias) : null,
                () -> notifyItemRangeChanged(0, getItemCount()));
    }
    
    /**
     * Método para seleccionar una categoría por posición
     * @param position posición a seleccionar
     */
    public void selectCategoria(int position) {
        // Empty lists and out-of-range positions are ignored and nothing is rebound. The click
        // listener is not called, so this only moves the highlight.
        if (getCurrentList() != null && !getCurrentList().isEmpty() && 
                position >= 0 && position < getItemCount()) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition); // Desmarcar anterior
            notifyItemChanged(selectedPosition); // Marcar nueva
        }
    }
    
    /**
     * ViewHolder para las categorías
     */
    static class CategoriaViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCategoria;
        
        /**
         * Constructor del ViewHolder
         * @param itemView Vista del ítem
         */
        public CategoriaViewHolder(View itemView) {
            super(itemView);
            tvCategoria = itemView.findViewById(R.id.tvCategoria);
        }
        
        /**
         * Método para vincular datos con la vista
         * @param categoria Categoría a mostrar
         * @param isSelected si la categoría está seleccionada
         */
        public void bind(Categoria categoria, boolean isSelected) {
            tvCategoria.setText(categoria.getCategoria());
            // setSelected lets state-based drawables in the row layout react to the selection. The
            // text color is set explicitly: white when selected, black otherwise.
            tvCategoria.setSelected(isSelected);
            
            if (isSelected) {
                // Estilo para categoría seleccionada
                tvCategoria.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
            } else {
                // Estilo para categoría no seleccionada
                tvCategoria.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
            }
        }
    }
}
