/*
 * Shows wallet transactions as rows with concept, date plus type, amount and an amount color taken
 * from each transaction. Rows tied to an event (idEventoAsociado greater than zero) open the match
 * screen for that event when tapped; the click handler of any other row is cleared. The list and
 * token are held by reference and can be swapped together through AdaptadorNuevo.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.ItemTransaccionMonederoBinding;
import com.ixdalia.modelo.TransaccionMonedero;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorTransaccionesMonedero extends RecyclerView.Adapter<AdaptadorTransaccionesMonedero.MonederoViewHolder> {

    private ArrayList<TransaccionMonedero> t;
    /**
     * An empty token makes taps on event rows do nothing.
     */
    private String tokenGuardado;

    public AdaptadorTransaccionesMonedero(ArrayList<TransaccionMonedero> t, String tokenGuardado) {

        this.tokenGuardado = tokenGuardado;
        this.t = t;

    }

    @Override
    public int getItemCount() {
        return t.size();
    }

    @Override
    public MonederoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context, since the adapter keeps no Context of its own.
        ItemTransaccionMonederoBinding binding = ItemTransaccionMonederoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MonederoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MonederoViewHolder holder, int position) {

        final TransaccionMonedero transaccion = t.get(position);

        // Zero or a negative id means the transaction has no event, so the row gets no click
        // action.
        if (transaccion.idEventoAsociado > 0) {
            holder.binding.layoutGeneral.setTag(position);
            holder.binding.layoutGeneral.setOnClickListener(v -> {

                try {
                    // A null token makes equalsIgnoreCase throw, and the catch turns that into no
                    // action.
                    if (!tokenGuardado.equalsIgnoreCase("")) {
                        Intent intent2 = new Intent(v.getContext(), FragmentActivityPantallaPartido.class);
                        Bundle b = new Bundle();
                        // The event id is the only extra the match screen receives from here.
                        b.putInt("idEvento", transaccion.idEventoAsociado);
                        intent2.putExtras(b);
                        // The cast on the next line assumes the view's context is an Activity; it
                        // turns off the screen transition animation.
                        v.getContext().startActivity(intent2);
                        ((Activity) v.getContext()).overridePendingTransition(0, 0);
                    }

                } catch (Exception e) {
                }


            });
        } else {
            //Hay elementos anteriores que tenían el onClick. OJO, hay que borrrarlo primero
            holder.binding.layoutGeneral.setOnClickListener(null);

        }

        holder.binding.tConcepto.setText(transaccion.concepto);
        // The formatted date and the transaction type share one text view, separated by a single
        // space.
        holder.binding.tFechaTipo.setText(Utils.getFechaWithHourMinute(transaccion.fecha) + " " + transaccion.tipo);
        holder.binding.tImporte.setText(transaccion.importe);
        // parseColor throws on a string it cannot parse and nothing here catches it, so color must
        // be a color string such as #RRGGBB.
        holder.binding.tImporte.setTextColor(Color.parseColor(transaccion.color));

    }

    /**
     * Replaces list and token without a change notification; rows update only once the caller
     * notifies the adapter.
     */
    public void AdaptadorNuevo(ArrayList<TransaccionMonedero> s, String token) {

        this.tokenGuardado = token;
        this.t = s;

    }

    public static class MonederoViewHolder extends RecyclerView.ViewHolder {

        private final ItemTransaccionMonederoBinding binding;

        public MonederoViewHolder(ItemTransaccionMonederoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
