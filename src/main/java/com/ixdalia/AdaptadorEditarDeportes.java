/*
 * Lists sports one per row with a checkbox and keeps a checked flag per position in itemSelection,
 * parallel to deportes. The constructor and AdaptadorNuevo build that list by marking each sport
 * whose id appears among the activated ids. onBindViewHolder shows the name and icon, sends row
 * taps to the ClickListener and writes checkbox changes back through set. As a result,
 * getItemSeleccionados reflects the user's ticks by position. AdaptadorNuevo rebuilds this state
 * without notifying the RecyclerView.
 */
package com.ixdalia;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.ItemeditardeportesBinding;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorEditarDeportes extends RecyclerView.Adapter<AdaptadorEditarDeportes.DeporteViewHolder> {

    /**
     * Kept by reference; index i here and index i in itemSelection refer to the same sport.
     */
    ArrayList<Deporte> deportes;
    /**
     * One flag per sport, the same length as deportes; left empty when the given list was null.
     */
    ArrayList<Boolean> itemSelection;
    private final ClickListener listener;

    public AdaptadorEditarDeportes(ArrayList<Deporte> listaDeportes, ArrayList<Integer> deportesActivados, ClickListener listener) {
        this.deportes = listaDeportes;
        this.listener = listener;
        itemSelection = new ArrayList<>();

        if (listaDeportes != null) {
            // For each sport, scans the activated ids and stops at the first match. Example:
            // sports with ids [3, 5] and activated [5] give [false, true]; a null activated list
            // gives all false.
            for (int i = 0; i < listaDeportes.size(); i++) {
                boolean estaActivado = false;
                if(deportesActivados != null) {
                    for (int j = 0; !estaActivado && (j <  deportesActivados.size()); j++) {
                        if( deportesActivados.get(j).intValue() ==  listaDeportes.get(i).getIdDeporte()) {
                            estaActivado = true;
                        }
                    }
                }
                if (estaActivado) {
                    itemSelection.add(true);
                } else {
                    itemSelection.add(false);
                }
            }
        }
    }

    /**
     * Writes by position, so the position must be within itemSelection.
     */
    public void set(int position, boolean isChecked) {
        itemSelection.set(position, isChecked);
    }

    public boolean getItemSeleccionadosPosicion(int pos) {
        return itemSelection.get(pos);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Boolean> getItemSeleccionados() {
        return itemSelection;
    }

    @Override
    public int getItemCount() {
        return deportes.size();
    }

    @Override
    public DeporteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemeditardeportesBinding binding = ItemeditardeportesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new DeporteViewHolder(binding);
    }

    /** Usada para bindear (poblar) cada elemento con los datos del deporte
     * @param holder la vista
     * @param position la posición del elemento
     */
    @Override
    public void onBindViewHolder(final DeporteViewHolder holder, final int position) {
        Deporte u = deportes.get(position);

        // Listener para gestionar el clic del elemento
        holder.itemView.setOnClickListener(view -> listener.onClickDeporte(u, position));
        holder.binding.destinatarios.setTextColor(Color.BLACK);
        holder.binding.destinatarios.setText(u.getNombre());
        // Below, the checkbox listener is replaced before setChecked runs. setChecked fires
        // whatever listener is attached, and a recycled holder's old listener would write into the
        // previous row's slot. With the new listener in place, the call only writes this row's own
        // value back.
        holder.binding.image.setImageResource(Utils.obtieneImage(u.getIdDeporte()));

        // Para obtener el estado de los checkbox
        holder.binding.chkItem.setOnCheckedChangeListener((buttonView, isChecked) -> set(position, isChecked));

        // Marcar los checkbox ya seleccionados
        holder.binding.chkItem.setChecked(itemSelection.get(position));
    }

    public static class DeporteViewHolder extends RecyclerView.ViewHolder {

        private final ItemeditardeportesBinding binding;

        public DeporteViewHolder(ItemeditardeportesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Same computation as the constructor, but itemSelection becomes a new list, so one fetched
     * earlier from getItemSeleccionados no longer tracks the adapter.
     */
    public void AdaptadorNuevo(ArrayList<Deporte> listaDeportes, ArrayList<Integer> deportesActivados) {
        this.deportes = listaDeportes;
        itemSelection = new ArrayList<>();

        if (listaDeportes != null) {
            for (int i = 0; i < listaDeportes.size(); i++) {
                boolean estaActivado = false;
                if (deportesActivados != null) {
                    for (int j = 0; !estaActivado && (j < deportesActivados.size()); j++) {
                        if (deportesActivados.get(j).intValue() ==  listaDeportes.get(i).getIdDeporte()) {
                            estaActivado = true;
                        }
                    }
                }
                // Adds the flag directly, with the same result as the constructor's if/else.
                itemSelection.add(estaActivado);
            }
        }
    }

    public interface ClickListener {
        void onClickDeporte(Deporte deporte, int pos);
    }
}
