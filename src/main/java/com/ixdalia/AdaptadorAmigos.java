package com.ixdalia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemAnadirGrupoBinding;
import com.ixdalia.modelo.Amigo;

import java.util.ArrayList;

/*****
 * 
 * Adaptador que pinta los amigos en un RecyclerView.
 *
 */
public class AdaptadorAmigos extends RecyclerView.Adapter<AdaptadorAmigos.AmigoViewHolder> {
    /* --------------- ATRIBUTOS --------------- */

    private int contador;
    /**
     * amigos and itemSelection are parallel. Index i of each refers to the same friend, so both
     * must always be replaced together.
     */
    private ArrayList<Amigo> amigos;
    private ArrayList<Boolean> itemSelection;
    // Listener para cuando el usuario hace clic en un amigo
    private final ClickListener listener;
    // Indica si el usuario tiene la capacidad de seleccionar a más de un amigo
    private final boolean puedenSeleccionarVarios;
    // Botón de invitar asociado a este adaptador
    private final Button bEnviarInvitaciones;
    // Contexto de la app
    private final Context context;

    /***
     * Constructor
     * @param amigos ArrayList<Amigo> que contiene todos los amigos, se cargará de forma automática en el RecyclerView
     * @param listener Listener para cuando el usuario hace clic en un amigo
     * @param puedenSeleccionarVarios Indica si el usuario tiene la capacidad de seleccionar a más de un amigo
     * @param bEnviarInvitaciones Botón de invitar de la activity
     */
    public AdaptadorAmigos(final Context context, final ArrayList<Amigo> amigos, final Button bEnviarInvitaciones, final boolean puedenSeleccionarVarios, ClickListener listener) {
        this.context = context;
        this.amigos = amigos;
        this.bEnviarInvitaciones = bEnviarInvitaciones;
        this.listener = listener;
        // Counts the checked boxes. It starts at 0 because every flag starts false.
        this.contador = 0;

        itemSelection = new ArrayList<>();
        // With a null list the selection stays empty. getItemCount() and onBindViewHolder still
        // dereference amigos, so a list must be set before the RecyclerView draws.
        if (amigos != null) {
            for (int i = 0; i < amigos.size(); i++) {
                itemSelection.add(false);
            }
        }

        this.puedenSeleccionarVarios = puedenSeleccionarVarios;

    }

    /* --------------- METODOS --------------- */

    @NonNull
    @Override
    public AmigoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAnadirGrupoBinding binding = ItemAnadirGrupoBinding.
                inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AmigoViewHolder(binding);
    }

    /**
     * Both listeners capture position, so it must still match the row's index in amigos and
     * itemSelection when they fire. The checkbox listener is detached before setChecked so binding
     * does not change contador. contador moves only when the new state differs from the stored
     * flag, so the same state is never counted twice.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AmigoViewHolder holder, int position) {
        // Referencias
        final Amigo amigo = this.amigos.get(position);
        final ItemAnadirGrupoBinding b = holder.binding;

        // Listener de click del item
        b.getRoot().setOnClickListener(view -> this.listener.onClickAmigo(amigo, position));

        // Rellenar el nombre completo del amigo
        b.destinatarios.setTextColor(Color.BLACK);
        b.destinatarios.setText(amigo.getNombreCompleto());

        // Pintar la foto de perfil del amigo
        Glide.
                with(this.context).
                load(amigo.photoUrl).
                fitCenter().
                into(b.image);

        // En caso de que se puedan seleccionar múltiples amigos y que esto tenga alguna utilidad
        if (!puedenSeleccionarVarios)
            b.chkItem.setVisibility(View.GONE);
        else
            b.chkItem.setVisibility(View.VISIBLE);

        // Quitar el listener del checkbox antes de cambiar su estado
        b.chkItem.setOnCheckedChangeListener(null);

        // Settear si está activado o desactivado
        b.chkItem.setChecked(itemSelection.get(position));

        // Para ejecutar acciones si está activado o desactivado
        b.chkItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Si lo has clicado, añade uno al contador y al reves
            if (isChecked && !itemSelection.get(position))
                contador++;
            else if (!isChecked && itemSelection.get(position))
                contador--;

            // Actualiza los items del recyclerview
            itemSelection.set(position, isChecked);

            // Activar el botón este de enviar invitaciones solo cuando hay auno seleccionado
            if (bEnviarInvitaciones != null)
                bEnviarInvitaciones.setEnabled(contador > 0);
        });
    }

    @Override
    public int getItemCount() {
        // amigos must not be null here.
        return this.amigos.size();
    }

    // Setter del ArrayList de seleccionados
    public void set(int posicion, boolean estado) {
        // The rebind triggered here re-applies the checkbox with its listener detached. So
        // contador and the invite button are updated here.
        if (estado != this.itemSelection.get(posicion))
            contador += estado ? 1 : -1;
        this.itemSelection.set(posicion, estado);
        if (bEnviarInvitaciones != null)
            bEnviarInvitaciones.setEnabled(contador > 0);
        notifyItemChanged(posicion);
    }

    // Getter de la selección o no del item
    public boolean getItemSeleccionadosPosicion(int posicion) {
        return this.itemSelection.get(posicion);
    }

    // Getter del ArrayList de la selección de todos los ítems
    public ArrayList<Boolean> getItemSeleccionados(){
        // Returns the live list, not a copy, so changes by the caller affect the adapter.
        return this.itemSelection;
    }

    // Settear un ArrayList como el principal del adaptador
    public void AdaptadorNuevo(ArrayList<Amigo> nuevosAmigos){
        this.amigos = nuevosAmigos;
        // All flags restart at false, and so contador restarts at 0.
        this.itemSelection = new ArrayList<>();
        this.contador = 0;
        if (bEnviarInvitaciones != null)
            bEnviarInvitaciones.setEnabled(false);
        if (nuevosAmigos != null) {
            for (int i = 0; i < nuevosAmigos.size(); i++) {
                this.itemSelection.add(false);
            }
        }
        // Full refresh because the size and order may change.
        notifyDataSetChanged();
    }

    /* --------------- CLASE VIEWHOLDER --------------- */

    public static class AmigoViewHolder extends RecyclerView.ViewHolder {

        final ItemAnadirGrupoBinding binding;

        public AmigoViewHolder(@NonNull ItemAnadirGrupoBinding itemAnadirGrupoBinding) {
            super(itemAnadirGrupoBinding.getRoot());
            this.binding = itemAnadirGrupoBinding;
        }
    }

    /* --------------- INTERFACES --------------- */

    /** Clase del listener para el evento onCLick del objeto */
    public interface ClickListener {
        /**Cuando se hace click en un objeto de la lista
         *
         * @param amigo Amigo asociado a esta clase.
         * @param posicion Indica la posición del objeto en la lista.
         */
        void onClickAmigo(Amigo amigo, int posicion);
    }
}
