/*
 * Serves as the map-based base activity for screens with an ad area. showAdsOncreate finds the
 * container by id, hides its bottom slot and clears the banner flag, while showAdsOnresume does
 * nothing. PublicidadActivityInterstitialMap reaches these bodies through super. The static helper
 * decides from the activity's class name whether the splash should appear.
 */
package com.ixdalia;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.maps.MapActivity;

import java.util.LinkedList;

public class PublicidadActivityMap extends MapActivity{

    RelativeLayout relativeLayout;
    LinearLayout linearLayoutHuecoAbajo;
    private int layoutID=1;
    LinkedList<ClaseAdCampaignMobile> preferenciasDevueltas;

    String tokenGuardado="";

    boolean mobalooBannerActivado=false;
    /**
     * MapActivity requires this; false reports that no route is shown.
     */
    protected boolean isRouteDisplayed() {
        return false;
    }

    protected void showAdsOncreate(int id){
        try {
            layoutID=id;
            relativeLayout = (RelativeLayout)findViewById(layoutID);
            // There is no null check here, so a missing container or slot throws inside the try
            // and skips the log and flag reset.
            linearLayoutHuecoAbajo=(LinearLayout) relativeLayout
                    .findViewById(R.id.layoutPublicidadHuecoAbajo);
            linearLayoutHuecoAbajo.setVisibility(View.GONE);

            Log.v("Ads", "oncreate mo");
            mobalooBannerActivado=false;
        } catch(Exception e){
        }
    }
    protected void showAdsOnresume(int id){
    }

    public static boolean mostrarSplashVodafoneEstaPantalla(Activity act) {
        //si devuelve true es que se mostrara
        //en estar pantallas no quiero splash vodafone
        Boolean mostrarSplashVodafoneAqui = true;
        // getLocalClassName drops the app package, so the bare screen name is compared ignoring
        // case; only PantallaPartidoOpciones yields false.
        String pantallaActual = act.getLocalClassName();
        if (pantallaActual.equalsIgnoreCase("PantallaPartidoOpciones")
                ) {
            mostrarSplashVodafoneAqui = false;
        }
        return mostrarSplashVodafoneAqui;
    }


    @Override
    public void onPause()
    {
        super.onPause();
    }

}
