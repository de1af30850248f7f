/*
 * Shows a list of participants with name and photo. Taps on a row go to a required click listener
 * and long presses to an optional one, each receiving the participant and the position it was
 * bound at. The three-argument constructor leaves the long-press listener null; the four-argument
 * one chains to it and then sets the listener.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemamigosBinding;
import com.ixdalia.modelo.Participante;

import java.util.ArrayList;

public class AdaptadorAmigosPantallaAmigos
        extends RecyclerView.Adapter<AdaptadorAmigosPantallaAmigos.AmigosViewHolder> {

    public interface ClickListener{
        void onClickAmigo(Participante participante, int position);
    }

    public interface LongClickListener{
        void onLongClickAmigo(Participante participante, int position);
    }

    private final ClickListener listener;
    private LongClickListener longListener;
    private ArrayList<Participante> amigos;
    private final Context context;

    public AdaptadorAmigosPantallaAmigos(Context context,
                                         ArrayList<Participante> amigos,
                                         ClickListener listener){
        longListener = null;
        this.context = context;
        this.amigos = amigos;
        this.listener = listener;
    }

    public AdaptadorAmigosPantallaAmigos(Context context, ArrayList<Participante> amigos,
                                         ClickListener listener, LongClickListener longListener){
        this(context, amigos, listener);
        this.longListener = longListener;
    }

    @Override
    public int getItemCount() {
        return amigos.size();
    }

    @Override
    public AmigosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemamigosBinding binding = ItemamigosBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AmigosViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AmigosViewHolder holder, final int i) {
        final Participante amigo = amigos.get(i);
        // The position i is captured at bind time, so callers receive the index as of the row's
        // last bind.
        holder.binding.getRoot().setOnClickListener(view -> listener.onClickAmigo(amigo, i));
        // Returns true only when a long listener exists, so an unhandled long press counts as not
        // consumed.
        holder.binding.getRoot().setOnLongClickListener(view -> {
            if (longListener != null)
                longListener.onLongClickAmigo(amigo, i);
            return longListener != null;
        });
        holder.binding.destinatarios.setTextColor(Color.BLACK);
        holder.binding.destinatarios.setText(amigo.getNombreCompleto());
        Glide
                .with(context)
                .load(amigo.photoUrl)
                .fitCenter() // scale to fit entire image within ImageView
                .into(holder.binding.image);
    }

    /**
     * Swaps the list reference without notifying RecyclerView; the caller must notify for the rows
     * to change.
     */
    public void AdaptadorNuevo(ArrayList<Participante> amigos) {
        this.amigos = amigos;
    }

    public static class AmigosViewHolder extends RecyclerView.ViewHolder {
        private final ItemamigosBinding binding;
        public AmigosViewHolder(ItemamigosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
