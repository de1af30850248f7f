/*
 * Downloads ad campaign settings from the server in an AsyncTask and stores them in MyApp. It then
 * walks the campaigns by provider id to start a YOC banner (4) or a YOC interstitial (10). When
 * each download finishes, the host activity is notified through OnChangePreferencesAdvertising,
 * and the activity must implement that interface. Paired flags stop the same ad from being
 * activated twice; close, failure, stop and pause clear them. advertisingDownloading blocks new
 * downloads while one runs and for 8000 ms after it ends. A one-shot SharedPreferences flag read
 * by haVueltoSegundoPlano lets the interstitial show again on a later resume.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.zendelia.sdk.YocAdManager;
import com.zendelia.sdk.adview.YocAdViewContainer;
import com.zendelia.sdk.mraid.EnhancedMraidProperties;
import com.zendelia.sdk.util.AdSize;
import com.zendelia.sdk.view.category.ActionTracker;
import com.zendelia.sdk.view.category.AdActionTracker;

import dao.servidor.ConexionServidor;

import java.util.LinkedList;

public class AdvertisingUtils implements ActionTracker, AdActionTracker{

	/**
	 * Created lazily, then reused for every interstitial load. stopYoc, pauseYoc and
	 * onAdResponseReceived also use it.
	 */
	private YocAdManager _yocAdManager;

	/**
	 * Written on the background thread in doInBackground and read on the UI thread in
	 * onPostExecute.
	 */
	LinkedList<ClaseAdCampaignMobile> preferenciasDevueltas;

	/**
	 * A non-null task means that kind of load is in flight, so descargaPreferenciasPublicidad
	 * won't start a duplicate. onPostExecute sets the field back to null.
	 */
	private AsyncClassCargaPreferencias taskCargaPreferenciasOnCreate;
	private AsyncClassCargaPreferencias taskCargaPreferenciasOnResume;

	// Variable donde se guarda el token del usuario para poder acceder.
	String tokenGuardado = "";




	// Milisegundos que tarda en tpardar en aparecer el intersticial
	private static final int delayInterstitial = 3*1000;

	/**
	 * Each ad type has a provider-specific flag and a general flag. Both must be false before that
	 * ad is started.
	 */
	boolean yocInterstitialActivado = false;
	boolean yocBannerActivado = false;

	boolean bannerActivado = false;
	boolean intersticialActivado = false;

	boolean advertisingDownloading = false;

	Activity activity;
	Context context;
	MyApp appState;
	
	public AdvertisingUtils(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
		appState = ((MyApp)activity .getApplicationContext()); 
		// Field initializers run before the constructor body, so this overrides the false at
		// firstime's declaration. The first qualifying resume therefore shows the interstitial
		// without waiting for the preference flag.
		firstime = true;
	}

	public void descargaPreferenciasPublicidad(final boolean onCreate, final boolean onResume){

		// execute() runs onPreExecute on the calling thread, which sets advertisingDownloading.
		// That happens after this check has passed, so when both flags are true, both tasks still
		// start.
		if (!advertisingDownloading) {
			if (Utils.isNetworkAvailable(activity)) {

				if (onCreate && taskCargaPreferenciasOnCreate == null) {
					taskCargaPreferenciasOnCreate = new AsyncClassCargaPreferencias(true, false);
					taskCargaPreferenciasOnCreate.execute();
				}
				if (onResume && taskCargaPreferenciasOnResume == null) {
					taskCargaPreferenciasOnResume = new AsyncClassCargaPreferencias(false, true);
					taskCargaPreferenciasOnResume.execute();
				}

			}
		}
	}

	// Cancelamos la tarea de carga y liberamos la referencia
	@SuppressWarnings("deprecation")
	private void handleOnBackButtonCargaPreferenciasOnResume(){
		// Cancelling a task that already reached onPostExecute has no effect. The real effect is
		// nulling the field so a later call can start a new load.
		if(taskCargaPreferenciasOnResume!=null){
			taskCargaPreferenciasOnResume.cancel(true);
			taskCargaPreferenciasOnResume = null;
		}
	}

	// Cancelamos la tarea de carga y liberamos la referencia
	@SuppressWarnings("deprecation")
	private void handleOnBackButtonCargaPreferenciasOnCreate(){
		if(taskCargaPreferenciasOnCreate!=null){
			taskCargaPreferenciasOnCreate.cancel(true);
			taskCargaPreferenciasOnCreate = null;
		}
	}

	/**
	 * Stores the campaigns in the application object, so they outlive this activity.
	 */
	public static void guardaPreferenciasPublicidad(LinkedList<ClaseAdCampaignMobile> p, Activity activity){

		MyApp appState = ((MyApp)activity .getApplicationContext()); 
		appState.setPreferenciasPublicidad(p);

		if(Utils.verMensajesLog){
			Log.i("PXR","AA Guardo preferencias publi "+p);
		}

	}





	// Guardamos en las preferencias si el splash de Vodafone (provider 2) esta activo
	public static void guardaPreferenciasPublicidadVodafone(LinkedList<ClaseAdCampaignMobile> p, Activity activity){

		boolean activaVodafone = false;

		// The result is false when the list is null or empty, or when it has no provider-2 entry
		// with active == 1. A single active one is enough to make it true.
		if(p != null && p.size()>0){

			for (ClaseAdCampaignMobile a : p){

				// Converting through a string accepts whatever type getIdProvider returns. A value
				// that is not numeric throws NumberFormatException.
				int idProvide = Integer.parseInt(""+a.getIdProvider());

				switch(idProvide) {
				case 2:

					if(a.getActive() == 1){
						activaVodafone = true;
					}

					break;
				default:
					break;
				}
			}
		}
		
		// Mode 0 is MODE_PRIVATE. commit writes synchronously on the calling thread.
		SharedPreferences updateSHistory = activity.getSharedPreferences("MisPreferencias", 0);
		SharedPreferences.Editor updSP = updateSHistory.edit();
		updSP.putBoolean("splashVodafoneActivado", activaVodafone);
		updSP.commit();
	}









	public void compruebaPreferenciasYActivaPublicidadCorrespondiente(boolean onCreate, boolean onResume){

		if(Utils.verMensajesLog){
			Log.i("PXR","AA compruebaPreferenciasYActivaPublicidadCorrespondiente en publicidadActivityInterticial");
		}

		// Needs at least one campaign, a real device and ads enabled globally. Otherwise nothing
		// is activated.
		if(preferenciasDevueltas!=null && preferenciasDevueltas.size()>=1 && !Utils.estoyEnEmulador && Utils.publicidadActivada){

			if(Utils.verMensajesLog){
				Log.i("PXR","AA se cumple preferenciasDevueltas!=null && preferenciasDevueltas.size()>=1 && !Utils.estoyEnEmulador");
			}

			for (ClaseAdCampaignMobile a : preferenciasDevueltas){

				int idProvide = Integer.parseInt(""+a.getIdProvider());

				switch(idProvide) {
				case 4:
					activaYocBanner(a, onCreate, onResume);
					break;

				// Provider 8 is matched on purpose and ignored.
				case 8:
					break;

				case 10:
					activaYocInterticial(a, onCreate, onResume);
					break;

				default:
					break;
				}
			}
		}
	}



	// Banner de Yoc (provider 4)
	public void activaYocBanner(ClaseAdCampaignMobile a, boolean onCreate, boolean onResume){

		try{

			// Banners are only handled on the onCreate pass. Interstitials are only handled on the
			// onResume pass.
			if(a.getActive().intValue() == 1 && onCreate){


				if(estaPantallaTieneBannerYoc(activity)){

					if(yocBannerActivado == false){

						if(bannerActivado == false){

							yocBannerActivado = true;
							bannerActivado = true;
							metodosOnCreateYocBanner(a);
						}
					}
				}
			}
		}
		catch(Exception ex){
		}

	}

	public static boolean estaPantallaTieneBannerYoc(Activity activity){

		// Compares the class name relative to the app package, ignoring case. For example,
		// "PantallaMapa" returns true and any name not listed returns false.
		if(!activity.getLocalClassName().equalsIgnoreCase("ListaPartidos") &&
				!activity.getLocalClassName().equalsIgnoreCase("MisPartidos") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaMapa") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaPizarra") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaPartidoMapa") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaPartido") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaPartidoMiembros") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaPartidoForo") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaPartidoOpciones") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaGrupo") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaMapaPuntosGenerica") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaMisGrupos") && 
				!activity.getLocalClassName().equalsIgnoreCase("PantallaGrupo_Eventos") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaGrupo_Miembros") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaGrupo_Foro") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaGrupo_Opciones") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaGrupoSolicitudes") &&

				!activity.getLocalClassName().equalsIgnoreCase("PantallaMensajes") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaMensajesConversacion") &&
				!activity.getLocalClassName().equalsIgnoreCase("PantallaInvitarGrupo")

				){
			return false;
		}
		else{
			return true;
		}
	}




	boolean firstime = false;

	public void activaYocInterticial(ClaseAdCampaignMobile a, boolean onCreate, boolean onResume){

		try{

			if(Utils.verMensajesLog){
				Log.i("PXR","AA \ufffdactivaYocInterticial?");
			}

			// Java's && stops at the first false part, so haVueltoSegundoPlano runs before
			// firstime is checked. That means the one-shot preference flag gets consumed even on
			// the first resume.
			if(a.getActive().intValue() == 1 && onResume && (haVueltoSegundoPlano() || firstime)){
				
				firstime = false;

				if(Utils.verMensajesLog){
					Log.i("PXR","AA \ufffdactivaYocInterticial? se cumple: a.getActive()==1 && onResume && haVueltoSegundoPlano()");
				}

				if(yocInterstitialActivado == false){

					if(Utils.verMensajesLog){
						Log.i("PXR","AA \ufffdactivaYocInterticial? se cumple:yocInterstitialActivado=false");
					}

					if(intersticialActivado == false){

						if(Utils.verMensajesLog){
							Log.i("PXR","AA \ufffdactivaYocInterticial? se cumple: se intersticialActivado=false");
						}

						// Flags are set before the ad is created, so a second check can't start it
						// again. If creation throws, they are cleared so a later resume can retry.
						yocInterstitialActivado = true;
						intersticialActivado = true;
						try{
							metodosOnCreateYocInterticial(a);
						}
						catch(Exception e){
							yocInterstitialActivado = false;
							intersticialActivado = false;
						}
					}
				}
			}
		}
		catch(Exception ex){
		}

	}

	public boolean haVueltoSegundoPlano(){

		SharedPreferences updateSHistory = activity.getSharedPreferences("MisPreferencias", 0);
		// Reads the flag once and clears it. When set, it also clears intersticialActivado so the
		// next activation check can pass.
		if(updateSHistory.getBoolean("activaYocInterticialSiCorresponde", false)){
			
			intersticialActivado = false;

			SharedPreferences.Editor updSP = updateSHistory.edit();
			updSP.putBoolean("activaYocInterticialSiCorresponde", false);
			updSP.commit();

			if(Utils.verMensajesLog){
				Log.i("PXR","AA variable ha vuelto de segundo plano = true");
			}


			return true;
		}

		if(Utils.verMensajesLog){
			Log.i("PXR","AA variable ha vuelto de segundo plano = false");
		}

		return false;

	}


	public void metodosOnCreateYocBanner(ClaseAdCampaignMobile a){
		initBannerYocView(a);
		loadBannerYocAd(a);
	}


	public void metodosOnCreateYocInterticial(ClaseAdCampaignMobile a){


		if(Utils.verMensajesLog){
			Log.i("PXR","AA metodosOnCreateYocInterticial");
		}

		initInterstitialView(a);
		loadInterstitialAd(a);
	}


	private void initInterstitialView(ClaseAdCampaignMobile a) {

		if(Utils.verMensajesLog){
			Log.i("YOC","Creamos el interstitial de YOC");
		}



		try{
			// After the first creation the manager is reused, so later calls keep the first
			// campaign id even if a different one is passed.
			if (_yocAdManager == null) {

				_yocAdManager = new YocAdManager(context, 
						a.getIdCampaignByProvider(), 
						AdSize.BANNER_INTERSTITIAL, 
						this, 
						false);
			}
		}
		catch(Exception ex){
			if(Utils.verMensajesLog){
				Log.i("YOC ERROR","ERROR AL CREAR INTERSTICIAL DE YOC");
			}
		}
	}





	private void loadInterstitialAd(ClaseAdCampaignMobile a) {

		if(Utils.verMensajesLog){
			Log.i("YOC","AA loadInterstitialAd yoc");
		}

		// Recreates the manager if initInterstitialView swallowed an error. A second failure here
		// reaches activaYocInterticial's catch, which resets the flags.
		if (_yocAdManager == null) {

			_yocAdManager = new YocAdManager(context, 
					a.getIdCampaignByProvider(), 
					AdSize.BANNER_INTERSTITIAL, 
					this, 
					false);
		}

		// Mostramos el intersticial tras delayInterstitial milisegundos
		if(Utils.verMensajesLog){
			Log.d("YOC","Se va a mostrar el interstitial tras 5 segundos");
		}

		// Bound to the looper of the calling thread, which is the UI thread when reached from
		// onPostExecute. refresh runs after delayInterstitial, which is 3000 ms.
		final Handler handler2 = new Handler();
		handler2.postDelayed(new Runnable() {
			@Override
			public void run() {

				_yocAdManager.refresh();

			}
		}, delayInterstitial);
	}





	/**
	 * An inner class, so each task reads and writes the outer fields directly.
	 */
	public class AsyncClassCargaPreferencias extends AsyncTask<Void, String, Void> {

		boolean onCreate = false;
		boolean onResume = false;

		public AsyncClassCargaPreferencias(boolean onCreate, boolean onResume){
			this.onCreate = onCreate;
			this.onResume = onResume;
		}


		@Override
		protected void onPreExecute() {
			try{
				advertisingDownloading = true;

				DaoFichero daoFichero = new DaoFichero();					
				Login datosJugador = daoFichero.leerJugador(activity.getApplicationContext());							
				if (datosJugador!=null){
					tokenGuardado = datosJugador.getToken();	
				}
			}
			catch(Exception ex){
				// On failure the token keeps its previous value and the download continues without
				// the flag set.
				advertisingDownloading = false;
			}

		}

		@Override
		protected Void doInBackground(Void... params) {


			ConexionServidor c = new ConexionServidor();	
			// A null result stores nothing, and the later activation check skips it because of its
			// null test.
			preferenciasDevueltas = c.getConfAdvertising(tokenGuardado);				

			if(preferenciasDevueltas!=null){				
				guardaPreferenciasPublicidad(preferenciasDevueltas, activity);					
			}	

			return null;
		}	  	 


		@Override
		protected void onPostExecute(Void result) {

			try{

				compruebaPreferenciasYActivaPublicidadCorrespondiente(onCreate, onResume);

				// Llamamos al onCreate de la activity donde estamos para decirle que ya tenemos los datos de la publicidad
				OnChangePreferencesAdvertising interfaceAdvertising = (OnChangePreferencesAdvertising) activity;
				// Each task is built with exactly one of onCreate or onResume set, so only one
				// callback runs.
				if(onCreate){
					interfaceAdvertising.onGetPreferencesAdvertisingOnCreate();
					handleOnBackButtonCargaPreferenciasOnCreate();
				}
				else if(onResume){
					interfaceAdvertising.onGetPreferencesAdvertisingOnResume();
					handleOnBackButtonCargaPreferenciasOnResume();
				}

				
				// The flag stays set for 8000 ms after completion, so download requests in that
				// window are ignored.
				Handler handler2 = new Handler();
				handler2.postDelayed(new Runnable() {
					@Override
					public void run() {

						advertisingDownloading = false;

					}
				}, 8000);

			}
			catch(Exception ex){
				advertisingDownloading = false;
			}
		}

	}






	public interface OnChangePreferencesAdvertising {
		public void onYOCResponseReceived(View a);     
		public void onGetPreferencesAdvertisingOnCreate();
		public void onGetPreferencesAdvertisingOnResume();
	}




















	/**
	 * Clearing both flags lets a later resume try the interstitial again.
	 */
	@Override
	public void onAdLoadingFailed(YocAdManager adManager, String message, boolean isRecoverable) {
		if(Utils.verMensajesLog){
			Log.d("YOC onAdLoadingFailed","failed to load ad with the following message: " + message);
		}

		yocInterstitialActivado = false;
		intersticialActivado = false;
	}

	@Override
	public void onAdLoadingFinished(YocAdManager adManager, String message) {
		if(Utils.verMensajesLog){
			Log.d("YOC onAdLoadingFinished","finished loading the ad");
		}
	}

	@Override
	public void onAdLoadingStarted(YocAdManager adManager) {
		if(Utils.verMensajesLog){
			Log.d("YOC onAdLoadingStarted","started loading the ad");
		}
	}

	@Override
	public void onAdRequestStarted(YocAdManager adManager) {
		if(Utils.verMensajesLog){
			Log.d("YOC onAdRequestStarted","started requesting the ad");
		}
	}

	@Override
	public void onAdResponseReceived(YocAdManager adManager, String response) {

		if(Utils.verMensajesLog){
			Log.d("YOC","received ad response");
		}


		// Hands the manager's view container to the host activity through its callback.
		YocAdViewContainer adModuleView = _yocAdManager.getYocAdViewContainer();
		_yocAdManager.setAdActionTracker(this);


		OnChangePreferencesAdvertising interfaceAdvertising = (OnChangePreferencesAdvertising) activity;
		interfaceAdvertising.onYOCResponseReceived(adModuleView);	
	}

	@Override
	public void onInterstitialClosed() {
		if(Utils.verMensajesLog){
			Log.d("YOC","close interstitial YOC");
		}

		yocInterstitialActivado = false;
		intersticialActivado = false;
	}

	@Override
	public void onAdResized(int width, int height, int offsetX, int offsetY,
			EnhancedMraidProperties.CloseButtonPosition customClosePosition) { }

	@Override
	public void onResizedAdClosed() { }

	@Override
	public void onLandingPageClosed() { }

	@Override
	public void onLandingPageOpened(boolean isDeepLink) { }

	/**
	 * Stopping clears both interstitial flags, but only when a manager exists.
	 */
	public void stopYoc() {
		if (_yocAdManager != null) {
			_yocAdManager.stop();

			yocInterstitialActivado = false;
			intersticialActivado = false;
		}
	}

	/**
	 * Like stopYoc, this clears both interstitial flags only when a manager exists.
	 */
	public void pauseYoc() {
		if (_yocAdManager != null) {
			_yocAdManager.pause();

			yocInterstitialActivado = false;
			intersticialActivado = false;
		}
	}

	private void initBannerYocView(ClaseAdCampaignMobile a) {}

	private void loadBannerYocAd(ClaseAdCampaignMobile a) {}


}
