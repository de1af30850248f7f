/*
 * Feeds a list view with one row per FechaNumeroEventos entry, showing its friendly date and its
 * match count followed by a string resource from the activity. The activity also supplies the
 * inflater. AdaptadorNuevo swaps in a new list and does not notify observers itself, so the list
 * view keeps its old rows until it is told the data changed.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedList;

import modelo.FechaNumeroEventos;

public class AdaptadorFechasPartidosInteresantes extends BaseAdapter { 
	
	private Activity activity;
	private LayoutInflater inflater=null;
	private LinkedList<FechaNumeroEventos> elementos;
	
	public AdaptadorFechasPartidosInteresantes(Activity actividad,
			LinkedList<FechaNumeroEventos> elementos) {
		super();
		this.activity = actividad;
		this.elementos= elementos;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() {
		return elementos.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position, not the list entry.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, and only a null convertView inflates a new one, with no
		// parent passed.
		View vi = convertView;if(convertView==null) vi = inflater.inflate(R.layout.item_partidos_interesantes_fechas, null);
        TextView tFecha = (TextView)vi.findViewById(R.id.tFecha);
        tFecha.setText(elementos.get(position).getFechaAmigable());
        
        TextView tNumero = (TextView)vi.findViewById(R.id.tNumeroPartidos); 
        tNumero.setText(elementos.get(position).getNumeroPartidos()+" "+activity.getString(R.string.eventosEnTuCiudad));
        return vi;
	}
	
	public void AdaptadorNuevo(LinkedList<FechaNumeroEventos> elementos){
		this.elementos=elementos;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}

}
