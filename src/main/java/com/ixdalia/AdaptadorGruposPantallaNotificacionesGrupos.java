/*
 * Lists groups by name and photo in a RecyclerView and hands each tap to a ClickListener supplied
 * by the hosting screen. Rows are bound straight from the grupos list, which AdaptadorNuevo can
 * replace. After a replacement, the caller has to notify the adapter for the change to show.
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
import com.ixdalia.modelo.Grupo;

import java.util.ArrayList;

public class AdaptadorGruposPantallaNotificacionesGrupos
        extends RecyclerView.Adapter<AdaptadorGruposPantallaNotificacionesGrupos
        .NotificacionesGruposViewHolder> {
    private ArrayList<Grupo> grupos;
    private final Context context;
    /**
     * Receives every row tap. It must be non-null, because each bound row calls it without a
     * check.
     */
    private final ClickListener listener;

    public AdaptadorGruposPantallaNotificacionesGrupos(Context context,
                                                       ArrayList<Grupo> grupos,
                                                       ClickListener listener) {
        this.context = context;
        this.grupos = grupos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return grupos.size();
    }

    @NonNull
    @Override
    public NotificacionesGruposViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemnotificacionesgruposBinding binding
                = ItemnotificacionesgruposBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificacionesGruposViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificacionesGruposViewHolder holder, int position) {
        Grupo group = grupos.get(position);

        // The lambda captures the Grupo and the index it had at bind time. The listener gets both,
        // without reading the holder's current position.
        holder.binding.getRoot().setOnClickListener(item -> listener.onClickNotificacionGrupo(group,position));

        holder.binding.destinatarios.setTextColor(Color.BLACK);
        holder.binding.destinatarios.setText(group.nombre);
        // Glide loads photoUrl scaled to fit the image view. It uses the context given at
        // construction, so the request follows that context's lifecycle.
        Glide.with(context).load(group.photoUrl).fitCenter().into(holder.binding.image);
    }

    /**
     * Swaps the list reference without calling any notify method, so rows already on screen keep
     * the old data until the caller refreshes.
     */
    public void AdaptadorNuevo(ArrayList<Grupo> gruposFuturo) {
        grupos = gruposFuturo;
    }

    /**
     * Implemented by the screen that owns the list, to react to a tapped group and its row index.
     */
    public interface ClickListener {
        void onClickNotificacionGrupo(Grupo grupo, int position);
    }

    public static class NotificacionesGruposViewHolder extends RecyclerView.ViewHolder {

        final ItemnotificacionesgruposBinding binding;

        public NotificacionesGruposViewHolder(ItemnotificacionesgruposBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
