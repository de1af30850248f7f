/*
 * An adapter that renders Partido entries as event cards in a narrower item layout. It shows the
 * date and hour, the sport icon, and either padel-specific tags or the event title. It also shows
 * the organizer, the place, the price, the duration, how many have signed up, and a level display.
 * A null list shows no rows, and updatePartidos swaps the list and redraws.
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
import com.ixdalia.databinding.ItemListaPartidosInteresantesNotFullWidthBinding;
import com.ixdalia.modelo.Partido;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorEventosDestacados extends RecyclerView.Adapter<AdaptadorEventosDestacados.PartidoViewHolder> {

    private ArrayList<Partido> partidos;
    private final Context context;
    private final ClickListener listener;

    public AdaptadorEventosDestacados(Context context, ArrayList<Partido> partidos, ClickListener listener) {
        this.context = context;
        this.partidos = partidos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return partidos == null ? 0 : partidos.size();
    }

    @Override
    public PartidoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListaPartidosInteresantesNotFullWidthBinding binding = ItemListaPartidosInteresantesNotFullWidthBinding.inflate(LayoutInflater.from(context), parent, false);

        return new PartidoViewHolder(binding);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(PartidoViewHolder holder, int position) {
        Partido o = partidos.get(position);

        // Taps are forwarded with the entry and position captured at bind time.
        holder.binding.getRoot().setOnClickListener(v-> listener.onClickPartido(o, position));

        holder.binding.partidoLayout.dayText.setVisibility(View.VISIBLE);
        holder.binding.partidoLayout.dayText.setText(Utils.getFechaDayMonthWithToday( context, o.fecha));
        holder.binding.partidoLayout.horaGrande.setText(Utils.getFechaHourMinute(o.fecha));

        holder.binding.partidoLayout.rowDeporte.setText(o.deporte);
        // Utils.obtieneImage chooses the icon drawable from the sport id.
        holder.binding.partidoLayout.icon.setImageResource(Utils.obtieneImage(o.idDeporte));

        // Padel events show the tag row and hide the title. Other events do the reverse in the
        // else branch.
        if (o.isPadelEvent()) {
            holder.binding.partidoLayout.infoTags.setVisibility(View.VISIBLE);
            holder.binding.partidoLayout.title.setVisibility(View.GONE);

            // The competitive or friendly chip appears only when capacity is at most 4. A capacity
            // of 4 shows it and 6 hides it; the chip color follows isCompetitivo.
            if (o.capacidad <= 4) {
                holder.binding.partidoLayout.competitive.setVisibility(View.VISIBLE);
                if (o.isCompetitivo) {
                    holder.binding.partidoLayout.competitive.setText(context.getString(R.string.competitive));
                    holder.binding.partidoLayout.competitive.setChipBackgroundColorResource(R.color.colorPrimary);
                } else {
                    holder.binding.partidoLayout.competitive.setText(context.getString(R.string.friendly));
                    holder.binding.partidoLayout.competitive.setChipBackgroundColorResource(R.color.fbutton_default_color);
                }
            } else {
                holder.binding.partidoLayout.competitive.setVisibility(View.GONE);
            }

            // Defaults to the open text. sexo 0, 1 and 2 pick the masculine, feminine and mixed
            // strings, and any other value keeps open.
            String sexoTexto = context.getString(R.string.open);
            if (o.sexo == 0)
                sexoTexto = context.getString(R.string.sexoMasculino);
            else if (o.sexo == 1)
                sexoTexto = context.getString(R.string.sexoFemenino);
            else if (o.sexo == 2)
                sexoTexto = context.getString(R.string.sexoMixto);
            holder.binding.partidoLayout.sexo.setText(sexoTexto);

            // The fixed-partner chip appears only when capacity is above 10. A capacity of 12
            // shows it and 8 hides it.
            if (o.capacidad > 10) {
                holder.binding.partidoLayout.pareja.setVisibility(View.VISIBLE);
                if (o.isParejaFija) {
                    holder.binding.partidoLayout.pareja.setText(context.getString(R.string.parejaFija));
                } else {
                    holder.binding.partidoLayout.pareja.setText(context.getString(R.string.sinParejaFija));
                }
            } else {
                holder.binding.partidoLayout.pareja.setVisibility(View.GONE);
            }

            // Shows the prizes tag only when isEventoWithPremios reports true.
            if (o.isEventoWithPremios()) {
                holder.binding.partidoLayout.premios.setVisibility(View.VISIBLE);
            } else {
                holder.binding.partidoLayout.premios.setVisibility(View.GONE);
            }
        } else {
            // Hiding infoTags hides every padel tag set above together, and the event name is
            // shown instead.
            holder.binding.partidoLayout.infoTags.setVisibility(View.GONE);
            holder.binding.partidoLayout.title.setVisibility(View.VISIBLE);
            holder.binding.partidoLayout.title.setText(o.nombreEvento);
        }

        // The organizer name and the place are passed through Utils.toCapWords before display.
        holder.binding.partidoLayout.nombreOrganizador.setText(Utils.toCapWords(o.nombreOrganizador));
        Glide
                .with(context)
                .load(o.imagenOrganizador)
                .into(holder.binding.partidoLayout.imgOrganizador);
        holder.binding.partidoLayout.lugarText.setText(Utils.toCapWords(o.campo + ", " + o.municipio));
        // The formatted base price gets a euro sign appended.
        holder.binding.partidoLayout.price.setText(Utils.getFormattedPriceCheckDecimals(o.priceBase) + " €");
        holder.binding.partidoLayout.duration.setText(o.duracionMinutos + " min");

        // Shows a count such as 3/4. Only an exact match such as 4/4 dims the card to 0.7 alpha
        // and greys the count. Both branches reset these values, so recycled holders never keep
        // the dimmed look.
        holder.binding.partidoLayout.rowInscritos.setText(o.inscritos + "/" + o.capacidad);
        if (o.inscritos == o.capacidad) {
            holder.binding.partidoLayout.layoutInfoPartido.setAlpha(0.7f);
            holder.binding.partidoLayout.rowInscritos.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
        }
        else {
            holder.binding.partidoLayout.layoutInfoPartido.setAlpha(1.0f);
            holder.binding.partidoLayout.rowInscritos.setTextColor(Color.BLACK);
        }

        // Three level modes: hidden, a min/max text pair when isAlphaLevel, or a numeric range
        // drawn by levelIndicator.
        if (!o.showLevel()) {
            holder.binding.partidoLayout.levelIndicator.setVisibility(View.GONE);
            holder.binding.partidoLayout.layoutAlphaLevel.setVisibility(View.GONE);
        } else if (o.isAlphaLevel()) {
            holder.binding.partidoLayout.layoutAlphaLevel.setVisibility(View.VISIBLE);
            holder.binding.partidoLayout.levelIndicator.setVisibility(View.GONE);
            holder.binding.partidoLayout.alphaLevelMin.setText(o.minAlphaLevel);
            holder.binding.partidoLayout.alphaLevelMax.setText(o.maxAlphaLevel);
        } else {
            holder.binding.partidoLayout.levelIndicator.setVisibility(View.VISIBLE);
            holder.binding.partidoLayout.layoutAlphaLevel.setVisibility(View.GONE);
            holder.binding.partidoLayout.levelIndicator.setLevels(o.nivelMinimo, o.nivelMaximo);
        }
    }

    /**
     * Swaps the list and redraws every row. Passing null empties the list, thanks to the
     * getItemCount check.
     */
    public void updatePartidos(ArrayList<Partido> newList) {
        partidos = newList;
        notifyDataSetChanged();
    }

    public static class PartidoViewHolder extends RecyclerView.ViewHolder {

        private final ItemListaPartidosInteresantesNotFullWidthBinding binding;

        public PartidoViewHolder(ItemListaPartidosInteresantesNotFullWidthBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public interface ClickListener {
        void onClickPartido(Partido partido, int position);
    }
}
