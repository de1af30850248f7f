/*
 * Tracks whether the app is in the foreground by counting visible screens. Flags kept in each
 * screen's VariablesPantalla make repeated resume or stop calls count only once. When the count is
 * zero outside the splash case and the 9-second gap check passes, an increment turns the
 * interstitial preference on, may start the location service and sends an Analytics session start.
 * When a decrement brings the count to zero, it flushes queued hits, sends a session end and
 * fetches sponsor ad settings in the background. A single instance is kept in a static field.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.services.FusedLocationService;

import dao.servidor.ConexionServidor;

import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Map;

import modelo.PreferencesNews;
import modelo.VariablesPantalla;

public class GoogleAnalyticsSessionManager {
    
    /**
     * Created on the first getInstance(Application) call; getInstance() returns null until then.
     */
    protected static GoogleAnalyticsSessionManager INSTANCE;
    protected String       apiKey;
    protected Integer      dispatchIntervalSecs;
    protected Context      context;
    
    /**
     * Number of screens counted as visible; incrementActivityCount caps it at 3, and every
     * decrement keeps it at 0 or above.
     */
    protected int activityCount=0;
    
    private AsyncClassCargaPreferenciasPublicidad taskCargaPreferenciasPublicidad;
    private AsyncClassCargaPreferenciasVodafone taskCargaPreferenciasVodafone;
    /**
     * When true, the next increment skips the foreground branch and resets the flag to false; a
     * decrement skips the background branch while it is true.
     */
    protected boolean splashLanzado=false;
    
    String mensajeDevueltoHilo="";
    
    /**
     * Time of the last gap check; null until haPasadoTiempoSuficienteUltimaVezSegundoPlano first
     * runs.
     */
    GregorianCalendar fechaUltimaVezSegundoPlano=null;

    /**
     * Track page views and events with Google Analytics.
     * 
     * @param apiKey - From Google Analytics account https://www.google.com/analytics/web/ 
     * @param dispatchIntervalSecs - # of seconds number to wait before each dispatch.
     * @param context - Does not have to be the main application, just a place to store the instance, so that the activity count can be maintained.
     */
    protected GoogleAnalyticsSessionManager(String apiKey, int dispatchIntervalSecs, Application context) {
        this.apiKey                = apiKey;
        this.dispatchIntervalSecs  = dispatchIntervalSecs;
        this.context               = context;
        
       
    }
    
    /**
     * Leaves dispatchIntervalSecs null; getInstance uses this constructor.
     */
    protected GoogleAnalyticsSessionManager(String apiKey, Application context) {
        this.apiKey                = apiKey;
        this.context               = context;
    }
    
    
    
   
    /**
     * Increments the total # of active Activity's and tracks the app start when coming back from background.
     */
    public void incrementActivityCount(Activity activity, boolean cogerUbicacion, VariablesPantalla variablesPantalla) {
    	
    	
    	
    	// Because of short-circuit evaluation, the time check, which also resets the timestamp,
    	// only runs when the count is zero and no splash is pending.
    	if (activityCount==0 && !splashLanzado && haPasadoTiempoSuficienteUltimaVezSegundoPlano())
    	{
    		if(Utils.verMensajesLog)
    			Log.i("PXR", "AA VUELVO DE SEGUNDO PLANO");
    		
    		SharedPreferences settings = activity.getSharedPreferences("MisPreferencias", 0);
        	SharedPreferences.Editor editor = settings.edit();
        	editor.putBoolean("activaYocInterticialSiCorresponde", true);
	    	// Commit the edits!
	    	editor.commit();
	    	
	    	if(cogerUbicacion)
	    	{
	    		getLocationAndRegisterAccess(activity);
	    	}
	    	
	    	GoogleAnalytics ga = GoogleAnalytics.getInstance(context.getApplicationContext());
	        // Sets the default tracker that decrementActivityCount later reads for the matching
	        // session end hit.
	        ga.setDefaultTracker(ga.getTracker(apiKey));
	    	
			Tracker tracker = ga.getDefaultTracker();
			MapBuilder appViewBuilder = MapBuilder.createAppView();
			// The "&sc" value "start" marks the start of an Analytics session.
			appViewBuilder.set("&sc", "start");
			Map<String,String> map= appViewBuilder.build();
			tracker.send(map);
			
			try
			{
				// A second app view carries the version string in custom dimension 2; if it fails,
				// the start hit already sent still stands.
				tracker.send(MapBuilder.createAppView()
			      .set(Fields.customDimension(2),activity.getString(R.string.version) ).build());
			}catch (Exception e) {
			
			}
            
    	}
    	else
    	{
    		if(splashLanzado)
        		splashLanzado=false;// para que la siguiente vez no sea lo mismo con el splash
    		
    		SharedPreferences settings = activity.getSharedPreferences("MisPreferencias", 0);
        	SharedPreferences.Editor editor = settings.edit();
        	// Any increment that is not a return from background turns the interstitial flag off.
        	editor.putBoolean("activaYocInterticialSiCorresponde", false);
	    	// Commit the edits!
	    	editor.commit();
    	}
    	
    	if(Utils.verMensajesLog)
			Log.i("PXR", "AAA Metodo incrementActivityCount "+activity.getLocalClassName()+" count="+activityCount);
    	
    	// Counts each screen once per resume/stop cycle: a second onResume with no onStop in
    	// between finds the flag already true and leaves the count unchanged.
    	if(!variablesPantalla.isHaIncrementadoContadorOnResume())
    	{
    		if(Utils.verMensajesLog)
    			Log.i("PXR", "AAA Metodo incrementActivityCount - incremento 1");
    		
    		activityCount++;// solo incremento el contador si no han incrementado antes el contador el onResume de esta pantalla
    	}
    	
    	variablesPantalla.setHaIncrementadoContadorOnResume(true);
    	variablesPantalla.setHaDecrementadoContadorOnStop(false);
    	
    	// Clamps an overcount, for example 3 plus 1 gives 4, which is set back to 3.
    	if(activityCount>3)
		{
			// El contador no puede ser mayor que 3
			activityCount=3;
			Log.i("PXR", "AA incrementActivityCount, activityCount>3, la pongo a 3");
			if(Utils.verMensajesLog)
				Log.i("PXR", "AAA Metodo incrementActivityCount - era mayor que 3, lo pongo a 3");
		}
    	
    	if(Utils.verMensajesLog)
			Log.i("PXR", "AAA Metodo incrementActivityCount - Salgo =>"+activity.getLocalClassName()+" count="+activityCount);
    	
    	if(Utils.verMensajesLog)
			Log.i("PXR", "AA incrementActivityCount "+activity.getLocalClassName()+" count="+activityCount);
    	
    	
    }

    /**
     * Adds delta to the activity count, never going below zero.
     */
    public void modificaContador(int delta)
    {
        // For example, a count of 1 with a delta of -3 gives max(-2, 0) = 0.
        activityCount=Math.max(activityCount+delta, 0);
    }
    
    public boolean getSplashLanzado()
    {
    	return splashLanzado;
    }
    
    /**
     * Returns true on the first call, or when more than 9000 ms have passed since the previous
     * call. Every call resets the timestamp, so calls at 0 s, 5 s and 15 s return true, false
     * (5000 is not above 9000) and true (10000 is above 9000).
     */
    public boolean haPasadoTiempoSuficienteUltimaVezSegundoPlano()
    {
    	GregorianCalendar ahora=new GregorianCalendar();
    	
    	boolean devolver=false;
    	
    	if(fechaUltimaVezSegundoPlano==null)
    	{
    		devolver=true;
    	}
    	else if(ahora.getTimeInMillis()-fechaUltimaVezSegundoPlano.getTimeInMillis()>9*1000)
    	{
    		devolver=true;
    	}
    	
    	fechaUltimaVezSegundoPlano=new GregorianCalendar();
    	
    	return devolver;
    }
    
    public void decrementActivityCount(Activity activity, VariablesPantalla variablesPantalla) {
    	
    	
    	if(Utils.verMensajesLog)
    		Log.i("PXR", "AAA Metodo decrementActivityCount "+activity.getLocalClassName().toString()+" contador"+activityCount);
    	
    	if(!variablesPantalla.isHaDecrementadoContadorOnStop())
    	{
    		if(Utils.verMensajesLog)
    			Log.i("PXR", "AAA Metodo decrementActivityCount - decremento 1");
    		
    		activityCount=Math.max(activityCount-1, 0);// solo decremento el contador si no lo han decrementado antes en el onStop de esta pantalla
    		
    	}
    	
    	// Flipping both flags lets the next resume count again and makes a repeated stop do
    	// nothing.
    	variablesPantalla.setHaIncrementadoContadorOnResume(false);
    	variablesPantalla.setHaDecrementadoContadorOnStop(true);
    	
    	
    	
    	
    	if(Utils.verMensajesLog)
    		Log.i("PXR", "AA decrementActivityCount "+activity.getLocalClassName().toString()+" contador"+activityCount);

    	// A count of zero with no splash pending is treated as the app going to background.
    	if (activityCount == 0 && !splashLanzado) {
    		
    		if(Utils.verMensajesLog)
    			Log.i("PXR", "AA ESTOY EN SEGUNDO PLANO");
    		
            // Flushes the hits queued so far; the end hit built below is queued after this flush.
            GAServiceManager.getInstance().dispatchLocalHits();
            
            GoogleAnalytics ga = GoogleAnalytics.getInstance(context.getApplicationContext());
    		Tracker tracker=ga.getDefaultTracker();
			MapBuilder appViewBuilder = MapBuilder.createAppView();
			appViewBuilder.set("&sc", "end");
			Map<String,String> map= appViewBuilder.build();
			tracker.send(map);
			
			if(Utils.verMensajesLog)
				Log.i("PXR", "voy a iniviar hilo de preferencias"+activityCount);
			
			// Creo un hilo para cargar las preferencias de publicidad del patrocinador
			taskCargaPreferenciasVodafone = new AsyncClassCargaPreferenciasVodafone(activity);
			// Starts a new sponsor settings fetch each time the app goes to background, replacing
			// the previous field value.
			taskCargaPreferenciasVodafone.execute (new Void[0]);	
		}
    	
    	if(Utils.verMensajesLog)
    		Log.i("PXR", "AAA decrementActivityCount - salgo =>"+activity.getLocalClassName().toString()+" contador"+activityCount);

    }
    
    /**
     * Reads the player's token on the UI thread, fetches sponsor campaigns in the background and
     * hands them to PublicidadActivityInterstitial, then clears its own field.
     */
    public class AsyncClassCargaPreferenciasVodafone extends AsyncTask<Void, String, Void>
	{
		boolean onCreate=false;
		boolean onResume=false;
		String tokenGuardado="";
		Activity activity=null;
		
		public AsyncClassCargaPreferenciasVodafone(Activity activity)
		{
			this.activity=activity;
		}
		
		@Override
		protected void onPreExecute()
		{
			try
			{				
				if(Utils.verMensajesLog)
					Log.i("PXR", "AA voy a por las preferencias vodafone");
				
				// If no player is stored or the read fails, the token stays empty and the request
				// is made with "".
				Login jugador= new DaoFichero().leerJugador(activity.getApplicationContext());
				if(jugador!=null)
				{
					tokenGuardado=jugador.getToken();
				}
			}
			catch (Exception e) {
				
			}
		}
		@Override
		protected Void doInBackground(Void... params)
		{
			ConexionServidor cn=new ConexionServidor();
	    	LinkedList<ClaseAdCampaignMobile> preferenciasVodafone = cn.getConfSponsor(tokenGuardado);
	    	// A null list stores nothing.
	    	if(preferenciasVodafone!=null)
	    	{
	    		PublicidadActivityInterstitial.guardaPreferenciasPublicidadVodafone(preferenciasVodafone,activity);
	    	}
		    	
			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			try 
			{	
					
				if(Utils.verMensajesLog)
					Log.i("PXR", "AA las tengo");
				
				handleOnBackButtonCargaPreferenciasVodafone();	
			}
			catch (Exception e) {}
		}
	}
    
    
    /**
     * Fetches ad settings, server news and the token check in separate try blocks, so one failed
     * call does not stop the others. The result decides between ending the session and running the
     * return-from-background actions.
     */
    public class AsyncClassCargaPreferenciasPublicidad extends AsyncTask<Void, String, Void>
   	{
   		String tokenGuardado="";
   		PreferencesNews preferences=new PreferencesNews();
   		
   		boolean error=false;
   		String mensajeError="";
   		Activity activity=null;
   		
   		/**
   		 * Stays false when there is no token or the check throws, so onPostExecute then treats the
   		 * session as invalid.
   		 */
   		boolean isValidToken=false;
   		
   		public AsyncClassCargaPreferenciasPublicidad(Activity activity)
   		{
   			this.activity=activity;
   		}
   		
   		@Override
   		protected void onPreExecute()
   		{
   			try
   			{				
   				Login jugador= new DaoFichero().leerJugador(activity.getApplicationContext());
   				if(jugador!=null)
   				{
   					tokenGuardado=jugador.getToken();
   				}
   			}
   			catch (Exception e) {
   				
   			}
   		}
   		@Override
   		protected Void doInBackground(Void... params)
   		{
   			try
   			{
   				if(Utils.verMensajesLog)
   					Log.i("PXR", "AA Descargo preferencias publi");

   				
   				ConexionServidor cn=new ConexionServidor();
    	    	
   				try 
   				{
    	    	
   					LinkedList<ClaseAdCampaignMobile> preferenciasPublicidad = cn.getConfAdvertising(tokenGuardado);
   					if(preferenciasPublicidad!=null)
   					{
   						PublicidadActivityInterstitial.guardaPreferenciasPublicidad(preferenciasPublicidad,activity);
   					}
   				}
   				catch (Exception e) {
   					e.printStackTrace();
   				}
   				
   				try 
   				{
   					// Miro si hay algun aviso por parte del servidor
   					if (tokenGuardado != null && tokenGuardado.length() > 0) 
   					{				
   						preferences=cn.getPreferencesNews(tokenGuardado);
   						
   						
   					}
   				}
   				catch (Exception e) {
   					e.printStackTrace();
   				}
   				
   				try 
   				{
   					// Compruebo si el token sigue siendo valido
   					if (tokenGuardado != null && tokenGuardado.length() > 0) 
   					{				
   						isValidToken=cn.isValidToken(tokenGuardado);
   					}
   				}
   				catch (Exception e) {
   					e.printStackTrace();
   				}
   				
   				
   				
   				
   			}
   			catch (Exception e) 
   			{
   				e.printStackTrace();
   				error=true;
   				if(e instanceof ExceptionGeneral)
   				{
   					mensajeError=e.getMessage();
   				}
   			}

   			return null;
   		}
   		@Override
   		protected void onPostExecute(Void result)
   		{
   			try 
   			{	
   				// If the news request failed, preferences is still the empty PreferencesNews
   				// created with the task.
   				if (!isValidToken)
   				{
   					tieneTokenInvalido(activity);
   				}
   				else
   				{
   					ActionsRealizedMobile.actionReturnBackground(activity,preferences);
   				}	
   				
   				handleOnBackButtonCargaPreferenciasPublicidad();	
   			}
   			catch (Exception e) {}
   		}
   	}
   
    /**
     * Cancels and clears the sponsor task; the task's onPostExecute calls this.
     */
    private void handleOnBackButtonCargaPreferenciasVodafone()
	{
		if (taskCargaPreferenciasVodafone != null) {
			taskCargaPreferenciasVodafone.cancel(true);
			taskCargaPreferenciasVodafone = null;
		}
	}
    
    private void handleOnBackButtonCargaPreferenciasPublicidad()
	{
		if (taskCargaPreferenciasPublicidad != null) {
			taskCargaPreferenciasPublicidad.cancel(true);
			taskCargaPreferenciasPublicidad = null;
		}
	}
    
    /**
     * Does nothing while the current activity is Main. Otherwise it clears the ad preferences in
     * MyApp, deletes the stored player, sets "cerradaSesion" to true and opens Main.
     */
    public void tieneTokenInvalido(Activity activity)
	{	
		// Su sesion ha caducado, limpio preferencias y vuelvo a empezar
		// Borro el usuario que tengo logado en el movil
		if (!activity.getLocalClassName().equalsIgnoreCase("Main"))
		{
			// Le borro el fichero y vuelvo a la pantalla Main
			DaoFichero df= new DaoFichero();
			try {
				// A failure here, including the MyApp cast, is ignored, so the player is still
				// deleted below.
				df.leerJugador(activity.getApplicationContext());			
				((MyApp)(activity.getApplicationContext())).setPreferenciasPublicidad(null);
				
			} 
			catch (Exception e) 
			{
			}
			 			
			df.eliminarJugador(activity.getApplicationContext());
			
						
			SharedPreferences settings = activity.getSharedPreferences("MisPreferencias", 0);
	    	SharedPreferences.Editor editor = settings.edit();
	    	editor.putBoolean("cerradaSesion", true);
	    	// Commit the edits!
	    	editor.commit();
	    	
	    		
		    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing Main in the task;
		    // the bundle added is empty.
		    Intent intent = new Intent(activity, Main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    Bundle bundle = new Bundle();
		    intent.putExtras(bundle);
		    activity.startActivity(intent);	    	
		}
	}

    /**
     * Obtains a reference to your Google Analytics tracker, which can be used to manually track hits
     */
    public static GoogleAnalyticsSessionManager getInstance(Application context) {
        // Only the first call uses its argument; later calls return the same instance.
        if (INSTANCE == null) {
            INSTANCE = new GoogleAnalyticsSessionManager("UA-XXXXXXXX-X", context);
        }
        return INSTANCE;
    }
    
    public static GoogleAnalyticsSessionManager getInstance() {
       return INSTANCE;
    }
    
    public void getLocationAndRegisterAccess(Activity activity)
	{
		// Starts the location service only if it is not already running, so repeated returns to
		// the foreground do not start it again.
		if (!FusedLocationService.isMyServiceRunning(FusedLocationService.class,activity))
		{
			Intent i = new Intent(activity, FusedLocationService.class);
			activity.startService(i);
		}
	}
    
}
