/*
 * Shows a five-tab navigation bar for a group screen, built in two steps. The constructor only
 * stores the context and attributes. initToolbarGrupo must then be called with the group data and
 * the id name of the selected tab. That call inflates the layout, highlights the selected tab,
 * copies the group's view permissions into fields, and fills the event and request badges. It also
 * wires each tab to a group activity: info carries the group id, while events and forum are
 * allowed only when the stored permissions are true.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class ToolbarGrupo extends LinearLayout {

	/**
	 * Saved by the two-argument constructor and used to inflate the layout and start activities.
	 * The listeners cast it to Activity, so it must be one.
	 */
	Context con;
	AttributeSet attrs;
	/**
	 * Default to false and are set once in initToolbarGrupo. The click listeners read them when a
	 * tab is tapped.
	 */
	boolean puedeVerForo=false;
	boolean puedeVerEventos=false;
	
	/**
	 * Leaves con null, and initToolbarGrupo calls methods on con, so only the two-argument
	 * constructor supports initialisation.
	 */
	public ToolbarGrupo(Context context) {
		super(context);
	}

	
	
	public ToolbarGrupo(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.con=context;
		this.attrs=attrs;

		
	}//public ToolbarGrupo(Context context, AttributeSet attrs) 

	
	
	/**
	 * Each call inflates navigation_grupo again into this bar, so it is meant to run once.
	 * infoGrupo is captured by the listeners and read again on every click.
	 */
	public void initToolbarGrupo(ClaseGrupoTodaInfo infoGrupo, String idTabSeleccionada)
	{
		
		
	
		// Set properties for layout
		this.setOrientation(HORIZONTAL);
		//  Set background of Toolbar 
		this.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
		//Inflate XML Layout Toolbar
		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li;
		li = (LayoutInflater) con.getSystemService(inflater);
		li.inflate(R.layout.navigation_grupo , this);
		
		
		String packageName = "com.ixdalia";
		// idTabSeleccionada must be the entry name of a tab id, for example "tab2" gives
		// "com.ixdalia:id/tab2". An unknown name gives identifier 0, and no tab is found for it.
		String containerTabName = packageName + ":id/" + idTabSeleccionada;
		int idTab = getResources().getIdentifier(containerTabName, null, null);

		final LinearLayout tab =  (LinearLayout) findViewById(idTab);
		// Marks the selected tab with a background colour, and the next lines make that tab
		// non-focusable and non-clickable.
		tab.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.negro_pulsada_barra));
		tab.requestFocus(idTab);
		tab.setFocusable(false);
		tab.setClickable(false);
		

	
		// Both permissions are copied at initialisation. A later change in infoGrupo does not
		// reach the events and forum checks.
		puedeVerForo = infoGrupo.puedeVerForo();
		puedeVerEventos = infoGrupo.puedeVerEventos();
		//*****************************************
		// ICONO INFORMACION GRUPO
		
			final LinearLayout tabInfoGrupo = (LinearLayout) findViewById(R.id.tab1);
			TextView tNuevasInfoGrupo = (TextView) tabInfoGrupo.findViewById(R.id.tNuevas1);
			
			tabInfoGrupo.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					

					Intent i = new Intent(con, PantallaGrupo .class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					Bundle extras = new Bundle();
					// PantallaGrupo receives the group id under the key "idGrupo".
					extras.putInt("idGrupo", infoGrupo.getIdGrupo());

					//Add the bundle to the intent.
					i.putExtras(extras);

					con.startActivity(i);

					((Activity )con).overridePendingTransition(0, 0);

					
				}//public void onClick(View v) 
			});
	
	
			//*****************************************
			// ICONO EVENTOS
			
			final LinearLayout tabEventos = (LinearLayout) findViewById(R.id.tab2);
			TextView tNuevasEventos = (TextView) tabEventos.findViewById(R.id.tNuevas2);
						
			
			// The badge is shown only for a positive count, for example 3 upcoming events shows
			// "3". A count of 0 or less leaves the badge as the layout defines it.
			if(infoGrupo.getNumeroProximosEventos()>0){
				tNuevasEventos.setVisibility(TextView.VISIBLE);
				tNuevasEventos.setText(""+infoGrupo.getNumeroProximosEventos());
				
			}
			
			tabEventos.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// When the events permission is false, the tap shows a message instead of
					// opening the events screen.
					if(puedeVerEventos==true){
						
						// No extras are added, so the events screen gets nothing from this bar
						// about which group it is.
						Intent i=new Intent(con, PantallaGrupo_Eventos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						con.startActivity(i);
		    			((Activity )con).overridePendingTransition(0, 0);
						
					}else{
						Toast.makeText(con, con.getString(R.string.noPermisosVerEventosGrupo),Toast.LENGTH_LONG).show();
					}
					
			
					
				}//public void onClick(View v) 
			});
		
		
	
			//*****************************************
			// ICONO MIEMBROS
			
			final LinearLayout tabMiembros = (LinearLayout) findViewById(R.id.tab3);
			TextView tNuevasMiembros = (TextView) tabMiembros.findViewById(R.id.tNuevas3);
						
			
			tabMiembros.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					

					Intent i = new Intent(con, PantallaGrupo_Miembros .class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					con.startActivity(i);
	    			((Activity )con).overridePendingTransition(0, 0);

					
				}//public void onClick(View v) 
			});
		
		
	
			//*****************************************
			// ICONO FORO
			
			final LinearLayout tabForo = (LinearLayout) findViewById(R.id.tab4);
			TextView tNuevasForo = (TextView) tabForo.findViewById(R.id.tNuevas4);
						

			tabForo.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					if(puedeVerForo==true){
						
						Intent i = new Intent(con, PantallaGrupo_Foro .class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						Bundle extras = new Bundle();
						// The forum screen receives the write permission as the boolean
						// "puedeEscribir". It is read from infoGrupo at click time, unlike the
						// view permission.
						extras.putBoolean("puedeEscribir", infoGrupo.puedeEscribirForo());

						//Add the bundle to the intent.
						i.putExtras(extras);
						con.startActivity(i);
		    			((Activity )con).overridePendingTransition(0, 0);
		    			
					}else{
						Toast.makeText(con, con.getString(R.string.noPermisosVerYEscribirForoGrupo),Toast.LENGTH_LONG).show();
					}
				}//public void onClick(View v) 
			});
			
			
			//*****************************************
			// ICONO SOLICITUDES Y OPCIONES
			
			final LinearLayout tabOpciones = (LinearLayout) findViewById(R.id.tab5);
			TextView tNuevasOpciones = (TextView) tabOpciones.findViewById(R.id.tNuevas5);
						
			// Pending requests are shown on the options tab under the same positive-only rule as
			// the events badge.
			if(infoGrupo.getNumeroSolicitudes()>0){
				tNuevasOpciones.setVisibility(TextView.VISIBLE);
				tNuevasOpciones.setText("" + infoGrupo.getNumeroSolicitudes());				
			}
			
			
			tabOpciones.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					

					// Like the members tab, this starts its screen with CLEAR_TOP and no extras,
					// then turns off the transition.
					Intent i = new Intent(con, PantallaGrupo_Opciones .class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					con.startActivity(i);
	    			((Activity )con).overridePendingTransition(0, 0);

					
				}//public void onClick(View v) 
			});

	}//public void initToolbarGrupo(ClaseGrupoTodaInfo infoGrupo, String idTabSeleccionada)

}//Class ToolbarGrupo extends LinearLayout
