package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import dao.servidor.ConexionServidor;

import java.io.IOException;

/**
 * Registers the device with GCM and sends the ID, with the token given to the constructor, to the
 * server. The ID is cached in preferences together with the app versionCode.
 */
public class GCMNotificationRegister {
    
    /**
     * Sender ID used to register with GCM.
     */
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    GoogleCloudMessaging gcm;
    Context context;
    String regid;
    /**
     * Tag used on log messages.
     */
    private static final String TAG = "GCMIxdalia";

    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	SharedPreferences prefs = null;
    
	String tokenGuardado="";
	
	/**
	 * context must be an Activity if Play Services can be recovered, because checkPlayServices
	 * casts it to show the dialog.
	 */
	public GCMNotificationRegister(Context context, String tokenGuardado)
	{
		this.context=context;
		
		this.tokenGuardado=tokenGuardado;
	}

    public void registerInBackground()
    {
        // Check device for Play Services APK. If check succeeds, proceed with
        //  GCM registration.
        boolean isOk=checkPlayServices();
    	if(isOk)
        {
            gcm = GoogleCloudMessaging.getInstance(context);
            // Returns "" when nothing is stored or the ID was saved under another app version,
            // which forces a fresh registration.
            regid = getRegistrationId(context);

            // An ID shorter than 3 characters, including "", triggers a new registration.
            // Otherwise the cached ID is only re-sent to the server.
            if (regid == null|| (regid!=null &&(regid==null || regid.length()<3)))
            {
                new AsyncClassRegister().execute();
            }
            else
            {
           
                sendRegistrationIdToBackend();
            }
        }
    }	
    
    public class AsyncClassRegister extends AsyncTask<Void, String, Void> {
        
    	String msg="";
    	
    	@Override
        protected Void doInBackground(Void... params)
        {
           
        	try
            {
                
        		// The task is public, so gcm may still be unset if it runs without
        		// registerInBackground.
        		if (gcm == null) {
                    gcm = GoogleCloudMessaging.getInstance(context);
                }
                // register blocks on the network, which is why it runs in doInBackground.
                regid = gcm.register(SENDER_ID);
                msg = "Device registered, registration ID=" + regid;
                
                // sendRegistrationIdToBackend reads the regid field, so it must run after the
                // assignment above.
                sendRegistrationIdToBackend();

                // Persist the regID - no need to register again.
                storeRegistrationId(context, regid);
            }
            catch (IOException ex)
            {
                // On IOException nothing is stored, so the next registerInBackground call
                // registers again.
                msg = "Error :" + ex.getMessage();
                Log.e(TAG, msg, ex);
            }
            
            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {
        	cancel(true);
        }
    
    }
    
    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices()
    {
        // Any result other than SUCCESS returns false. The dialog appears only for errors the user
        // can resolve.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS)
        {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
            {
                GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) context,
                PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Gets the current registration ID for application on GCM service.
     * <p>
     * If result is empty, the registration has failed.
     *
     * @return registration ID, or empty string if there is no existing
     *         registration ID.
     */
    private String getRegistrationId(Context context)
    {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId == null || registrationId.length() == 0)
        {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion)
        {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context)
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private SharedPreferences getGCMPreferences(Context context)
    {
        // The file name is IniciarSesion's simple class name. Renaming that class leaves stored
        // IDs unreachable.
        return context.getSharedPreferences(IniciarSesion.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId registration ID
     */
    private void storeRegistrationId(Context context, String regId)
    {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        // The version is stored with the ID so that getRegistrationId can drop the ID after an app
        // update.
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.commit();
    }


    public class AsyncClassIdRegistroServer extends AsyncTask<Void, String, Void>
	{
		String tokenGuardado="";
		String idRegistro="-1";
		String mensajeDevueltoHilo=null;
		
		public AsyncClassIdRegistroServer(String tokenGuardado, String idRegistro)
		{
			this.tokenGuardado=tokenGuardado;
			this.idRegistro=idRegistro;
		}
		
		@Override
		protected Void doInBackground(Void... params)
		{
			ConexionServidor cn=new ConexionServidor();
			mensajeDevueltoHilo=cn.sendIdDeviceAndroidGCM(tokenGuardado,idRegistro);
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				cancel(true);
			}
			catch (Exception e)
			{
			}
		}
	}
    
	private void sendRegistrationIdToBackend
	()
    {
    	// Sends the current regid field, so callers must set it before calling.
    	new AsyncClassIdRegistroServer(tokenGuardado, regid).execute();
    }
}
