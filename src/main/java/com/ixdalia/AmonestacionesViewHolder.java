/*
 * Caches the views of one sanction row (its background layout, date, organizer name, comment and
 * card-type icon), looked up once when the holder is built so an adapter can bind rows without
 * searching the view tree again.
 */
package com.ixdalia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AmonestacionesViewHolder extends RecyclerView.ViewHolder{
    protected TextView fecha, organizador,cometario;
    protected ImageView iconoTarjeta;
    protected LinearLayout backgroundLayout;
    

    public AmonestacionesViewHolder(View v) {
        super(v);        
        backgroundLayout = v.findViewById(R.id.layoutAmonestacion);
        fecha = (TextView) v.findViewById(R.id.fecha);
        organizador = (TextView) v.findViewById(R.id.nameOrganizador);
        iconoTarjeta = v.findViewById(R.id.tipoTarjeta);
        cometario = (TextView) v.findViewById(R.id.comentarioSancion);
        
    }
}
