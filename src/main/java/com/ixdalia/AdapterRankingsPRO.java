/*
 * Shows a ranking table with position, weekly change plus an arrow, player photo, name and points,
 * and highlights the row of the signed-in player. The constructor reads the stored login through
 * DaoFichero to learn that player's id. If the read fails or finds no login, the id stays -1. Rows
 * come from setItems.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemRankingProBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.RankingPRO;

import java.util.ArrayList;
import java.util.List;

public class AdapterRankingsPRO extends RecyclerView.Adapter<AdapterRankingsPRO.RankingPROViewHolder> {

    private final Context mContext;
    private List<RankingPRO> items;
    /**
     * Holds -1 until a stored login supplies the id.
     */
    private int idJugador = -1;

    public AdapterRankingsPRO(Context context) {
        this.mContext = context;
        // Any failure while reading the login is swallowed, so the adapter still builds.
        try{
            Login login = new DaoFichero().leerJugador(context);
            if(login != null)
                idJugador = login.id;
        } catch (Exception e){}

    }

    public static class RankingPROViewHolder extends RecyclerView.ViewHolder{
        protected TextView position;
        protected ImageView evolutionIcon;
        protected TextView evolution;
        protected ImageView img;
        protected TextView name;
        protected TextView points;
        protected LinearLayout backgroundLayout;

        public RankingPROViewHolder(ItemRankingProBinding b){
            super(b.getRoot());
            this.backgroundLayout = b.layoutInfoRank;
            this.position = b.position;
            this.evolutionIcon = b.evolutionIcon;
            this.evolution = b.evolution;
            this.img = b.img;
            this.name = b.name;
            this.points = b.points;
        }
    }

    @NonNull
    @Override
    public RankingPROViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRankingProBinding b;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        b = ItemRankingProBinding.inflate(inflater,parent,false);
        return new RankingPROViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingPROViewHolder holder, int position) {
        RankingPRO item = items.get(position);
        if(item != null){
            // An empty placeholder is used because a change of 0 hides the icon, so the
            // placeholder is never shown.
            Drawable iconDrawable = new DrawableContainer();

            // A negative change gets the down arrow and a positive one the up arrow, so -2 shows
            // "-2" with a down arrow.
            if (item.evolucionUltimaSemana < 0) {
                iconDrawable = ContextCompat.getDrawable(mContext, R.drawable.down_icon);
            } else if (item.evolucionUltimaSemana > 0) {
                iconDrawable = ContextCompat.getDrawable(mContext, R.drawable.up_icon);
            }

            Glide.with(mContext).load(item.jugador.urlFoto).fitCenter().into(holder.img);
            holder.position.setText(String.valueOf(item.posicion));
            // No change shows "-" and makes the icon INVISIBLE, which keeps its space in the row.
            if(item.evolucionUltimaSemana == 0){
                holder.evolution.setText("-");
                holder.evolutionIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.evolution.setText(String.valueOf(item.evolucionUltimaSemana));
                holder.evolutionIcon.setVisibility(View.VISIBLE);
                holder.evolutionIcon.setImageDrawable(iconDrawable);
            }
            holder.name.setText(item.jugador.nombrecompleto);
            holder.points.setText(String.valueOf(item.puntos));

            // The signed-in player's row is tinted green. Other rows are reset to transparent
            // because holders are recycled.
            if(item.jugador.id == idJugador){
                holder.backgroundLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.verde_editar_deportes));
            }else{
                holder.backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the list by reference and does not notify the adapter.
     */
    public void setItems(ArrayList<RankingPRO> item) {
        this.items = item;
    }
}
