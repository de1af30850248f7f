package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemmisgruposBinding;
import com.ixdalia.modelo.Grupo;

import java.util.ArrayList;

public class AdaptadorMisGrupos extends RecyclerView.Adapter<AdaptadorMisGrupos.AdaptadorMisGruposViewHolder> {

    private final Context context;
    ArrayList<Grupo> grupos;
    private final AdaptadorMisGruposListener callback;

    public AdaptadorMisGrupos(Context context, ArrayList<Grupo> listGrupos,
                              AdaptadorMisGruposListener listGrupo) {
        this.context = context;
        this.grupos = listGrupos;
        this.callback = listGrupo;
    }

    @Override
    public AdaptadorMisGruposViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemmisgruposBinding binding = ItemmisgruposBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new AdaptadorMisGruposViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return grupos.size();
    }

    @Override
    public void onBindViewHolder(AdaptadorMisGruposViewHolder viewHolder, int pos) {
        Grupo grupo = grupos.get(pos);
        viewHolder.root.setOnClickListener(view -> callback.onItemClicked(grupo));
        viewHolder.text.setText(grupo.nombre);
        viewHolder.miebros.setText(grupo.numeroMiembros + " " + context.getString(R.string.miembros));
        viewHolder.municipio.setText(grupo.nombreMunicipio);
        viewHolder.tProximosEventos
                .setText(String.valueOf(grupo.numeroEventosActualesOrganizados));
        Glide.with(context)
                .load("https://www.appserver.example" + grupo.photoUrl)
                .into(viewHolder.image);

        if (grupo.numeroEventosActualesOrganizados > 0) {
            viewHolder.tProximosEventos.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tProximosEventos.setVisibility(View.GONE);
        }
        viewHolder.tNumeroSolicitudes
                .setText(String.valueOf(grupos.get(pos).numeroSolicitudes));
        if (grupo.isAdmin && grupos.get(pos).numeroSolicitudes > 0) {
            viewHolder.tNumeroSolicitudes.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tNumeroSolicitudes.setVisibility(View.GONE);
        }
        if (grupo.isAdmin) {
            viewHolder.iconAdmin.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconAdmin.setVisibility(View.GONE);
        }
        if (grupo.numeroAmigosComunes != null && grupo.numeroAmigosComunes > 0) {
            viewHolder.amigosComunes.setVisibility(View.VISIBLE);
            if (grupo.numeroAmigosComunes == 1) {
                viewHolder.amigosComunes.setText(context.getString(R.string.amigoClub));

            } else {
                viewHolder.amigosComunes.setText(context.getString(R.string.amigosClub, grupos.get(pos).numeroAmigosComunes));

            }
        } else {
            viewHolder.amigosComunes.setVisibility(View.GONE);
        }

    }

    public interface AdaptadorMisGruposListener {
        void onItemClicked(Grupo grupo);
    }

    public static class AdaptadorMisGruposViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout root;
        protected TextView text;
        protected TextView miebros;
        protected TextView municipio;
        protected TextView tProximosEventos;
        protected TextView tNumeroSolicitudes;
        protected TextView amigosComunes;
        protected ImageView image;

        protected ImageView iconAdmin;



        public AdaptadorMisGruposViewHolder(ItemmisgruposBinding binding) {
            super(binding.getRoot());
            root = binding.layoutGeneral;
            text = binding.destinatarios;
            miebros = binding.miembros;
            municipio = binding.municipio;
            tProximosEventos = binding.tProximosEventos;
            tNumeroSolicitudes = binding.tNumeroSolicitudes;
            amigosComunes = binding.amigosComunes;
            image = binding.image;
            iconAdmin = binding.iconAdmin;
        }
    }

}
