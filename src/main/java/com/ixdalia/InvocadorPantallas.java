/*
 * Static helpers that open the app's other screens, each building an explicit Intent, attaching
 * the extras the target screen reads and choosing the transition animation. Four of them open
 * MisPartidos with the same set of extras, differing only in the "pantallaDondeIr" number. The
 * others open the match screen, the settings screen with a redirect flag, or an in-app web page. A
 * few write shared state first: the "MisPreferencias" preferences or fields on MyApp. The class
 * holds no state of its own, and every method needs the calling Activity to launch from.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.ixdalia.customViews.ToolbarHeaderPartido;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.modelo.PRO;
import com.ixdalia.paddleLevelForm.PaddleLevelFormActivity;
import com.ixdalia.util.Utils;

public class InvocadorPantallas {
	/**
	 * Clears the "actualizaPizarra" preference before opening MisPartidos. apply() updates the
	 * in-memory preferences at once and writes to disk later, so the flag is already false when
	 * the next screen reads it.
	 */
	public static void irPantallaPizarra(Activity activityParam)
	{
		Intent siguiente;
		SharedPreferences preferencias;
		Editor editor;
        Bundle extras;
        
    	preferencias = activityParam.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		editor = preferencias.edit();
		editor.putBoolean("actualizaPizarra", false);
		editor.apply();
				
		// With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing MisPartidos in the task
		// are finished, so MisPartidos is not stacked a second time.
		siguiente = new Intent(activityParam, MisPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        extras = new Bundle();
        extras.putBoolean("recargar", false);
        extras.putInt("tipoNotificacion", 800);
		extras.putInt("idAsocidadoAPantalla", 0);
		// The four MisPartidos helpers send the same recargar, tipoNotificacion and
		// idAsocidadoAPantalla values; only this number differs (23 here, 16, 5 and 1 in the
		// others).
		extras.putInt("pantallaDondeIr", 23);
		
		siguiente.putExtras(extras);
        
        activityParam.startActivity(siguiente);
        // Passing 0, 0 right after startActivity switches off the open animation.
        activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * Same launch as irPantallaPizarra with pantallaDondeIr 16, but without touching preferences.
	 */
	public static void irPantallaMisGrupos(Activity activityParam)
	{
		Intent siguiente;
        Bundle extras;
        
    	siguiente = new Intent(activityParam, MisPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
		extras = new Bundle();
        extras.putBoolean("recargar", false);
        extras.putInt("tipoNotificacion", 800);
		extras.putInt("idAsocidadoAPantalla", 0);
		extras.putInt("pantallaDondeIr", 16);
		
		siguiente.putExtras(extras);
        
        activityParam.startActivity(siguiente);
        activityParam.overridePendingTransition(0, 0);
	}
	
	public static void irPantallaMensajes(Activity activityParam)
	{
		Intent siguiente;
        Bundle extras;
        
    	siguiente = new Intent(activityParam, MisPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
		extras = new Bundle();
        extras.putBoolean("recargar", false);
        extras.putInt("tipoNotificacion", 800);
		extras.putInt("idAsocidadoAPantalla", 0);
		extras.putInt("pantallaDondeIr", 5);
		
		siguiente.putExtras(extras);
        
        activityParam.startActivity(siguiente);
        activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * Same launch with pantallaDondeIr 1.
	 */
	public static void irPerfilJugador(Activity activityParam)
	{
		Intent siguiente;
        Bundle extras;
        
		siguiente = new Intent(activityParam, MisPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        extras = new Bundle();
        extras.putBoolean("recargar", false);
        extras.putInt("tipoNotificacion", 800);
        extras.putInt("idAsocidadoAPantalla", 0);
        extras.putInt("pantallaDondeIr", 1);
        
        siguiente.putExtras(extras);
        
        activityParam.startActivity(siguiente);
        activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * esFinish only adds CLEAR_TOP. When redirigirAMiembros is false, the
	 * "redirigirAPaginaMiembros" key is left out of the bundle instead of being stored as false.
	 */
	public static void irPantallaPartido(Activity activityParam, boolean esFinish, int idEvento, boolean redirigirAMiembros)
	{
		Intent siguiente;
		Bundle extras;
		
		siguiente = new Intent(activityParam, FragmentActivityPantallaPartido.class);
    	if (esFinish)
        {
    		siguiente = siguiente.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    	
    	extras = new Bundle();
		extras.putInt("idEvento", idEvento);
		if (redirigirAMiembros)
        {
			extras.putBoolean("redirigirAPaginaMiembros", true);
        }
		
		siguiente.putExtras(extras);
        activityParam.startActivity(siguiente);
        activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * Like irPantallaPartido, but it always sets the flag that sends the match screen to the
	 * payment-method dialog.
	 */
	public static void irPantallaPartidoCuadroEligeFormaPagoApuntarse(Activity activityParam, boolean esFinish, int idEvento)
	{
		Intent siguiente;
		Bundle extras;
		
		siguiente = new Intent(activityParam, FragmentActivityPantallaPartido.class);
    	if (esFinish)
        {
    		siguiente = siguiente.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    	
    	extras = new Bundle();
		extras.putInt("idEvento", idEvento);
		extras.putBoolean("redirigirACuadroFormaPagoApuntarse", true);
		siguiente.putExtras(extras);
		
        activityParam.startActivity(siguiente);
        activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * A null id gives an empty bundle with no "extra" key. This is one of the few helpers that
	 * slides the new screen in from the left.
	 */
	public static void irPantallaOpcionesInvitar(Activity activityParam, String idEventoOGrupo)
	{
		Intent irAOpcionesInvitar;
        Bundle extras;
        
        irAOpcionesInvitar = new Intent(activityParam, PantallaOpcionesInvitar.class);
		extras = new Bundle();
		if (idEventoOGrupo != null)
		{
			extras.putString("extra", idEventoOGrupo);
		}
		irAOpcionesInvitar.putExtras(extras);
		activityParam.startActivity(irAOpcionesInvitar);
		activityParam.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Clears the match held in MyApp before launching, so the organiser gets nothing left there by
	 * an earlier screen. idEventoVolver -1 goes with editarEvento false, and the result comes back
	 * to the caller's onActivityResult under requestCode.
	 */
	public static void irPantallaOrganizarPartido(Activity activityParam, int requestCode)
	{
		Intent irAPartido = new Intent(activityParam, PantallaOrganizarPartido.class);
		Bundle extras;
		
		extras = new Bundle();
		extras.putBoolean("editarEvento", false);
		extras.putInt("idEventoVolver", -1);
		
		((MyApp)activityParam.getApplicationContext()).setPartidoPasar(null);
		
		irAPartido.putExtras(extras);
		activityParam.startActivityForResult(irAPartido, requestCode);
	}
	
	/**
	 * Opens group creation in create mode (editarGrupo false) and returns its result under
	 * requestCode.
	 */
	public static void irPantallaCrearClub(Activity activityParam, int requestCode)
	{
		Intent crearGrupo = new Intent(activityParam, PantallaGrupoCrear.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		crearGrupo.putExtra("editarGrupo", false);
		activityParam.startActivityForResult(crearGrupo, requestCode);
        activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * Hands the URL to any app that can view it. If startActivity throws, for example because no
	 * app handles the URI, a toast is shown instead.
	 */
	public static void irAbrirUrlNavegadorExterno(Activity activityParam, String url)
	{
		Intent browserIntent;
		Uri uri;
		 
		uri = Uri.parse(url);
        browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
        	activityParam.startActivity(browserIntent);
        }
        catch(Exception e)
        {
        	Toast.makeText(activityParam.getApplicationContext(), "Navegador No disponible", Toast.LENGTH_LONG).show();
        }
	}
	
	/**
	 * Opens the URL in the app's own HTML screen. A requestCode above 0 makes the call for a
	 * result; 0 or less starts it plainly. For example, irPantallaPayFlatRates passes 0, so no
	 * result comes back.
	 */
	public static void irAbrirInternalUrl(Activity activityParam, String url, String titulo, int requestCode)
	{
		Intent irAMovil = new Intent(activityParam, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle extra = new Bundle();
		extra.putString("urlCargar", url);
		extra.putString("titulo", titulo);
		irAMovil.putExtras(extra);
		if (requestCode > 0)
		{
			activityParam.startActivityForResult(irAMovil, requestCode);
		}
		else
		{
			activityParam.startActivity(irAMovil);
		}
		activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * Opens settings with a flag that redirects to the change-photo page. irPantallaEditarPerfil
	 * uses the same pattern with a different flag.
	 */
	public static void irPaginaCambiarFoto(Activity activityParam)
	{
		Intent irAlMasRato;
		Bundle extras;
		
		irAlMasRato = new Intent(activityParam, PantallaConfiguracion.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		extras = new Bundle();
    	extras.putBoolean("redirigirPaginaCambiarFoto", true);
    	irAlMasRato.putExtras(extras);
    	activityParam.startActivity(irAlMasRato);
    	activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * Plain settings launch with no redirect flag.
	 */
	public static void irPantallaConfiguracion(Activity activityParam)
	{
		Intent configuracion = new Intent(activityParam, PantallaConfiguracion.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activityParam.startActivity(configuracion);
		activityParam.overridePendingTransition(0, 0);
	}
	
	public static void irPantallaEditarPerfil(Activity activityParam)
	{
		Intent irAlMasRato;
		Bundle extras;
		
		irAlMasRato = new Intent(activityParam, PantallaConfiguracion.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		extras = new Bundle();
    	extras.putBoolean("redirigirPaginaEditarPerfil", true);
    	irAlMasRato.putExtras(extras);
    	activityParam.startActivity(irAlMasRato);
    	activityParam.overridePendingTransition(0, 0);
	}
	
	/**
	 * Offline, only a toast is shown and no state changes. Online, it clears the MyApp flag and
	 * records in preferences that the user was notified, before opening the contacts screen with
	 * request code 41.
	 */
	public static void irPantallaBuscarContactosAgenda(Activity activityParam)
	{
		Intent pantallaBuscarContactos;
		Bundle bundle;
		SharedPreferences preferencias; 
		Editor editor;
		
		if (Utils.isNetworkAvailable(activityParam))
		{
			((MyApp)activityParam.getApplicationContext()).setNecesitaAbrirPantallaAmigosContactos(false);
			
			preferencias = activityParam.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
			editor = preferencias.edit();
			editor.putBoolean("seLeHaNotificadoDePosiblesAmigosAgenda", true);
			editor.apply();
			
			pantallaBuscarContactos = new Intent(activityParam, PantallaAmigosTuyosEnIxdalia.class);
			bundle = new Bundle();
			bundle.putBoolean("cargaMiembrosDeMyApp", false);
			pantallaBuscarContactos.putExtras(bundle);
			activityParam.startActivityForResult(pantallaBuscarContactos, 41);
		}
		else
		{
			Toast.makeText(activityParam.getBaseContext(), activityParam.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Wraps the provider id in a PRO object sent as a Parcelable. pedida picks the slide animation
	 * over none, and esFinish adds CLEAR_TOP.
	 */
	public static void irPantallaPRO(Activity activityParam, String idProvider, boolean pedida, boolean esFinish)
	{
		Intent irADetallesPRO;
		Bundle bundle;
		PRO proPasar;
		
		proPasar = new PRO(idProvider);
		
		irADetallesPRO = new Intent(activityParam, PantallaDetailsPRO.class);
    	if (esFinish)
        {
    		irADetallesPRO.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		
        }
		bundle = new Bundle();
		bundle.putParcelable("pro", proPasar);
		irADetallesPRO.putExtras(bundle);
		activityParam.startActivity(irADetallesPRO);
		
		if (pedida)
        {
			activityParam.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        else
        {
        	activityParam.overridePendingTransition(0, 0);
        }
	}
	
	/**
	 * Uses request code 0. That code is not negative, so a result is still delivered to
	 * onActivityResult with code 0.
	 */
	public static void irPantallaPaddleLevel(Activity activityParam, boolean esFinish)
	{
		irPantallaPaddleLevel(activityParam, esFinish, 0);
	}
	
	public static void irPantallaPaddleLevel(Activity activityParam, boolean esFinish, int requestCode)
	{
		Intent irAPadelLevel;
		
		// CLEAR_TOP is set every time here; unlike the other helpers, esFinish only chooses the
		// animation.
		irAPadelLevel = new Intent(activityParam, PaddleLevelFormActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activityParam.startActivityForResult(irAPadelLevel, requestCode);
		
		if (esFinish)
		{
			activityParam.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		else
		{
			activityParam.overridePendingTransition(0, 0);
		}
	}
	
	/**
	 * Logs the analytics event first, then opens the report web page for the event id. The request
	 * code comes from ToolbarHeaderPartido, so the caller can detect when the report is done.
	 */
	public static void irPantallaRellenarActa(Activity activityParam, String idEvento, String titulo)
	{
		FirebaseAnalyticsLogger.getInstance(activityParam).sendEvent(AnalyticsEvent.EVENT_REGISTER_RESULT);
		irAbrirInternalUrl(activityParam, "https://www.sportsapp.example/mobileapp/webapp?startEventReport=1&eventoId=" + idEvento, titulo, ToolbarHeaderPartido.CODE_FILL_ACT_COMPLETED);
	}

	public static void irPantallaPaddleEvolution(Activity activityParam)
	{
		FirebaseAnalyticsLogger.getInstance(activityParam).sendEvent(AnalyticsEvent.PROFILE_PADEL_LEVEL);
		// Request code 0 makes irAbrirInternalUrl use plain startActivity.
		InvocadorPantallas.irAbrirInternalUrl(activityParam, "https://www.sportsapp.example/mobileapp/webapp?playerEvolution=1", activityParam.getString(R.string.evolutionlevel), 0);
	}

	/**
	 * The flat-rate id is appended to the page query, and no result is requested.
	 */
	public static void irPantallaPayFlatRates(Activity activityParam, int idFlatRates)
	{
		InvocadorPantallas.irAbrirInternalUrl(activityParam, "https://www.sportsapp.example/mobileapp/webapp?payFlatRate=1&idFlatRate=" + idFlatRates, activityParam.getString(R.string.payflatrate), 0);
	}
	
	/**
	 * abrirFormularioAlta is passed as "openAdd" to the schedule-preferences screen.
	 */
	public static void irPantallaPreferenciasHorarias(Activity activityParam, boolean abrirFormularioAlta)
	{
		Intent irAPreferenciasHorarias;
		Bundle bundle;
		
		irAPreferenciasHorarias = new Intent(activityParam, PantallaPreferenciasHorarias.class);
		bundle = new Bundle();
		bundle.putBoolean("openAdd", abrirFormularioAlta);
		irAPreferenciasHorarias.putExtras(bundle);
		activityParam.startActivity(irAPreferenciasHorarias);
		activityParam.overridePendingTransition(0, 0);
	}
}
