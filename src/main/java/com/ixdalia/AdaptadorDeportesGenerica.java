/*
 * Shows sports as a grid of three per row and tracks which sport ids the user has toggled on. The
 * adapter's items are rows, not sports: getItemCount rounds the sport count up to whole rows, and
 * onBindViewHolder maps row p to indexes 3p, 3p+1 and 3p+2 of the filtered list deportes. Tapping
 * a cell toggles its id in deportesActivadosTotales through hanPulsadoDeporte and repaints that
 * cell at once. hanCambiadoFiltro rebuilds deportes from deportesOriginales by an accent-folded,
 * case-insensitive substring match. Neither it nor AdaptadorNuevo notifies the RecyclerView, so
 * callers must.
 */
package com.ixdalia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.ItemPantallaCrearUsuarioDeportesBinding;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorDeportesGenerica extends RecyclerView.Adapter<AdaptadorDeportesGenerica.DeportesViewHolder> {

    /**
     * Columns per row. The bind code has exactly three cell bindings, so this value and the layout
     * must match.
     */
    private int numeroColumnas = 3;

    /**
     * Filtered sports, always a fresh list owned here, so clearing it never touches the caller's
     * list.
     */
    private ArrayList<Deporte> deportes;
    /**
     * The caller's full list, kept by reference as the source that each filter pass reads from.
     */
    private ArrayList<Deporte> deportesOriginales;

    /**
     * Selected sport ids, copied from the caller so toggles leave the passed list alone. Selection
     * is kept by id rather than position, so it survives filtering.
     */
    private ArrayList<Integer> deportesActivadosTotales;

    private final ClickListener listener;

    public AdaptadorDeportesGenerica(ArrayList<Deporte> listaDeportes, ArrayList<Integer> deportesActivados, ClickListener listener) {
        this.deportesOriginales = listaDeportes;
        this.listener = listener;
        deportes = new ArrayList<>();
        deportes.addAll(listaDeportes);
        deportesActivadosTotales = new ArrayList<>();
        if (deportesActivados != null) {
            deportesActivadosTotales.addAll(deportesActivados);
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up to whole rows: 7 sports give 7/3 = 2 full rows plus 1 for the remainder, so 3
        // rows; 6 sports give 2; 0 give 0.
        int cont = deportes.size() / numeroColumnas;
        if(deportes.size() % numeroColumnas != 0) {
            cont = cont + 1;
        }
        return cont;
    }

    @Override
    public DeportesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemPantallaCrearUsuarioDeportesBinding binding = ItemPantallaCrearUsuarioDeportesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new DeportesViewHolder(binding);
    }

    /**
     * Rellena una fila con hasta tres deportes, uno por columna.
     * @param holder llamada interna de la librería
     * @param position llamada interna de la librería
     */
    @Override
    public void onBindViewHolder(final DeportesViewHolder holder, final int position) {

        // Listener para gestionar el clic de la fila
        holder.binding.getRoot().setOnClickListener(view -> listener.onClickDeporte(deportes.get(position * numeroColumnas), position * numeroColumnas));

        // Inicialización
        holder.binding.bColumna1.setVisibility(View.VISIBLE);
        // All three cells are made visible again first, because a recycled holder may still carry
        // INVISIBLE from a short last row.
        holder.binding.bColumna2.setVisibility(View.VISIBLE);
        holder.binding.bColumna3.setVisibility(View.VISIBLE);

        // Columna 1
        try {
            // Index of the row's first cell in deportes; for row 2 this is 6.
            final int posActual = (numeroColumnas * position);
            // Si no existe dato en esa posición la deja vacía
            if (deportes.size() >= posActual + 1) {
                holder.binding.textColumna1.setText(deportes.get(posActual).getNombre());
                holder.binding.imageColumna1.setImageResource(Utils.obtieneImage(deportes.get(posActual).getIdDeporte()));
                // Listener clic sobre datos
                holder.binding.bColumna1.setOnClickListener(view -> {
                    // Toggles first and then reads the new state, so the cell shows the result of
                    // this tap without a rebind.
                    hanPulsadoDeporte(deportes.get(posActual).getIdDeporte());
                    if (estaSeleccionadoDeporte(deportes.get(posActual).getIdDeporte())) {
                        view.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                    } else {
                        view.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                    }
                });
                // The background is set from the current selection on every bind, so a recycled
                // cell does not keep the previous sport's highlight.
                if (estaSeleccionadoDeporte(deportes.get(posActual).getIdDeporte())) {
                    holder.binding.bColumna1.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                } else {
                    holder.binding.bColumna1.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                }
            } else {
                // With 7 sports, row 2 holds only index 6. Cells 2 and 3 test 7 >= 8 and 7 >= 9,
                // fail, and go INVISIBLE, which keeps their space so the columns stay aligned.
                holder.binding.bColumna1.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {}

        // Columna 2
        try {
            // Second cell of the row; same steps as the first cell with offset +1.
            final int posActual = (numeroColumnas * position) + 1;
            // Si no existe dato en esa posición la deja vacía
            if ((deportes.size()) >= posActual + 1) {
                holder.binding.textColumna2.setText(deportes.get(posActual).getNombre());
                holder.binding.imageColumna2.setImageResource(Utils.obtieneImage(deportes.get(posActual).getIdDeporte()));
                // Listener clic sobre datos
                holder.binding.bColumna2.setOnClickListener(view -> {
                    hanPulsadoDeporte(deportes.get(posActual).getIdDeporte());
                    if (estaSeleccionadoDeporte(deportes.get(posActual).getIdDeporte())) {
                        view.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                    } else {
                        view.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                    }
                });
                if (estaSeleccionadoDeporte(deportes.get(posActual).getIdDeporte())) {
                    holder.binding.bColumna2.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                } else {
                    holder.binding.bColumna2.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                }
            } else {
                holder.binding.bColumna2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {}

        // Columna 3
        try {
            // Third cell of the row; offset +2.
            final int posActual = (numeroColumnas * position) + 2;
            // Si no existe dato en esa posición la deja vacía
            if ((deportes.size()) >= posActual + 1) {
                holder.binding.textColumna3.setText(deportes.get(posActual).getNombre());
                holder.binding.imageColumna3.setImageResource(Utils.obtieneImage(deportes.get(posActual).getIdDeporte()));
                // Listener clic sobre datos
                holder.binding.bColumna3.setOnClickListener(view -> {
                    hanPulsadoDeporte(deportes.get(posActual).getIdDeporte());
                    if (estaSeleccionadoDeporte(deportes.get(posActual).getIdDeporte())) {
                        view.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                    } else {
                        view.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                    }
                });
                if (estaSeleccionadoDeporte(deportes.get(posActual).getIdDeporte())) {
                    holder.binding.bColumna3.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                } else {
                    holder.binding.bColumna3.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                }
            } else {
                holder.binding.bColumna3.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {}
    }

    public static class DeportesViewHolder extends RecyclerView.ViewHolder {

        final ItemPantallaCrearUsuarioDeportesBinding binding;

        public DeportesViewHolder(ItemPantallaCrearUsuarioDeportesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Resets both lists and the selection to the new data. deportes is rebuilt as a full copy, so
     * any active filter is dropped.
     */
    public void AdaptadorNuevo(ArrayList<Deporte> listaDeportes, ArrayList<Integer> deportesActivados) {
        this.deportesOriginales = listaDeportes;
        deportes = new ArrayList<>();
        deportes.addAll(listaDeportes);
        // Cleared rather than replaced, so a list obtained earlier from
        // getIdsDeportesSeleccionados sees the new contents.
        deportesActivadosTotales.clear();
        if (deportesActivados != null) {
            deportesActivadosTotales.addAll(deportesActivados);
        }
    }

    /**
     * Flips membership of one id: present means remove, absent means add. Because idDeporte is an
     * Integer, remove resolves to remove(Object) and deletes the value rather than the element at
     * that index; only the first matching entry goes.
     */
    public void hanPulsadoDeporte(Integer idDeporte) {
        if (deportesActivadosTotales.contains(idDeporte)) {
            // Viene seleccionado pero hay que eliminarlo
            deportesActivadosTotales.remove(idDeporte);
        } else {
            deportesActivadosTotales.add(idDeporte);
        }
    }

    /**
     * pos indexes the filtered list deportes, not deportesOriginales, so it must come from the
     * current filter state.
     */
    public void hanPulsadoDeportePoscion(Integer pos) {
        hanPulsadoDeporte(deportes.get(pos).getIdDeporte());
    }

    public boolean estaSeleccionadoDeporte(Integer idDeporte) {
        boolean ok = false;
        if (deportesActivadosTotales.contains(idDeporte)) {
            ok = true;
        }
        return ok;
    }

    /**
     * Returns the internal list itself, so later toggles show up in it and edits made through it
     * change the adapter's selection.
     */
    public ArrayList<Integer> getIdsDeportesSeleccionados() {
        return deportesActivadosTotales;
    }

    public void hanCambiadoFiltro(String filtro) {

        // A null or empty filter restores every original sport in order. Otherwise both the name
        // and the filter pass through Utils.sustituyeCaracteresAcentuados and are lower-cased
        // before the contains test.
        deportes.clear();

        for (Deporte deporte : deportesOriginales) {
            if( (filtro == null) || (filtro.isEmpty()) ) {
                deportes.add(deporte);
            } else {
                String nombreAccento = Utils.sustituyeCaracteresAcentuados(deporte.getNombre());
                String filtroAccento = Utils.sustituyeCaracteresAcentuados(filtro);
                if (nombreAccento.toLowerCase().contains(filtroAccento.toLowerCase())) {
                    deportes.add(deporte);
                }
            }
        }
    }

    /**
     * Row-tap callback; it receives the first sport of the tapped row and that sport's index in
     * deportes.
     */
    public interface ClickListener {
        void onClickDeporte(Deporte deporte, int pos);
    }
}
