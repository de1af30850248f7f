package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemmisgruposorganizarBinding;
import com.ixdalia.modelo.Grupo;

import java.util.ArrayList;

public class AdaptadorMisGruposOrganizar extends RecyclerView.Adapter<AdaptadorMisGruposOrganizar.GrupoViewHolder> {

    private ArrayList<Grupo> grupos;
    private final ClickListener listener;
    private final Context context;

    public AdaptadorMisGruposOrganizar(Context context, ArrayList<Grupo> grupos,
                                       ClickListener listener) {
        this.context = context;
        this.grupos = grupos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return grupos.size();
    }

    @Override
    public GrupoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemmisgruposorganizarBinding binding = ItemmisgruposorganizarBinding.inflate(layoutInflater, parent, false);
        return new GrupoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GrupoViewHolder viewHolder, int pos) {
        Grupo currentGrupo = grupos.get(pos);
        viewHolder.binding.getRoot().setOnClickListener(
                view -> listener.onClickGrupo(currentGrupo, pos));
        viewHolder.binding.destinatarios.setText(currentGrupo.nombre);
        viewHolder.binding.miembros.setText(
                currentGrupo.numeroMiembros + " " + context.getString(R.string.miembros));
        viewHolder.binding.municipio.setText(currentGrupo.nombreMunicipio);
        Glide.with(context).load(currentGrupo.photoUrl).fitCenter()
                .into(viewHolder.binding.image);
    }

    public void AdaptadorNuevo(ArrayList<Grupo> list) {
        this.grupos = list;
    }

    public void AnadirMas(ArrayList<Grupo> list) {
        this.grupos.addAll(list);
    }

    public static class GrupoViewHolder extends RecyclerView.ViewHolder {
        private final ItemmisgruposorganizarBinding binding;

        public GrupoViewHolder(ItemmisgruposorganizarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void onClickGrupo(Grupo grupo, int posicion);
    }
}
