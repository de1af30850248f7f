/*
 * A RecyclerView adapter that lists Amigo entries with a checkbox each, so the user can pick a
 * subset and narrow the rows with a name search. It keeps two lists: amigos is the full source and
 * filterResultsData holds the rows on screen. Every position passed to set, haPulsadoCelda and the
 * bind code indexes filterResultsData. The selection is seeded from a list of ids in the
 * constructor or in AdaptadorNuevo. Because it stores Amigo objects rather than positions, it
 * survives filtering, and it is read back with getItemSeleccionados.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.IteminvitareventoBinding;
import com.ixdalia.modelo.Amigo;

import java.util.ArrayList;

public class AdaptadorEligeJugadoresGenerica extends RecyclerView.Adapter<AdaptadorEligeJugadoresGenerica.JugadorViewHolder> implements Filterable {

    /**
     * The full, unfiltered list; every search runs against this list, not the visible one.
     */
    ArrayList<Amigo> amigos;
    /**
     * The rows currently shown. It starts as a copy of amigos and is replaced whenever a filter
     * publishes results.
     */
    ArrayList<Amigo> filterResultsData = new ArrayList<Amigo>();

    /**
     * Selected friends. contains and remove rely on Amigo.equals, so membership is by object and
     * not by row position.
     */
    ArrayList<Amigo> amigosSeleccionados;

    private final Context context;

    /**
     * Marks as selected each friend whose idJugador appears in idsJugadores, in list order. For
     * example, ids [7, 9] against friends with ids 3, 7 and 9 select the friends with ids 7 and 9.
     */
    public AdaptadorEligeJugadoresGenerica(Context context, ArrayList<Amigo> amigos, ArrayList<Integer> idsJugadores) {
        this.context = context;
        this.amigos = amigos;

        amigosSeleccionados = new ArrayList<>();
        boolean seleccionado;
        if (amigos!=null)
            for (int i=0;i< amigos.size();i++) {
                seleccionado = false;
                if (idsJugadores != null)
                    for (int j = 0; !seleccionado && j < idsJugadores.size(); j++) {
                        if (idsJugadores.get(j) == amigos.get(i).idJugador)
                            seleccionado = true;
                    }
                if (seleccionado)
                    amigosSeleccionados.add(amigos.get(i));
        }


        // Copies the references into a separate list, so replacing the visible rows later never
        // changes amigos.
        filterResultsData.addAll(amigos);
    }

    /**
     * Position i refers to the visible list. true adds the friend only if absent, so there are no
     * duplicates; false removes it.
     */
    public void set(int i, boolean b ) {
        if (b) {
            if (!amigosSeleccionados.contains(filterResultsData.get(i)))
                amigosSeleccionados.add(filterResultsData.get(i));
        } else {
            amigosSeleccionados.remove(filterResultsData.get(i));
        }
    }

    /**
     * Returns the live list, so later toggles show through it until AdaptadorNuevo replaces it
     * with a new one.
     */
    public ArrayList<Amigo> getItemSeleccionados() {
        return amigosSeleccionados;
    }

    /**
     * Toggles selection for the visible row at position: it adds the friend if absent and removes
     * it otherwise.
     */
    public void haPulsadoCelda(int position) {
        if (!amigosSeleccionados.contains(filterResultsData.get(position)))
            amigosSeleccionados.add(filterResultsData.get(position));
        else {
            amigosSeleccionados.remove(filterResultsData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return filterResultsData.size();
    }

    @Override
    public JugadorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IteminvitareventoBinding binding = IteminvitareventoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new JugadorViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(JugadorViewHolder holder, int position) {
        Amigo o = filterResultsData.get(position);

        holder.binding.destinatarios.setTextColor(Color.BLACK);
        holder.binding.destinatarios.setText(o.getNombreCompleto());

        Glide.with(context)
                .load(o.photoUrl)
                .fitCenter()
                .into(holder.binding.image);

        // Tapping anywhere on the row toggles the selection. notifyDataSetChanged then rebinds
        // every row so each checkbox matches the new state.
        holder.binding.layoutGeneral.setOnClickListener(vw -> {
            haPulsadoCelda(position);
            notifyDataSetChanged();
        });

        // This listener must be installed before the setChecked call below. Otherwise a recycled
        // holder's old listener, bound to its previous position, would fire.
        holder.binding.chkItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!amigosSeleccionados.contains(filterResultsData.get(position)))
                    amigosSeleccionados.add(filterResultsData.get(position));
            }
            if (!isChecked)
                amigosSeleccionados.remove(filterResultsData.get(position));
        });

        // Sets the box from the selection. The listener above then runs with a matching state, so
        // it changes nothing.
        holder.binding.chkItem.setChecked(amigosSeleccionados.contains((filterResultsData.get(position))));
    }


    /**
     * Replaces the data and rebuilds the selection from idsJugadores the same way the constructor
     * does. It does not notify the RecyclerView itself.
     */
    public void AdaptadorNuevo(ArrayList<Amigo> jugadores, ArrayList<Integer> idsJugadores) {
        this.amigos = jugadores;
        amigosSeleccionados = new ArrayList<>();
        boolean seleccionado;
        if (jugadores!=null)
            for (int i=0;i< jugadores.size();i++) {
                seleccionado = false;
                if (idsJugadores != null)
                    for (int j = 0; !seleccionado && j < idsJugadores.size(); j++) {
                        if (idsJugadores.get(j) == jugadores.get(i).idJugador)
                            seleccionado = true;
                    }
                if (seleccionado)
                    amigosSeleccionados.add(jugadores.get(i));
            }

        // A fresh copy of the new list, which discards any filtered view that was showing.
        filterResultsData = new ArrayList<Amigo>();
        filterResultsData.addAll(amigos);
    }


    public static class JugadorViewHolder extends RecyclerView.ViewHolder {

        private final IteminvitareventoBinding binding;

        public JugadorViewHolder(IteminvitareventoBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence searchTerm) {
                FilterResults filterResults = new FilterResults();

                // A null or empty term shows the whole of amigos.
                if (searchTerm != null && searchTerm.length() != 0) {
                    ArrayList<Amigo> resultsData = new ArrayList<>();
                    for (Amigo c : amigos) {
                        // Case-insensitive substring match on the full name; for example, "an"
                        // matches "Ana López".
                        if (c.getNombreCompleto().toLowerCase().contains(searchTerm.toString().toLowerCase())) {
                            //If contact is found in original value, add to filter results data
                            resultsData.add(c);
                        }
                    }
                    //Notify results to publish
                    filterResults.values = resultsData;
                    filterResults.count = resultsData.size();
                } else {
                    filterResults.values = amigos;
                    filterResults.count = amigos.size();
                }

                return filterResults;
            }

            // Replaces the visible rows and redraws. The selection is left as it is, so friends
            // hidden by the search stay selected.
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterResultsData = (ArrayList<Amigo>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
