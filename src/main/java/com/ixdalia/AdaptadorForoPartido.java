/*
 * Renders a match's forum comments as chat bubbles. A comment whose creator id equals the session
 * player's id gets the right-hand avatar and reversed text alignment; every other comment gets the
 * left-hand avatar. Unread markers appear only on other players' new comments. Taps go to
 * ClickListener, and updateComentarios swaps the list and redraws everything.
 */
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
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class AdaptadorForoPartido extends RecyclerView.Adapter<AdaptadorForoPartido.ComentarioViewHolder> {

	private final Context context;
	private ArrayList<ComentarioForo> comentarios;
	/**
	 * The logged-in player's id, used to tell own comments from others' for both alignment and the
	 * unread marker.
	 */
	private final int idJugadorSesion;
	private final ClickListener listener;

	public interface ClickListener {
		void onClickComentario(ComentarioForo comentario, int position);
	}

	public AdaptadorForoPartido(Context context, ArrayList<ComentarioForo> comentarios, int idJugadorSesion, ClickListener listener) {
		this.context = context;
		this.comentarios = comentarios;
		this.idJugadorSesion = idJugadorSesion;
		this.listener = listener;
	}

	@NonNull
	@Override
	public ComentarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		var binding = ItemChatMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new ComentarioViewHolder(binding);
	}

	public static class ComentarioViewHolder extends RecyclerView.ViewHolder {
		private final ItemChatMessageBinding binding;

		public ComentarioViewHolder(@NonNull ItemChatMessageBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ComentarioViewHolder holder, int position) {
		ComentarioForo c = comentarios.get(position);
		// The callback gets the comment and the position captured when this holder was bound.
		holder.binding.getRoot().setOnClickListener(v -> listener.onClickComentario(c, position));
		holder.binding.destinatarios.setText(c.getNombreCompletoCreador());
		holder.binding.textMensaje.setText(c.getTexto());
		// Relative time phrase from the comment's date string, formatted by a new PrettyTime for
		// each bind.
		holder.binding.textFecha.setText(new PrettyTime().format(Utils.stringToDate(c.getFecha())));
		// Own messages show only the right avatar, with name and text aligned to the end and the
		// date to the start. Others mirror this. Both branches set every toggled view so recycled
		// holders are fully reset.
		if (c.getIdCreador() == idJugadorSesion) {
			holder.binding.avatarLeft.setVisibility(View.GONE);
			holder.binding.avatarRight.setVisibility(View.VISIBLE);
			Glide.with(context).load(c.getImagenCreador()).fitCenter().into(holder.binding.imageRight);
			holder.binding.destinatarios.setGravity(Gravity.END);
			holder.binding.textMensaje.setGravity(Gravity.END);
			holder.binding.textFecha.setGravity(Gravity.START);
		} else {
			holder.binding.avatarLeft.setVisibility(View.VISIBLE);
			holder.binding.avatarRight.setVisibility(View.GONE);
			Glide.with(context).load(c.getImagenCreador()).fitCenter().into(holder.binding.image);
			holder.binding.destinatarios.setGravity(Gravity.START);
			holder.binding.textMensaje.setGravity(Gravity.START);
			holder.binding.textFecha.setGravity(Gravity.END);
		}
		// Own comments never show the marker even when flagged new.
		if (c.isNuevo() && c.getIdCreador() != idJugadorSesion) {
			holder.binding.leido.setVisibility(View.VISIBLE);
		} else {
			holder.binding.leido.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return comentarios.size();
	}

	/**
	 * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound from the
	 * new data.
	 */
	public void updateComentarios(ArrayList<ComentarioForo> list) {
		this.comentarios = list;
		notifyDataSetChanged();
	}
}
