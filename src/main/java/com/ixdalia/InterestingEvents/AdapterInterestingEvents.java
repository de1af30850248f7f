/*
 * Shows a list of events in a RecyclerView with scroll-triggered paging, where a null entry in the
 * list stands for a progress row. The constructor takes the event list and the promoted-event list
 * from the filter object and, for a LinearLayoutManager, installs a scroll listener that calls the
 * load-more listener near the end of the list. Callers are expected to pair setLoading, which
 * appends the null placeholder, with setLoaded, which removes it, and to call initCounter before
 * paging a fresh data set. Row taps open the event screen, and like-button toggles go to the
 * delegate.
 */
package com.ixdalia.InterestingEvents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.ixdalia.FragmentActivityPantallaPartido;
import com.ixdalia.ListaPartidosInteresantes;
import com.ixdalia.R;
import com.ixdalia.databinding.ItemListaPartidosInteresantesBinding;
import com.ixdalia.databinding.ProgressbarItemBinding;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidosInteresantesFiltro;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdapterInterestingEvents extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Receives like-button toggles; the adapter itself only recolours the row and does not change
     * partido.isLike.
     */
    public interface OnLikeEventInterface {
        void onLikeEvent(Partido partido );
        void onUnLikeEvent(Partido partido);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, after setLoading the last position holds null and is bound as a progress
        // row.
        return partidos.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public int getItemCount() {
        // Includes the null placeholder while a page is loading.
        return partidos.size();
    }

    /**
     * The scroll listener reads this field at every scroll event, so while it is null no more
     * pages are requested.
     */
    public void setOnLoadMoreListener(EventsDateFragment.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    EventsDateFragment.OnLoadMoreListener onLoadMoreListener;
    /**
     * Same list instance as the filter's partidosInteresantes, so setLoading and setLoaded change
     * the caller's list too.
     */
    private final ArrayList<Partido> partidos;
    /**
     * Rows whose event this list contains (by equals) are drawn as a large promotional image
     * instead of event details.
     */
    private final ArrayList<Partido> eventosEspeciales;
    /**
     * Last scroll measurements, refreshed on every scroll event until all items are loaded and
     * reset by initCounter.
     */
    private int lastVisibleItem, totalItemCount;

    /**
     * True from setLoading until setLoaded, so repeated scroll events do not request the same page
     * again.
     */
    private boolean loading;

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * Rows from the end at which the next page is requested: with 50 items and position 30 the
     * last visible one, 50 <= 30 + 20 triggers loading.
     */
    private final int visibleThreshold = 20;
    /**
     * Once true, scrolling no longer requests pages and setLoading adds no placeholder.
     */
    private boolean allItemsLoaded = false;
    private final TypedValue mTypedValue = new TypedValue();
    private int mBackground;

    private final Context context;
    OnLikeEventInterface delegate;
    int colorOrange, colorWhite, colorPrimary, colorLightOrange, colorLightGrey, colorLightYellow;



    public AdapterInterestingEvents(Context context, PartidosInteresantesFiltro partidosInteresantesFiltro, RecyclerView recyclerView, OnLikeEventInterface delegate){
        super();
        // Resolves the theme's selectableItemBackground drawable id once, so onCreateViewHolder
        // can apply it to each event row.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;
        this.context = context;
        this.partidos = partidosInteresantesFiltro.partidosInteresantes;
        this.eventosEspeciales = partidosInteresantesFiltro.promocionados;
        this.colorOrange = ContextCompat.getColor(context, R.color.light_orange_v2);
        this.colorWhite = ContextCompat.getColor(context, R.color.white);
        this.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        this.colorLightOrange = ContextCompat.getColor(context, R.color.light_orange);
        this.colorLightGrey = ContextCompat.getColor(context, R.color.light_grey);
        this.colorLightYellow = ContextCompat.getColor(context, R.color.light_yellow);

        // Paging works only with a LinearLayoutManager; with any other layout manager no scroll
        // listener is added and onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!allItemsLoaded){
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)){
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    }

                }
            });
        }
        this.delegate = delegate;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(parent.getContext());

        // VIEW_ITEM gets the event layout; any other type, which is VIEW_PROG for null entries,
        // gets the progress layout.
        if (viewType == VIEW_ITEM ) {
            ItemListaPartidosInteresantesBinding itemBinding = ItemListaPartidosInteresantesBinding.inflate(li, parent, false);
            itemBinding.getRoot().setBackgroundResource(mBackground);
            return new EventViewHolder(itemBinding);
        }else{
            ProgressbarItemBinding binding = ProgressbarItemBinding.inflate(li, parent, false);
            return new ProgressViewHolder(binding);
        }
    }



    /**
     * Returns null at the placeholder position while a page is loading.
     */
    public Partido getValueAt(int position) {
        return partidos.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EventViewHolder) {

            final EventViewHolder holderEvent = (EventViewHolder) holder;
            final Partido partido = partidos.get(position);
            // The listener is replaced at every bind so it always captures the event now shown in
            // this recycled row.
            holderEvent.binding.getRoot().setOnClickListener(view -> {

                Context context = view.getContext();

                if(Utils.isNetworkAvailable(context)) {
                    // Promoted events are tracked before navigation; any exception there is
                    // swallowed so the event screen still opens. The view's context is cast to
                    // Activity here and for the transition below.
                    if (eventosEspeciales.contains(partido)) {
                        try {
                            Log.d("TRACK", "trackeamos evento promocionado");
                            ArrayList<Thread> threads = new ArrayList<>();
                            ListaPartidosInteresantes.trakeaPartidosEspeciales(((Activity) context), threads, partido.idEvento);
                        } catch (Exception ignored) {
                        }
                    }

                    Intent intent = new Intent(context, FragmentActivityPantallaPartido.class);
                    Bundle bundle = new Bundle();
                    // The event screen receives only the event id, under the key "idEvento".
                    bundle.putInt("idEvento", partido.idEvento);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                } else {
                    Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            // Promoted rows hide the detail layout, the like button and the attendance text, and
            // show only the large image.
            if (eventosEspeciales.contains(partido)) {
                holderEvent.binding.layoutInfoPartido.setVisibility(View.GONE);

                // With no in-memory bitmap the image is loaded from partido.special; otherwise the
                // pending Glide request for this recycled view is cleared first so it cannot
                // overwrite the bitmap later.
                if (partido.imagenSpecial == null) {
                    holderEvent.binding.imagenGrande.setVisibility(View.VISIBLE);
                    Glide.with(context).load(partido.special).fitCenter().into(holderEvent.binding.imagenGrande);
                } else {
                    Glide.with(context).clear(holderEvent.binding.imagenGrande);
                    holderEvent.binding.imagenGrande.setImageBitmap(partido.imagenSpecial);
                    holderEvent.binding.imagenGrande.setVisibility(View.VISIBLE);
                }
                holderEvent.binding.interestedButton.setVisibility(View.GONE);
                holderEvent.binding.rowInscritos.setVisibility(View.GONE);
            } else {
                // Every visibility is set in both branches because the holder may have shown a
                // promoted event before.
                holderEvent.binding.imagenGrande.setVisibility(View.GONE);
                holderEvent.binding.layoutInfoPartido.setVisibility(View.VISIBLE);
                holderEvent.binding.interestedButton.setVisibility(View.VISIBLE);
                holderEvent.binding.rowInscritos.setVisibility(View.VISIBLE);
            }

            // Detail fields are filled for every row, including promoted rows whose detail layout
            // is hidden.
            holderEvent.binding.horaGrande.setText(Utils.getFechaHourMinute(partido.fecha));
            holderEvent.binding.icon.setImageResource(Utils.obtieneImage( partido.idDeporte));
            holderEvent.binding.price.setText(Utils.getFormattedPriceCheckDecimals(partido.priceBase) + " €");
            holderEvent.binding.duration.setText(partido.duracionMinutos + " min");
            holderEvent.binding.nombreOrganizador.setText(Utils.toCapWords(partido.nombreOrganizador));
            Glide.with(context).load(partido.imagenOrganizador).into(holderEvent.binding.imgOrganizador);
            holderEvent.binding.lugarText.setText(Utils.toCapWords(partido.campo + ", " + partido.municipio));
            holderEvent.binding.rowDeporte.setText(partido.deporte);
            holderEvent.binding.rowInscritos.setText(partido.inscritos + "/" + partido.capacidad);


            // A full event (inscritos equal to capacidad, e.g. 8/8) is dimmed to 70% and its
            // counter greyed; otherwise both are restored for recycled rows.
            if(partido.inscritos == partido.capacidad) {
                holderEvent.binding.layoutInfoPartido.setAlpha((float)0.7);
                holderEvent.binding.rowInscritos.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
            } else {
                holderEvent.binding.layoutInfoPartido.setAlpha((float) 1.0);
                holderEvent.binding.rowInscritos.setTextColor(Color.BLACK);
            }

            // The orange colours of isTimpikada take precedence; only other events show liked rows
            // in light yellow, the same rule the like listener follows below.
            if(partido.isTimpikada) {
                holderEvent.binding.layoutHora.setBackgroundColor(colorOrange);
                holderEvent.binding.layoutInfoPartido.setBackgroundColor(colorLightOrange);
            } else {
                holderEvent.binding.layoutHora.setBackgroundColor(colorPrimary);
                holderEvent.binding.layoutInfoPartido.setBackgroundColor(partido.isLike ? colorLightYellow : colorWhite);
            }

            // A null countdown hides the row.
            Spannable text = partido.getCountdownClosed(context);
            if (text != null) {
                holderEvent.binding.rowCountdown.setVisibility(View.VISIBLE);
                holderEvent.binding.rowCountdown.setText(text);
            } else {
                holderEvent.binding.rowCountdown.setVisibility(View.GONE);
            }

            // Three cases: no level shown, an alpha range as min/max text, or a numeric range on
            // the level indicator.
            if (!partido.showLevel()) {
                holderEvent.binding.levelIndicator.setVisibility(View.GONE);
                holderEvent.binding.layoutAlphaLevel.setVisibility(View.GONE);
            } else if(partido.isAlphaLevel()) {
                holderEvent.binding.layoutAlphaLevel.setVisibility(View.VISIBLE);
                holderEvent.binding.levelIndicator.setVisibility(View.GONE);
                holderEvent.binding.alphaLevelMin.setText(partido.minAlphaLevel);
                holderEvent.binding.alphaLevelMax.setText(partido.maxAlphaLevel);

            } else {
                holderEvent.binding.levelIndicator.setVisibility(View.VISIBLE);
                holderEvent.binding.layoutAlphaLevel.setVisibility(View.GONE);
                holderEvent.binding.levelIndicator.setLevels(partido.nivelMinimo, partido.nivelMaximo);
            }

            // Padel events show tags instead of the title.
            if(partido.isPadelEvent()){
                holderEvent.binding.infoTags.setVisibility(View.VISIBLE);
                holderEvent.binding.title.setVisibility(View.GONE);

                // The competitive or friendly chip appears only for events of at most 4 players,
                // e.g. capacidad 4.
                if(partido.capacidad <= 4){
                    holderEvent.binding.competitive.setVisibility(View.VISIBLE);
                    if(partido.isCompetitivo){
                        holderEvent.binding.competitive.setText(context.getString(R.string.competitive));
                        holderEvent.binding.competitive.setChipBackgroundColorResource(R.color.colorPrimary);
                    } else {
                        holderEvent.binding.competitive.setText(context.getString(R.string.friendly));
                        holderEvent.binding.competitive.setChipBackgroundColorResource(R.color.fbutton_default_color);
                    }
                } else {
                    holderEvent.binding.competitive.setVisibility(View.GONE);
                }

                // Any sexo value other than 0, 1 or 2 keeps the "open" label.
                String sexo = context.getString(R.string.open);
                if(partido.sexo == 0){
                    sexo = context.getString(R.string.sexoMasculino);
                } else if (partido.sexo == 1){
                    sexo = context.getString(R.string.sexoFemenino);
                } else if (partido.sexo == 2){
                    sexo = context.getString(R.string.sexoMixto);
                }
                holderEvent.binding.sexo.setText(sexo);

                // The fixed-partner tag appears only above 10 players, e.g. capacidad 12.
                if(partido.capacidad > 10){
                    holderEvent.binding.pareja.setVisibility(View.VISIBLE);
                    if(partido.isParejaFija){
                        holderEvent.binding.pareja.setText(context.getString(R.string.parejaFija));
                    } else {
                        holderEvent.binding.pareja.setText(context.getString(R.string.sinParejaFija));
                    }
                } else {
                    holderEvent.binding.pareja.setVisibility(View.GONE);
                }
                if (partido.isEventoWithPremios()) {
                    holderEvent.binding.premios.setVisibility(View.VISIBLE);
                } else {
                    holderEvent.binding.premios.setVisibility(View.GONE);
                }

            } else {
                holderEvent.binding.infoTags.setVisibility(View.GONE);
                holderEvent.binding.title.setVisibility(View.VISIBLE);
                holderEvent.binding.title.setText(partido.nombreEvento);

            }
            // The like state and the date line follow partido.isLike; the date is shown only for
            // liked events.
            holderEvent.binding.interestedButton.setLiked(partido.isLike);
            if (partido.isLike) {
                holderEvent.binding.dayText.setVisibility(View.VISIBLE);
                String day = Utils.getFechaDayMonthWithToday(context, partido.fecha);
                holderEvent.binding.dayText.setText(day);
            }else{
                holderEvent.binding.dayText.setVisibility(View.GONE);
            }
            // The like listener is also replaced at every bind so callbacks refer to this row's
            // event.
            holderEvent.binding.interestedButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    delegate.onLikeEvent(partido);
                    if(!partido.isTimpikada) {
                        holderEvent.binding.layoutInfoPartido.setBackgroundColor(colorLightYellow);
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    delegate.onUnLikeEvent(partido);
                    if(!partido.isTimpikada) {
                        holderEvent.binding.layoutInfoPartido.setBackgroundColor(colorWhite);
                    }
                }
            });
        } else{
            // Any holder that is not an EventViewHolder is the progress row of a null entry.
            ProgressViewHolder holderLoading = (ProgressViewHolder) holder;

            holderLoading.binding.progressBar1.setIndeterminate(true);
        }
    }

    /**
     * Both holders keep their view binding so bind code reaches child views without lookups.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {

        private final ItemListaPartidosInteresantesBinding binding;

        public EventViewHolder(ItemListaPartidosInteresantesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        private final ProgressbarItemBinding binding;

        public ProgressViewHolder(ProgressbarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Sets loading even when all items are loaded, but adds the null placeholder only while more
     * pages may come. Posting defers notifyItemInserted to a later main-thread turn, outside a
     * scroll callback such as onLoadMore, where RecyclerView does not accept change notifications.
     */
    public void setLoading() {
        loading = true;
        if(!allItemsLoaded) {

            partidos.add(null);
            new Handler(Looper.getMainLooper()).post(
                    () -> notifyItemInserted(partidos.size() - 1)
            );
        }

    }

    /**
     * Must follow setLoading; the last element is assumed to be its placeholder. After removal the
     * size equals the placeholder's old index: with 21 entries index 20 is removed and
     * notifyItemRemoved(20) is sent. Passing true stops later paging until initCounter.
     */
    public void setLoaded(boolean isAllItemsLoaded) {
        // drop the progress row added by setLoading
        if(!allItemsLoaded && loading) {
            partidos.remove(partidos.size() - 1);
            notifyItemRemoved(partidos.size());
        }
        loading = false;
        allItemsLoaded = isAllItemsLoaded;
    }

    /**
     * Resets the paging state for a new data set; the list itself is left as it is.
     */
    public void initCounter() {
        allItemsLoaded = false;
        loading = false;
        totalItemCount = 0;
        lastVisibleItem = 0;
    }

}
