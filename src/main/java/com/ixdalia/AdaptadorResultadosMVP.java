/*
 * An adapter that lists MVP vote results, one row per VotoMVP, showing the voted player's photo,
 * full name and points. Player details are looked up by idJugador among the convocados of the
 * PartidoInfo given to the constructor. The first row shows a cup icon, rows whose isEmitioVoto is
 * false are drawn at half opacity, and taps are passed to the ClickListener with the result and
 * its position.
 */
package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemresultadosmvpBinding;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.VotoMVP;

import java.util.ArrayList;

public class AdaptadorResultadosMVP extends RecyclerView.Adapter<AdaptadorResultadosMVP.ResultadoMvpViewHolder> {

	/**
	 * Receives the tapped vote result and the position that row was bound at.
	 */
	public interface ClickListener {
		void onClickResultado(VotoMVP resultadoMVP, int position);
	}

	private final ClickListener listener;
	/**
	 * Taken from partidoInfo.convocados once, in the constructor, and used only as the lookup
	 * table for obtieneJugador.
	 */
	private final ArrayList<InfoJugadorPartido> registrados;
	/**
	 * Not final because AdaptadorNuevo replaces it.
	 */
	private ArrayList<VotoMVP> resultadosMVP;
	private final Context context;

	public static class ResultadoMvpViewHolder extends RecyclerView.ViewHolder {

		private final ItemresultadosmvpBinding binding;

		public ResultadoMvpViewHolder(ItemresultadosmvpBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public AdaptadorResultadosMVP(Context context, PartidoInfo partidoInfo, ArrayList<VotoMVP> resultadosMVP, ClickListener listener) {
		this.context = context;
		this.listener = listener;
		this.resultadosMVP = resultadosMVP;
		this.registrados = partidoInfo.convocados;
	}

	@Override
	public int getItemCount() {
		return resultadosMVP.size();
	}

	@Override
	public AdaptadorResultadosMVP.ResultadoMvpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		ItemresultadosmvpBinding binding = ItemresultadosmvpBinding.inflate(inflater, parent, false);
		return new ResultadoMvpViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(AdaptadorResultadosMVP.ResultadoMvpViewHolder holder, int position) {
		VotoMVP resultadoMVP = resultadosMVP.get(position);
		InfoJugadorPartido info = obtieneJugador(resultadoMVP.idJugador);
		// The position is captured at bind time, so it stays the position the row had when it was
		// last bound.
		holder.binding.getRoot().setOnClickListener(view -> listener.onClickResultado(resultadoMVP, position));
		// For example, a result with isEmitioVoto false shows at alpha 0.5, and one with true
		// shows at 1.0.
		holder.binding.getRoot().setAlpha(resultadoMVP.isEmitioVoto ? 1.0f : 0.5f);
		// Glide loads the player photo asynchronously and scales it with fitCenter into the row
		// image.
		Glide.with(context).load(info.photoUrl).fitCenter().into(holder.binding.image);
		holder.binding.destinatarios.setText(info.getNombreCompleto());
		holder.binding.textPuntos.setText(String.valueOf(resultadoMVP.voto));
		// The cup goes to whatever sits at position 0; the adapter does not sort, so the order
		// comes from the list passed in. Setting GONE on other rows stops a recycled first row
		// from keeping the cup.
		holder.binding.copamvp.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * A linear search that returns the first convocado whose id matches, or null when none
	 * matches.
	 */
	public InfoJugadorPartido obtieneJugador(int idJugador) {
		InfoJugadorPartido resultado = null;

		for (InfoJugadorPartido infoEvento : registrados) {
			if (infoEvento.id == idJugador) {
				resultado = infoEvento;
				break;
			}
		}
		return resultado;
	}

	/**
	 * Only swaps the list reference; no notify method is called, so rows change on screen only
	 * after the caller notifies the adapter.
	 */
	public void AdaptadorNuevo(ArrayList<VotoMVP> resultadosMVPNuevos) {
		this.resultadosMVP = resultadosMVPNuevos;
	}
}
