/*
 * Static helpers for an Android app: text similarity, date, duration and distance formatting,
 * sport and level images, geocoding, AES encryption of short strings, custom toasts and dialogs,
 * view expand and collapse animations, and deep-link parsing into screen codes. Forward geocoding
 * tries the platform Geocoder and, on an IOException, falls back to a blocking HTTP request whose
 * JSON reply is parsed here. Shared state is limited to public static fields and constants.
 * Several helpers chain: the similarity scorer strips accents and stop words through its
 * neighbours, and the hour formatter rounds through the half-hour normaliser.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.ixdalia.bookings.model.Sport;
import com.ixdalia.firebase.FirebaseAnalyticsLogger;

import domain.general.model.MapCoordinates;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and there is no instance state, so callers use the class without
 * constructing it. The public non-final fields at the top are process-wide, and any code can
 * reassign them.
 */
public class Utils {
    public static int idPowerseller = 0;
    public static boolean estoyEnEmulador = false;
    public static int device = 4;
    public static String versionApp = "4.81";
    /**
     * Built once when the class initialises, from the values device and versionApp hold at that
     * moment, giving "&device=4&versionApp=4.81". Reassigning either field later leaves this text
     * unchanged.
     */
    public static String informacionAdicionalDevice ="&device=" + device + "&versionApp=" + versionApp;
    public static boolean verMensajesLog = false;

    public static final byte ESTADO_ACTIVITY_ABIERTA_Y_PANTALLA_APAGADA = 0x02;
    public static final byte ESTADO_ACTIVITY_ABIERTA_Y_VISUALIZADA = 0x01;
    /**
     * 0xFF is the int 255, which is outside the byte range, so the cast is required and the stored
     * value is -1. A comparison against this constant must therefore use a byte, or mask with
     * 0xFF, to match.
     */
    public static final byte ESTADO_ACTIVITY_SIN_ESTADO_DEFAULT =  (byte) 0xFF;

    /**
     * Copies until read reports the end of the stream with -1. Each pass writes only the
     * bytes_read just returned, so a short final chunk never writes leftover buffer contents; a
     * 2500-byte source is copied as 1024, 1024 and 452 bytes. Neither stream is flushed or closed
     * here, so the caller keeps ownership of both.
     */
    public static void CopyStream(InputStream is, OutputStream os)
    {
        try {
            int bytes_read;
            byte[] buffer = new byte[1024];
            while ((bytes_read = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, bytes_read);
            }
        }catch (Exception e) {
            // Any failure, including a checked IOException from either stream, is rethrown
            // unchecked. Callers need no throws clause, but they get the specific exception type
            // only by unwrapping the cause.
            throw new RuntimeException(e);
        }
    }


    /**
    * Dadas dos cadenas de texto y las palabras a eliminar, calcula el nivel de similitud entre ambas.
    * Opcionalmente se eliminan caracteres acentuados y se remplazan caracteres especiales por un espacio sencillo.
    * La comparación no distingue mayúsculas de minúsculas.
    * @param cadena1 -> cadena 1 a la que se le eliminará la palabra a borrar si es que la tiene
    * @param cadena2 -> cadena 2 a la que se le eliminará la palabra a borrar si es que la tiene
    * @param palabrasABorrar -> palabras que se deben de eliminar por su baja relevancia a la hora de comprobar la similitud entre las dos cadenas.
    * 							Son palabras como entre, los, la, en, el, ...
    * @param sustituyeAcentos -> si hay que eliminar los caracteres acentuados o no
    * @param sustituyeCaracteresEspeciales -> si hay que eliminar los caracteres especiales o no
    * @return devuelve el porcentaje de similitud entre las dos cadenas
    */
    public static int getPorcentajeSimilitudCadenas(String cadena1, String cadena2, String[] palabrasABorrar, boolean sustituyeAcentos, boolean sustituyeCaracteresEspeciales) {
       // A null or empty string on either side skips all the work and reaches the final return of
       // 0, so two empty strings score 0 rather than 100.
       if (cadena1 != null && !cadena1.isEmpty() && cadena2 != null && ! cadena2.isEmpty()) {
           if (sustituyeAcentos){
               cadena1 = Utils.sustituyeCaracteresAcentuados(cadena1);
               cadena2 = Utils.sustituyeCaracteresAcentuados(cadena2);
           }
           if (sustituyeCaracteresEspeciales){
               // Runs after accent stripping, so an accented letter is first reduced to its base
               // letter and kept instead of being turned into a space. With both flags set,
               // "canción" becomes "cancion" rather than "canci n".
               cadena1 = cadena1.replaceAll("[^a-zA-Z0-9]", " ");
               cadena2 = cadena2.replaceAll("[^a-zA-Z0-9]", " ");
           }
           // Stop words are removed from both strings by the same case-insensitive rule. Null or
           // empty entries in the array are skipped rather than matched against empty tokens.
           if (palabrasABorrar != null){
               for (String palabraABorrar : palabrasABorrar) {
                   if (palabraABorrar != null && !palabraABorrar.isEmpty()){
                       cadena1 = Utils.quitarPalabrasCadena(cadena1, palabraABorrar);
                       cadena2 = Utils.quitarPalabrasCadena(cadena2, palabraABorrar);
                   }
               }
           }

           // Word removal and character replacement can leave doubled or edge spaces. Collapsing
           // runs of two or more whitespace characters and trimming keeps the space splits below
           // from producing empty tokens that would count as words.
           cadena1 = cadena1.replaceAll("\\s{2,}", " ").trim();
           cadena2 = cadena2.replaceAll("\\s{2,}", " ").trim();
           // Identical text after all normalisation, ignoring case, is the only way to reach 100;
           // the word-overlap branch below is capped lower.
           if (cadena1.equalsIgnoreCase(cadena2)){
               return 100;
           }
           // The score is the share of the first string's words that occur anywhere in the second,
           // so the measure is not symmetric. "pista central norte" against "pista norte" matches
           // 2 of 3 words and gives 2 * 100 / 3 = 66. The reverse order matches 2 of 2, computes
           // 100 and is capped to 98.
           String[] palabrasCadena1 = cadena1.split(" ");
           int palabrasCoincidentes = 0;
           if (palabrasCadena1.length > 1){
               for (String palabraCadena1 : palabrasCadena1){
                   String[] palabrasCadena2 = cadena2.split(" ");
                   int coincidenciasPalabraCadena2 = 0;
                   for (String palabraCadena2 : palabrasCadena2){
                       if (palabraCadena2.equalsIgnoreCase(palabraCadena1)){
                           coincidenciasPalabraCadena2 ++;
                       }
                   }
                   // Each word of the first string counts at most once, however often it appears
                   // in the second. A word repeated in the first string, though, counts once per
                   // repetition: "a a b" against "a c" gives 2 * 100 / 3 = 66.
                   if (coincidenciasPalabraCadena2 >= 1){
                       palabrasCoincidentes ++;
                   }
               }
               if (palabrasCoincidentes > 0){
                   // Integer division truncates, so 1 match out of 3 words gives 33. When every
                   // word matches but the order differs, as in "sur norte" against "norte sur",
                   // the result is 100, which is lowered to 98 below.
                   int porcentajeCoincidencia = palabrasCoincidentes * 100 / palabrasCadena1.length;
                   //El 100% se reserva para cadenas idénticas, por lo que el máximo por coincidencia de palabras es 98%
                   if (porcentajeCoincidencia > 98){
                       porcentajeCoincidencia = 98;
                   }
                   return porcentajeCoincidencia;
               }else{
                   return 0;
               }
           }else if (palabrasCadena1.length == 1){
             if (cadena2.equalsIgnoreCase(cadena1)) {
               return 100;
             }
           }
       }
       return 0;
    }
    
