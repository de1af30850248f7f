/*
 * Shows a group's forum comments as chat bubbles, with a loading row at the bottom during
 * pagination. A null as the final list element becomes a progress-bar row through getItemViewType;
 * every other element is bound as a comment. Bubble layout follows the same own-versus-other rule
 * based on the session player's id, and taps go to ClickListener.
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
import com.ixdalia.databinding.ProgressbarItemBinding;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class AdaptadorGrupo_Foro extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final Context context;
	private ArrayList<ComentarioForo> comentarios;
	private final int idJugadorSesion;
	/**
	 * Regular comment row.
	 */
	private static final int VIEW_TYPE_ITEM = 0;
	/**
	 * Loading row, used only for a null last element.
	 */
	private static final int VIEW_TYPE_PROGRESS = 1;
	private final ClickListener listener;

	public interface ClickListener {
		void onClickComentario(ComentarioForo comentario, int position);
	}

	public AdaptadorGrupo_Foro(Context context, ArrayList<ComentarioForo> comentarios, int idJugadorSesion, ClickListener listener) {
		this.context = context;
		this.comentarios = comentarios;
		this.idJugadorSesion = idJugadorSesion;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// The count includes the null placeholder, so the loading row takes a real position.
		return comentarios.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A null last element stands for the loading row
		if (position == comentarios.size() - 1 && comentarios.get(comentarios.size() - 1) == null) {
			// For example, [c1, c2, null] has size 3, so position 2 is the progress row and
			// positions 0–1 are comments.
			return VIEW_TYPE_PROGRESS;
		}
		return VIEW_TYPE_ITEM;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Picks the layout from the type returned above; both layouts inflate with attachToRoot
		// false so RecyclerView attaches them.
		if (viewType == VIEW_TYPE_PROGRESS) {
			var binding = ProgressbarItemBinding.inflate(LayoutInflater.from(context), parent, false);
			return new ProgressViewHolder(binding);
		}
		var binding = ItemChatMessageBinding.inflate(LayoutInflater.from(context), parent, false);
		return new ComentarioViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Progress rows need no data, so binding skips them and the null element is never
		// dereferenced.
		if (getItemViewType(position) == VIEW_TYPE_ITEM) {
			ComentarioForo c = comentarios.get(position);
			ComentarioViewHolder vh = (ComentarioViewHolder) holder;
			// Click, name, text and relative date are set the same way as in a match forum row.
			vh.binding.getRoot().setOnClickListener(v -> listener.onClickComentario(c, position));
			vh.binding.destinatarios.setText(c.getNombreCompletoCreador());
			vh.binding.textMensaje.setText(c.getTexto());
			vh.binding.textFecha.setText(new PrettyTime().format(Utils.stringToDate(c.getFecha())));
			// Own comments sit on the right with end-aligned name and text; others sit on the
			// left, and every toggled view is set in both branches.
			if (c.getIdCreador() == idJugadorSesion) {
				vh.binding.avatarLeft.setVisibility(View.GONE);
				vh.binding.avatarRight.setVisibility(View.VISIBLE);
				Glide.with(context).load(c.getImagenCreador()).fitCenter().into(vh.binding.imageRight);
				vh.binding.destinatarios.setGravity(Gravity.END);
				vh.binding.textMensaje.setGravity(Gravity.END);
				vh.binding.textFecha.setGravity(Gravity.START);
			} else {
				vh.binding.avatarLeft.setVisibility(View.VISIBLE);
				vh.binding.avatarRight.setVisibility(View.GONE);
				Glide.with(context).load(c.getImagenCreador()).fitCenter().into(vh.binding.image);
				vh.binding.destinatarios.setGravity(Gravity.START);
				vh.binding.textMensaje.setGravity(Gravity.START);
				vh.binding.textFecha.setGravity(Gravity.END);
			}
			// The unread marker follows isNuevo alone, so the player's own new comments show it
			// too.
			vh.binding.leido.setVisibility(c.isNuevo() ? View.VISIBLE : View.GONE);
		}
	}

	public static class ComentarioViewHolder extends RecyclerView.ViewHolder {
		private final ItemChatMessageBinding binding;

		public ComentarioViewHolder(@NonNull ItemChatMessageBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * Holds no views because the loading row shows static content.
	 */
	public static class ProgressViewHolder extends RecyclerView.ViewHolder {
		public ProgressViewHolder(@NonNull ProgressbarItemBinding binding) {
			super(binding.getRoot());
		}
	}

	/**
	 * Only replaces the list reference; later counts, view types and binds read the new list,
	 * including any trailing null placeholder.
	 */
	public void AdaptadorNuevo(ArrayList<ComentarioForo> comentarios) {
		this.comentarios = comentarios;
	}
}
