/*
 * Shows a filterable grid of sports in which each RecyclerView item is one row of up to three
 * sports, and tracks which sport ids the user has selected. The full list is kept in
 * deportesOriginales, and deportes is the filtered copy that every position refers to.
 * deportesActivadosTotales holds the selected ids. Tapping a column calls hanPulsadoDeporte, which
 * asks PantallaEditarDeportes to show the options for that sport. The screen then calls
 * yaHaElegidoOpciones or eliminar, which change the id list and repaint the column view remembered
 * from that tap. Changing the lists never calls a notify method here; the caller must do that.
 */
package com.ixdalia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.ItemPantallaCrearUsuarioDeportesBinding;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

/**
 * Each adapter position p covers the sports at indices p*3, p*3+1 and p*3+2 of the filtered list,
 * so every index below is derived from the row position.
 */
public class AdaptadorPantallaNuevoUsuario_Deportes  extends RecyclerView.Adapter<AdaptadorPantallaNuevoUsuario_Deportes.DeportesViewHolder> {

    /**
     * Stored by reference from the caller, not copied; filtering and getDeportesSeleccionados
     * always start from this list.
     */
    ArrayList<Deporte> deportesOriginales;
    /**
     * Filtered copy; every column index and posicionUltimoView point into this list, not into
     * deportesOriginales.
     */
    ArrayList<Deporte> deportes;
    /**
     * Holds ids, not Deporte objects, so contains and remove work on Integer equality of
     * getIdDeporte values.
     */
    ArrayList<Integer> deportesActivadosTotales;//Incluye los nuevos seleccionados y los que ya tenía el usuario
    private final ClickListener listener;
    /**
     * Row width used by getItemCount and by every index calculation in onBindViewHolder.
     */
    int numeroColumnas=3;
    /**
     * After a tap at most one of these three fields is non-null; yaHaElegidoOpciones and eliminar
     * repaint whichever one is set.
     */
    View ultimoViewPulsadoColumna1=null;
    View ultimoViewPulsadoColumna2=null;
    View ultimoViewPulsadoColumna3=null;
    /**
     * Index in the filtered list of the last tapped sport; it is only meaningful while the filter
     * is unchanged since that tap.
     */
    int posicionUltimoView=0;
    /**
     * May be null; hanPulsadoDeporte then does nothing visible.
     */
    private final PantallaEditarDeportes  activityPantallaEditarDeportes;

    public interface ClickListener{
        /**
         * Fired by a tap on the whole row, with the first sport of that row and its index in the
         * filtered list.
         */
        void onClickDeporte(Deporte deporte, int posicion);
    }

    public static class DeportesViewHolder extends RecyclerView.ViewHolder{

        final ItemPantallaCrearUsuarioDeportesBinding binding;

        public DeportesViewHolder(ItemPantallaCrearUsuarioDeportesBinding itemPantallaCrearUsuarioDeportesBinding) {
            super(itemPantallaCrearUsuarioDeportesBinding.getRoot());
            binding = itemPantallaCrearUsuarioDeportesBinding;
        }
    }

    /**
     * Copies the sport list into deportes, so later filtering does not change the caller's list; a
     * null id list is treated as empty.
     */
    public AdaptadorPantallaNuevoUsuario_Deportes(PantallaEditarDeportes activityPantallaEditarDeportes, ArrayList<Deporte> deportes, ArrayList<Integer> deportesActivadosTotales, ClickListener listener){
        this.activityPantallaEditarDeportes =activityPantallaEditarDeportes;
        this.deportesOriginales =deportes;
        this.listener=listener;
        this.deportes = new ArrayList<>();
        this.deportes.addAll(deportes);
        this.deportesActivadosTotales = new ArrayList<>();
        if(deportesActivadosTotales!=null)
            this.deportesActivadosTotales.addAll(deportesActivadosTotales);
    }

