package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemmensajeBinding;
import com.ixdalia.modelo.Mensaje;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class AdaptadorMensajes extends RecyclerView.Adapter<AdaptadorMensajes.MensajeViewHolder> {

    private ArrayList<Mensaje> mensajes;
    private final ClickListener listener;
    private final Context context;
    /** The row last long-pressed, as a list hands it to its context menu (PantallaMensajes and FragmentMensajes read it). */
    AdapterView.AdapterContextMenuInfo menuInfo;

    public AdaptadorMensajes(Context context, ArrayList<Mensaje> mensajes, ClickListener listener) {
        this.context = context;
        this.mensajes = mensajes;
        this.listener = listener;
    }

    @Override
    public MensajeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemmensajeBinding binding = ItemmensajeBinding.inflate(layoutInflater, parent, false);
        return new MensajeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MensajeViewHolder holder, int position) {
        Mensaje currentMensaje = mensajes.get(position);
        holder.itemView.setOnClickListener(view -> listener.onClickMensaje(currentMensaje, position));
        holder.itemView.setOnLongClickListener(view -> {
            menuInfo = new AdapterView.AdapterContextMenuInfo(view, position, currentMensaje.idConversacion);
            return view.showContextMenu();
        });

        Glide.with(holder.image.getContext())
                .load(currentMensaje.photoUrl)
                .fitCenter()
                .into(holder.image);
        holder.destinatarios.setText(currentMensaje.destinatarios);

        holder.textAsunto.setText(currentMensaje.asunto);
        holder.textMensaje.setText(currentMensaje.texto);
        PrettyTime p = new PrettyTime();
        holder.textFecha.setText(p.format(Utils.stringToDate(currentMensaje.fecha)));

        if (currentMensaje.leido == 0) {
            holder.leido.setVisibility(View.VISIBLE);
        } else {
            holder.leido.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mensajes.size();
    }

    public void actualizarMensajes(ArrayList<Mensaje> list) {
        this.mensajes = list;
        this.notifyDataSetChanged();
    }

    public static class MensajeViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView destinatarios;
        private final TextView textAsunto;
        private final TextView textMensaje;
        private final TextView textFecha;
        private final ImageView leido;

        public MensajeViewHolder(ItemmensajeBinding binding) {
            super(binding.getRoot());
            image = binding.image;
            destinatarios = binding.destinatarios;
            textAsunto = binding.textAsunto;
            textMensaje = binding.textMensaje;
            textFecha = binding.textFecha;
            leido = binding.leido;
        }
    }

    public interface ClickListener {
        void onClickMensaje(Mensaje mensaje, int posicion);
    }
}
