/*
 * Sectioned RecyclerView section that shows a date header with a title and one card per event in
 * the given list. onBindItemViewHolder fills each card with the time, sport icon, place, price,
 * duration, level and organizer. Padel events get tag chips and a filled/capacity counter, while
 * the others show their event name instead. Tapping a card opens the event screen by id when the
 * network is available.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.HeaderDateEventsBinding;
import com.ixdalia.databinding.ItemListaPartidosInteresantesBinding;
import com.ixdalia.modelo.Partido;
import com.ixdalia.util.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class EventsPROSection extends Section {
    private final String title;
    private final List<Partido> list;
    private final Context context;

    public EventsPROSection(Context context, String title, List<Partido> list) {
        // Both layouts are fixed here, and the view holders below bind to exactly these layouts.
        super(SectionParameters.builder().itemResourceId(R.layout.item_lista_partidos_interesantes).headerResourceId(R.layout.header_date_events).build());

        this.context = context;

        this.title = title;
        this.list = list;
    }


    @Override
    public int getContentItemsTotal() {
        // The section's item count is the list size, so the list must not change size without
        // notifying the adapter.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new EventViewHolder(ItemListaPartidosInteresantesBinding.bind(view));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder itemHolder = (EventViewHolder) holder;

        // position is relative to this section's items, not to the whole adapter.
        Partido partido = list.get(position);
        itemHolder.binding.imagenGrande.setVisibility(View.GONE);
        // The context must be an Activity, because it is cast to one to set the slide transition
        // after the event screen is started.
        itemHolder.binding.getRoot().setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(context)) {
                Intent intent = new Intent(context, FragmentActivityPantallaPartido.class);
                Bundle b = new Bundle();
                b.putInt("idEvento", partido.idEvento);
                intent.putExtras(b);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });
        itemHolder.binding.horaGrande.setText(Utils.getFechaHourMinute(partido.fecha));
        itemHolder.binding.icon.setImageResource(Utils.obtieneImage(partido.idDeporte));
        // Field and municipality are joined with a comma and then capitalized as words.
        itemHolder.binding.lugarText.setText(Utils.toCapWords(partido.campo + ", " + partido.municipio));
        itemHolder.binding.price.setText(Utils.getFormattedPriceCheckDecimals(partido.priceBase) + " €");
        itemHolder.binding.duration.setText(partido.duracionMinutos + " min");

        // Padel events show the tag row and hide the title; all other events do the opposite.
        if (partido.isPadelEvent()) {
            itemHolder.binding.infoTags.setVisibility(View.VISIBLE);
            itemHolder.binding.title.setVisibility(View.GONE);

            // Capacity picks which chips appear. For example, 4 shows only the
            // competitive/friendly chip, 16 shows only the fixed-partner chip, and 8 shows
            // neither.
            if (partido.capacidad <= 4) {
                itemHolder.binding.competitive.setVisibility(View.VISIBLE);
                if (partido.isCompetitivo) {
                    itemHolder.binding.competitive.setText(context.getString(R.string.competitive));
                    itemHolder.binding.competitive.setChipBackgroundColorResource(R.color.colorPrimary);
                } else {
                    itemHolder.binding.competitive.setText(context.getString(R.string.friendly));
                    itemHolder.binding.competitive.setChipBackgroundColorResource(R.color.fbutton_default_color);
                }
            } else {
                itemHolder.binding.competitive.setVisibility(View.GONE);
            }

            String textoSexo = context.getString(R.string.open);
            // Gender codes are 0 male, 1 female and 2 mixed; any other value keeps the open label.
            if (partido.sexo == 0) {
                textoSexo = context.getString(R.string.sexoMasculino);
            } else if (partido.sexo == 1) {
                textoSexo = context.getString(R.string.sexoFemenino);
            } else if (partido.sexo == 2) {
                textoSexo = context.getString(R.string.sexoMixto);
            }

            itemHolder.binding.sexo.setText(textoSexo);

            if (partido.capacidad > 10) {
                itemHolder.binding.pareja.setVisibility(View.VISIBLE);
                if (partido.isParejaFija) {
                    itemHolder.binding.pareja.setText(context.getString(R.string.parejaFija));
                } else {
                    itemHolder.binding.pareja.setText(context.getString(R.string.sinParejaFija));
                }
            } else {
                itemHolder.binding.pareja.setVisibility(View.GONE);
            }

            if (partido.isEventoWithPremios()) {
                itemHolder.binding.premios.setVisibility(View.VISIBLE);
            } else {
                itemHolder.binding.premios.setVisibility(View.GONE);
            }

            itemHolder.binding.rowDeporte.setText(partido.deporte);
            itemHolder.binding.rowInscritos.setText(partido.inscritos + "/" + partido.capacidad);

            // Only an exact match between sign-ups and capacity dims the card and greys the
            // counter; both branches reset alpha and colour, because recycled holders keep old
            // values.
            if (partido.inscritos == partido.capacidad) {
                itemHolder.binding.layoutInfoPartido.setAlpha(0.7f);
                itemHolder.binding.rowInscritos.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
            } else {
                itemHolder.binding.layoutInfoPartido.setAlpha(1f);
                itemHolder.binding.rowInscritos.setTextColor(Color.BLACK);
            }

        } else {
            itemHolder.binding.infoTags.setVisibility(View.GONE);
            itemHolder.binding.title.setVisibility(View.VISIBLE);
            itemHolder.binding.title.setText(partido.nombreEvento);
        }

        // Level display has three states: hidden entirely, alpha min/max text, or a numeric range
        // indicator. Each branch sets both views, so a recycled card never shows two at once.
        if (!partido.showLevel()) {
            itemHolder.binding.levelIndicator.setVisibility(View.GONE);
            itemHolder.binding.layoutAlphaLevel.setVisibility(View.GONE);
        } else if (partido.isAlphaLevel()) {
            itemHolder.binding.layoutAlphaLevel.setVisibility(View.VISIBLE);
            itemHolder.binding.levelIndicator.setVisibility(View.GONE);
            itemHolder.binding.alphaLevelMin.setText(partido.minAlphaLevel);
            itemHolder.binding.alphaLevelMax.setText(partido.maxAlphaLevel);
        } else {
            itemHolder.binding.levelIndicator.setVisibility(View.VISIBLE);
            itemHolder.binding.layoutAlphaLevel.setVisibility(View.GONE);
            itemHolder.binding.levelIndicator.setLevels(partido.nivelMinimo, partido.nivelMaximo);
        }

        itemHolder.binding.nombreOrganizador.setText(Utils.toCapWords(partido.nombreOrganizador));

        // The organizer image goes straight to Glide with no error placeholder.
        Glide.with(context).load(partido.imagenOrganizador).fitCenter().into(itemHolder.binding.imgOrganizador);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(HeaderDateEventsBinding.bind(view));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        headerHolder.binding.listHeader.setText(title);
    }

    /**
     * Holds the binding so the bind methods can reach the header's views without looking them up
     * again.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final HeaderDateEventsBinding binding;

        public HeaderViewHolder(HeaderDateEventsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        private final ItemListaPartidosInteresantesBinding binding;

        public EventViewHolder(ItemListaPartidosInteresantesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
