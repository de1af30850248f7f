/*
 * Adds an interstitial variant to the fragment advertising base that first only records the ad
 * container. The showAds overrides store the id and resolve the RelativeLayout. The
 * advertising-preference callbacks later pass that id to the base methods, which hide the bottom
 * slot. onYOCResponseReceived inserts a delivered ad view into the same container.
 */
package com.ixdalia;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import modelo.VariablesPantalla;

public class PublicidadFragmentActivityInterstitial extends PublicidadFragmentActivity implements InterfaceComunesPadres, AdvertisingUtils.OnChangePreferencesAdvertising {
    VariablesPantalla variablesPantalla= new VariablesPantalla();
    RelativeLayout relativeLayout;
    /**
     * Separate from the base class's layoutID; stays 1 until one of the overrides below receives
     * an id.
     */
    private int layoutID=1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}

    /**
     * Unlike the base, this does not touch the bottom slot; that waits for
     * onGetPreferencesAdvertisingOnCreate.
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
     * Runs the base showAdsOncreate with the id saved by the override, hiding the bottom slot at
     * that point.
     */
    public void onGetPreferencesAdvertisingOnCreate(){
        super.showAdsOncreate(layoutID);
    }
    public void onGetPreferencesAdvertisingOnResume(){
        super.showAdsOnresume(layoutID);
    }



    /**
     * Looks the container up again each time; removing first prevents addView from rejecting a
     * view already placed here by an earlier response.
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
