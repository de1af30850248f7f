/*
 * Backs a RecyclerView list of friends where each row shows a name, a photo and a checkbox. A
 * parallel list of Booleans holds one entry per friend, and every entry starts as true. Checkbox
 * changes write into that list and then relabel the continue button through
 * ponTextoBotonContinuar. seleccionarTodos and deseleccionarTodos rebuild the whole list, relabel
 * both buttons and redraw every row. The owner reads the outcome with getItemSeleccionados or
 * getCountItemSeleccionados, whose indexes match the friend list.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.IteminvitareventoBinding;
import com.ixdalia.modelo.JugadorGrupoSimplificado;

import java.util.ArrayList;

public class AdaptadorAmigosIxdalia extends RecyclerView.Adapter<AdaptadorAmigosIxdalia.AmigoViewHolder> {

    private final Context context;
    ArrayList<JugadorGrupoSimplificado> amigos;
    /**
     * Parallel to amigos by index, and stays empty when the friend list passed in is null.
     */
    ArrayList<Boolean> itemSelection;
    Button bContinuar;
    TextView bSeleccionarTodos;
    String finalizar;
    String solicitarAmistad;
    String siguiente;
    String textDeseleccionarTodos;
    String textSeleccionarTodos;
    /**
     * When true, the continue button always reads siguiente, whatever the selection count.
     */
    boolean mostrarSegundoPaso;

    public AdaptadorAmigosIxdalia(Context context,
                                 ArrayList<JugadorGrupoSimplificado> amigos,
                                 Button bContinuar,
                                 String finalizar,
                                 String solicitarAmistad,
                                 String siguiente,
                                 boolean mostrarSegundoPaso,
                                 TextView bSeleccionarTodos,
                                 String textSeleccionarTodos,
                                 String textDeseleccionarTodos){
        this.context = context;
        this.amigos = amigos;
        this.itemSelection = new ArrayList<Boolean>();
        if (amigos != null) {
            for (int i = 0; i < amigos.size(); i++) {
                this.itemSelection.add(true);
            }
        }
        this.bContinuar = bContinuar;
        this.bSeleccionarTodos = bSeleccionarTodos;
        this.finalizar = finalizar;
        this.solicitarAmistad = solicitarAmistad;
        this.siguiente = siguiente;
        this.textDeseleccionarTodos = textDeseleccionarTodos;
        this.textSeleccionarTodos = textSeleccionarTodos;
        this.mostrarSegundoPaso = mostrarSegundoPaso;
    }

    @Override
    public int getItemCount() {
        return amigos.size();
    }

    @Override
    public AmigoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IteminvitareventoBinding binding = IteminvitareventoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AmigoViewHolder(binding);
    }

    public void set(int i, boolean b) {
        itemSelection.set(i, b);
    }

    public boolean getItemSeleccionadosPosicion(int i) {
        return itemSelection.get(i);
    }

    /**
     * Returns the live list rather than a copy, so later toggles show through it. seleccionarTodos
     * and deseleccionarTodos replace the list, and after that a reference taken earlier no longer
     * changes.
     */
    public ArrayList<Boolean> getItemSeleccionados() {
        return itemSelection;
    }

    /**
     * Counts the true entries; for example, three friends with one unchecked gives 2.
     */
    public int getCountItemSeleccionados() {
        int count = 0;
        for (int i = 0; i < itemSelection.size(); i++) {
            if (itemSelection.get(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Without the second step, a count of 2 shows solicitarAmistad and a count of 0 shows
     * finalizar. With the second step, the label is siguiente regardless of the count.
     */
    public void ponTextoBotonContinuar()
    {
        if (!mostrarSegundoPaso) {
            if (getCountItemSeleccionados() > 0) {
                bContinuar.setText(solicitarAmistad);
            }
            else {
                bContinuar.setText(finalizar);
            }
        }
        else {
            bContinuar.setText(siguiente);
        }
    }

    @Override
    public void onBindViewHolder(AmigoViewHolder holder, final int i) {
        JugadorGrupoSimplificado amigo = amigos.get(i);
        holder.binding.destinatarios.setTextColor(Color.BLACK);
        holder.binding.destinatarios.setText(amigo.nombreCompleto);

        Glide
                .with(context)
                .load(amigo.photoUrl)
                .fitCenter() // scale to fit entire image within ImageView
                .into(holder.binding.image);

        // Tapping anywhere on the row simulates a checkbox tap, so the tap goes through the same
        // checked-change listener below.
        holder.binding.layoutGeneral.setOnClickListener(v -> {
            holder.binding.chkItem.performClick();
        });

        // The listener is replaced before setChecked runs. On a recycled holder, this means the
        // new state is written to this position i and not to the position the holder showed
        // before.
        holder.binding.chkItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            itemSelection.set(i, isChecked);
            ponTextoBotonContinuar();
        });

        // setChecked fires the listener when the state actually changes; the listener stores the
        // same value and refreshes the button label.
        holder.binding.chkItem.setChecked(itemSelection.get(i));
    }

    public static class AmigoViewHolder extends RecyclerView.ViewHolder{
        private final IteminvitareventoBinding binding;
        public AmigoViewHolder(IteminvitareventoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Resets every selection to true for the new list, but neither notifies RecyclerView nor
     * relabels the buttons; the caller must do both.
     */
    public void AdaptadorNuevo(ArrayList<JugadorGrupoSimplificado> amigos) {
        this.amigos = amigos;
        this.itemSelection = new ArrayList<Boolean>();
        if (amigos != null) {
            for (int i = 0; i < amigos.size(); i++) {
                this.itemSelection.add(true);
            }
        }
    }

    public void seleccionarTodos() {
        itemSelection = new ArrayList<Boolean>();
        for (int i = 0; i < amigos.size(); i++) {
            itemSelection.add(true);
        }

        bSeleccionarTodos.setText(textDeseleccionarTodos);
        ponTextoBotonContinuar();
        // Rows read their checkbox state from itemSelection in onBindViewHolder, so a full rebind
        // is needed for the new values to show.
        notifyDataSetChanged();
    }

    public void deseleccionarTodos() {
        itemSelection = new ArrayList<Boolean>();
        for (int i = 0; i < amigos.size(); i++) {
            itemSelection.add(false);
        }

        bSeleccionarTodos.setText(textSeleccionarTodos);
        ponTextoBotonContinuar();
        notifyDataSetChanged();
    }
}
