/*
 * Activity subclass whose own show methods only store a layout id and look that layout up. The
 * preference callbacks from AdvertisingUtils call the parent's versions of those methods, which
 * read the token and hide the bottom slot. A received banner view is moved into the stored layout.
 */
package com.ixdalia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.LinkedList;

import modelo.VariablesPantalla;

public class PublicidadActivityInterstitial extends PublicidadActivity implements InterfaceComunesPadres,AdvertisingUtils.OnChangePreferencesAdvertising {


	
	VariablesPantalla variablesPantalla=new VariablesPantalla();

	/**
	 * Shadows the parent's relativeLayout, so the parent's showAdsOncreate fills its own field and
	 * not this one.
	 */
	RelativeLayout relativeLayout;



	/**
	 * Set by either show method, and read by the preference callbacks and onYOCResponseReceived;
	 * it starts at 1.
	 */
	private int layoutID=1;




	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

	}




	@Override
	protected void showAdsOncreate(int layoutID){
		try{

			this.layoutID=layoutID;
			relativeLayout= (RelativeLayout) findViewById(this.layoutID);

		}catch(Exception e){

		}

	}


	@Override
	protected void showAdsOnresume(int layoutID){
		try{

			this.layoutID=layoutID;
			relativeLayout= (RelativeLayout) findViewById(this.layoutID);

		}catch(Exception e){

		}

	}



	@Override
	public void onGetPreferencesAdvertisingOnCreate() {
		// The super call skips this class's override and runs the parent's token read and slot
		// hiding with the stored id.
		super.showAdsOncreate(this.layoutID);
	}




	@Override
	public void onGetPreferencesAdvertisingOnResume() {
		super.showAdsOnresume(this.layoutID);

	}




	@Override
	public VariablesPantalla getVariablesPantalla() {
		return variablesPantalla;

	}




	@Override
	public void onYOCResponseReceived(View bannerView) {
		// Removing the banner first stops addView from throwing when it is already a child of this
		// layout. removeView does nothing if the banner has another parent.
		relativeLayout= (RelativeLayout) findViewById(this.layoutID);
		if (relativeLayout!=null){
			relativeLayout.removeView(bannerView);
			relativeLayout.addView(bannerView);
		}
	}







	public static void guardaPreferenciasPublicidadVodafone(LinkedList<ClaseAdCampaignMobile> preferenciasDevueltas,Activity act) {
		AdvertisingUtils.guardaPreferenciasPublicidadVodafone(preferenciasDevueltas,act);
	}

	/**
	 * Delegates to the same AdvertisingUtils method as the method above.
	 */
	public static void guardaPreferenciasPublicidad(LinkedList<ClaseAdCampaignMobile> preferenciasDevueltas,Activity act) {
		AdvertisingUtils.guardaPreferenciasPublicidadVodafone(preferenciasDevueltas,act);
	}


	@Override
	protected void onResume (){
		super.onResume();



		Thread backgroundThread = new Thread() {
			public void run() {

			}
		};
		// Start the thread
		backgroundThread.start();

	}



	@Override
	public void onPause() {
		super.onPause();
	}



	@Override
	protected void onDestroy() {
		try{
			Log.v("Ads", "m destroy");
		}catch(Exception e){

		}
		super.onDestroy();
	}



	@Override
	protected  void onStop() {
		super.onStop();
	}


}