    /**
    * Sustituyen caracteres acentuados por su equivalente sin caracteres acentuados
    * @param valor -> cadena en la que se comprobará si hay algún caracter acentuado para ser reemplazado por su valor equivalente
    * @return devuelve la cadena sin caracteres acentuados.
    */
    public static String sustituyeCaracteresAcentuados(String valor){
    	// NFD splits each accented letter into its base letter plus combining marks, and removing
    	// every \p{M} mark keeps just the base. So "canción" becomes "cancion" and "ñ" becomes
    	// "n". Letters with no decomposition, such as "ø", are left as they are.
    	return Normalizer.normalize(valor, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
    
    
    /**
    * Dada una palabra y una cadena, si dicha cadena contiene la palabra introducida, se quitará de la cadena.
    * @param cadena -> cadena a la que se le quitará la palabra si tiene la siguiente condición: palabraBuscar == palabraRecorriendoCadena
    * @param palabraBuscar -> palabra que se ha de eliminar si aparece con el valor equivalente en la cadena
    * @return devuelve la cadena sin la palabra a borrar, en el caso que exista.
    */
    public static String quitarPalabrasCadena(String cadena, String palabraBuscar){
    	// Splits on single spaces only and compares whole tokens case-insensitively. "la" is
    	// therefore removed from "Pista de La Nave", giving "Pista de Nave", but is left inside
    	// "Plaza".
    	String[] palabras = cadena.split(" ");
        StringBuilder nuevaCadena = new StringBuilder();
        List<Integer> posPalabraABorrar = new LinkedList<>();
        for (int i = 0; i < palabras.length; i++) {
            String palabra = palabras[i];
            if (palabraBuscar.equalsIgnoreCase(palabra)) {
            	posPalabraABorrar.add(i);
            }
        }
        // When nothing matched, the original string is returned untouched, keeping its spacing.
        // Only a string that had a match is rebuilt from the remaining tokens, joined by single
        // spaces.
        if (!posPalabraABorrar.isEmpty()){
            for (int i = 0; i < palabras.length; i++) {
                String palabra = palabras[i];
                if (posPalabraABorrar.contains(i)){
                    continue;
                }
                if (nuevaCadena.length() > 0) {
                	nuevaCadena.append(" " + palabra);
                } else {
                	nuevaCadena = new StringBuilder(palabra);
                }
            }
            cadena = nuevaCadena.toString();
        }
        return cadena;
    }

    /**
     * Builds the booking sport list with id 7 first and then ids 1 to 6, so the order is 7, 1, 2,
     * 3, 4, 5, 6. Each name is looked up by the resource name "sport_" plus the id, and each image
     * comes from obtieneImage with the same id.
     */
    public static List<Sport> getBookingSports(Context context) {
        List<Sport> sports = new LinkedList<>();
        {
            int id = 7;
            // getIdentifier returns 0 for a name that does not exist, and getString(0) then throws
            // Resources.NotFoundException. Each sport_N string read here must therefore exist.
            int idString = context.getResources().getIdentifier("sport_" + id, "string", context.getApplicationInfo().packageName);
            sports.add(new Sport(id, context.getString(idString), obtieneImage(id)));
        }
        for (int i = 1; i < 7; i++) {
            int id = i;
            int idString = context.getResources().getIdentifier("sport_" + id, "string", context.getApplicationInfo().packageName);
            sports.add(new Sport(id, context.getString(idString), obtieneImage(id)));
        }
        return sports;
    }

    /**
     * Maps a sport id to an image, with several ids sharing one image: 12 and 15, 45 and 70, 67
     * and 73, 1 and 74, 23 and 75, 37 and 77, and 68 and 80. Ids 71 and 72, and anything outside 1
     * to 82, fall through to the default after the switch.
     */
    public static int obtieneImage(int i){
        switch (i) {
            case 1:
                return R.drawable.sport_futbol7;
            case 2:
                return R.drawable.sport_futbol11;
            case 3:
                return R.drawable.sport_futbol_sala_asfalto;
            case 4:
                return R.drawable.sport_futbol_sala_cesped;
            case 5:
                return R.drawable.sport_tenis;
            case 6:
                return R.drawable.sport_baloncesto;
            case 7:
                return R.drawable.sport_padel;
            case 8:
                return R.drawable.sport_pingpong;
            case 9:
                return R.drawable.sport_frontenis;
            case 10:
                return R.drawable.sport_squash;
            case 11:
                return R.drawable.sport_balonmano;
            case 12:
                return R.drawable.sport_voleibol;
            case 13:
                return R.drawable.sport_futbol_sala;
            case 14:
                return R.drawable.sport_rugby;
            case 15:
                return R.drawable.sport_voleibol;
            case 16:
                return R.drawable.sport_futbol_americano;
            case 17:
                return R.drawable.sport_badminton;
            case 18:
                return R.drawable.sport_waterpolo;
            case 19:
                return R.drawable.sport_hockey;
            case 20:
                return R.drawable.sport_frisbee;
            case 21:
                return R.drawable.sport_bicicleta_carretera;
            case 22:
                return R.drawable.sport_bicicleta_montana;
            case 23:
                return R.drawable.sport_running;
            case 24:
                return R.drawable.sport_bolos;
            case 25:
                return R.drawable.sport_laser_tag;
            case 26:
                return R.drawable.sport_paintball;
            case 27:
                return R.drawable.sport_snowboard;
            case 28:
                return R.drawable.sport_ski;
            case 29:
                return R.drawable.sport_surf;
            case 30:
                return R.drawable.sport_windsurf;
            case 31:
                return R.drawable.sport_kitesurf;
            case 32:
                return R.drawable.sport_billar;
            case 33:
                return R.drawable.sport_boxeo;
            case 34:
                return R.drawable.sport_esgrima;
            case 35:
                return R.drawable.sport_golf;
            case 36:
                return R.drawable.sport_hipica;
            case 37:
                return R.drawable.sport_judo;
            case 38:
                return R.drawable.sport_karate;
            case 39:
                return R.drawable.sport_natacion;
            case 40:
                return R.drawable.sport_piraguismo;
            case 41:
                return R.drawable.sport_senderismo;
            case 42:
                return R.drawable.sport_skateboard;
            case 43:
                return R.drawable.sport_touch_rugby;
            case 44:
                return R.drawable.sport_netball;
            case 45:
                return R.drawable.sport_ajedrez;
            case 46:
                return R.drawable.sport_escalada;
            case 47:
                return R.drawable.sport_lacrosse;
            case 48:
                return R.drawable.sport_capoeira;
            case 49:
                return R.drawable.sport_baseball;
            case 50:
                return R.drawable.sport_cricket;
            case 51:
                return R.drawable.sport_karting;
            case 52:
                return R.drawable.sport_futbolin;
            case 53:
                return R.drawable.sport_patinaje;
            case 54:
                return R.drawable.sport_carrovela;
            case 55:
                return R.drawable.sport_balon_prisionero;
            case 56:
                return R.drawable.sport_buceo;
            case 57:
                return R.drawable.sport_airsoft;
            case 58:
                return R.drawable.sport_king_ball;
            case 59:
                return R.drawable.sport_motociclismo;
            case 60:
                return R.drawable.sport_taekwondo;
            case 61:
                return R.drawable.sport_spinning;
            case 62:
                return R.drawable.sport_aerobic;
            case 63:
                return R.drawable.sport_petanca;
            case 64:
                return R.drawable.sport_dart;
            case 65:
                return R.drawable.sport_kendo;
            case 66:
                return R.drawable.sport_pilates;
            //Kung Fu
            case 67:
                return R.drawable.sport_kungfu;
            case 68:
                return R.drawable.sport_sanda;
            case 69:
                return R.drawable.sport_meditacion;
            case 70:
                return R.drawable.sport_ajedrez;
            case 73:
                return R.drawable.sport_kungfu;
            case 74:
                return R.drawable.sport_futbol7;
            case 75:
                return R.drawable.sport_running;
            case 76:
                return R.drawable.sport_bootcamp;
            case 77:
                return R.drawable.sport_judo;
            case 78:
                return R.drawable.sport_mma;
            case 79:
                return R.drawable.sport_k1;
            case 80:
                return R.drawable.sport_sanda;
            case 81:
                return R.drawable.sport_electroestimulacion;
            case 82:
                return R.drawable.sport_yoga;
        }

        return R.drawable.balones;
    }

    /**
     * Takes longitude before latitude, the reverse of the Geocoder call below, so callers must
     * pass the coordinates in that order. The result joins every address line of the first match,
     * each followed by a newline. It is empty when a coordinate is zero, when the lookup throws an
     * IOException, or when no address comes back.
     */
    public static String obtieneDireccion(double longitude, double latitude, Context context){
        String addressCompleta = "";
        //Las coordenadas a 0 se consideran no disponibles
        if (latitude != 0 && longitude != 0) {
            List<Address> addresses = null;
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                // Only the single best match is requested. The platform geocoder answers
                // synchronously, so this method belongs off the main thread.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (!addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    String name;
                    if (address.getAddressLine(0) != null) {
                        name = address.getAddressLine(0);
                    } else if (address.getThoroughfare() != null) {
                        name = address.getThoroughfare();
                    } else if (address.getFeatureName() != null) {
                        name = address.getFeatureName();
                    } else if (address.getLocality() != null) {
                        name = address.getLocality();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);


                String adminArea = address.getLocality();
                String country = address.getCountryName();
                String countryCode = address.getCountryCode();
                String cAdministrativeArea = address.getSubAdminArea();
                String postalCode = address.getPostalCode();
                StringBuilder fullAddress = new StringBuilder();
                // getMaxAddressLineIndex is -1 when the address has no lines. The loop then adds
                // nothing, and the result stays empty even though a match was found.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    fullAddress.append(address.getAddressLine(i)).append("\n");
                }
                addressCompleta = fullAddress.toString();
            }
        }
        return addressCompleta;
    }

