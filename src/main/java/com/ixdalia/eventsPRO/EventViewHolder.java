/*
 * Caches the child views of one event row so that row binding code can fill them without looking
 * them up again. The constructor finds each view once by id and stores it in a public final field.
 * A lookup that finds no view leaves its field null, and the binding code checks several of these
 * fields for null before using them.
 */
package com.ixdalia.eventsPRO;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.R;

class EventViewHolder extends RecyclerView.ViewHolder {

    public final TextView hora, inscritos, city, lugar, deporte, titulo;

    public final ImageView im, imgOrganizador, imCandado, imagenGrande;

    public final ImageView imageBarraNivel;
    public final TextView alphaLevelMin, alphaLevelMax;
    public final LinearLayout layoutAlphaLevel;

    public final View mView;

    /**
     * mView keeps the whole row, so binding code can attach the tap listener to it and get a
     * Context from it.
     */
    public EventViewHolder(View itemView) {
        super(itemView);
        mView = itemView;

        imagenGrande = itemView.findViewById(R.id.imagenGrande);

        hora = itemView.findViewById(R.id.horaGrande);
        im = itemView.findViewById(R.id.icon);
        lugar = itemView.findViewById(R.id.lugarText);
        deporte = itemView.findViewById(R.id.row_deporte);
        titulo = itemView.findViewById(R.id.row_titulo);
        imgOrganizador = itemView.findViewById(R.id.imgOrganizador);
        imCandado = itemView.findViewById(R.id.iconCandado);
        inscritos = itemView.findViewById(R.id.row_inscritos);
        city = itemView.findViewById(R.id.row_city);

        imageBarraNivel = itemView.findViewById(R.id.imageBarraNivel);

        layoutAlphaLevel = itemView.findViewById(R.id.layoutAlphaLevel);
        alphaLevelMin = itemView.findViewById(R.id.alphaLevelMin);
        alphaLevelMax = itemView.findViewById(R.id.alphaLevelMax);
    }
}
