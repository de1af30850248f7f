/*
 * An adapter that lists invitation recipients, showing each one's full name, the state of the
 * invitation as text, and a photo loaded with Glide. Tapping a row passes that invitation and its
 * position to the ClickListener. AdaptadorNuevo swaps the list without notifying the RecyclerView.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.R;
import com.ixdalia.databinding.ItemEstadoInvitacionesBinding;
import com.ixdalia.modelo.EstadoInvitaciones;

import java.util.ArrayList;

public class AdaptadorEstadoInvitaciones extends RecyclerView.Adapter<AdaptadorEstadoInvitaciones.EstadoInvitacionesViewHolder> {

    private ArrayList<EstadoInvitaciones> invitaciones;
    private final Context context;
    private final ClickListener listener;

    public AdaptadorEstadoInvitaciones(Context context, ArrayList<EstadoInvitaciones> invitaciones, ClickListener listener) {
        this.context = context;
        this.invitaciones = invitaciones;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return invitaciones.size();
    }

    @Override
    public EstadoInvitacionesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEstadoInvitacionesBinding binding = ItemEstadoInvitacionesBinding.inflate(LayoutInflater.from(context), parent, false);
        return new EstadoInvitacionesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EstadoInvitacionesViewHolder holder, int position) {
        // The click handler captures this entry and position at bind time.
        EstadoInvitaciones o = invitaciones.get(position);
        holder.binding.getRoot().setOnClickListener( v-> {
            listener.onClickInvitacion(o, position);
        });

        holder.binding.destinatarios.setTextColor(Color.BLACK);
        // Joins nombre and apellidos with a single space.
        holder.binding.destinatarios.setText(o.nombre + " " + o.apellidos);

        // Codes 0 to 3 each pick one of four state strings from resources. Any other value leaves
        // the estado text untouched, so a recycled holder keeps the previous row's text.
        switch (o.estadoInv) {
            case 0:
                holder.binding.estado.setText(context.getString(R.string.invitacionNoLeida));
                break;
            case 1:
                holder.binding.estado.setText(context.getString(R.string.invitacionAcep));
                break;
            case 2:
                holder.binding.estado.setText(context.getString(R.string.invitacionRech));
                break;
            case 3:
                holder.binding.estado.setText(context.getString(R.string.invitacionLeida));
                break;
            default:
                break;
        }

        // Loads the photo URL, scaled to fit inside the image view.
        Glide.with(context)
                .load(o.photoUrl)
                .fitCenter()
                .into(holder.binding.image);
    }

    /**
     * Only replaces the reference; a refresh still has to be requested separately.
     */
    public void AdaptadorNuevo(ArrayList<EstadoInvitaciones> invitaciones) {
        this.invitaciones = invitaciones;
    }

    public static class EstadoInvitacionesViewHolder extends RecyclerView.ViewHolder {

        private final ItemEstadoInvitacionesBinding binding;

        public EstadoInvitacionesViewHolder(ItemEstadoInvitacionesBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Receives the tapped invitation and its adapter position.
     */
    public interface ClickListener {
        void onClickInvitacion(EstadoInvitaciones invitacion, int position);
    }
}