    /**
     * Maps each selected id to its Deporte, in the order of the id list; ids with no match are
     * skipped, and an id listed twice gives the sport twice. Example: ids [5, 2] against sports
     * with ids 2 and 5 give [sport 5, sport 2].
     */
    public static ArrayList<Deporte> getDeportesSeleccionados(ArrayList<Deporte> deportesOriginales, ArrayList<Integer> deportesActivadosTotales)
    {
        ArrayList<Deporte> deportesBack = new ArrayList<>();

        boolean encontrado;
        for(Integer deporteAct:deportesActivadosTotales)
        {
            encontrado=false;
            // The encontrado flag stops the search at the first sport with that id.
            for(int i=0; i<deportesOriginales.size() && !encontrado; i++)
            {
                if(deportesOriginales.get(i).getIdDeporte() == deporteAct)
                {
                    encontrado=true;
                    deportesBack.add(deportesOriginales.get(i));
                }
            }
        }
        return deportesBack;
    }

    @Override
    public int getItemCount() {
        // Ceiling division. Example: 7 sports give 7/3 = 2 with remainder 1, so 3 rows; 0 sports
        // give 0 rows.
        int itemcount = deportes.size()/numeroColumnas;
        if((deportes.size()%numeroColumnas)!=0)
            itemcount++;
        return itemcount;
    }

