/*
 * Backs a list view of events: each row shows one LocalActual's icons, title, date, field, sport,
 * enrolment count and organizer, and a tap on a row opens the event screen for that item's match
 * id. AdaptadorNuevo replaces the list and AnadirMas extends it page by page. Both also update the
 * stored token that decides whether a tap does anything. Rows are recycled through convertView, so
 * getView rewrites every bound field each time.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdalia.modelo.LocalActual;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorEventosPaginados extends BaseAdapter {

    private Activity activity;
    /**
     * Each constructor and AdaptadorNuevo reassign it.
     */
    private LayoutInflater inflater=null;
    private ArrayList<LocalActual> items;
    /**
     * Taps open the event screen only while this is non-empty.
     */
    String tokenGuardado;
	int posicionInvitacionABorrar = 0;
	boolean telefonos = false;
	
	
    public AdaptadorEventosPaginados (Activity a, ArrayList<LocalActual> d, String tokenGuardado) {
       activity = a;
       this.tokenGuardado = tokenGuardado;
       items=d;
       inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public int getCount() {
        return items.size();
   }

   @Override
   public Object getItem(int position) {
        // Returns the position itself, not the LocalActual, so callers that need the item must
        // index into the list.
        return position;
   }

   @Override
   public long getItemId(int position) {
        return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
	   View vi = convertView;
       // Reuses the recycled row when one is given and inflates a fresh one only otherwise.
       if(convertView==null)
           vi = inflater.inflate(R.layout.iconrowpartidos, null);
       
       
       LinearLayout layoutGeneral = (LinearLayout) vi.findViewById(R.id.layoutGeneral);
       // The listener reads the position from this tag at tap time, so a recycled row rebound from
       // position 3 to 17 opens item 17.
       layoutGeneral.setTag(Integer.valueOf(position));
       layoutGeneral.setOnClickListener(v -> {

		   // Any exception while starting the event screen is caught, and the tap then does
		   // nothing.
		   try {
				  int pos = (Integer) v.getTag() ;
				   
				 if (!tokenGuardado.equalsIgnoreCase("")) {
					   
					   Intent intent = new Intent(v.getContext(), FragmentActivityPantallaPartido.class);
					   Bundle extras = new Bundle();
						extras.putInt("idEvento", items.get(pos).getLocalIdPartido());
						intent.putExtras(extras);
						v.getContext().startActivity(intent);
						//Animaciones cambio de actividad
						((Activity) v.getContext()).overridePendingTransition(0, 0);
					}
				
		   } catch (Exception e) {}  
       
       });

       // Each looked-up view is null-checked below, so a row layout lacking some of these ids
       // still binds the rest.
       LocalActual item = items.get(position);
      
       if (item != null) {
           TextView title = (TextView)vi.findViewById(R.id.row_titulo);
           TextView fecha = (TextView)vi.findViewById(R.id.row_fecha);
           ImageView icon = (ImageView) vi.findViewById(R.id.icon);
           ImageView iconSexo = (ImageView)vi.findViewById(R.id.iconSexo);
           ImageView iconCandado = (ImageView)vi.findViewById(R.id.iconCandado);
           TextView campo = (TextView)vi.findViewById(R.id.row_campo);
           TextView deporte = (TextView)vi.findViewById(R.id.row_deporte);
           TextView inscritos = (TextView)vi.findViewById(R.id.row_inscritos);
           TextView organizador = (TextView)vi.findViewById(R.id.row_organizador);
           if (icon!=null) {
               icon.setImageResource(item.getLocalImage());
		   }
           if (iconSexo!=null) {
        	   iconSexo.setImageResource(item.getLocalImageSexo());
           }
           if (iconCandado!=null) {
        	   iconCandado.setImageResource(item.getLocalImageCandado());
           }
           
           
           if (title!=null) {
        	   title.setText(item.getLocalTituloPartido());
           }
           if (fecha!=null) {
               fecha.setText(item.getLocalFecha());
           }
           if (campo!=null) {
               campo.setText(item.getLocalCampo());
           }
           if (deporte!=null) {
               deporte.setText(item.getLocalDeporte());
           }
           if (inscritos!=null) {
               // Shows the label followed by enrolled/capacity: 7 enrolled out of 10 places gives
               // the label then " 7/10".
               inscritos.setText(activity.getString(R.string.Inscritos)+ " " + item.getLocalInscritos()+"/"+item.getLocalCapacidad());
           }
           if (organizador!=null) {
               organizador.setText(item.getLocalOrganizador());
           }
       }
       return vi;
   }

	/**
	 * Replaces the whole list. Nothing here notifies the list view, so the caller has to trigger a
	 * refresh.
	 */
	public void AdaptadorNuevo (ArrayList<LocalActual> d, String tokenGuardado) {
	       this.tokenGuardado = tokenGuardado;
	       items=d;
	       inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		   }
	
	/**
	 * Appends the next page to the current list object, so the list handed to the constructor or
	 * to AdaptadorNuevo grows as well. As with AdaptadorNuevo, the refresh is left to the caller.
	 */
	public void AnadirMas (ArrayList<LocalActual> d, String tokenGuardado) {
	       this.tokenGuardado = tokenGuardado;
	       items.addAll(d);
		   }
}
