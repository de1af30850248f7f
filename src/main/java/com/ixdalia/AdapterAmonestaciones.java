/*
 * Lists a player's sanctions, showing the date, a card icon, the organizer name and an optional
 * reason. Tapping a row opens the match screen for that sanction's event. Rows come from setItems,
 * and until it is called the list is empty.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.ItemAmonestacionBinding;
import com.ixdalia.modelo.Amonestacion;
import com.ixdalia.modelo.TarjetaAmonestacion;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterAmonestaciones extends RecyclerView.Adapter<AdapterAmonestaciones.AmonestacionesViewHolder> {

    private final Context mContext;
    private List<Amonestacion> items;

    /**
     * The context supplies strings, icons and activity launches. The click handler casts it to
     * Activity.
     */
    public AdapterAmonestaciones(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public AmonestacionesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAmonestacionBinding binding;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = ItemAmonestacionBinding.inflate(inflater, parent, false);
        return new AmonestacionesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AmonestacionesViewHolder holder, int position) {
        Amonestacion amonestacion = items.get(position);
        holder.binding.fecha.setText(Utils.getFecha(amonestacion.getFecha()));
        // A sanction with no card type is shown with the yellow card icon.
        holder.binding.tipoTarjeta.setImageDrawable((amonestacion.getTipoTarjeta()!=null ? amonestacion.getTipoTarjeta() : TarjetaAmonestacion.AMARILLA).getIcon(mContext));
        holder.binding.nameOrganizador.setText(amonestacion.getNameOrganizador());
        // The reason line is filled only when a comment exists, prefixed with the localized "motivo"
        // label, and cleared otherwise.
        if(!amonestacion.getComentario().isEmpty()) {
            holder.binding.comentarioSancion.setText(mContext.getString(R.string.motivo)+" "+amonestacion.getComentario());
        } else {
            holder.binding.comentarioSancion.setText("");
        }

        // The listener captures this bind's sanction, so a tap opens the event of the row as it
        // was last bound.
        holder.itemView.setOnClickListener(view -> {
            Intent restartActivity = new Intent(mContext, FragmentActivityPantallaPartido.class);
            Bundle bundle = new Bundle();
            // The match screen receives the event id in a bundle under the key "idEvento".
            bundle.putInt("idEvento", amonestacion.getIdEvento());
            restartActivity.putExtras(bundle);
            mContext.startActivity(restartActivity);
            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the given list by reference and does not notify the adapter.
     */
    public void setItems(ArrayList<Amonestacion> item) {
        this.items = item;
    }

    public static class AmonestacionesViewHolder extends RecyclerView.ViewHolder {
        protected ItemAmonestacionBinding binding;

        public AmonestacionesViewHolder(ItemAmonestacionBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

}