    @NonNull
    @Override
    public DeportesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemPantallaCrearUsuarioDeportesBinding itemBinding = ItemPantallaCrearUsuarioDeportesBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new DeportesViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final DeportesViewHolder holder, final int position) {
        // The row listener captures the bound position, so it reports index position*3 as of the
        // last bind.
        holder.binding.getRoot().setOnClickListener((v) -> {
            listener.onClickDeporte(deportes.get(position * numeroColumnas), position * numeroColumnas);
        });

        // Recycled holders may have had columns hidden for a short last row, so all three are made
        // visible again before the checks below.
        holder.binding.bColumna1.setVisibility(View.VISIBLE);
        holder.binding.bColumna2.setVisibility(View.VISIBLE);
        holder.binding.bColumna3.setVisibility(View.VISIBLE);

        // Each column has its own try so that a failure in one column still lets the others bind;
        // the exception is swallowed and the column keeps whatever it showed before.
        try{
            // Column 1 exists only when the filtered list reaches index position*3.
            if(deportes.size()>(position*numeroColumnas)) {

                holder.binding.textColumna1.setText(deportes.get(position * numeroColumnas).getNombre());
                holder.binding.imageColumna1.setImageResource(Utils.obtieneImage(deportes.get(position * numeroColumnas).getIdDeporte()));

                 // A final copy of the index so the click lambda can capture it.
                 final int posicionF = (position * numeroColumnas);

                // A tap hands the sport to hanPulsadoDeporte, records this view and its index for
                // the later repaint, and clears the other two columns so only this view is
                // repainted.
                holder.binding.bColumna1.setOnClickListener(v -> {
                    hanPulsadoDeporte(deportes.get(posicionF));
                    ultimoViewPulsadoColumna1=v;
                    ultimoViewPulsadoColumna2=null;
                    ultimoViewPulsadoColumna3=null;
                    posicionUltimoView=posicionF;

                    // The selection state has not changed yet at this point, so this repaint shows
                    // the state as it was before the tap; the change appears when the screen calls
                    // yaHaElegidoOpciones or eliminar.
                    if(estaSeleccionadoDeporte(deportes.get(posicionF).getIdDeporte()))
                        v.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                    else
                        v.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                });

                // Sets the background from the id list on every bind, because a recycled view may
                // still show another sport's state.
                if(estaSeleccionadoDeporte(deportes.get(posicionF).getIdDeporte()))
                    holder.binding.bColumna1.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                else
                    holder.binding.bColumna1.setBackgroundResource(R.drawable.menu_selector_editar_deportes);

            }else
                holder.binding.bColumna1.setVisibility(View.INVISIBLE);

        }catch (Exception ex)
        {

        }

        try
        {
            // Column 2 needs index position*3+1. Example: with 7 sports, row 2 covers indices 6, 7
            // and 8, so only column 1 is shown and columns 2 and 3 become invisible.
            if(deportes.size()>(position*numeroColumnas)+1) {
                holder.binding.textColumna2.setText(deportes.get((position * numeroColumnas) + 1).getNombre());
                holder.binding.imageColumna2.setImageResource(Utils.obtieneImage(deportes.get((position * numeroColumnas) + 1).getIdDeporte()));

                final int posicionF2 = (position * numeroColumnas) + 1;

                holder.binding.bColumna2.setOnClickListener(v -> {
                    hanPulsadoDeporte(deportes.get(posicionF2));
                    ultimoViewPulsadoColumna1=null;
                    ultimoViewPulsadoColumna2=v;
                    ultimoViewPulsadoColumna3=null;
                    posicionUltimoView=posicionF2;

                    if(estaSeleccionadoDeporte(deportes.get(posicionF2).getIdDeporte()))
                        v.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                    else
                        v.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                });

                if(estaSeleccionadoDeporte(deportes.get(posicionF2).getIdDeporte()))
                    holder.binding.bColumna2.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                else
                    holder.binding.bColumna2.setBackgroundResource(R.drawable.menu_selector_editar_deportes);

            }else
                holder.binding.bColumna2.setVisibility(View.INVISIBLE);

        } catch (Exception e)
        {

        }

        try
        {
            // Column 3 needs index position*3+2 and follows the same steps as the first two
            // columns.
            if(deportes.size()>(position*numeroColumnas)+2) {
                holder.binding.textColumna3.setText(deportes.get((position * numeroColumnas) + 2).getNombre());
                holder.binding.imageColumna3.setImageResource(Utils.obtieneImage(deportes.get((position * numeroColumnas) + 2).getIdDeporte()));

                final int posicionF3 = (position * numeroColumnas) + 2;

                holder.binding.bColumna3.setOnClickListener(v -> {
                    hanPulsadoDeporte(deportes.get(posicionF3));
                    ultimoViewPulsadoColumna1=null;
                    ultimoViewPulsadoColumna2=null;
                    ultimoViewPulsadoColumna3=v;
                    posicionUltimoView=posicionF3;

                    if(estaSeleccionadoDeporte(deportes.get(posicionF3).getIdDeporte()))
                        v.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                    else
                        v.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
                });

                if(estaSeleccionadoDeporte(deportes.get(posicionF3).getIdDeporte()))
                    holder.binding.bColumna3.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
                else
                    holder.binding.bColumna3.setBackgroundResource(R.drawable.menu_selector_editar_deportes);

            }else
                holder.binding.bColumna3.setVisibility(View.INVISIBLE);

        } catch (Exception e)
        {

        }



    }

    /**
     * Replaces the data in place: the new sport list is stored by reference and copied for
     * display, and the selected ids are cleared and then refilled (a null id list leaves no ids).
     */
    public void AdaptadorNuevo(ArrayList<Deporte> deportes, ArrayList<Integer> deportesActivadosTotales)
    {
        this.deportesOriginales=deportes;
        this.deportes = new ArrayList<>();
        this.deportes.addAll(deportes);
        this.deportesActivadosTotales.clear();
        if(deportesActivadosTotales!=null)
            this.deportesActivadosTotales.addAll(deportesActivadosTotales);
    }

     /**
      * The boolean tells the screen whether the sport is already among the selected ids, so it can
      * offer options to remove it rather than to add it.
      */
     public void hanPulsadoDeporte(Deporte deporteSeleccionado)
    {
        if(deportesActivadosTotales.contains(deporteSeleccionado.getIdDeporte()))//Si ya lo tenia
        {
            if(activityPantallaEditarDeportes !=null)
                activityPantallaEditarDeportes.mostrarOpcionesDeporte(deporteSeleccionado,true);
        }
        else {
            if(activityPantallaEditarDeportes !=null)
            activityPantallaEditarDeportes.mostrarOpcionesDeporte(deporteSeleccionado,false);
        }
    }

    /**
     * The position is an index into the filtered list, not an adapter row.
     */
    public void hanPulsadoDeportePoscion(Integer posicion)
    {
        hanPulsadoDeporte(deportes.get(posicion));
    }

    /**
     * True only when the id is in the selected list.
     */
    public boolean estaSeleccionadoDeporte(Integer idDeporte)
    {
        if(deportesActivadosTotales.contains(idDeporte)){
            return true;

        }else
        {
           return false;
        }
    }

    /**
     * Resolves the current ids against the full list, so sports hidden by the filter are still
     * returned.
     */
    public ArrayList<Deporte> getDeportesSeleccionados()
    {
        return getDeportesSeleccionados(deportesOriginales,deportesActivadosTotales);
    }

    /**
     * Rebuilds deportes from the full list each time. A null or empty filter keeps every sport.
     * Otherwise the name and the filter both pass through Utils.sustituyeCaracteresAcentuados and
     * are lowercased before a substring test; for example, "ball" keeps "Basketball".
     */
    public void hanCambiadoFiltro(String filtroActual) {

        deportes.clear();

        boolean tieneNombre;
        for(Deporte deporte :deportesOriginales)
        {
            tieneNombre=false;
            if(filtroActual==null || filtroActual.isEmpty())
            {
                tieneNombre =true;
            }else //El filtro esta informado, hay que buscar
            {
                String nombreOriginal =Utils.sustituyeCaracteresAcentuados(deporte.getNombre());
                String nombreBuscado=Utils.sustituyeCaracteresAcentuados(filtroActual);
                // pos is only a flag: 0 for a match, -1 for none.
                int pos=nombreOriginal.toLowerCase().contains(nombreBuscado.toLowerCase()) ? 0 : -1;
                if(pos>=0)
                    tieneNombre=true;
            }

            if(tieneNombre)
                deportes.add(deporte);

        }
    }

    /**
     * Adds the id only when it is absent, so the list holds no duplicate from this path.
     */
    public void yaHaElegidoOpciones(Deporte deporteSeleccionado)
    {
        if(!deportesActivadosTotales.contains(deporteSeleccionado.getIdDeporte()))//no lo tenia, lo añadimos
            deportesActivadosTotales.add(deporteSeleccionado.getIdDeporte());


        // Repaints the remembered column from the state of the sport at posicionUltimoView; if no
        // column has been tapped, all three fields are null and nothing is repainted.
        if(ultimoViewPulsadoColumna1!=null)
        {
            if(estaSeleccionadoDeporte(deportes.get(posicionUltimoView).getIdDeporte()))
                ultimoViewPulsadoColumna1.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
            else
                ultimoViewPulsadoColumna1.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
        }else
        if(ultimoViewPulsadoColumna2!=null)
        {
            if(estaSeleccionadoDeporte(deportes.get(posicionUltimoView).getIdDeporte()))
                ultimoViewPulsadoColumna2.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
            else
                ultimoViewPulsadoColumna2.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
        }else
        if(ultimoViewPulsadoColumna3!=null)
        {
            if(estaSeleccionadoDeporte(deportes.get(posicionUltimoView).getIdDeporte()))
                ultimoViewPulsadoColumna3.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
            else
                ultimoViewPulsadoColumna3.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
        }
    }

    /**
     * True only when the sport's id is currently selected.
     */
    public boolean puedeEliminar(Deporte deporteDelUsuario)
    {
        if(deportesActivadosTotales.contains(deporteDelUsuario.getIdDeporte()))
        {
            return true;//Podemos eliminarlo
        }else
            return false;//No lo tiene activado
    }

    public void eliminar(Deporte deporteDelUsuario) {
        // The cast to Integer selects List.remove(Object), which removes the id value; without it
        // the call would resolve to remove(int) and treat the id as an index.
        if(deportesActivadosTotales.contains(deporteDelUsuario.getIdDeporte()))
            deportesActivadosTotales.remove((Integer) deporteDelUsuario.getIdDeporte());


        // Same repaint as in yaHaElegidoOpciones, now showing the sport as unselected if its id
        // was removed.
        if(ultimoViewPulsadoColumna1!=null)
        {
            if(estaSeleccionadoDeporte(deportes.get(posicionUltimoView).getIdDeporte()))
                ultimoViewPulsadoColumna1.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
            else
                ultimoViewPulsadoColumna1.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
        }else
        if(ultimoViewPulsadoColumna2!=null)
        {
            if(estaSeleccionadoDeporte(deportes.get(posicionUltimoView).getIdDeporte()))
                ultimoViewPulsadoColumna2.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
            else
                ultimoViewPulsadoColumna2.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
        }else
        if(ultimoViewPulsadoColumna3!=null)
        {
            if(estaSeleccionadoDeporte(deportes.get(posicionUltimoView).getIdDeporte()))
                ultimoViewPulsadoColumna3.setBackgroundResource(R.drawable.menu_selector_editar_deportes_seleccionado);
            else
                ultimoViewPulsadoColumna3.setBackgroundResource(R.drawable.menu_selector_editar_deportes);
        }
    }

}
