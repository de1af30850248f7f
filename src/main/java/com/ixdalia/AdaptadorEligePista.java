/*
 * An adapter that shows LocalCampo entries as rows with only the name visible, hiding the map
 * button, the description and the warning. A tap on a row hands the campo and its position to the
 * ClickListener given at construction. AdaptadorNuevo swaps the backing list.
 */
package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.IconrowcamposBinding;
import com.ixdalia.modelo.LocalCampo;

import java.util.ArrayList;

public class AdaptadorEligePista extends RecyclerView.Adapter<AdaptadorEligePista.PistaViewHolder> {

    private ArrayList<LocalCampo> items;
    private final Context context;
    private final ClickListener listener;

    public AdaptadorEligePista(Context context, ArrayList<LocalCampo> items, ClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PistaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconrowcamposBinding binding = IconrowcamposBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PistaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PistaViewHolder holder, int position) {
        // The list itself must not be null, because getItemCount calls size on it.
        LocalCampo o = items.get(position);
        // A null entry is skipped entirely, so its holder keeps whatever text and click handler it
        // had before.
        if( o != null){
            holder.binding.getRoot().setOnClickListener(v-> listener.onClickCampo(o, position));
            holder.binding.openMap.setVisibility(View.GONE);
            holder.binding.rowTitulo.setText(o.nombre);
            holder.binding.rowDescription.setVisibility(View.GONE);
            holder.binding.rowWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    public void AdaptadorNuevo(ArrayList<LocalCampo> campos){
        this.items = campos;
    }

    public static class PistaViewHolder extends RecyclerView.ViewHolder {

        private final IconrowcamposBinding binding;

        public PistaViewHolder(IconrowcamposBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Receives the tapped campo and its adapter position.
     */
    public interface ClickListener {
        void onClickCampo(LocalCampo campo, int position);
    }
}
