package com.ixdalia;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemChatMessageBinding;
import com.ixdalia.modelo.Mensaje;
import com.ixdalia.util.Utils;

import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class AdaptadorMensajesConversacion extends RecyclerView.Adapter<AdaptadorMensajesConversacion.MensajeConversacionViewHolder> {
    List<Mensaje> mensajes;
    int idJugadorSesion;

    public interface ClickListener {
        void onClickMnsaje(Mensaje mensaje, int posicion);
    }

    private final ClickListener listener;
    private final Context context;

    public AdaptadorMensajesConversacion(Context context, List<Mensaje> mensajes,
                                         int idJugadorSesion, ClickListener event) {
        this.context = context;
        this.mensajes = mensajes;
        this.idJugadorSesion = idJugadorSesion;
        this.listener = event;
    }

    @Override
    public int getItemCount() {
        return mensajes.size();
    }

    @NonNull
    @Override
    public MensajeConversacionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemChatMessageBinding binding = ItemChatMessageBinding.inflate(layoutInflater, parent, false);
        return new MensajeConversacionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MensajeConversacionViewHolder mensajeConversacionViewHolder,
                                 int position) {
        Mensaje mensaje = mensajes.get(position);
        mensajeConversacionViewHolder.binding.getRoot().setOnClickListener(
                view -> listener.onClickMnsaje(mensaje, position));
        mensajeConversacionViewHolder.binding.destinatarios.setText(mensaje.getNombreCompletoCreador());
        mensajeConversacionViewHolder.binding.textMensaje.setText(mensaje.texto);
        PrettyTime p = new PrettyTime();
        mensajeConversacionViewHolder.binding.textFecha.setText(p.format(Utils.stringToDate(mensaje.fecha)));

        // own messages are aligned to the end, others to the start
        if (mensaje.idJugador == idJugadorSesion) {
            mensajeConversacionViewHolder.binding.avatarLeft.setVisibility(View.GONE);
            mensajeConversacionViewHolder.binding.avatarRight.setVisibility(View.VISIBLE);

            Glide.with(context).load(mensaje.photoUrl)
                    .fitCenter().into(mensajeConversacionViewHolder.binding.imageRight);

            mensajeConversacionViewHolder.binding.destinatarios.setGravity(Gravity.END);
            mensajeConversacionViewHolder.binding.textMensaje.setGravity(Gravity.END);
            mensajeConversacionViewHolder.binding.textFecha.setGravity(Gravity.START);
        } else {
            mensajeConversacionViewHolder.binding.avatarLeft.setVisibility(View.VISIBLE);
            mensajeConversacionViewHolder.binding.avatarRight.setVisibility(View.GONE);
            Glide.with(context).load(mensaje.photoUrl)
                    .fitCenter().into(mensajeConversacionViewHolder.binding.image);
            mensajeConversacionViewHolder.binding.destinatarios.setGravity(Gravity.START);
            mensajeConversacionViewHolder.binding.textMensaje.setGravity(Gravity.START);
            mensajeConversacionViewHolder.binding.textFecha.setGravity(Gravity.END);
        }

        if (mensaje.leido == 0 || (mensaje.isNuevo && mensaje.idJugador != idJugadorSesion)) {
            mensajeConversacionViewHolder.binding.leido.setVisibility(View.VISIBLE);
        } else {
            mensajeConversacionViewHolder.binding.leido.setVisibility(View.GONE);
        }
    }

    public static class MensajeConversacionViewHolder extends RecyclerView.ViewHolder {
        private final ItemChatMessageBinding binding;

        public MensajeConversacionViewHolder(ItemChatMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void AdaptadorNuevo(List<Mensaje> list) {
        this.mensajes = list;
    }

}
