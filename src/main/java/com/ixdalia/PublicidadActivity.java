/*
 * Base activity with ad helpers. showAdsOncreate reads the stored login token, finds the given
 * layout and hides its bottom ad slot. Two static checks decide whether a splash should show,
 * using a saved preference and the current screen's class name.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixdalia.modelo.Login;

import java.util.LinkedList;

public class PublicidadActivity extends Activity {


	private final Context cont = this;


	String tokenGuardado="";
	LinearLayout linearLayoutHuecoAbajo;
	RelativeLayout relativeLayout;
	LinkedList<ClaseAdCampaignMobile> preferenciasDevueltas ;
	/**
	 * Remembers the last layout id passed to showAdsOncreate.
	 */
	private int layoutID=1;



	protected void showAdsOncreate(int layoutID){
		// Any failure, such as a layout id that is not found, is swallowed. The method may then
		// stop partway, after the token has already been read.
		try{

			DaoFichero fichero= new DaoFichero();
			Login loginFichero= fichero.leerJugador(getApplicationContext());
			if (loginFichero!=null){
				tokenGuardado=loginFichero.token;
			}

			this.layoutID=layoutID;
			relativeLayout= (RelativeLayout) findViewById(layoutID);

			linearLayoutHuecoAbajo=(LinearLayout)relativeLayout.findViewById(R.id.layoutPublicidadHuecoAbajo);

			if (linearLayoutHuecoAbajo!=null)linearLayoutHuecoAbajo.setVisibility(View.GONE);

			Log.v("Ads", "oncreate mo");

		}catch(Exception e){

		}

	}

	protected void showAdsOnresume(int layoutID){

	}



	public static boolean activoSplashVodafone(Activity activity){

		boolean activoSplashVodafone = false;
		SharedPreferences misPreferencias2 =   activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

		// The preference defaults to true, so when nothing is saved the answer comes from the
		// screen check alone.
		if(misPreferencias2.getBoolean("splashVodafoneActivado", true)){
			activoSplashVodafone=mostrarSplashVodafoneEstaPantalla(activity);
		}

		return activoSplashVodafone;
	}


	/**
	 * Returns true for every screen except the three named ones. getLocalClassName gives the name
	 * relative to the app package, and the comparison ignores case.
	 */
	public static boolean mostrarSplashVodafoneEstaPantalla(Activity activity){
		boolean mostrarSplashVodafone = true;

		String nombreActivityActual= activity.getLocalClassName();

		if (nombreActivityActual.equalsIgnoreCase("PantallaPartidoOpciones")){
			mostrarSplashVodafone=false;
		}else if (nombreActivityActual.equalsIgnoreCase("PantallaAnadirJugadoresPartido")){
			mostrarSplashVodafone=false;
		}
		else if (nombreActivityActual.equalsIgnoreCase("PantallaAmigosTuyosNoEnIxdalia")){
			mostrarSplashVodafone=false;
		}
		return mostrarSplashVodafone;
	}



	@Override
	public void onPause() {
		super.onPause();
	}

}
