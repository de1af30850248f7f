/*
 * Supplies one titled group of events to a sectioned RecyclerView adapter: one header row showing
 * the title, then one row per Partido in the list. The adapter library sizes the section with
 * getContentItemsTotal. It then creates holders through getItemViewHolder and getHeaderViewHolder,
 * and fills them through the two bind methods. Binding a row sets its start time, sport icon,
 * place, city, privacy lock, title, sport, sign-up count and level display. It also makes a tap
 * open the event screen when a network is available, or show a message otherwise.
 */
package com.ixdalia.eventsPRO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.FragmentActivityPantallaPartido;
import com.ixdalia.Partido;
import com.ixdalia.R;
import com.ixdalia.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventsPROSection extends StatelessSection {

    String title;
    List<Partido> list;

    /**
     * The header layout and item layout ids go to StatelessSection, which inflates them and passes
     * the views to the holder factories below.
     */
    public EventsPROSection(String title, List<Partido> list) {
        super(R.layout.header_date_events,
                R.layout.item_lista_partidos_interesantes);

        this.title = title;
        this.list = list;
    }

    @Override
    public int getContentItemsTotal() {
        // The row count is the list size, and position indexes straight into the same list in
        // onBindItemViewHolder, so the two must stay in step.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new EventViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final EventViewHolder itemHolder = (EventViewHolder) holder;
        Partido partido = list.get(position);

        // Holders are reused, so these two views are hidden on every bind; no row in this section
        // shows them.
        itemHolder.imagenGrande.setVisibility(View.GONE);
        itemHolder.imgOrganizador.setVisibility(View.GONE);

        // A new listener is set on each bind and captures this row's partido, so a recycled holder
        // opens the event it now shows rather than an earlier one.
        itemHolder.mView.setOnClickListener(v -> {
            Context context = v.getContext();
            // With no network the event screen is not opened; a long toast is shown instead.
            if ( Utils.isNetworkAvailable(context) ){
                Intent intent = new Intent(context, FragmentActivityPantallaPartido.class);
                Bundle bundle = new Bundle();
                bundle.putInt("idEvento", partido.getidEvento());
                bundle.putBoolean( "animOnBackPressed", true );
                intent.putExtras(bundle);
                // The context is cast to Activity for the slide transition, so the row must be
                // hosted by an Activity context.
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                // Avisamos de que no hay conexión a internet
                Toast toast = Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_LONG);
                toast.show();
            }
        });

        if (itemHolder.hora != null) {
            String fecha = partido.getfecha();
            // fecha must hold exactly one space between its date part and time part; for example,
            // a date followed by " 18:30:00" splits into two parts and shows "18:30". Any other
            // split leaves hora untouched.
            String[] fechayhora = fecha.split(" ");
            if (fechayhora.length == 2) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String timeToFormat = fechayhora[1];
                Date date = null;
                try {
                    // A time that does not match HH:mm:ss is logged, date stays null, and the text
                    // is not set.
                    date = sdf.parse(timeToFormat);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    SimpleDateFormat formatedFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    String sfecha = formatedFormat.format(date);
                    itemHolder.hora.setText(sfecha);
                }
            }
        }

        if (itemHolder.im != null)
            itemHolder.im.setImageResource(Utils.obtieneImage(partido.getidDeporte()));

        if (itemHolder.lugar != null)
            itemHolder.lugar.setText(partido.getcampo());

        if (itemHolder.city != null)
            itemHolder.city.setText(partido.getmunicipio());

        if (itemHolder.imCandado != null) {
            // Only publico == 1 gets the empty icon, which shows no lock; every other value shows
            // the private lock.
            if (partido.getpublico() == 1) {
                itemHolder.imCandado.setImageResource(R.drawable.aaaaa_icono_vacio_no_borrar);
            } else {
                itemHolder.imCandado.setImageResource(R.drawable.partidoprivado4);
            }
        }

        if (itemHolder.titulo != null)
            itemHolder.titulo.setText(partido.getnombreEvento());

        if (itemHolder.deporte != null)
            itemHolder.deporte.setText(partido.getdeporte());

        if (itemHolder.inscritos != null) {
            // For example, 7 signed up with capacity 10 shows "7/10" in dark grey. Only an exact
            // match such as 10/10 turns the text light grey.
            itemHolder.inscritos.setText(String.valueOf(partido.getinscritos()) + "/" + String.valueOf(partido.getcapacidad()));
            if (partido.getinscritos() == partido.getcapacidad()) {
                itemHolder.inscritos.setTextColor(Color.parseColor("#CECECE"));
            } else {
                itemHolder.inscritos.setTextColor(Color.parseColor("#333333"));
            }
        }

        // A row shows one of three level displays: none, the min/max text layout, or the bar
        // image. Each branch sets the visibility of both views because a reused holder may still
        // show the other one.
        if (!partido.showLevel()) {
            itemHolder.imageBarraNivel.setVisibility(View.GONE);
            itemHolder.layoutAlphaLevel.setVisibility(View.GONE);
        } else {
            if (partido.isAlphaLevel()) {
                itemHolder.layoutAlphaLevel.setVisibility(View.VISIBLE);
                itemHolder.imageBarraNivel.setVisibility(View.GONE);

                itemHolder.alphaLevelMin.setText(partido.getMinAlphaLevelSpannable(itemHolder.mView.getContext()));
                itemHolder.alphaLevelMax.setText(partido.getMaxAlphaLevelSpannable(itemHolder.mView.getContext()));

            } else {
                itemHolder.imageBarraNivel.setVisibility(View.VISIBLE);
                itemHolder.layoutAlphaLevel.setVisibility(View.GONE);

                // The drawable name is built from the levels cut to int; for example, minimum 2.0
                // and maximum 4.0 give "barrapartido24", and 2.5 would also give 2.
                itemHolder.imageBarraNivel.setImageResource(Utils.getIdentifier(itemHolder.mView.getContext(),
                        "barrapartido" + (int) partido.getNivelMinimo() + (int) partido.getNivelMaximo()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The holder must come from getHeaderViewHolder, or this cast fails.
        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        headerHolder.tvTitle.setText(title);
    }
}
