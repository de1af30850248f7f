package com.ixdalia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.IteminvitareventoBinding;
import com.ixdalia.modelo.Amigo;

import java.util.ArrayList;

/*****
 *
 * Adaptador que pinta los amigos en un RecyclerView, marcando como seleccionados los ya asignados.
 *
 */
public class AdaptadorAmigosDestinatariosMensajes extends RecyclerView.Adapter<AdaptadorAmigosDestinatariosMensajes.AmigoViewHolder> {
    /* --------------- ATRIBUTOS --------------- */

    private ArrayList<Amigo> amigos;
    /**
     * One flag per friend at the same index as amigos. A flag starts true when the friend's id is
     * in amigosAsignados.
     */
    private ArrayList<Boolean> itemSelection;
    // Listener para cuando el usuario hace clic en un amigo
    private final AdaptadorAmigosDestinatariosMensajes.ClickListener listener;
    // Contexto de la app
    private final Context context;

    /***
     * Constructor
     * @param amigos ArrayList<Amigo> que contiene todos los amigos, se cargará de forma automática en el RecyclerView
     * @param amigosAsignados Ids de los amigos que aparecen ya seleccionados
     * @param listener Listener para cuando el usuario hace clic en un amigo
     */
    public AdaptadorAmigosDestinatariosMensajes(final Context context, final ArrayList<Amigo> amigos, final ArrayList<Integer> amigosAsignados, AdaptadorAmigosDestinatariosMensajes.ClickListener listener) {
        this.context = context;
        this.amigos = amigos;
        this.listener = listener;

        itemSelection = new ArrayList<>();
        if (amigos != null) {
            for (Amigo amigo: amigos) {
                boolean encontrado = false;
                // A null amigosAsignados means no friend is preselected. The search is linear, so
                // 200 friends and 10 assigned ids cost up to 2000 comparisons.
                if (amigosAsignados != null) {
                    for (Integer idAmigoAsignado : amigosAsignados) {
                        if (idAmigoAsignado == amigo.idJugador) {
                            encontrado = true;
                            break;
                        }
                    }
                }
                itemSelection.add(encontrado);
            }
        }
    }

    /* --------------- METODOS --------------- */

    @NonNull
    @Override
    public AdaptadorAmigosDestinatariosMensajes.AmigoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IteminvitareventoBinding binding = IteminvitareventoBinding.
                inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdaptadorAmigosDestinatariosMensajes.AmigoViewHolder(binding);
    }

    /**
     * Both the row root and layoutGeneral get click listeners. position is captured by each, so it
     * must still match the index in amigos and itemSelection when they fire.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdaptadorAmigosDestinatariosMensajes.AmigoViewHolder holder, int position) {
        // Referencias
        final Amigo amigo = this.amigos.get(position);
        final IteminvitareventoBinding b = holder.binding;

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

        // Quitar el listener del checkbox antes de cambiar su estado
        b.chkItem.setOnCheckedChangeListener(null);

        // Settear si está activado o desactivado
        b.chkItem.setChecked(itemSelection.get(position));

        // Para ejecutar acciones si está activado o desactivado
        b.chkItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Actualiza los items del recyclerview
            itemSelection.set(position, isChecked);
        });

        // Pulsar en la fila invierte la selección
        b.layoutGeneral.setOnClickListener(v -> {
            // Toggled from the stored flag rather than the checkbox, so the flag stays the source
            // of truth.
            boolean checked = !itemSelection.get(position);
            itemSelection.set(position, checked);
            // The checkbox listener fires here and stores the same value again.
            b.chkItem.setChecked(checked);
            // The rebind redraws the row from itemSelection.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        // amigos must not be null here.
        return this.amigos.size();
    }

    // Setter del ArrayList de seleccionados
    public void set(int posicion, boolean estado) {
        this.itemSelection.set(posicion, estado);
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
    public void AdaptadorNuevo(ArrayList<Amigo> nuevosAmigos, final ArrayList<Integer> amigosAsignados){
        this.amigos = nuevosAmigos;
        // Selection is rebuilt with the same rule as the constructor, so keep the two loops
        // matching.
        this.itemSelection = new ArrayList<>();
        if (nuevosAmigos != null) {
            for (Amigo amigo: nuevosAmigos) {
                boolean encontrado = false;
                if (amigosAsignados != null) {
                    for (Integer idAmigoAsignado : amigosAsignados) {
                        if (idAmigoAsignado == amigo.idJugador) {
                            encontrado = true;
                            break;
                        }
                    }
                }
                this.itemSelection.add(encontrado);
            }
        }
        // Full refresh because the size, order and selection may all change.
        notifyDataSetChanged();
    }

    /* --------------- CLASE VIEWHOLDER --------------- */

    public static class AmigoViewHolder extends RecyclerView.ViewHolder {

        final IteminvitareventoBinding binding;

        public AmigoViewHolder(@NonNull IteminvitareventoBinding itemAnadirGrupoBinding) {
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
