/*
 * Adds a banner-placement step to the map-screen advertising base that first only records the
 * container. showAdsOncreate and showAdsOnresume store the id and resolve the RelativeLayout, and
 * the base versions run later. That happens when onGetPreferencesAdvertisingOnCreate or
 * onGetPreferencesAdvertisingOnResume calls them with the stored id. onYOCResponseReceived places
 * a delivered ad view into that same container, so an id must be recorded before either callback
 * or the ad arrives.
 */
package com.ixdalia;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import modelo.VariablesPantalla;

public class PublicidadActivityInterstitialMap extends PublicidadActivityMap implements InterfaceComunesPadres, AdvertisingUtils.OnChangePreferencesAdvertising {
    VariablesPantalla variablesPantalla= new VariablesPantalla();
    RelativeLayout relativeLayout;
    /**
     * Starts at 1 and is kept apart from the base class's own layoutID; the callbacks below only
     * see an id recorded through these overrides.
     */
    private int layoutID=1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}

    /**
     * Replaces the base lookup so the bottom slot is not hidden yet; a failed cast or lookup is
     * swallowed and leaves the previous container.
     */
    @Override
    protected void showAdsOncreate(int id){
        try {
            layoutID=id;
            relativeLayout = (RelativeLayout)findViewById(layoutID);
        } catch(Exception e){
        }
    }
    @Override
    protected void showAdsOnresume(int id){
        try {
            layoutID=id;
            relativeLayout = (RelativeLayout)findViewById(layoutID);
        } catch(Exception e){
        }
    }

    /**
     * Reaches the base showAdsOncreate, which this class's override otherwise bypasses, using the
     * id stored earlier.
     */
    public void onGetPreferencesAdvertisingOnCreate(){
        super.showAdsOncreate(layoutID);
    }
    public void onGetPreferencesAdvertisingOnResume(){
        super.showAdsOnresume(layoutID);
    }


    /**
     * Removing before adding lets the same view arrive twice without addView refusing a view that
     * already has this container as parent.
     */
    @Override
    public void onYOCResponseReceived(View Responseview) {
        relativeLayout = (RelativeLayout)findViewById(layoutID);
        if(relativeLayout!=null){
            relativeLayout.removeView(Responseview);
            relativeLayout.addView(Responseview);
        }
    }
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            Log.v("Ads", "m destroy");
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
	public VariablesPantalla getVariablesPantalla() {
		return variablesPantalla;
	}

	@Override
	protected void onResume() {
		super.onResume();
        new Thread() {
            public void run() {
            }
        }.start();
	}


}
