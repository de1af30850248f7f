/*
 * Lists the players being added, each with name and photo, and hands row events back to the owning
 * PantallaAnadirJugadoresGenericaTipoVarios. A tap on the row calls haPulsadoJugadorSeleccionado,
 * and the delete button calls eliminaJugador with the row's position. The activity also serves as
 * the context for inflating rows.
 */
package com.ixdalia;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemAnadirJugadoresTipoVariosBinding;
import com.ixdalia.modelo.Amigo;

import java.util.ArrayList;

public class AdaptadorAnadirJugadoresTipoVarios
        extends RecyclerView.Adapter<AdaptadorAnadirJugadoresTipoVarios.AnadirJugadoresViewHolder>{

    private ArrayList<Amigo> amigos;
    private final PantallaAnadirJugadoresGenericaTipoVarios activity;

    public AdaptadorAnadirJugadoresTipoVarios(
            PantallaAnadirJugadoresGenericaTipoVarios activity,
            ArrayList<Amigo> amigos){
        this.activity = activity;
        this.amigos = amigos;
    }

    @Override
    public int getItemCount() {
        return amigos.size();
    }

    @Override
    public AnadirJugadoresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAnadirJugadoresTipoVariosBinding binding = ItemAnadirJugadoresTipoVariosBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new AnadirJugadoresViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AnadirJugadoresViewHolder holder, final int i) {
        Amigo amigo = amigos.get(i);
        holder.binding.destinatarios.setText(amigo.getNombreCompleto());
        Glide
                .with(holder.itemView.getContext())
                .load(amigo.photoUrl)
                .fitCenter() // scale to fit entire image within ImageView
                .into(holder.binding.image);

        holder.binding.layoutGeneral.setOnClickListener(v -> {
            activity.haPulsadoJugadorSeleccionado();
        });

        holder.binding.bEliminar.setOnClickListener(v -> {
            // i is the position this row was last bound at, and that is the value eliminaJugador
            // receives.
            activity.eliminaJugador(i);
        });
    }

    public static class AnadirJugadoresViewHolder extends RecyclerView.ViewHolder {
        private final ItemAnadirJugadoresTipoVariosBinding binding;
        public AnadirJugadoresViewHolder(ItemAnadirJugadoresTipoVariosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    /**
     * Replaces only the list reference; nothing is notified, so the caller must refresh the view.
     */
    public void AdaptadorNuevo(ArrayList<Amigo> amigos,
                               ArrayList<Integer> posiciones) {
        this.amigos = amigos;
    }
}
