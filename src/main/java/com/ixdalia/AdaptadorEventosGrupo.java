/*
 * An adapter that renders a group's events, read from grupo.eventos, as full event cards. Each
 * card shows the date when present, a level display, the sport, the place, the price, the
 * duration, the organizer and the occupancy. It also shows padel-specific tags, or the event title
 * for other sports. A tap sends the EventoSimplificado and its position to the ClickListener, and
 * AdaptadorNuevo swaps the group without notifying.
 */
package com.ixdalia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.R;
import com.ixdalia.databinding.ItemListaPartidosInteresantesBinding;
import com.ixdalia.modelo.EventoSimplificado;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.util.Utils;

public class AdaptadorEventosGrupo extends RecyclerView.Adapter<AdaptadorEventosGrupo.EventosViewHolder> {
    private GrupoTodaInfo grupo;
    private final Context context;
    private final ClickListener listener;

    public AdaptadorEventosGrupo(Context context, GrupoTodaInfo grupo, ClickListener listener) {
        this.context = context;
        this.grupo = grupo;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the group's event list, so grupo and its eventos must not be
        // null.
        return grupo.eventos.size();
    }

    @Override
    public EventosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListaPartidosInteresantesBinding binding = ItemListaPartidosInteresantesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EventosViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(EventosViewHolder holder, int position) {
        EventoSimplificado o = grupo.eventos.get(position);
        // Taps are forwarded with the entry and position captured at bind time.
        holder.itemView.setOnClickListener(vw -> {
            listener.onClickEvento(o, position);
        });

        // The day and hour are shown only when fecha splits on spaces into exactly two pieces,
        // such as a date part and a time part. A value with no space gives one piece and hides
        // both views.
        if (o.fecha.split(" ").length == 2) {
            holder.binding.dayText.setVisibility(View.VISIBLE);
            holder.binding.horaGrande.setVisibility(View.VISIBLE);
            holder.binding.dayText.setText(Utils.getFechaDayMonthWithToday(context, o.fecha));
            holder.binding.horaGrande.setText(Utils.getFechaHourMinute(o.fecha));
        } else {
            holder.binding.dayText.setVisibility(View.GONE);
            holder.binding.horaGrande.setVisibility(View.GONE);
        }

        // Three level modes: hidden, a min/max text pair when isAlphaLevel, or a numeric range
        // drawn by levelIndicator.
        if (!o.showLevel()) {
            holder.binding.levelIndicator.setVisibility(View.GONE);
            holder.binding.layoutAlphaLevel.setVisibility(View.GONE);
        } else if (o.isAlphaLevel()) {
            holder.binding.layoutAlphaLevel.setVisibility(View.VISIBLE);
            holder.binding.levelIndicator.setVisibility(View.GONE);
            holder.binding.alphaLevelMin.setText(o.minAlphaLevel);
            holder.binding.alphaLevelMax.setText(o.maxAlphaLevel);
        } else {
            holder.binding.levelIndicator.setVisibility(View.VISIBLE);
            holder.binding.layoutAlphaLevel.setVisibility(View.GONE);
            holder.binding.levelIndicator.setLevels(o.nivelMinimo, o.nivelMaximo);
        }

        // The icon comes from the sport id, and the place and organizer name go through
        // Utils.toCapWords.
        holder.binding.icon.setImageResource(Utils.obtieneImage(o.idDeporte));
        holder.binding.lugarText.setText(Utils.toCapWords(o.campo +", " + o.municipio));
        holder.binding.rowDeporte.setText(o.deporte);
        // The formatted base price gets a euro sign appended.
        holder.binding.price.setText(Utils.getFormattedPriceCheckDecimals(o.priceBase) + " €");
        holder.binding.duration.setText(o.duracionMinutos + " min");
        holder.binding.nombreOrganizador.setText(Utils.toCapWords(o.nombreOrganizador));
        Glide
                .with(context)
                .load(o.imgOrganizador)
                .into(holder.binding.imgOrganizador);
        // Shows a count such as 3/4. Only an exact match such as 4/4 dims the card and greys the
        // count, and the else branch undoes that for recycled holders.
        holder.binding.rowInscritos.setText(o.inscritos + "/" + o.capacidad);

        if (o.inscritos == o.capacidad) {
            holder.binding.layoutInfoPartido.setAlpha(0.7f);
            holder.binding.rowInscritos.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
        }
        else {
            holder.binding.layoutInfoPartido.setAlpha(1.0f);
            holder.binding.rowInscritos.setTextColor(Color.BLACK);
        }

        // Padel events show the tag row and hide the title, and other events show the event name.
        if (o.isPadelEvent()) {
            holder.binding.infoTags.setVisibility(View.VISIBLE);
            holder.binding.title.setVisibility(View.GONE);

            // The competitive or friendly chip appears only when capacity is at most 4, for
            // example 4 but not 6.
            if (o.capacidad <= 4 ) {
                holder.binding.competitive.setVisibility(View.VISIBLE);
                if (o.isCompetitivo)
                {
                    holder.binding.competitive.setText(context.getString(R.string.competitive));
                    holder.binding.competitive.setChipBackgroundColorResource(R.color.colorPrimary);
                }
                else {
                    holder.binding.competitive.setText(context.getString(R.string.friendly));
                    holder.binding.competitive.setChipBackgroundColorResource(R.color.fbutton_default_color);
                }
            } else {
                holder.binding.competitive.setVisibility(View.GONE);
            }

            // Defaults to open. sexo 0, 1 and 2 pick the masculine, feminine and mixed strings.
            String sexoTexto = context.getString(R.string.open);
            if (o.sexo == 0)
                sexoTexto = context.getString(R.string.sexoMasculino);
            else if (o.sexo == 1)
                sexoTexto = context.getString(R.string.sexoFemenino);
            else if (o.sexo == 2)
                sexoTexto = context.getString(R.string.sexoMixto);
            holder.binding.sexo.setText(sexoTexto);

            // The fixed-partner chip appears only when capacity is above 10, for example 12 but
            // not 8.
            if (o.capacidad > 10) {
                holder.binding.pareja.setVisibility(View.VISIBLE);
                if (o.isParejaFija) {
                    holder.binding.pareja.setText(context.getString(R.string.parejaFija));
                } else {
                    holder.binding.pareja.setText(context.getString(R.string.sinParejaFija));
                }
            }
            else {
                holder.binding.pareja.setVisibility(View.GONE);
            }

            if ( o.isEventoWithPremios()) {
                holder.binding.premios.setVisibility(View.VISIBLE);
            } else {
                holder.binding.premios.setVisibility(View.GONE);
            }
        } else {
            holder.binding.infoTags.setVisibility(View.GONE);
            holder.binding.title.setVisibility(View.VISIBLE);
            holder.binding.title.setText(o.nombreEvento);
        }
    }

    /**
     * Replaces the group without notifying the RecyclerView, so the caller must request the
     * refresh.
     */
    public void AdaptadorNuevo(GrupoTodaInfo grupo) {
        this.grupo = grupo;
    }

    public static class EventosViewHolder extends RecyclerView.ViewHolder {

        private final ItemListaPartidosInteresantesBinding binding;

        public EventosViewHolder(ItemListaPartidosInteresantesBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Receives the tapped event and its adapter position.
     */
    public interface ClickListener {
        void onClickEvento(EventoSimplificado evento, int position);
    }
}
