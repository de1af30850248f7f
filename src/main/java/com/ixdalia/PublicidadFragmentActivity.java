/*
 * Acts as the fragment-based base activity for advertising screens, with static helpers that other
 * code calls with any Activity. showAdsOncreate resolves the ad container by id and hides its
 * bottom slot. activoSplashVodafone combines a stored preference with a per-screen exclusion list
 * to decide whether the splash shows. estaActivadoInterticial scans the ad campaign list held by
 * the MyApp application object for an active interstitial provider.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.LinkedList;

public class PublicidadFragmentActivity extends FragmentActivity {

    RelativeLayout relativeLayout;
    LinearLayout linearLayoutHuecoAbajo;
    /**
     * Default 1 until showAdsOncreate records the caller's container id.
     */
    private int layoutID=1;
    private final Context cont=this;
	private boolean refresco;
    String tokenGuardado="";
    /**
     * The slot lookup is null-checked, but a missing container still throws, and the catch
     * swallows it, skipping the log line.
     */
    protected void showAdsOncreate(int id){
        try{
            layoutID=id;
            relativeLayout = (RelativeLayout)findViewById(layoutID);
            linearLayoutHuecoAbajo=(LinearLayout) relativeLayout
                    .findViewById(R.id.layoutPublicidadHuecoAbajo);
            if(linearLayoutHuecoAbajo!=null) {
                linearLayoutHuecoAbajo.setVisibility(View.GONE);
            }
            Log.v("Ads", "oncreate mo");

        }catch(Exception e){
        }
    }


    protected void showAdsOnresume(int id){
    }

    /**
     * Missing preference counts as enabled; e.g. absent key on PantallaAnadirJugadoresPartido
     * gives true, then the screen check turns it false, while a stored false returns false without
     * checking the screen.
     */
    public static boolean activoSplashVodafone(Activity act) {
        SharedPreferences preferences = act.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        boolean activoSplashVodafone = preferences.getBoolean("splashVodafoneActivado", true);
        if (activoSplashVodafone) {
            activoSplashVodafone = mostrarSplashVodafoneEstaPantalla(act);
        }
        return activoSplashVodafone;
    }

    public static boolean mostrarSplashVodafoneEstaPantalla(Activity act) {
        //si devuelve true es que se mostrara
        //en estar pantallas no quiero splash vodafone
        Boolean mostrarSplashVodafoneAqui = true;
        // Matches the local class name, ignoring case, against three screens that never get the
        // splash.
        String pantallaActual = act.getLocalClassName();
        if (pantallaActual.equalsIgnoreCase("PantallaPartidoOpciones")
                || pantallaActual.equalsIgnoreCase("PantallaAnadirJugadoresPartido")
                || pantallaActual.equalsIgnoreCase("PantallaAmigosTuyosNoEnIxdalia")
                ) {
            mostrarSplashVodafoneAqui = false;
        }
        return mostrarSplashVodafoneAqui;
    }

    /**
     * Returns true if any entry has provider 3 and active 1, and a later inactive provider-3 entry
     * never resets it; e.g. [(2,1),(3,0),(3,1)] gives true, while a null or empty list gives
     * false.
     */
    public static boolean estaActivadoInterticial(Activity act) {
        boolean intersticialActivado = false;
        // The application object must be MyApp or the cast throws.
        LinkedList<ClaseAdCampaignMobile> preferenciasDevueltas =((MyApp) act.getApplicationContext()).getPreferenciasPublicidad();
        if (preferenciasDevueltas != null && preferenciasDevueltas.size() >= 1) {
            for (ClaseAdCampaignMobile itemPreferencia : preferenciasDevueltas) {
                // The provider id goes through text to an int, so an id whose text is not an
                // integer throws NumberFormatException out of this method.
                switch (Integer.parseInt("" + itemPreferencia.getIdProvider())) {
                    case 3: {
                        if (itemPreferencia.getActive() == 1) {
                            intersticialActivado = true;
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        return intersticialActivado;
    }


    @Override
    public void onPause()
    {
        super.onPause();
    }

}
