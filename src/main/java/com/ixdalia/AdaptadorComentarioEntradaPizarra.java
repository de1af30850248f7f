/*
 * Feeds a RecyclerView with forum comments drawn as chat bubbles, one row per ComentarioForo in
 * the held list. onCreateViewHolder inflates ItemChatMessageBinding into a holder.
 * onBindViewHolder fills that holder with the creator name, the text, a relative time and an
 * avatar. The avatar sits on the right when the comment's creator id equals the session player's
 * id and on the left otherwise. Row taps go to the ClickListener with the comment and its adapter
 * position. AdaptadorNuevo swaps the backing list without notifying, so the caller must trigger
 * the refresh.
 */
package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemChatMessageBinding;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class AdaptadorComentarioEntradaPizarra extends RecyclerView.Adapter<AdaptadorComentarioEntradaPizarra.ComentarioViewHolder> {

    /**
     * Reference to the caller's list, not a copy; AdaptadorNuevo replaces it wholesale.
     */
    private ArrayList<ComentarioForo> comentarios;
    private final Context context;
    /**
     * Compared with each comment's creator id to pick the side a row is drawn on.
     */
    private final int idJugadorSesion;
    private final ClickListener listener;

    public AdaptadorComentarioEntradaPizarra(Context context, ArrayList<ComentarioForo> comentarios, int idJugadorSesion, ClickListener listener) {
        this.context = context;
        this.comentarios = comentarios;
        this.idJugadorSesion = idJugadorSesion;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return comentarios.size();
    }

    @Override
    public ComentarioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChatMessageBinding binding = ItemChatMessageBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ComentarioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ComentarioViewHolder holder, int position) {
        ComentarioForo comentario = comentarios.get(position);

        // Listener de comentario
        holder.binding.getRoot().setOnClickListener(v -> listener.onClickComentario(comentario, position));

        holder.binding.destinatarios.setText(comentario.getNombreCompletoCreador());
        holder.binding.textMensaje.setText(comentario.getTexto());

        // A new PrettyTime is built on each bind and formats the parsed date relative to now, so
        // the shown text reflects the moment the row was bound and does not update by itself.
        PrettyTime t = new PrettyTime();
        holder.binding.textFecha.setText(t.format(Utils.stringToDate(comentario.getFecha())));

        // Every view property set in one branch is also set in the other. Holders are recycled, so
        // a row first bound to my comment and later rebound to another player's gets its avatars
        // and gravities fully reset.
        if (comentario.getIdCreador() == idJugadorSesion) {
            // Es una entrada de mensaje mía (se pinta a la derecha)
            holder.binding.avatarLeft.setVisibility(View.GONE);
            holder.binding.avatarRight.setVisibility(View.VISIBLE);

            // Display profile image
            Glide.with(context).load(comentario.getImagenCreador()).fitCenter().into(holder.binding.imageRight);

            holder.binding.destinatarios.setGravity(GravityCompat.END);
            holder.binding.textMensaje.setGravity(GravityCompat.END);
            // The date is aligned to the side opposite the name and text.
            holder.binding.textFecha.setGravity(GravityCompat.START);
        } else {
            // Es una entrada de mensaje de otro jugador (se pinta a la izquierda)
            holder.binding.avatarLeft.setVisibility(View.VISIBLE);
            holder.binding.avatarRight.setVisibility(View.GONE);

            // Display profile image
            Glide.with(context).load(comentario.getImagenCreador()).fitCenter().into(holder.binding.image);

            holder.binding.destinatarios.setGravity(GravityCompat.START);
            holder.binding.textMensaje.setGravity(GravityCompat.START);
            holder.binding.textFecha.setGravity(GravityCompat.END);
        }

        // The read marker is hidden on every row, whoever wrote the comment.
        holder.binding.leido.setVisibility(View.GONE);
    }

    public static class ComentarioViewHolder extends RecyclerView.ViewHolder {
        private final ItemChatMessageBinding binding;

        public ComentarioViewHolder(ItemChatMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Only swaps the reference; no notify call is made here.
     */
    public void AdaptadorNuevo(ArrayList<ComentarioForo> nuevosComentarios) {
        this.comentarios = nuevosComentarios;
    }

    public interface ClickListener {
        void onClickComentario(ComentarioForo comentario, int pos);
    }
}
