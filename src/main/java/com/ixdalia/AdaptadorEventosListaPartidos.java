/*
 * Shows a list of matches (Partido) as cards in a RecyclerView, one ItemListaPartidosInteresantes
 * binding per row. onBindViewHolder fills each card from one Partido. Padel events show a tag row
 * whose chips depend on capacity, sex category and prizes. Other events show a plain title
 * instead. Full events are dimmed. Taps go back to the caller through ClickListener, and
 * AdaptadorNuevo swaps the backing list.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemListaPartidosInteresantesBinding;
import com.ixdalia.modelo.Partido;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorEventosListaPartidos extends RecyclerView.Adapter<AdaptadorEventosListaPartidos.PartidoViewHolder> {
	private final Context context;
	/**
	 * Not final because AdaptadorNuevo replaces it. It may be null, which getItemCount treats as
	 * an empty list.
	 */
	private ArrayList<Partido> partidos;
	private final ClickListener listener;

	public AdaptadorEventosListaPartidos(Context context, ArrayList<Partido> partidos, ClickListener listener) {
		this.context = context;
		this.partidos = partidos;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows, so RecyclerView never calls onBindViewHolder and never
		// dereferences the list.
		return partidos != null ? partidos.size() : 0;
	}

	public static class PartidoViewHolder extends RecyclerView.ViewHolder {
		private final ItemListaPartidosInteresantesBinding binding;

		public PartidoViewHolder(@NonNull ItemListaPartidosInteresantesBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	@NonNull
	@Override
	public PartidoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false lets the row's layout params resolve against the
		// RecyclerView while leaving the attaching to RecyclerView itself.
		var binding = ItemListaPartidosInteresantesBinding.inflate(LayoutInflater.from(context), parent, false);
		return new PartidoViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull PartidoViewHolder holder, int position) {
		Partido p = partidos.get(position);
		// The listener is reset on every bind because holders are recycled. It captures the
		// Partido and the position at bind time, not at tap time.
		holder.binding.getRoot().setOnClickListener(v -> listener.onClickPartido(p, position));
		holder.binding.horaGrande.setText(Utils.getFechaHourMinute(p.fecha));
		holder.binding.rowDeporte.setText(p.deporte);
		holder.binding.icon.setImageResource(Utils.obtieneImage(p.idDeporte));

		// Every view toggled in either branch is set in both branches, so a recycled holder never
		// keeps visibility from a previous padel or non-padel row.
		if (p.isPadelEvent()) {
			holder.binding.infoTags.setVisibility(View.VISIBLE);
			holder.binding.title.setVisibility(View.GONE);
			// The competitive/friendly chip appears only for small events. For example, capacidad
			// 4 shows it and capacidad 5 hides it.
			if (p.capacidad <= 4) {
				holder.binding.competitive.setVisibility(View.VISIBLE);
				if (p.isCompetitivo) {
					holder.binding.competitive.setText(context.getString(R.string.competitive));
					holder.binding.competitive.setChipBackgroundColorResource(R.color.colorPrimary);
				} else {
					holder.binding.competitive.setText(context.getString(R.string.friendly));
					holder.binding.competitive.setChipBackgroundColorResource(R.color.fbutton_default_color);
				}
			} else {
				holder.binding.competitive.setVisibility(View.GONE);
			}
			// Any sexo value other than 0, 1 or 2 keeps this "open" label.
			String sexoTxt = context.getString(R.string.open);
			if (p.sexo == 0) sexoTxt = context.getString(R.string.sexoMasculino);
			else if (p.sexo == 1) sexoTxt = context.getString(R.string.sexoFemenino);
			else if (p.sexo == 2) sexoTxt = context.getString(R.string.sexoMixto);
			holder.binding.sexo.setText(sexoTxt);
			// The fixed-partner label needs more than ten places. For example, capacidad 12 shows
			// it and capacidad 10 hides it.
			if (p.capacidad > 10) {
				holder.binding.pareja.setVisibility(View.VISIBLE);
				if (p.isParejaFija) holder.binding.pareja.setText(context.getString(R.string.parejaFija));
				else holder.binding.pareja.setText(context.getString(R.string.sinParejaFija));
			} else {
				holder.binding.pareja.setVisibility(View.GONE);
			}
			if (p.isEventoWithPremios()) {
				holder.binding.premios.setVisibility(View.VISIBLE);
			} else {
				holder.binding.premios.setVisibility(View.GONE);
			}
		} else {
			holder.binding.infoTags.setVisibility(View.GONE);
			holder.binding.title.setVisibility(View.VISIBLE);
			holder.binding.title.setText(p.nombreEvento);
		}
		holder.binding.nombreOrganizador.setText(Utils.toCapWords(p.nombreOrganizador));
		Glide.with(context).load(p.imagenOrganizador).into(holder.binding.imgOrganizador);
		// Campo and municipio are joined before capitalising, so both parts go through the same
		// toCapWords call.
		String loc = p.campo + ", " + p.municipio;
		holder.binding.lugarText.setText(Utils.toCapWords(loc));
		holder.binding.price.setText(Utils.getFormattedPriceCheckDecimals(p.priceBase) + " €");
		holder.binding.duration.setText(p.duracionMinutos + " min");
		holder.binding.rowInscritos.setText(p.inscritos + "/" + p.capacidad);
		// Uses exact equality. For example, 8/8 dims the card and greys the count, while 7/8
		// restores full alpha and black text, undoing any earlier dimming on a reused holder.
		if (p.inscritos == p.capacidad) {
			holder.binding.layoutInfoPartido.setAlpha(0.7f);
			holder.binding.rowInscritos.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
		} else {
			holder.binding.layoutInfoPartido.setAlpha(1.0f);
			holder.binding.rowInscritos.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Only swaps the list reference; getItemCount and later binds read from the new list.
	 */
	public void AdaptadorNuevo(ArrayList<Partido> partidos) {
		this.partidos = partidos;
	}

	/**
	 * Implemented by the screen hosting the list to react to a tapped match card.
	 */
	public interface ClickListener {
		void onClickPartido(Partido partido, int position);
	}
}
