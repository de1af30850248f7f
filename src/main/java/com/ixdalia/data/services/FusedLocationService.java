/*
 * Obtains a single location fix and reports it. It only starts if both fine and coarse location
 * permissions are granted, and stops at once otherwise. The first non-null fix is stored as text
 * coordinates in private shared preferences and location updates are removed. If a saved login
 * holds a non-empty token, an AsyncTask then sends that token and the coordinates to the server
 * through ConexionServidor. stopSelf is requested right after the upload starts. onDestroy removes
 * updates again for the case where no fix ever arrived.
 */
package com.ixdalia.data.services;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.ixdalia.DaoFichero;
import com.ixdalia.modelo.Login;

import com.ixdalia.data.ConexionServidor;

/**
 * A started service, not a bound one; each start command leads to at most one upload per fix
 * received.
 */
public class FusedLocationService extends Service {
    /**
     * Name of the private SharedPreferences file written by saveLocationToPreferences; the two
     * keys below hold latitude and longitude as strings.
     */
    public static final String FUSED_LOCATION_PREFERENCES = "com.ixdalia.fused.location.received";
    public static final String LATITUDE_PREFERENCE = "LATITUDE";
    public static final String LONGITUDE_PREFERENCE = "LONGITUDE";
    public static final int REQUEST_FINE_LOCATION = 0;

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Time when updates were requested; used only to log how many milliseconds the first fix took.
     */
    private Long now;

    /**
     * The upload in progress; null until registerAccess creates one, and cleared again once it
     * finishes.
     */
    TaskSendNewAccess taskSendNewAccess = null;

    /**
     * Compares the class name against every running service and returns true on the first match,
     * false if none match.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Both permissions are required; if either is missing, the service stops without asking
        // for them.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            now = System.currentTimeMillis();
            // 5000 ms interval at balanced power, but only the first non-null fix is used because
            // the callback removes updates after it.
            LocationRequest locationRequest = new LocationRequest.Builder(5000)
                    .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                    .build();

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // Results are delivered on the main looper, so saving, starting the task and stopSelf
            // all run on the main thread.
            fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper());
            Log.d("FusedLocationService", "Fused Location Provider got started successfully");
        } else {
            stopSelf();
        }
        // If the system kills the service it may restart it, which runs the permission check and
        // location request again.
        return START_STICKY;
    }

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            // The most recent fix in the batch; a null result is ignored and the request keeps
            // waiting.
            Location location = result.getLastLocation();
            if (location != null) {
                Log.d("FusedLocationService","Location received successfully [" + location.getLatitude() + "," + location.getLongitude() + "]" + " in " + (System.currentTimeMillis() - now) + " ms");
                saveLocation(location);
                // Removing the callback after the first fix keeps each start to a single save and
                // upload.
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The client is still null when the permission check failed, because it is only created
        // after that check passes.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    private void saveLocation(Location location) {
        saveLocationToPreferences(location);
        registerAccess(location);
        // Stopping does not wait for the upload task started in registerAccess.
        stopSelf();
    }

    private void saveLocationToPreferences(Location location) {
        String latitude = null;
        String longitude = null;

        if (location == null) {
            Log.d("FusedLocationService", "Limpiamos la localizacion");
        } else {
            Log.d("FusedLocationService", "Guardamos la localizacion");
        }

        // For a null location both values are null, and putString with null removes the key, which
        // clears any earlier coordinates.
        latitude = location != null ? String.valueOf(location.getLatitude()) : null;
        longitude = location != null ? String.valueOf(location.getLongitude()) : null;

        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(FUSED_LOCATION_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(LATITUDE_PREFERENCE, latitude);
        editor.putString(LONGITUDE_PREFERENCE, longitude);
        // apply writes to disk asynchronously and does not report failure.
        editor.apply();
    }

    private void registerAccess(Location location) {
        try {
            /*Leemos el informador guardado*/
            Login informadorGuardado = new DaoFichero().leerJugador(getApplicationContext());
            if (informadorGuardado != null) {
                final String tokenGuardado = informadorGuardado.token;
                if (tokenGuardado != null) {
                    if (!tokenGuardado.equalsIgnoreCase("")) {
                        /*Registramos el acceso del informador*/
                        if (location != null) {
                            // Coordinates are boxed into Double so the null-location branch can
                            // send nulls instead.
                            taskSendNewAccess = new TaskSendNewAccess(tokenGuardado, location.getLatitude(), location.getLongitude());
                        } else {
                            taskSendNewAccess = new TaskSendNewAccess(tokenGuardado, null, null);
                        }
                        taskSendNewAccess.execute();
                    } else {
                        stopSelf();
                    }
                } else {
                    stopSelf();
                }
            } else {
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }

    }

    /**
     * Called from onPostExecute, when the task has already finished, so this mostly just drops the
     * reference.
     */
    private void stopTaskSendNewAccess() {
        if (taskSendNewAccess != null) {
            taskSendNewAccess.cancel(true);
            taskSendNewAccess = null;
        }
    }

    /**
     * Carries the token and optional coordinates to a background thread for the server call.
     */
    public class TaskSendNewAccess extends AsyncTask<Void, String, Void> {
        String tokenGuardado;
        private final Double lat;
        private final Double lon;

        public TaskSendNewAccess(String tokenGuardado, Double lat, Double lon) {
            this.tokenGuardado = tokenGuardado;
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread; the server's response is not read here.
            new ConexionServidor().sendnewaccess(tokenGuardado, lat, lon);

            return null;
        }

        @Override
        protected void onPostExecute(Void resultado) {
            // Exceptions while clearing the task are printed and swallowed so they don't crash the
            // main thread.
            try {
                stopTaskSendNewAccess();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
