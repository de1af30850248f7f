/*
 * Lists PRO inscriptions in a RecyclerView, showing each one's name and its icon, which Glide
 * loads from a URL. A tap on a row passes the inscription and its position to the ClickListener
 * given at construction.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemnotificacionesgruposBinding;
import com.ixdalia.modelo.InscriptionPRO;

import java.util.ArrayList;

public class AdaptadorProsPantallaNotificaciones extends RecyclerView.Adapter<AdaptadorProsPantallaNotificaciones.NotificacionesProViewHolder> {

    private final Context context;
    /**
     * Kept by reference; AdaptadorNuevo swaps it but does not notify.
     */
    ArrayList<InscriptionPRO> inscriptionPros;
    private final ClickListener listener;

    public AdaptadorProsPantallaNotificaciones(Context context, ArrayList<InscriptionPRO> inscriptionPros,ClickListener listener){
        this.context=context;
        this.inscriptionPros =inscriptionPros;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return inscriptionPros.size();
    }

    @NonNull
    @Override
    public NotificacionesProViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        final ItemnotificacionesgruposBinding itemBinding = ItemnotificacionesgruposBinding.inflate(LayoutInflater.from(context),parent,false);
        return new NotificacionesProViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificacionesProViewHolder holder, final int position) {

        InscriptionPRO inscriptionPro = inscriptionPros.get(position);
        // The lambda captures the inscription and position at bind time, so the callback reports
        // the item as it was when bound.
        holder.binding.getRoot().setOnClickListener((v) -> {
            listener.onClickNotificacionPro(inscriptionPro, position);
        });

        // The text colour is set on every bind, so recycled rows never keep another colour.
        holder.binding.destinatarios.setTextColor(Color.BLACK);
        holder.binding.destinatarios.setText(inscriptionPro.pro.name);

        // Glide loads iconURL into the row image, scaled with fitCenter.
        Glide.with(context)
                .load(inscriptionPro.pro.iconURL)
                .fitCenter()
                .into(holder.binding.image);
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter to redraw.
     */
    public void AdaptadorNuevo(ArrayList<InscriptionPRO> inscriptionPros)
    {
        this.inscriptionPros =inscriptionPros;
    }

    //Interface para notificar las acciones que ejecuta el jugador sobre un item del RECYCLER VIEW
    public interface ClickListener{
        /**
         * Receives the tapped inscription and its adapter position.
         */
        void onClickNotificacionPro(InscriptionPRO inscriptionPro, int posicion);
    }

    public static class NotificacionesProViewHolder extends RecyclerView.ViewHolder {

        private final ItemnotificacionesgruposBinding binding;

        public NotificacionesProViewHolder(ItemnotificacionesgruposBinding itemnotificacionesgruposBinding) {
            super(itemnotificacionesgruposBinding.getRoot());
            binding = itemnotificacionesgruposBinding;
        }
    }


}