    /**
     * Asks the platform geocoder for up to five matches, uses only the first, and returns null
     * when there is none. An IOException from the geocoder switches to the HTTP geocode request,
     * which itself returns null when its reply lacks a usable first result.
     */
    public static LatLng getLatitudLongitudDeDireccion(Activity activity, String address){
        Geocoder geocoder = new Geocoder(activity);
        try{
            List<Address> addressList = geocoder.getFromLocationName(address, 5);
            if (addressList == null || addressList.isEmpty()) {
                return null;
            }
            double latitude, longitude;

            Address location = addressList.get(0);
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            LatLng p1 = new LatLng(location.getLatitude(), location.getLongitude());
            return p1;
        }catch (IOException e){
            return getLocationFromAddressUsingGeocodeApi(address);
        }
    }

    /**
     * Looks up a drawable by name in the app package. The result is 0 when no drawable has that
     * name, so callers must check for 0 before using it.
     */
    public static int getIdentifier(Context context,String uri) {
        int imageResource = context.getResources().getIdentifier(uri, "drawable", context.getPackageName());
        return imageResource;
    }

    public static final int ACTION_CHANGE_PHOTO = 33;
    public static final int ACTION_CHANGE_PROFILE = 35;
    /**
     * Shows the account-activation reminder as a custom toast. The shared toast layout is
     * inflated, its title and body are filled from string resources, and it is pinned to the top
     * at full width. A five-second countdown then calls show() again about once a second and once
     * more at the end.
     */
    public static void muestraToastCuentaInactiva(final Activity activity){
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            // inflate with a non-null root attaches the layout to that root and returns the root.
            // When the activity has no view with this id, the root is null and the newly inflated
            // layout itself is returned, unattached.
            View layout = inflater.inflate(R.layout.customtoast,
                    (ViewGroup) activity.findViewById(R.id.llToast));

            // set the text of the TextView of the message
            TextView tvTextToast = (TextView) layout.findViewById(R.id.tvTitleToast);
            tvTextToast.setText(activity.getString(R.string.recuerda));
            tvTextToast = (TextView) layout.findViewById(R.id.tvTextToast);
            String t = activity.getString(R.string.necesarioActivarCuenta);
            tvTextToast.setText(t);

            // create a Toast object
            final Toast toast = new Toast(activity.getApplicationContext());
            // set the gravity and offsets (optional)
            toast.setGravity(Gravity.TOP | Gravity.START | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();


            /***
             * Dummy class for the repeat calls *
             */
            new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.show();
                }

            }.start();
        }catch (Exception e){}
    }

    /**
     * Built the same way as the account-activation toast, but with a caller-supplied title and
     * body and a three-second countdown that shows it again.
     */
    public static void muestraToast(final Activity activity, String title, String text){
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.customtoast,
                    (ViewGroup) activity.findViewById(R.id.llToast));

            // set the text of the TextView of the message
            TextView tvTextToast = (TextView) layout.findViewById(R.id.tvTitleToast);
            tvTextToast.setText(title);
            tvTextToast = (TextView) layout.findViewById(R.id.tvTextToast);
            String t = text;
            tvTextToast.setText(t);
            // create a Toast object
            final Toast toast = new Toast(activity.getApplicationContext());
            // set the gravity and offsets (optional)
            toast.setGravity(Gravity.TOP | Gravity.START | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();


            /** Dummy class for the repeat calls **/
            new CountDownTimer(3000, 1000)
            {
                public void onTick(long millisUntilFinished)
                {
                    toast.show();
                }

                public void onFinish()
                {
                    toast.show();
                }

            }.start();
        }catch (Exception e){}
    }

    /**
     * Uses the red toast layout, which gets only a body text and no title, with the same
     * three-second countdown as muestraToast.
     */
    public static void muestraToastRojo(final Activity activity, String text){
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.customtoastrojo,
                    (ViewGroup) activity.findViewById(R.id.llToast));

            // set the text of the TextView of the message
            TextView tvTextToast = (TextView) layout.findViewById(R.id.tvTextToast);
            tvTextToast.setText(text);

            // create a Toast object
            final Toast toast = new Toast(activity.getApplicationContext());
            // set the gravity and offsets (optional)
            toast.setGravity(Gravity.TOP | Gravity.START | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);

            toast.setView(layout);
            toast.show();


            /** Dummy class for the repeat calls **/
            new CountDownTimer(3000, 1000)
            {
                public void onTick(long millisUntilFinished)
                {
                    toast.show();
                }

                public void onFinish()
                {
                    toast.show();
                }

            }.start();
        }catch (Exception e){}
    }

    public static final String passkey = "<PASS_KEY>";
    /**
     * Key text for getStringDescryptWallet. Its UTF-8 bytes become the AES key directly, with no
     * derivation, so their length must be 16, 24 or 32 or Cipher.init throws.
     */
    public static final String KEYENCRYPTWALLET = "<WALLET_KEY>";

    /**
     * Encrypts the UTF-8 bytes of password with AES in CBC mode with PKCS5 padding, using
     * PASS_KEY's UTF-8 bytes directly as the key, and returns the cipher bytes as Base64 text.
     * decryptAES2 uses the same transformation and the same IV bytes, so this output decrypts
     * there under the same key. Any listed crypto exception, including a key of the wrong length,
     * is printed and an empty string is returned.
     */
    public static String getPassEncrypt(String password, String PASS_KEY) {
        String cipherText = "";
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(PASS_KEY.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher  = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
            // PKCS5 padding always adds 1 to 16 bytes, so a 10-byte password gives 16 cipher bytes
            // and a 16-byte password gives 32.
            byte[] cipherBytes = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));

            cipherText = Base64.encodeBytes(cipherBytes);
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    /**
     * Reads the platform-default-charset bytes of arg as one big-endian signed number and prints
     * it in hexadecimal, left-padded with zeros to at least 40 digits. "A" is the byte 0x41, so
     * the result is 38 zeros followed by "41". An empty string throws NumberFormatException, since
     * BigInteger rejects a zero-length array.
     */
    public static String toHex(String arg) {
        return String.format("%040x", new BigInteger(arg.getBytes()));
    }

    /**
     * Scales i by the screen density relative to the 160 dpi baseline, using integer arithmetic
     * that truncates. 10 at 480 dpi gives 10 * 480 / 160 = 30, and 10 at 420 dpi gives 26, not
     * 26.25. A null activity returns i unchanged.
     */
    public static int getMedidaEnDip(int i, Activity activity){
        DisplayMetrics dm;
        if (activity != null) {
            dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            return i * dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        }
        return i;
    }
    /**
     * Same scaling, read from the context's resources, so no window is needed; a null context also
     * returns i unchanged.
     */
    public static int getMedidaEnDip(int i, Context context){
        DisplayMetrics dm;
        if (context != null) {
            dm = context.getResources().getDisplayMetrics();
            return i * dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        }
        return i;
    }

    /**
     * Rounds the time to a half-hour slot on a copy, leaving the caller's Calendar untouched.
     * Minutes 0 to 15 become :00, 16 to 44 become :30, and 45 or more move to :00 of the next
     * hour. So 10:15 becomes 10:00, 10:44 becomes 10:30, and 10:45 becomes 11:00. Seconds and
     * milliseconds are not cleared.
     */
    public static Calendar normalizeMinutesDate(Calendar initialDate){
        // The copy uses the input's time zone, so HOUR_OF_DAY and MINUTE below are read and
        // written in the same zone.
        Calendar newCalendar = Calendar.getInstance(initialDate.getTimeZone());
        newCalendar.setTime(initialDate.getTime());
        int minutos, horas;
        horas = initialDate.get(Calendar.HOUR_OF_DAY);
        int minutoss = initialDate.get(Calendar.MINUTE);
        if (minutoss > 15 && minutoss < 45) {
            minutos = 30;
        }else if (minutoss >= 45) {
            minutos = 0;
            // At 23:45 or later this sets HOUR_OF_DAY to 24. A lenient Calendar, which is the
            // default, rolls that over to 00:00 of the following day.
            horas++;
        }else {
            minutos = 0;
        }
        newCalendar.set(Calendar.MINUTE, minutos);
        newCalendar.set(Calendar.HOUR_OF_DAY, horas);
        return newCalendar;
    }


    /**
     * Formats the rounded time as two-digit hours and minutes, so 18:20 becomes "18:30" and 18:50
     * becomes "19:00".
     */
    public static String getHourOfDay(Calendar fecha){
        Calendar fechaNormalized = normalizeMinutesDate(fecha);

        int hour = fechaNormalized.get(Calendar.HOUR_OF_DAY);
        int minute = fechaNormalized.get(Calendar.MINUTE);
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * MONTH counts from 0, hence the + 1. Day and month are zero-padded to two digits, so day 5
     * with MONTH 2 gives "05/03".
     */
    public static String getDayAndMonth(Calendar fecha){
        int month = fecha.get(Calendar.MONTH) + 1;
        int day = fecha.get(Calendar.DAY_OF_MONTH);

        return (day < 10 ? ("0" + day) : day) + "/" + (month < 10 ? ("0" + month) : month);
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the resources must be named
     * day_of_week_1 to day_of_week_7 in that order.
     */
    public static String getDayOfTheWeek(Context context, Calendar fecha){
        return getStringByName(context, "day_of_week_" + fecha.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * MONTH is zero-based, so the resources run from month_0 for January to month_11 for December.
     */
    public static String getMonthOfTheYear(Context context, Calendar fecha){
        return getStringByName(context, "month_" + fecha.get(Calendar.MONTH));
    }

    /**
     * A missing name makes getIdentifier return 0, and getString(0) then throws
     * Resources.NotFoundException instead of returning a default.
     */
    public static String getStringByName(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in the default time zone. On a ParseException the error is
     * printed and null is returned, which getPrettyDate turns into an empty string.
     */
    public static Date stringToDate(String fecha){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date strDate = null;
        try {
            strDate = sdf.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" as "dd/MM/yyyy HH:mm", dropping the seconds. If parsing
     * fails, the Date created above is kept, so the current time is shown instead of the bad
     * input.
     */
    public static String getFechaMostrar(String fecha){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date strDateDangerouslyThreadUnsafe = new Date();
        try {
            strDateDangerouslyThreadUnsafe = sdf1.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());;
        String fechaString = sdf2.format(strDateDangerouslyThreadUnsafe);
        return fechaString;
    }

    /**
     * Same as getFechaMostrar, with the abbreviated weekday in the device locale placed before the
     * date. A failed parse likewise shows the current time.
     */
    public static String getFechaMostrarWithDay(String fecha){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date strDateDangerouslyThreadUnsafe = new Date();
        try {
            strDateDangerouslyThreadUnsafe = sdf1.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("E dd/MM/yyyy HH:mm", Locale.getDefault());
        String fechaString = sdf2.format(strDateDangerouslyThreadUnsafe);
        return fechaString;
    }

    /**
     * Describes in English words how long ago fecha was, using the largest unit the elapsed
     * seconds exceed: 365-day years, 30-day months, 7-day weeks, days, hours, minutes, then
     * seconds. Counts are truncated, so 200000 seconds is 2 days and gives "2 days ago".
     */
    public static String getPrettyDate(String fecha, Context context){


        int units;
        String unitsString;

        Date date = stringToDate(fecha);
        if (date == null) {
            return "";
        }
        Date dateNow = new Date();

        // Diferencia en segundos
        long diff = (dateNow.getTime() - date.getTime()) / 1000;

        // Each comparison is strict, so a value exactly on a boundary stays in the smaller unit.
        // Exactly 86400 seconds is not more than a day and yields "24 hours ago".
        if (diff > TimeUnit.DAYS.toSeconds(365)) {
            unitsString = "year";
            units = (int) (diff / TimeUnit.DAYS.toSeconds(365));
        } else if (diff > TimeUnit.DAYS.toSeconds(30)) {
            unitsString = "month";
            units = (int) (diff / TimeUnit.DAYS.toSeconds(30));
        } else if (diff > TimeUnit.DAYS.toSeconds(7)) {
            unitsString = "week";
            units = (int) (diff / TimeUnit.DAYS.toSeconds(7));
        } else if (diff > TimeUnit.DAYS.toSeconds(1)) {
            unitsString = "day";
            units = (int) (diff / TimeUnit.DAYS.toSeconds(1));
        } else if (diff > TimeUnit.HOURS.toSeconds(1)) {
            unitsString = "hour";
            units = (int) (diff / TimeUnit.HOURS.toSeconds(1));
        } else if (diff > TimeUnit.MINUTES.toSeconds(1)) {
            unitsString = "minute";
            units = (int) (diff / TimeUnit.MINUTES.toSeconds(1));
        } else {
            // Below a minute, fewer than 6 seconds reads as "Just now". A date in the future gives
            // a negative difference, lands here too, and also reads as "Just now".
            units = (int) diff;
            if (units < 6) {
                return "Just now";
            }
            unitsString = "second";
        }


        // A count of 1 gets special wording: "Yesterday" for a day, and "Last week", "Last month"
        // or "Last year" for the longer units. One hour, minute or second keeps the plain
        // singular, as in "1 hour ago", and any other count adds "s".
        if (units == 1) {
            if (unitsString.equals("day")) {
                return "Yesterday";
            } else if (unitsString.equals("week") || unitsString.equals("month") || unitsString.equals("year")) {
                return "Last " + unitsString;
            }
        } else {
            unitsString = unitsString.concat("s");
        }
        return units + " " + unitsString + " ago";
    }

    /**
     * Aplica a la imagen un filtro en escala de grises, desplazando el brillo según el límite indicado
     * @param image imagen sobre la que se va a aplicar el filtro
     * @param limite valor de brillo (255 no desplaza el brillo)
     */
    public static void setBlackAndWhite(ImageView image, int limite) {
        // Each colour channel becomes a third of the red, green and blue sum plus the offset
        // limite - 255, and alpha is kept. With limite 200, every channel is darkened by 55.
        float[] colorMatrix = {
                0.33f, 0.33f, 0.33f, 0, limite - 255,
                0.33f, 0.33f, 0.33f, 0, limite - 255,
                0.33f, 0.33f, 0.33f, 0, limite - 255,
                0f, 0f, 0f, 1, 0};
        image.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * Función encargada de expandir el view v suavemente. El view es expandido utilizando el height del mismo
     * tratando de obtener el tamaño que ocupará el view y ejecutar la animación con una velocidad acorde
     * @param v view el cual se quiere expandir
     */
    public static void expand(final View v) {
        // Measures the view at its parent's current width and with no height limit, to learn its
        // natural height. The parent must already be laid out, and the view must have a parent and
        // layout params.
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        // This pixel height also sets the duration at one millisecond per dp, so 300 px at density
        // 3.0 animates for 100 ms.
        final int targtetHeight = v.getMeasuredHeight();

        // The height is forced to 0 before the view becomes visible, so it starts closed instead
        // of flashing at full size.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height grows linearly with the interpolated time. On the last frame it is
                // set to -2, the WRAP_CONTENT value, so the view can still resize to later content
                // instead of staying at the measured pixel height.
                v.getLayoutParams().height = interpolatedTime == 1 ? -2 : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

        };
        // 1dp/ms
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
    * Función que se encarga de comprimir un view suavemente. El view es comprimido utilizando el height del mismo
    * y la animación se ejecuta con una velocidad acorde a dicho tamaño
    * @param v view que se quiere comprimir en su ejecución
    */
    public static void collapse(final View v) {
        // Starts from the last measured height, so the view must already have been laid out. The
        // height shrinks linearly toward 0, and the view is set GONE on the final frame. The
        // duration follows the same per-dp rule as expand, and expand resets the height itself, so
        // the two can alternate on one view.
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

        };

        // 1dp/ms
        anim.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(anim);
    }

    /**
     * Returns true only when the active network carries cellular, Wi-Fi, Ethernet or VPN
     * transport; with no active network the capabilities are null and the result is false. Only
     * the transport is checked, not whether the network reaches the internet. getActiveNetwork
     * needs API level 23 or later.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connManager.getActiveNetwork();
        NetworkCapabilities capabilities = connManager.getNetworkCapabilities(activeNetwork);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }

    /**
     * The id arrives as hex text. hex2bin turns it into bytes, those bytes are read as UTF-8
     * Base64 text, and decryptAES2 decodes and decrypts that with KEYENCRYPTWALLET. Any failure
     * along the way, such as non-hex characters, bad padding or a wrong key, is swallowed and null
     * is returned.
     */
    public static String getStringDescryptWallet(String id){
        String idDesciofrado = null;
        try {
            idDesciofrado = Utils.decryptAES2(new String(Utils.hex2bin(id), StandardCharsets.UTF_8), KEYENCRYPTWALLET);
        }catch (Exception e){}
        return idDesciofrado;
    }

    /**
     * Sixteen bytes, one AES block, as CBC requires. decryptAES2 uses it, and its content matches
     * the array getPassEncrypt builds, so the two agree.
     */
    private static final byte[] iv = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Reads each pair of hex digits, upper or lower case, as one byte: "0aFF" gives 0x0A and 0xFF,
     * which is -1 as a Java byte. An odd trailing character is ignored because length / 2
     * truncates, and a pair that is not hex throws NumberFormatException.
     */
    public static byte[] hex2bin(String hex) {

        byte[] result = new byte[hex.length() / 2];

        for (int i = 0; i < result.length; i ++) {

            result[i] = (byte)Integer.parseInt(hex.substring(2*i, 2*i+2), 16);
        }

        return result;
    }

    /**
     * Base64-decodes ciphertext, decrypts it with AES/CBC/PKCS5Padding under the UTF-8 bytes of
     * password, and reads the result as UTF-8. Every failure, from bad Base64 to a wrong key that
     * breaks the padding check, is rethrown as a RuntimeException that carries only the original
     * message.
     */
    public static String decryptAES2(String ciphertext, String password) {

        try {
            SecretKeySpec secret = new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv));
            byte[] encrypted = Base64.decode(ciphertext);
            byte[] clear = cipher.doFinal(encrypted);

            return new String(clear, StandardCharsets.UTF_8);

        } catch (Exception e) {

            throw new RuntimeException("Deecrypt using AES failed. " + e.getMessage());
        }
    }



    public static boolean validateMail(String email) {
    	if (!TextUtils.isEmpty(email)) {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            if (emailPattern.matcher(email).matches()) {
            	return true;
            }
    	}
    	return false;
    }

    /**
     * Sorts in place by full name in String natural order. That order is case-sensitive and puts
     * uppercase before lowercase, so "Zoe" comes before "ana". A null name throws
     * NullPointerException, while a null list is ignored. List.sort needs API level 24.
     */
    public static void sortClaseJugadorGrupoSimplificadoAsc(List<ClaseJugadorGrupoSimplificado> clase){
        if (clase != null){
            clase.sort(Comparator.comparing(ClaseJugadorGrupoSimplificado::getNombreCompleto));
        }
    }

    /**
     * Same in-place, case-sensitive ordering, by name; a null list is ignored.
     */
    public static void sortClaseContactoTelefonoAsc(List<ClaseContactoTelefono> clase){
        if (clase != null){
            clase.sort(Comparator.comparing(ClaseContactoTelefono::getNombre));
        }
    }

    /**
     * Joins the language and country codes with an underscore, such as "es_ES". A locale without a
     * country gives a trailing underscore, as in "en_".
     */
    public static String getIdiomaMovil(){
        return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }

    /**
     * Builds a top-of-screen toast from the configurable layout. The inner container takes
     * colorBackground, the title is cleared, and the body text takes colorLetra; both colours are
     * packed ARGB ints. A four-second countdown shows the toast again, as in the other toast
     * helpers, and any exception is swallowed.
     */
    public static void muestraToastArriba(final Activity activity, int colorBackground, String text, int colorLetra){
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.customtoastpersonalizable,
                    (ViewGroup) activity.findViewById(R.id.llToast));

            LinearLayout llToast = (LinearLayout) layout.findViewById(R.id.llToast);
            llToast.setBackgroundColor(colorBackground);

            // set the text of the TextView of the message
            TextView tvTextoToast = (TextView) layout.findViewById(R.id.tvTitleToast);
            tvTextoToast.setText("");
            tvTextoToast = (TextView) layout.findViewById(R.id.tvTextToast);
            tvTextoToast.setText(text);
            tvTextoToast.setTextColor(colorLetra);

            // create a Toast object
            final Toast toast = new Toast(activity.getApplicationContext());
            // set the gravity and offsets (optional)
            toast.setGravity(Gravity.TOP | Gravity.START | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();


            /***
             * Dummy class for the repeat calls *
             */
            new CountDownTimer(4000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.show();
                }

            }.start();
        } catch (Exception e){}
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and named colours. It runs before the other
     * overload's try block, so a malformed colour throws IllegalArgumentException to the caller
     * instead of being swallowed.
     */
    public static void muestraToastArriba(final Activity activity, String colorBackground, String text, String colorLetra){
        muestraToastArriba(activity, Color.parseColor(colorBackground), text, Color.parseColor(colorLetra));
    }

    /**
     * Hex colours in the form that the String overload of muestraToastArriba parses.
     */
    public static final String colorAmarilloToast = "#F2F5A9";
    public static final String colorNaranjaToast = "#ff9a29";

    /**
     * Shows a themed dialog with one button; the empty click handler leaves closing to the
     * dialog's default behaviour when a button is pressed. builder.show() both creates and shows
     * the dialog, so the activity must still be running and the call must be on the main thread.
     */
    public static void muestraAlertDialogConMensaje(Activity activity, String mensaje, String textButtonOk){
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.CustomDialogMio));
        builder.setMessage(mensaje);
        builder.setPositiveButton(textButtonOk,
                (dialog, which) -> {
                });
        builder.show();
    }

    /**
     * Función encargada de tomar una fecha de un partido y parsearla con un formato de fecha amigable para el usuario
     * Un ejemplo de formato puede ser Lunes, 22 Marzo 2021
     * @param partido partido del cual se cogerá la fecha
     * @return devuelve una cadena de texto con la fecha formateada
     */
    public static String getFechaEventoFormatoAmigable(Partido partido){
        return getFechaEventoFormatoAmigable(partido.getfecha());
    }

    /**
     * Función encargada de tomar una fecha de un partido y parsearla con un formato de fecha amigable para el usuario
     * Un ejemplo de formato puede ser Lunes, 22 Marzo 2021
     * @param fecha texto con una fecha(yyyy-MM-dd HH:mm:ss)
     * @return devuelve una cadena de texto con la fecha formateada
     */
    public static String getFechaEventoFormatoAmigable(String fecha){
        // Only text with exactly one space, a date followed by a time, is formatted; the time part
        // is ignored. Anything else, including a date with no time, gives an empty string. The
        // full weekday and month names come from the device locale.
        String fechaEvento;

        String[] fechaPartes = fecha.split(" ");

        if (fechaPartes.length == 2) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date dateDangerousThreadUnsafe;

            String dia = fechaPartes[0];
            try {
                dateDangerousThreadUnsafe = sdf.parse(dia);
            } catch (ParseException e) {
                e.printStackTrace();
                dateDangerousThreadUnsafe = null;
            }

            sdf = new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault());

            String fechaPrimeraLetraMayuscula = sdf.format(dateDangerousThreadUnsafe);
            // Uppercases only the first character, in the device locale, because locales such as
            // Spanish produce lowercase weekday names.
            fechaPrimeraLetraMayuscula = fechaPrimeraLetraMayuscula.substring(0, 1).toUpperCase() + fechaPrimeraLetraMayuscula.substring(1);
            fechaEvento = fechaPrimeraLetraMayuscula;
        } else {
            fechaEvento = "";
        }
        return fechaEvento;
    }

    /**
     * Parses the same way as getFechaEventoFormatoAmigable, but the output uses the abbreviated
     * month name and omits the year.
     */
    public static String getFechaEventoFormatoAmigable2(String fecha){
        String fechaEvento;

        String[] fechaPartes = fecha.split(" ");

        if (fechaPartes.length == 2) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date dateDangerousThreadUnsafe;

            String dia = fechaPartes[0];
            try {
                dateDangerousThreadUnsafe = sdf.parse(dia);
            } catch (ParseException e) {
                e.printStackTrace();
                dateDangerousThreadUnsafe = null;
            }

            sdf = new SimpleDateFormat("EEEE, d MMM", Locale.getDefault());

            String fechaPrimeraLetraMayuscula = sdf.format(dateDangerousThreadUnsafe);
            fechaPrimeraLetraMayuscula = fechaPrimeraLetraMayuscula.substring(0, 1).toUpperCase() + fechaPrimeraLetraMayuscula.substring(1);
            fechaEvento = fechaPrimeraLetraMayuscula;
        } else {
            fechaEvento = "";
        }
        return fechaEvento;
    }

    /**
     * Groups the event by its week-of-year distance from now within the same calendar year: the
     * same week, one, two or three weeks ahead, or four to eight weeks ahead. Otherwise, an event
     * in the next calendar year gets the next-year label. Everything else, including past events
     * and same-year events more than eight weeks out, gets the rest-of-days label. With now in
     * week 10, week 13 gives the three-weeks text and week 15 the within-a-month text.
     */
    public static String getTextoSemana(Calendar fechaEvento, Calendar now, Activity activity){
        // The week comparisons only line up when both calendars share the same first-day-of-week
        // and minimal-days settings, since WEEK_OF_YEAR depends on them.
        int numSemanaHoy = now.get(Calendar.WEEK_OF_YEAR);
        int anioHoy = now.get(Calendar.YEAR);

        int numSemanaEvento = fechaEvento.get(Calendar.WEEK_OF_YEAR);
        int anioEvento = fechaEvento.get(Calendar.YEAR);
        String texto;
        if (numSemanaEvento == numSemanaHoy && anioHoy == anioEvento) {
            texto = activity.getString(R.string.eventosEstaSemana);
        } else if (numSemanaEvento == numSemanaHoy + 1 && anioHoy == anioEvento) {
            texto = activity.getString(R.string.eventosSemanaQueViene);
        } else if (numSemanaEvento == numSemanaHoy + 2 && anioHoy == anioEvento) {
            texto = activity.getString(R.string.eventosDentro2Semanas);
        } else if (numSemanaEvento == numSemanaHoy + 3 && anioHoy == anioEvento) {
            texto = activity.getString(R.string.eventosDentro3Semanas);
        } else if (numSemanaEvento >= numSemanaHoy + 4 && numSemanaEvento <= numSemanaHoy + 8 && anioHoy == anioEvento) {
            texto = activity.getString(R.string.eventosDentro1Mes);
        } else if (anioEvento == anioHoy + 1) {
            texto = activity.getString(R.string.eventosAnioProximo);
        } else {
            texto = activity.getString(R.string.eventosRestoDeDias);
        }
        return texto;
    }

    // Los días se numeran de 1 (lunes) a 7 (domingo)
    public static String getDayOfWeek(int day, Context context) {
        // Values 2 to 7 map to Tuesday through Sunday, and 1 and every other value, such as 0 or
        // 8, fall to Monday. This numbering differs from Calendar.DAY_OF_WEEK, where 1 is Sunday,
        // so Calendar values cannot be passed straight in.
        switch (day) {
            case 2:
                return context.getString(R.string.tuesday);
            case 3:
                return context.getString(R.string.wednesday);
            case 4:
                return context.getString(R.string.thursday);
            case 5:
                return context.getString(R.string.friday);
            case 6:
                return context.getString(R.string.saturday);
            case 7:
                return context.getString(R.string.sunday);
            default:
                return context.getString(R.string.monday);
        }
    }

    public static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;

    /**
     * Draws page indicator dots for a 1-based page: page - 1 plain dots, then one coloured dot for
     * the current page, then pages - page plain dots, each followed by three non-breaking spaces.
     * Page 2 of 4 gives one plain dot, the coloured one, then two plain dots. A page beyond pages
     * gets no trailing dots.
     */
    public static Spanned getTextoCirculosPaginas(int page, int pages){
        StringBuilder strContainerStart = new StringBuilder();
        for (int i = 0; i < page - 1; i++){//No se pone menor o igual por lo que 1 - 1 no debe dibujar ninguna bolita anterior
            strContainerStart.append("\u25cf&nbsp;&nbsp;&nbsp;");
        }
        StringBuilder strContainerFinal = new StringBuilder();
        for (int i = page; i < pages; i++){
            strContainerFinal.append("\u25cf&nbsp;&nbsp;&nbsp;");
        }
        String textoFinal = strContainerStart + "<font color='#8bc473'>\u25cf&nbsp;&nbsp;&nbsp;</font> " + strContainerFinal;
        return Html.fromHtml(textoFinal);
    }

    /**
     * Turns an app deep link into a map holding "type", the decimal text of a screen or action
     * code, and "idObject". The prefixes are tried in order: events, groups, pro, then the
     * add-time-preferences link. A null or unmatched URL, or any exception, gives an empty map.
     */
    public static HashMap<String, String> convertURLtoUserInfo(String url) {
        HashMap<String, String> userInfo = new HashMap<>();
        try {
            if (url != null) {
                int type;
                String id;
                String urlFiltrada = url.replace("ixdalia://", "");
                // Once the events test matches, urlFiltrada is cut down to its query. If no
                // fragment then matches, the later tests run on that shortened text rather than on
                // the full link.
                if (urlFiltrada.contains("events?")) {
                    urlFiltrada = urlFiltrada.substring(urlFiltrada.indexOf("?") + 1);
                    String[] urlLeida = urlFiltrada.split("&");
                    for (String fragment : urlLeida) {
                        // The first fragment that contains "event" anywhere wins, and its id is
                        // everything after the first '='. A link ending in "events?event=123&x=1"
                        // yields type "8" and idObject "123". A fragment without '=' makes indexOf
                        // return -1, so the whole fragment becomes the id.
                        if (fragment.contains("event")) {
                            id = fragment.substring(fragment.indexOf("=") + 1);
                            type = Utils.PANTALLA_EVENTO;
                            userInfo.put("type", type + "");
                            userInfo.put("idObject", id);
                            return userInfo;
                        }
                    }
                }

                if (urlFiltrada.contains("groups?")) {
                    urlFiltrada = urlFiltrada.substring(urlFiltrada.indexOf("?") + 1);
                    String[] urlLeida = urlFiltrada.split("&");
                    for (String fragment : urlLeida) {
                        // As with events, the first fragment containing "id" anywhere is used, and
                        // the text after its first '=' is the id.
                        if (fragment.contains("id")) {
                            id = fragment.substring(fragment.indexOf("=") + 1);
                            type = Utils.PANTALLA_GRUPO;
                            userInfo.put("type", type + "");
                            userInfo.put("idObject", id);
                            return userInfo;
                        }
                    }
                }

                if (urlFiltrada.contains("pro?")) {
                    urlFiltrada = urlFiltrada.substring(urlFiltrada.indexOf("?") + 1);
                    String[] urlLeida = urlFiltrada.split("&");
                    for (String fragment : urlLeida) {
                        if (fragment.contains("id")) {
                            id = fragment.substring(fragment.indexOf("=") + 1);
                            type = Utils.ACTION_OPEN_PRO;
                            userInfo.put("type", type + "");
                            userInfo.put("idObject", id);
                            return userInfo;
                        }
                    }
                }

                // This link carries no id, so a fixed idObject of "1" is stored to keep both keys
                // present.
                if (urlFiltrada.contains("players?addtimepref")) {
                    type = Utils.PANTALLA_ADD_TIME_PREFERENCES;
                    userInfo.put("type", type + "");
                    userInfo.put("idObject", "1");

                    return userInfo;
                }

            }
        } catch (Exception e) {
            return userInfo;
        }

        return userInfo;
    }

    /**
     * Screen and action codes carried in the deep-link maps. Together with ACTION_CHANGE_PHOTO
     * (33) and ACTION_CHANGE_PROFILE (35) above, they take each value from 1 to 43 exactly once,
     * so a new code needs a value above 43 to avoid a clash.
     */
    public static final int PANTALLA_PERFIL_JUGADOR = 1;
    public static final int PANTALLA_INVITACIONES = 2;
    public static final int PANTALLA_AMIGOS = 3;
    public static final int PANTALLA_PERFIL_AMIGO = 4;
    public static final int PANTALLA_MENSAJES = 5;
    public static final int PANTALLA_MENSAJES_CONVERSACION = 6;
    public static final int PANTALLA_SOLICITUDES_AMISTAD = 7;
    public static final int PANTALLA_EVENTO = 8;
    public static final int PANTALLA_EVENTO_OPCIONES = 9;
    public static final int PANTALLA_EVENTO_MIEMBROS = 10;
    public static final int PANTALLA_EVENTO_FORO = 11;
    public static final int PANTALLA_EVENTO_OPCIONES_SOLICITUDES = 12;
    public static final int PANTALLA_EVENTO_OPCIONES_ANOTAR_RESULTADO = 13;
    public static final int PANTALLA_EVENTO_RESULTADOS_VOTACION = 14;
    public static final int PANTALLA_EVENTO_VOTAR = 15;
    public static final int PANTALLA_MIS_GRUPOS = 16;
    public static final int PANTALLA_GRUPO = 17;
    public static final int PANTALLA_GRUPO_PROXIMOS_EVENTOS = 18;
    public static final int PANTALLA_GRUPO_MIEMBROS = 19;
    public static final int PANTALLA_GRUPO_FORO = 20;
    public static final int PANTALLA_GRUPO_OPCIONES = 21;
    public static final int PANTALLA_GRUPO_OPCIONES_SOLICITUDES = 22;
    public static final int PANTALLA_PIZARRA = 23;
    public static final int PANTALLA_PERFIL_CUADRO_MENSAJE = 24;
    public static final int PANTALLA_PARTIDOS = 25;
    public static final int ACTION_CLOSE = 26;
    public static final int ACTION_INVITE = 27;
    public static final int ACTION_OPEN_CREATE_EVENT = 28;
    public static final int ACTION_OPEN_CREATE_CLUB = 29;
    public static final int ACTION_VERSION_DEPRECATED = 30;
    public static final int ACTION_OPEN_URL = 31;
    public static final int ACTION_OPEN_INTERNAL_URL = 32;
    public static final int ACTION_OPEN_PREFERENCES = 34;
    public static final int ACTION_OPEN_INTERESTING_GAME = 36;
    public static final int ACTION_OPEN_PRO = 37;
    public static final int ACTION_OPEN_PROS = 38;
    public static final int ACTION_OPEN_PADDLE_LEVEL = 39;
    public static final int PANTALLA_FILL_ACT = 40;
    public static final int PANTALLA_VALIDATE_ACT = 41;
    public static final int PANTALLA_TIME_PREFERENCES = 42;
    public static final int PANTALLA_ADD_TIME_PREFERENCES = 43;

    /**
     * A separate numbering whose values 6 to 9 and 14 overlap the screen codes above, so a value
     * alone does not show which set it belongs to.
     */
    public static final int METHOD_FB_MOBILE_PERFIL = 6;
    public static final int METHOD_FB_MOBILE_OPCIONES_INVITAR = 14;
    public static final int METHOD_FB_MOBILE_EVENTO = 7;
    public static final int METHOD_FB_MOBILE_PERFIL_OPCIONES = 8;
    public static final int METHOD_FB_MOBILE_ADD_PLAYERS = 9;

    /**
     * Another independent set, using values 27 to 34, which also overlap other codes in this
     * class.
     */
    public static final int clickFriendshipSuggestions = 28;

    public static final int clickScreenConfigurationContactIxdalia = 29;
    public static final int viewAutomaticDialogContactIxdalia = 27;

    public static final int inviteFriendsScreenConfigurationContact = 32;
    public static final int inviteFriendsScreenSuggestions = 31;

    public static final int inviteFriendsScreenAutomaticContact = 30;
    public static final int inviteEmailsScreenConfigurationContact = 33;
    public static final int inviteEmailsScreenAutomaticContact = 34;

    /**********************************************************************************************/

    /**
     * If the number of the paddle level, it returns the alphabet level
     * @param paddleLvl nivel numérico de pádel
     * @return alfabeto
     */

    public static String getLevelAlphabet(double paddleLvl) {
        // Each letter covers three steps of 0.25 (plain, + and ++), from E at 1.25 up to S++ at
        // 5.5 and above, and anything above 0 but below 1.25 is F. Zero, negatives and NaN fail
        // every test and also reach the final F. For example, 3.3 lies in [3.25, 3.5) and gives
        // "C++".
        if (paddleLvl > 0 && paddleLvl < 1.25)
            return "F";
        else if (paddleLvl >= 1.25 && paddleLvl < 1.5)
            return "E";
        else if (paddleLvl >= 1.5 && paddleLvl < 1.75)
            return "E+";
        else if (paddleLvl >= 1.75 && paddleLvl < 2.0)
            return "E++";
        else if (paddleLvl >= 2.0 && paddleLvl < 2.25)
            return "D";
        else if (paddleLvl >= 2.25 && paddleLvl < 2.5)
            return "D+";
        else if (paddleLvl >= 2.5 && paddleLvl < 2.75)
            return "D++";
        else if (paddleLvl >= 2.75 && paddleLvl < 3.0)
            return "C";
        else if (paddleLvl >= 3.0 && paddleLvl < 3.25)
            return "C+";
        else if (paddleLvl >= 3.25 && paddleLvl < 3.5)
            return "C++";
        else if (paddleLvl >= 3.5 && paddleLvl < 3.75)
            return "B";
        else if (paddleLvl >= 3.75 && paddleLvl < 4.0)
            return "B+";
        else if (paddleLvl >= 4.0 && paddleLvl < 4.25)
            return "B++";
        else if (paddleLvl >= 4.25 && paddleLvl < 4.5)
            return "A";
        else if (paddleLvl >= 4.5 && paddleLvl < 4.75)
            return "A+";
        else if (paddleLvl >= 4.75 && paddleLvl < 5.0)
            return "A++";
        else if (paddleLvl >= 5.0 && paddleLvl < 5.25)
            return "S";
        else if (paddleLvl >= 5.25 && paddleLvl < 5.5)
            return "S+";
        else if (paddleLvl >= 5.5)
            return "S++";
        else
            return "F";
    }

    /**
     * Round number.
     * Example: round(123.1247, 2) = 123.12
     *
     * @param value The number to be rounded.
     * @param decimals The number of decimals to which the number will be rounded off to.
     * @return number
     */
    public static double round(double value, int decimals) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds what is stored
        // rather than the decimal literal. round(2.675, 2) gives 2.67, because 2.675 is held as
        // slightly less. A negative decimals count throws IllegalArgumentException.
        if (decimals < 0) throw new IllegalArgumentException();
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(decimals, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * Always prints two decimals with the device locale's separator: 3.5 prints as "3,50" under a
     * Spanish locale and "3.50" under an English one. The text is for display, not for parsing
     * back.
     */
    public static String getFormattedPrice(double number) {
        Locale systemLocale = Locale.getDefault();
        return String.format(systemLocale, "%.2f", number);
    }

    /**
     * Logs the share event before anything else, so it is recorded even when the target app is
     * missing. A null text is replaced by the default share string, and the site link suffix is
     * appended unless the text already contains it. The send intent is restricted to one package.
     * When that app is not installed the user gets a toast, and any other exception is only
     * printed.
     */
    public static void shareWhatsApp(Context context, String text) {
        FirebaseAnalyticsLogger.getInstance(context).sendEvent("WA_invite");

        if (text == null) {
            text = context.getString(R.string.whatsappShare);
        }
        String suffix = "https://www.sports.example/";

        if (!text.contains(suffix)) {
            text += (" " + suffix);
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setPackage("com.whatsapp");

        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.whatsappNotFound), Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Opens the system insert-event screen with the fields prefilled rather than writing to the
     * calendar itself. Start and end are passed as epoch milliseconds, and the event is marked
     * busy. Description and location are added only when they are non-empty.
     */
    public static void saveToCalendar(Context context,
                                         String title,
                                         String description,
                                         String localizationString,
                                         Date startDateTime,
                                         Date endDateTime) {
        Intent calIntent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDateTime.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDateTime.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDateTime.getTime())
                .putExtra(Events.TITLE, title)
                .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);

        if (description != null && !description.isEmpty()) {
            calIntent.putExtra(Events.DESCRIPTION, description);
        }

        if (localizationString != null && ! localizationString.isEmpty()) {
            calIntent.putExtra(Events.EVENT_LOCATION, localizationString);
        }

        // Nothing catches ActivityNotFoundException here, so on a device with no app handling the
        // insert the exception reaches the caller. A null start or end date has already thrown
        // NullPointerException while the intent was built.
        context.startActivity(calIntent);
    }

    /**
     * Groups a rating into half-point steps numbered 0 to 10, in effect the value times two,
     * rounded down and capped at 10. 3.7 gives 7, 5.0 and above give 10, and negatives or NaN give
     * 0.
     */
    public static int getImageNumber(double value){
        int image;
        if (value >= 0 && value < 0.5) {
            image = 0;
        } else if (value >= 0.5 && value < 1.0) {
            image = 1;
        } else if (value >= 1.0 && value < 1.5) {
            image = 2;
        } else if (value >= 1.5 && value < 2.0) {
            image = 3;
        } else if (value >= 2.0 && value < 2.5) {
            image = 4;
        } else if (value >= 2.5 && value < 3.0) {
            image = 5;
        } else if (value >= 3.0 && value < 3.5) {
            image = 6;
        } else if (value >= 3.5 && value < 4.0) {
            image = 7;
        } else if (value >= 4.0 && value < 4.5) {
            image = 8;
        } else if (value >= 4.5 && value < 5.0) {
            image = 9;
        } else if (value >= 5.0) {
            image = 10;
        }else{
            image = 0;
        }
        return image;
    }

    /**
     * Same mapping as getImageNumber, bucket for bucket.
     */
    public static int getImageNumberLevelEquipo(double value){
        int image;
        if (value >= 0 && value < 0.5) {
            image = 0;
        } else if (value >= 0.5 && value < 1.0) {
            image = 1;
        } else if (value >= 1.0 && value < 1.5) {
            image = 2;
        } else if (value >= 1.5 && value < 2.0) {
            image = 3;
        } else if (value >= 2.0 && value < 2.5) {
            image = 4;
        } else if (value >= 2.5 && value < 3.0) {
            image = 5;
        } else if (value >= 3.0 && value < 3.5) {
            image = 6;
        } else if (value >= 3.5 && value < 4.0) {
            image = 7;
        } else if (value >= 4.0 && value < 4.5) {
            image = 8;
        } else if (value >= 4.5 && value < 5.0) {
            image = 9;
        } else if (value >= 5.0) {
            image = 10;
        }else{
            image = 0;
        }
        return image;
    }

    /**
     * 0 and 1 have their own images; every other value, including negatives, uses the combined
     * image.
     */
    public static int obtieneImagenSexo(int sex){
        switch (sex){
            case 0:
                return R.drawable.male;
            case 1:
                return R.drawable.female;
            default:
                return R.drawable.malefemale;
        }
    }

    /**********************************************************************************************/
    public static Address getAddressFromLocationUsingGeocodeApi(LatLng point) {
        // A blocking HTTP reverse geocode, so it must run off the main thread. Only a reply whose
        // status is "OK" is parsed, from its first result, and any other status returns null. A
        // failed request leaves an empty JSON object, which throws JSONException on the status
        // read and also returns null.
        JSONObject jsonObject = reverseGeocodeApiRequest(point);
        try {
            if (jsonObject.getString("status").equals("OK")) {
                return parseJsonAddress(jsonObject.getJSONArray("results").getJSONObject(0));
            }
        } catch (JSONException e){e.printStackTrace();}
        return null;
    }

    /**
     * Takes latitude and longitude from results[0].geometry.location without checking the status.
     * An empty or failed reply lacks those keys, so the JSONException is caught and null is
     * returned.
     */
    public static LatLng getLocationFromAddressUsingGeocodeApi(String address){
        JSONObject jsonObject = geocodeApiRequest(address);

        double lat = 0;
        double lng = 0;

        try {
            lat = ((JSONArray)jsonObject.get("results")).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lat");

            lng = ((JSONArray)jsonObject.get("results")).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lng");

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        LatLng p1 = new LatLng(lat, lng);
        return p1;
    }

    /**
     * Walks the results in order, stopping once maxResults entries are kept, and keeps only
     * addresses that got a locality, sub-administrative area or country name. A maxResults of 0 or
     * less returns an empty list, and a JSON error partway through keeps the addresses already
     * collected.
     */
    public static List<Address> getAddressesFromLocationNameUsingGeocodeApi(String locationName, int maxResults){
        List<Address> addresses = new LinkedList<>();

        JSONObject jsonObject = geocodeApiRequest(locationName);
        try {
            JSONArray results = jsonObject.getJSONArray("results");
            int size = results.length();
            for (int i = 0 ; i < size && addresses.size() < maxResults ; i++) {
                JSONObject jsonAddress = results.getJSONObject(i);
                Address address = parseJsonAddress(jsonAddress);

                if (address.getLocality() != null
                        || address.getSubAdminArea() != null
                        || address.getCountryName() != null) {
                    addresses.add(address);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addresses;
    }

    public static JSONObject reverseGeocodeApiRequest(LatLng latLng){
        // Coordinates are written with Double's default decimal text, such as "40.4,-3.7".
        return geocodeApi("http://maps.google.com/maps/api/geocode/json?latlng=" + latLng.latitude + "," + latLng.longitude + "&ka&sensor=true");
    }

    public static JSONObject geocodeApiRequest(String address){
        // Newlines are replaced with spaces before encoding, so a multi-line address such as the
        // output of obtieneDireccion is sent as one line. Uri.encode then escapes spaces and other
        // reserved characters.
        return geocodeApi("http://maps.google.com/maps/api/geocode/json?address=" + Uri.encode(address.replace("\n", " ")) + "&ka&sensor=true");
    }

    /**
     * Runs a synchronous GET with a new client on each call and shuts its connections down in
     * finally. The response body is read into text and parsed as JSON. A network failure or an
     * unparsable body leaves the empty JSONObject created below, so callers see missing keys
     * rather than null.
     */
    private static JSONObject geocodeApi(String url) {
        HttpGet httpget = new HttpGet(url);
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            response = client.execute(httpget);
            HttpEntity entity = response.getEntity();
            try (InputStream stream = entity.getContent()) {
                int b;
                while ((b = stream.read()) != -1) {
                    // Each byte becomes one char, so every multi-byte UTF-8 character arrives
                    // split. "á", sent as the bytes 0xC3 0xA1, becomes the two chars "Ã¡";
                    // parseJsonAddress reverses this with its ISO-8859-1 to UTF-8 round trip.
                    stringBuilder.append((char) b);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private static Address parseJsonAddress(JSONObject jsonObject) {
        // The Address is built with a null locale and filled field by field. A JSON error partway
        // leaves whatever was already set, with or without coordinates, instead of returning null.
        Address address = new Address(null);
        try {
            JSONArray addressComponents = jsonObject.getJSONArray("address_components");
            int arrayLength = addressComponents.length();
            for (int i = 0 ; i < arrayLength ; i++) {
                JSONObject addressComponent = addressComponents.getJSONObject(i);
                // Both administrative_area_level_4 and locality feed the locality, so whichever
                // appears later in address_components wins.
                if (componentIs(addressComponent, "administrative_area_level_4") || componentIs(addressComponent, "locality")) {
                    // Encoding the text back to ISO-8859-1 recovers the original bytes that
                    // geocodeApi turned into single chars, and decoding them as UTF-8 restores
                    // characters such as "á". The postal code skips this step and is stored as
                    // read.
                    address.setLocality(new String(addressComponent.getString("long_name").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else if (componentIs(addressComponent, "administrative_area_level_2")) {
                    address.setSubAdminArea(new String(addressComponent.getString("long_name").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else if (componentIs(addressComponent, "postal_code")) {
                    address.setPostalCode(addressComponent.getString("long_name"));
                } else if (componentIs(addressComponent, "country")) {
                    address.setCountryName(new String(addressComponent.getString("long_name").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    address.setCountryCode(new String(addressComponent.getString("short_name").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            JSONObject location = jsonObject.getJSONObject("geometry").getJSONObject("location");
            address.setLatitude(location.getDouble("lat"));
            address.setLongitude(location.getDouble("lng"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Returns true when any entry of the component's types array equals type exactly. A component
     * with no types array prints the error and counts as false.
     */
    private static boolean componentIs(JSONObject addressComponent, String type) {
        try {
            JSONArray types = addressComponent.getJSONArray("types");
            int size = types.length();
            for (int i = 0; i < size ; i ++) {
                if (types.getString(i).equals(type)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**********************************************************************************************/

    public static String calculateDistance(MapCoordinates mapCoordinates, LatLng googleCoordinates, Context context) {
        // Returns an empty string when the second point is null. Otherwise it measures the
        // distance in meters between the two points with Location.distanceTo and formats it.
        if (googleCoordinates == null) {
            return "";
        }

        Location location1 = new Location("");
        location1.setLatitude(mapCoordinates.getLatitude());
        location1.setLongitude(mapCoordinates.getLongitude());

        Location location2 = new Location("");
        location2.setLatitude(googleCoordinates.latitude);
        location2.setLongitude(googleCoordinates.longitude);

        float distance = location2.distanceTo(location1);

        return parseDistance(distance, context);
    }

    private static String parseDistance(float distanceInMeters, Context context){
        // Distances under 1000 m print the raw float with the meters label, such as "523.4567".
        // From 1000 m up, kilometres are rounded to two decimals: 1234.5 m is 1.2345 km, times 100
        // is 123.45, Math.round gives 123, and divided by 100 that is 1.23, printed after the "to"
        // label. Exactly 1000 m gives "1.0".
        if (distanceInMeters < 1000) {
            return distanceInMeters + " " + context.getString(R.string.meters);
        } else {
            float distance = Math.round(((distanceInMeters / 1000) * 100))/100f;
            return context.getString(R.string.to)  + " " + distance + " " + context.getString(R.string.kilometers);
        }
    }

    /**********************************************************************************************/


    public static String getUserToken(Context context) {
        return new DaoFichero().leerJugador(context).getToken();
    }

    public static LatLng getUserPosition(Context context) {
        // Latitude and longitude are stored as strings under separate keys. Both must be present
        // to build a point, and text that is not a number throws NumberFormatException.
        SharedPreferences userSharedPreferences = context.getSharedPreferences("com.ixdalia.fused.location.received", Context.MODE_PRIVATE);
        String latitude = userSharedPreferences.getString("LATITUDE", null);
        String longitude = userSharedPreferences.getString("LONGITUDE", null);
        if (latitude != null && longitude != null) {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } else {
            return null;
        }
    }

    /**
     * Splits the query on '&' and each pair on '=', decoding both parts as UTF-8, which also turns
     * '+' into a space. Only the text between the first and second '=' is kept, so "a=b=c" stores
     * "b". A pair without '=', such as "flag", maps to an empty value, and a repeated key keeps
     * its last value. A URI with no query gives an empty map.
     */
    public static HashMap<String, String> getUrlParameters(URI uri)
            throws UnsupportedEncodingException {
        HashMap<String, String> query_pairs = new HashMap<>();
        String query = uri.getQuery();
        if (query == null) {
            return query_pairs;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.split("=").length;
            query_pairs.put(URLDecoder.decode(pair.split("=")[0], "UTF-8"), idx > 1 ? URLDecoder.decode(pair.split("=")[1], "UTF-8") : "");
        }
        return query_pairs;
    }

    /**
     * Shows only the largest non-zero unit: days if there are any, else hours, else minutes.
     * 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, and gives "1" plus the days label;
     * 3599999 ms gives 59 minutes. Less than a minute, zero or a negative value yields an empty
     * string.
     */
    public static String getDurationBreakdown(long millis, Context context)
    {
        String tiempoMostrar = "";
        if (millis > 0) {
            long days = TimeUnit.MILLISECONDS.toDays(millis);
            // Each unit's whole part is subtracted before the next unit is taken, so hours and
            // minutes are remainders. After 1 day is removed from 90061000 ms, 3661000 ms remain,
            // which is 1 hour.
            millis -= TimeUnit.DAYS.toMillis(days);
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            millis -= TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);

            StringBuilder sb = new StringBuilder(64);
            if (days > 0) {
                sb.append(days);
                sb.append(" ");
                sb.append(context.getString(R.string.days));
            } else if (hours > 0) {
                sb.append(hours);
                sb.append(" ");
                sb.append(context.getString(R.string.horas));
            } else if (minutes > 0) {
                sb.append(minutes);
                sb.append(" ");
                sb.append(context.getString(R.string.minutosAbreviatura));
            }
            tiempoMostrar = (sb.toString());
        }
        return(tiempoMostrar);
    }


}
