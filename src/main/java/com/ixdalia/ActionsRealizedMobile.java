package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedList;

import modelo.PreferencesNews;

/**
 * Static hooks run after user actions. Each one checks the preferences held by MyApp for a
 * fancybox tied to that action and starts its download if there is one.
 */
public class ActionsRealizedMobile {
	Activity actividad;
	static int ONPREEXECUTE_FANCYBOX = 15;
	static int ONPOSTEXECUTE_FANCYBOX = 16;
	
	
	
	/**
	 * The preferences are stored in the app before the check so that the check reads these new
	 * values. A null activity or null preferences does nothing.
	 */
	public static void actionReturnBackground(Activity activity, final PreferencesNews preferencias){
		if(preferencias != null && activity != null){
			((MyApp)activity.getApplicationContext()).setPrefenciasNews(preferencias); // Guardamos las preferencias en la app
			comprobarFancyboxDespuesDeBackground(activity);
		}
	}
	
	/**
	 * Stores the preferences like actionReturnBackground but runs no fancybox check.
	 */
	public static void actionLogin(Activity activity, final PreferencesNews preferencias){
		if(preferencias != null && activity != null){
			((MyApp)activity.getApplicationContext()).setPrefenciasNews(preferencias); // Guardamos las preferencias en la app
		}
	}
	
	public static void actionHaOrganizadoEvento(Activity activity, int idEvento){
		// Event ids of zero or less are ignored.
		if(idEvento > 0 && activity != null){
			comprobarFancyboxDespuesDeOrganizarEvento(activity);
		}
	}
	
	public static void actionHaInvitado(Activity activity){
		if(activity != null){
			comprobarFancyboxDespuesDeInvitar(activity);
		}
	}
	
	public static void actionSeHaApuntadoEvento(Activity activity, int idEvento){
		if(idEvento > 0 && activity != null){
			comprobarFancyboxDespuesDeApuntarseEvento(activity);
		}
	}
	
	public static void actionHaOrganizadoClub(Activity activity, int idClubCreado){
		if(idClubCreado > 0 && activity != null){
			// The add-members screen opens only when no club fancybox was found. When a fancybox
			// download was started, that screen is not opened here.
			if(!comprobarFancyboxDespuesDeOrganizarClub(activity)){
				//Se llama a la pantalla invitar miembros 
				Intent irApantallaMostrarAmistosos = new Intent(activity, PantallaAnadirJugadoresGenericaTipoVarios.class);
				Bundle extras = new Bundle();
				// Marks the players screen as adding to a group, and the extra field carries the
				// new club id.
				extras.putInt("idPantallaInvocadora", PantallaAnadirJugadoresGenericaTipoVarios.ID_PANTALLA_ANADIR_JUGADORES_GRUPO);
				extras.putInt("idCampoExtra",idClubCreado); // NECESITO MANDAR LA ID DEL CLUB
				irApantallaMostrarAmistosos.putExtras(extras);
				activity.startActivityForResult(irApantallaMostrarAmistosos, PantallaGrupo.RESULT_CODE_ANADIR_MIEMBROS_GRUPO_RECIEN_CREADO);
			}
			
		}
	}
	
	
	/**
	 * Returns true only when a download was started. The cast assumes the application class is
	 * MyApp and throws ClassCastException otherwise.
	 */
	public static boolean comprobarFancyboxDespuesDeBackground(Activity activity){
		boolean nuevoFancybox = false;
		//Comprobamos si las preferencias tienen cargado un fancybox que mostrar despues de hacer login (MyApp)
		MyApp myApp= ((MyApp)activity.getApplicationContext());
		// A new empty queue is made on every call.
		LinkedList<Thread> cola = new LinkedList<Thread>();
		
		// Unlike the other checks, this one tests the after-login flag and passes its requirement
		// id instead of testing a value for null.
		if(myApp.getPrefenciasNews() != null && myApp.getPrefenciasNews().mostrarFancyDespuesDeLogin()){
			nuevoFancybox = true;
			PreferencesNews.lanzaHiloDescargaFancybox(activity, cola, myApp.getPrefenciasNews().getIdRequerimientoMostrarDespuesDeLogin());
		}
		
		return nuevoFancybox;
	}
	
	public static boolean comprobarFancyboxDespuesDeOrganizarEvento(Activity activity){
		boolean nuevoFancybox = false;
		//Comprobamos si las preferencias tienen cargado un fancybox que mostrar despues de organizar un evento (MyApp)
		MyApp myApp= ((MyApp)activity.getApplicationContext());
		LinkedList<Thread> cola = new LinkedList<Thread>();
		
		if(myApp.getPrefenciasNews() != null && myApp.getPrefenciasNews().getShowFancyboxAfterCreateEvent() != null){
			nuevoFancybox = true;
			PreferencesNews.lanzaHiloDescargaFancybox(activity, cola, myApp.getPrefenciasNews().getShowFancyboxAfterCreateEvent());
		}
		
		return nuevoFancybox;
	}
	
	public static boolean comprobarFancyboxDespuesDeInvitar(Activity activity){
		boolean nuevoFancybox = false;
		//Comprobamos si las preferencias tienen cargado un fancybox que mostrar despues de invitar (MyApp)
		MyApp myApp= ((MyApp)activity.getApplicationContext());
		LinkedList<Thread> cola = new LinkedList<Thread>();
		
		if(myApp.getPrefenciasNews() != null && myApp.getPrefenciasNews().getShowFancyboxAfterInvite() != null){
			nuevoFancybox = true;
			PreferencesNews.lanzaHiloDescargaFancybox(activity, cola, myApp.getPrefenciasNews().getShowFancyboxAfterInvite());
		}
		
		return nuevoFancybox;
	}
	
	public static boolean comprobarFancyboxDespuesDeApuntarseEvento(Activity activity){
		boolean nuevoFancybox = false;
		//Comprobamos si las preferencias tienen cargado un fancybox que mostrar despues de apuntarse a un evento (MyApp)
		MyApp myApp= ((MyApp)activity.getApplicationContext());
		LinkedList<Thread> cola = new LinkedList<Thread>();
		
		if(myApp.getPrefenciasNews() != null && myApp.getPrefenciasNews().getShowFancyboxAfterJoinGame() != null){
			nuevoFancybox = true;
			PreferencesNews.lanzaHiloDescargaFancybox(activity, cola, myApp.getPrefenciasNews().getShowFancyboxAfterJoinGame());
		}
		
		return nuevoFancybox;
	}
	
	public static boolean comprobarFancyboxDespuesDeOrganizarClub(Activity activity){
		boolean nuevoFancybox = false;
		//Comprobamos si las preferencias tienen cargado un fancybox que mostrar despues de crear un club (MyApp)
		MyApp myApp= ((MyApp)activity.getApplicationContext());
		LinkedList<Thread> cola = new LinkedList<Thread>();
		
		if(myApp.getPrefenciasNews() != null && myApp.getPrefenciasNews().getShowFancyboxAfterCreateClub() != null){
			nuevoFancybox = true;
			PreferencesNews.lanzaHiloDescargaFancybox(activity, cola, myApp.getPrefenciasNews().getShowFancyboxAfterCreateClub());
		}
		
		return nuevoFancybox;
	}
	
}
