/*
 * Shows events grouped into date sections, with a label above the list that follows the section
 * being scrolled. generateEventsSectionList groups the supplied events by the date part of their
 * fecha, formats each date as a readable header and adds one section per date to the sectioned
 * adapter. While the user scrolls, the listener copies the text of the first visible row into the
 * label when that row is a TextView. Both generateEventsSectionList and setHeader use the binding,
 * so onCreateView must have run first.
 */
package com.ixdalia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentEventsProBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.Partido;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragmentRecyclerEventsPRO extends FragmentPadre {
    private FragmentEventsProBinding binding;

    /**
     * Holds the sections; generateEventsSectionList adds to it.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Kept in a field because the scroll listener reads positions from it.
     */
    private LinearLayoutManager layoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ANALYTICS
        FirebaseAnalyticsLogger firebaseLogger = FirebaseAnalyticsLogger.getInstance(requireContext());
        firebaseLogger.sendEvent(AnalyticsEvent.PRO_SEE_EVENTS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        binding = FragmentEventsProBinding.inflate(inflater, container, false);

        try {
            // maneja el contenido de la lista
            sectionAdapter = new SectionedRecyclerViewAdapter();


            layoutManager = new LinearLayoutManager(getContext());
            // puedes configurar el layout manager como desees
            binding.listEventsPRO.setLayoutManager(layoutManager);

            // Tells RecyclerView that item changes do not alter the list's own size.
            binding.listEventsPRO.setHasFixedSize(true);

            binding.listEventsPRO.setAdapter(sectionAdapter);

            // ANIMACION DE LOS ITEMS
            Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.item_animation);
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            // Each item animates in with R.anim.item_animation when the layout runs.
            binding.listEventsPRO.setLayoutAnimation(controller);


            // cuando hayas scrolleado la lista, entonces cambia la header
            binding.listEventsPRO.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // When no row is visible, no view is found and the instanceof check below
                    // fails, so the label keeps its text.
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItem);

                    // Only a first row that is a TextView changes the label; any other row leaves
                    // the previous text in place.
                    if (firstVisibleView instanceof TextView) {
                        TextView headerTextView = (TextView) firstVisibleView;
                        String headerText = headerTextView.getText().toString();

                        setHeader(headerText);

                    }
                }
            });

        } catch (Exception ignored) { }


        return binding.getRoot();
    }


    public void setHeader(String fecha) {
        binding.listHeader.setText(fecha);
    }

    public void generateEventsSectionList(ArrayList<Partido> eventsPRO) {
        if (eventsPRO.isEmpty()) {
            binding.noElementos.setVisibility(View.VISIBLE);
        } else {
            binding.noElementos.setVisibility(View.GONE);
        }

        // LinkedHashMap keeps the dates in the order they first appear in the input, so the
        // sections follow that order; an event whose date already has a section joins it even when
        // the two are not adjacent.
        Map<String, List<Partido>> eventosPorFecha = new LinkedHashMap<>();
        // formatoFecha reads the stored date part; formatoMostrarFecha writes the header with full
        // weekday and month names in the device locale.
        SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatoMostrarFecha = new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault());

        for (Partido evento : eventsPRO) {
            // fecha must be a date and a time separated by exactly one space; any other shape,
            // with no space or with more than one, skips the event silently.
            String[] fechaHora = evento.fecha.split(" ");
            if (fechaHora.length == 2) {
                String fecha = fechaHora[0];
                Date fechaObj = null;
                try {
                    // A date part that does not match yyyy-MM-dd leaves fechaObj null, which skips
                    // the event below.
                    fechaObj = formatoFecha.parse(fecha);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // fecha no valida: se omite el evento
                if (fechaObj == null) {
                    continue;
                }

                // Formatea la fecha como deseas mostrarla en el header
                String fechaMostrar = formatoMostrarFecha.format(fechaObj);

                // Capitaliza la primera letra
                fechaMostrar = fechaMostrar.substring(0, 1).toUpperCase() + fechaMostrar.substring(1);

                eventosPorFecha.computeIfAbsent(fechaMostrar, k -> new ArrayList<>()).add(evento);
            }
        }


        for (Map.Entry<String, List<Partido>> entry : eventosPorFecha.entrySet()) {
            // Sections are appended to any already in the adapter.
            sectionAdapter.addSection(new EventsPROSection(requireContext(), entry.getKey(),  entry.getValue()));
        }

        // Visibility follows whether the input list had any events at all.
        if (!eventsPRO.isEmpty()) {
            binding.listHeader.setVisibility(View.VISIBLE);
        } else {
            binding.listHeader.setVisibility(View.INVISIBLE);
        }

        // Redraws everything once the sections are added.
        sectionAdapter.notifyDataSetChanged();
    }
}
