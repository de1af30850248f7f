/*
 * Static helpers used across the app: text similarity and accent stripping, date and duration
 * formatting, custom toasts and dialogs, view expand and collapse animations, AES encryption of
 * short strings, geocoding, and intents that open maps, calendar, mail or sharing. The class holds
 * no instance state; beside pure functions it exposes public constants and a few mutable static
 * fields that any code can read or overwrite. Geocoding runs from getLatitudLongitudDeDireccion
 * through getLocationFromAddressUsingGeocodeApi, geocodeApiRequest and geocodeApi, and address
 * objects are built by parseJsonAddress with componentIs. getPassEncrypt and decryptAES2 share one
 * IV array and need matching keys. geocodeApi makes a blocking HTTP request, which Android rejects
 * on the main thread.
 */
package com.ixdalia.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.ixdalia.DaoFichero;
import com.ixdalia.R;
import com.ixdalia.bookings.model.Sport;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.CustomtoastBinding;
import com.ixdalia.databinding.CustomtoastpersonalizableBinding;
import com.ixdalia.databinding.CustomtoastrojoBinding;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;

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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Copies in chunks of up to 1024 bytes until read returns -1; neither stream is closed or
     * flushed here, so the caller owns both. Any failure, including an IOException, is rethrown
     * wrapped in an unchecked RuntimeException.
     */
    public static void CopyStream(InputStream is, OutputStream os)
    {
        final int buffer_size=1024;
        try
        {
            byte[] bytes=new byte[buffer_size];
            for(;;)
            {
                //Read byte from input stream

                int count=is.read(bytes, 0, buffer_size);
                // -1 marks end of stream; a read that returns 0 bytes just loops again.
                if(count==-1)
                    break;

                //Write byte from output stream
                os.write(bytes, 0, count);
            }
        }
        catch(Exception ex){
            throw new RuntimeException(ex);
        }
    }
    /**
     * Retorna el porcentaje de coincidencia entre dos cadenas.
     * Opcionalmente se eliminan acentos y caracteres simbolicos.
     * Se eliminan dobles espacios.
     * Una cadena igual a 100% (coincidencia total) es muy raro que ocurra.
     * Se recomienda comprobar eliminando acentos y caracteres simbolicos de
     * la cadena original para obtener un 100%.
     *
     * @param cadenaUno Primera cadena a evaluar.
     * @param cadenaDos Segunda cadena a evaluar.
     * @param listaPalabrasNoComparar Array de Strings con palabras a no tener en cuenta en la comparacion (caracteres especiales, ñ, etc.).
     * @param borrarAcentos Si true, sustituira vocales acentuadas por no acentuadas, caracteres como ñ, etc.
     * @param borrarCaracteresSimbolicos Si true se eliminan caracteres especiales de antes de realizar la comparacion.
     * @return Porcentaje de coincidencia. Entre 0 (no coinciden) y 98 (casi coinciden) o 100 (ambas cadenas son exactamente iguales. Poco probable).
     */
    public static int getPorcentajeSimilitudCadenas(String cadenaUno,String cadenaDos,String[] listaPalabrasNoComparar, boolean borrarAcentos, boolean borrarCaracteresSimbolicos){
        // Works in stages: optional accent stripping, optional replacement of every
        // non-alphanumeric char by a space, removal of each excluded word, then collapsing of
        // space runs and trimming. A case-insensitive full match then scores 100. Otherwise each
        // word of the first string found anywhere in the second counts, and the score is count*100
        // divided by the first string's word count, truncated and capped at 98. Null or empty
        // input scores 0 with no further work.
        int pSimilitud=0;
        if(cadenaUno!=null && !cadenaUno.isEmpty() && cadenaDos!=null && !cadenaDos.isEmpty()){
            if(borrarAcentos){
                cadenaUno=sustituyeCaracteresAcentuados(cadenaUno); //Borra las vocales acentuadas, la ñ, ...
                cadenaDos=sustituyeCaracteresAcentuados(cadenaDos);
            }
            if(borrarCaracteresSimbolicos){
                // Replacing with a space rather than deleting keeps "a-b" as the two words "a b",
                // so they can be matched one by one; the extra spaces this creates are collapsed
                // below.
                cadenaUno=cadenaUno.replaceAll("[^a-zA-Z0-9]", " "); //Borra caracteres simbolicos. Se dejan caracteres a-z, A-Z y 0-9.
                cadenaDos=cadenaDos.replaceAll("[^a-zA-Z0-9]", " ");
            }

            //Se eliminan palabras a excluir
            if(listaPalabrasNoComparar!=null && listaPalabrasNoComparar.length>0){
                // Excluded words are removed one at a time, each as a whole word and ignoring
                // case, through quitarPalabrasCadena; null or empty entries are skipped.
                for(String noComparar:listaPalabrasNoComparar){
                    if(noComparar==null || noComparar.isEmpty())
                        continue;
                    //Eliminamos entonces de las cadenas la palabra introducida, siempre que exista esa palabra.
                    cadenaUno=quitarPalabrasCadena(cadenaUno,noComparar);
                    cadenaDos=quitarPalabrasCadena(cadenaDos,noComparar);
                }
            }

            //Se eliminan dobles espacios
            cadenaUno=cadenaUno.replaceAll("\\s{2,}"," ").trim();
            cadenaDos=cadenaDos.replaceAll("\\s{2,}"," ").trim();

            //Se comprueban si coinciden
            if(cadenaUno.equalsIgnoreCase(cadenaDos)){ //Si son palabras exactamente iguales
                pSimilitud=100;
            }else { //Si no son iguales
                //Se comprueba por cada palabra coincidencia
                String[] arrayPalabrasCadenaUno=cadenaUno.split(" ");
                // Only the first string's words form the denominator, so the score is not
                // symmetric: swapping the two arguments can change it.
                int numPalabrasTotal=arrayPalabrasCadenaUno.length;
                if(numPalabrasTotal>1)
                {
                    int numPalabrasDistintas = 0;
                    for (String palabraCadenaUno : arrayPalabrasCadenaUno) {
                        // The second string is split again for each word of the first; the result
                        // is the same on every pass.
                        String[] arrayPalabrasCadenaDos = cadenaDos.split(" ");
                        int cont = 0;
                        for (String palabraCadenaDos : arrayPalabrasCadenaDos) {
                            if (palabraCadenaDos.equalsIgnoreCase(palabraCadenaUno)) //Si son iguales
                            {
                                cont += 1;
                            }
                        }
                        // A word of the first string counts once if it occurs at least once in the
                        // second, but a word repeated in the first counts each time: "a a b"
                        // against "a c" gives 2 of 3 words, that is 66.
                        if (cont >= 1) { //Si la palabra cadena dos contiene la palabra de cadena uno
                            numPalabrasDistintas += 1;
                        }
                    }
                    //Se devuelve el numero de palabras distintas solo si son mayor que cero, por si hay varias palabras y no hay ninguna igual.
                    if(numPalabrasDistintas>0) {
                        // Integer division truncates: "campo de futbol" against "campo futbol
                        // sala" finds campo and futbol, so 2*100/3 = 66. When every word is found
                        // but the strings still differ, for example because the second has extra
                        // words, the value is 100 and is capped to 98.
                        pSimilitud = (numPalabrasDistintas * 100) / numPalabrasTotal;
                        if(pSimilitud>98) //Para evitar que este devolviendo un 100% para cadenas diferentes, se limita este valor a 98.
                            pSimilitud=98;
                    }
                }else if(numPalabrasTotal==1 && cadenaDos.equalsIgnoreCase(cadenaUno)){ //Solo es una palabra.
                    pSimilitud=100; //Coinciden ambas
                }
            }
        }
        return pSimilitud;
    }

    public static String sustituyeCaracteresAcentuados(String palabra){
        // NFD splits an accented letter into its base letter plus a combining mark, and \p{M}
        // removes the marks, so "á" becomes "a" and "ñ" becomes "n". Letters with no
        // decomposition, such as "ø", stay. Null input throws NullPointerException; removeAccents
        // is the null-safe variant.
        return Normalizer.normalize(palabra, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }


    /**
     * Removes every whole-word, case-insensitive occurrence of palabraAEliminar, splitting on
     * single spaces and joining the kept words with one space: "La casa la" minus "la" gives
     * "casa". Parts of longer words stay, so "lado" survives removing "la". When no word matches,
     * the input is returned as it was, spacing included.
     */
    public static String quitarPalabrasCadena(String cadena,String palabraAEliminar){
        String cadenaAux=cadena;

        //Se optiene un array de String con las palabras de la cadena
        String[] arrayCadena=cadena.split(" ");
        //Se buscan palabras a eliminar
        StringBuilder nuevaCadena=new StringBuilder();
        // Positions are collected first so the rebuild below can be skipped entirely when nothing
        // matches.
        List<Integer> listaNumPalabrasEliminar=new ArrayList<>();
        for(int i=0;i<arrayCadena.length;i++){
            if(palabraAEliminar.equalsIgnoreCase(arrayCadena[i])){
                listaNumPalabrasEliminar.add(i);
            }
        }
        if(!listaNumPalabrasEliminar.isEmpty()){
            String palabra;
            for(int i=0;i<arrayCadena.length;i++)
            {
                palabra = arrayCadena[i];
                if(listaNumPalabrasEliminar.contains(i)){
                    continue; //La palabra se elimina
                }
                //Se almacena palabra en la nueva cadena
                if(nuevaCadena.length()>0){
                    nuevaCadena.append(" ").append(palabra);
                }else{
                    //Se mantiene también esa palabra. Se inicializa el String.
                    nuevaCadena = new StringBuilder(palabra);
                }
            }
            cadenaAux=nuevaCadena.toString();
        }

        return cadenaAux;
    }

    /**
     * Builds the booking sport list with id 7 first and then ids 1 to 6, each name read from the
     * string resource "sport_<id>" and each image taken from obtieneImage. A missing resource
     * makes getIdentifier return 0, and getString then throws Resources.NotFoundException.
     */
    public static List<Sport> getBookingSports(Context context){
        List<Sport> sports = new ArrayList<>();
        int id = context.getResources().getIdentifier("sport_" + 7, "string",
                context.getApplicationInfo().packageName);
        sports.add(new Sport(7, context.getString(id),obtieneImage(7)));
        for (int i = 1; i < 7; i++){
            id = context.getResources().getIdentifier("sport_" + i, "string",
                    context.getApplicationInfo().packageName);
            sports.add(new Sport(i, context.getString(id),obtieneImage(i)));
        }
        return sports;
    }
    //Se obtiene la dirección a partir de las coordenadas, o cadena vacía si no se puede obtener
    public static String obtieneDireccion(double longitude, double latitude, Context context)
    {
        // Longitude comes before latitude in the parameters, while the Geocoder call below takes
        // latitude first. Returns "" when either coordinate is exactly 0, when no address is found
        // or when the Geocoder throws an IOException. Otherwise the first address supplies its
        // first address line or, failing that, its thoroughfare, feature name or locality, in that
        // order.
        String location="";
        if (latitude!=0 && longitude!=0)
        {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                // Synchronous Geocoder lookup for at most one result; it blocks on I/O.
                List<android.location.Address> listAddresses = geocoder.getFromLocation(latitude, longitude, 1);
                if(null!=listAddresses&&!listAddresses.isEmpty()){
                    android.location.Address returnedAddress = listAddresses.get(0);
                    if(returnedAddress.getAddressLine(0)!=null)
                    {
                        location = returnedAddress.getAddressLine(0);
                    }
                    else if (returnedAddress.getThoroughfare()!=null)
                    {
                        location =returnedAddress.getThoroughfare();
                    }
                    else if (returnedAddress.getFeatureName()!=null)
                    {
                        location=returnedAddress.getFeatureName();
                    }
                    else if (returnedAddress.getLocality()!=null)
                    {
                        location=returnedAddress.getLocality();
                    }
                }
                // Reached only when the first address had none of the four fields; all its address
                // lines from 0 to getMaxAddressLineIndex are then joined, each followed by a
                // newline, and that text becomes the result.
                if(listAddresses != null && !listAddresses.isEmpty() && location.isEmpty()){
                    android.location.Address returnedAddress = listAddresses.get(0);
					location = returnedAddress.getLocality() + "," + returnedAddress.getCountryName() + "," + returnedAddress.getCountryCode()+","+returnedAddress.getSubAdminArea()+","+returnedAddress.getPostalCode()+"\n";

                    StringBuilder strReturnedAddress = new StringBuilder();
                    for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                    }
                    location = strReturnedAddress.toString();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return  location;
    }

    /**
     * Geocodes free-text input: the platform Geocoder is asked for up to five matches and the
     * first one's coordinates are returned, or null when there is no match. If the Geocoder throws
     * an IOException, getLocationFromAddressUsingGeocodeApi is tried instead and its result,
     * possibly null, is returned.
     */
    public static LatLng getLatitudLongitudDeDireccion(Activity activity, String strAddress) {
        Geocoder geocoder = new Geocoder(activity);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = geocoder.getFromLocationName(strAddress, 5);
            // An empty result is not an exception, so the web fallback is not tried in this case.
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            p1 = new LatLng(lat, lng);

        } catch (IOException ex) {
            // If geocoder fails, try Google Maps API
            p1 = Utils.getLocationFromAddressUsingGeocodeApi(strAddress);
        }

        return p1;
    }

    /**
     * Looks up a drawable by name in the app package; returns 0 when no drawable of that name
     * exists, so a caller must check before using it as a resource id.
     */
    public static int getIdentifier(Context context, String drawableName)
    {
        Resources resources = context.getResources();

        return resources.getIdentifier(drawableName, "drawable",
                context.getPackageName());
    }
    /**
     * Muestra notificacion en un Toast con diseño personalizado.
     * @param activity para crear el Toast.
     */
    public static void muestraToastCuentaInactiva(Activity activity){
        // Shows a fixed pair of string resources with the same layout and placement as
        // muestraToast. Any exception while inflating or showing is swallowed, so the call never
        // fails but may show nothing.
        try{
            CustomtoastBinding binding=CustomtoastBinding.inflate(activity.getLayoutInflater());
            binding.tvTitleToast.setText(activity.getString(R.string.recuerda));
            binding.tvTextToast.setText(activity.getString(R.string.necesarioActivarCuenta));
            Toast toast=new Toast(activity.getApplicationContext());
            // START | FILL_HORIZONTAL | TOP pins the toast to the top edge and stretches it across
            // the screen width, with zero offsets.
            int gravity= Gravity.START | Gravity.FILL_HORIZONTAL | Gravity.TOP;
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(binding.getRoot());
            toast.show();
        }catch (Exception e){
            //En caso de error, no se muestra ningun Toast
        }
    }

    /**
     * Muestra notificacion en un Toast con diseño personalizado.
     * @param activity para crear el Toast.
     * @param titulo String con el título del Toast.
     * @param textoNotificacion String con el texto del Toast.
     */
    public static void muestraToast(Activity activity,String titulo,String textoNotificacion){
        // Pattern shared by the toast helpers: inflate a binding, fill its text views, attach the
        // root view to a new Toast built on the application context and show it for LENGTH_LONG at
        // the top of the screen.
        try{
            CustomtoastBinding binding=CustomtoastBinding.inflate(activity.getLayoutInflater());
            binding.tvTitleToast.setText(titulo);
            binding.tvTextToast.setText(textoNotificacion);
            Toast toast=new Toast(activity.getApplicationContext());
            int gravity= Gravity.START | Gravity.FILL_HORIZONTAL | Gravity.TOP;
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(binding.getRoot());
            toast.show();
        }catch (Exception e){
            //En caso de error, no se muestra ningun Toast
        }
    }

    /**
     * Single-text variant using the red toast layout, which has no title view to fill; errors are
     * swallowed as in the other toast helpers.
     */
    public static void muestraToastRojo(Activity activity,String textoNotificacion){
        try{
            CustomtoastrojoBinding binding=CustomtoastrojoBinding.inflate(activity.getLayoutInflater());
            binding.tvTextToast.setText(textoNotificacion);
            Toast toast=new Toast(activity.getApplicationContext());
            int gravity= Gravity.START | Gravity.FILL_HORIZONTAL | Gravity.TOP;
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(binding.getRoot());
            toast.show();
        }catch (Exception e){
            //En caso de error, no se muestra ningun Toast
        }
    }

    /**********************************************************************************************
     * FUNCIONES PARA ENCRIPTAR Y DESENCRIPTAR CONTRASEÑA
     *
     **********************************************************************************************/

    private static final byte[] iv = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * The 16-byte iv array above is the CBC IV for both getPassEncrypt and decryptAES2, so text
     * encrypted by one is only readable by the other with the same IV and key. This key is what
     * getStringDescryptWallet passes to decryptAES2; AES accepts a key only if its UTF-8 encoding
     * is 16, 24 or 32 bytes long.
     */
    public static final String KEYENCRYPTWALLET="WALLET_KEY_HERE_";

    //Atributos password criptografiada.
    public static final String passkey = "PASS_KEY_HERE___";
    // “encriptación” del password.
            public static String getPassEncrypt(String pass, String key) {
        // Encrypts pass with AES/CBC/PKCS5Padding under the UTF-8 bytes of key and the shared iv,
        // and returns the ciphertext as Base64 text from Base64.encodeBytes; decryptAES2 reverses
        // it given the same key. A key of the wrong length or any other crypto failure is caught
        // and printed, and "" is returned, so an empty result means failure. Padding rounds the
        // ciphertext up to whole 16-byte blocks: a 5-byte password gives 16 bytes before encoding.
        String textoEncriptado="";
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] mBytePass=cipher.doFinal(pass.getBytes(StandardCharsets.UTF_8));
            textoEncriptado=Base64.encodeBytes(mBytePass);

        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | BadPaddingException |
                 IllegalBlockSizeException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return textoEncriptado;
    }


    /**
     * Reads the default-charset bytes of arg as one signed big-endian number and prints it in
     * lowercase hex, left-padded with zeros to at least 40 digits. "AB" gives bytes 0x41 0x42,
     * printed as 36 zeros followed by 4142. Leading zero bytes vanish in the number, an empty
     * string throws NumberFormatException, and a first byte of 0x80 or more makes the number
     * negative so the output starts with "-".
     */
    public static String toHex(String arg) {
        return String.format("%040x", new BigInteger(arg.getBytes()));
    }

    /**
     * Scales the value by densityDpi / 160 (DENSITY_DEFAULT) in integer arithmetic, truncating: 10
     * at 480 dpi gives 30, and 3 at 240 dpi gives 4. A null activity returns the input unchanged.
     * Very large inputs can overflow int before the division.
     */
    public static int getMedidaEnDip(int medidaEnPixeles, Activity activity){
        int medidaRetorno=medidaEnPixeles;
        if (activity!=null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            medidaRetorno = (medidaEnPixeles * metrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT;
        }
        return medidaRetorno;
    }

    /**
     * Same formula as the Activity overload, but densityDpi comes from the context's resources
     * instead of the default display.
     */
    public static int getMedidaEnDip(int medidaEnPixeles, Context context){
        int medidaRetorno=medidaEnPixeles;
        if (context!=null) {
            medidaRetorno = (medidaEnPixeles *  context.getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT;
        }
        return medidaRetorno;
    }

    /**
     * Rounds to the nearest half hour on a copy, leaving the argument untouched: minutes 16 to 44
     * become :30, minutes 0 to 15 become :00 of the same hour, and 45 to 59 become :00 of the next
     * hour. So 10:15 gives 10:00, 10:16 gives 10:30 and 10:50 gives 11:00. Seconds and
     * milliseconds are copied unchanged.
     */
    public static Calendar normalizeMinutesDate(Calendar date) {
        Calendar calendarReturn = Calendar.getInstance(date.getTimeZone());
        calendarReturn.setTime(date.getTime());

        int minutes = date.get(Calendar.MINUTE);
        int hour = date.get(Calendar.HOUR_OF_DAY);

        if (minutes > 15 && minutes < 45) {
            calendarReturn.set(Calendar.MINUTE, 30);
            calendarReturn.set(Calendar.HOUR_OF_DAY, hour);
        } else {
            calendarReturn.set(Calendar.MINUTE, 0);
            // At 23:45 the hour becomes 24; a lenient Calendar, which is the default, carries that
            // into 00:00 of the next day.
            calendarReturn.set(Calendar.HOUR_OF_DAY, minutes >= 45 ? hour + 1 : hour);
        }

        return calendarReturn;
    }

    /**
     * Formats the half-hour-rounded time as two-digit "HH:mm", so 9:50 prints "10:00".
     */
    public static String getHourOfDay(Calendar calendarDate) {
        Calendar calendar = normalizeMinutesDate(calendarDate);
        return String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),  calendar.get(Calendar.MINUTE));
    }

    /**
     * Builds "dd/MM" by hand; Calendar.MONTH is 0-based, hence the +1, so day 5 with month index 2
     * gives "05/03".
     */
    public static String getDayAndMonth(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return (day < 10 ? "0" + day : day) + "/" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1));
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so resources day_of_week_1 to
     * day_of_week_7 must exist in that order; getDayOfWeek below uses a different numbering.
     */
    public static String getDayOfTheWeek(Context context, Calendar calendar){
        return getStringByName(context, "day_of_week_" + calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Calendar.MONTH is 0-based, so the names come from month_0 to month_11.
     */
    public static String getMonthOfTheYear(Context context, Calendar calendar){
        return getStringByName(context, "month_" + calendar.get(Calendar.MONTH));
    }

    /**
     * Resolves a string resource by its name at run time; an unknown name gives id 0, and
     * getString then throws Resources.NotFoundException.
     */
    public static String getStringByName(Context context, String name){
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default locale. On a ParseException the stack trace is
     * printed and the current time is returned instead, so a caller cannot tell bad input from
     * now. A null argument is not caught.
     */
    public static Date stringToDate(String fecha) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            date = dateFormat.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same parsing and fall back to the current time as stringToDate, then reformatted as
     * "dd/MM/yyyy"; the getFecha methods below repeat this pattern with other output patterns.
     */
    public static String getFecha(String fecha) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            date = dateFormat.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    /**
     * Output pattern adds the time as 24-hour "HH:mm" after the date.
     */
    public static String getFechaWithHourMinute(String fecha) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            date = dateFormat.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Output keeps only day and month as "dd/MM".
     */
    public static String getFechaDayMonth(String fecha) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            date = dateFormat.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("dd/MM", Locale.getDefault()).format(date);
    }

    /**
     * Unlike its siblings this uses java.time with a strict pattern, so malformed input throws
     * DateTimeParseException instead of falling back to now. Only the calendar date is compared
     * with today in the system zone, so any time on today's date returns the "today" string; other
     * dates give "dd/MM".
     */
    public static String getFechaDayMonthWithToday(Context context, String fecha) {
        LocalDate eventDate = LocalDateTime.parse(fecha, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalDate();
        LocalDate now = LocalDate.now(ZoneId.systemDefault());

        if(eventDate.equals(now)){
            return context.getString(R.string.today);
        }else{
            return eventDate.format(DateTimeFormatter.ofPattern("dd/MM"));
        }
    }


    /**
     * Full weekday name, two-digit day and full month name, all spelled in the default locale.
     */
    public static String getFechaHumanDayMonth(String fecha) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            date = dateFormat.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault()).format(date);
    }

    /**
     * Keeps only the time of day, as 24-hour "HH:mm".
     */
    public static String getFechaHourMinute(String fecha) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            date = dateFormat.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * "E" puts the short weekday name before "dd/MM/yyyy HH:mm".
     */
    public static String getFechaMostrarWithDay(String fecha) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            date = dateFormat.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("E dd/MM/yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Turns the age of a "yyyy-MM-dd HH:mm:ss" timestamp into English relative text by picking the
     * largest unit that the elapsed seconds strictly exceed, with a year fixed at 365 days and a
     * month at 30. An unparsable date falls back to now through stringToDate and so reads "Just
     * now".
     */
    public static String getPrettyDate(String fecha, Context context) {
        Date date = stringToDate(fecha);
        Date now = new Date();

        String value;

        // Integer division drops the milliseconds. A future date gives a negative count, which
        // falls into the seconds branch and, being under 6, returns "Just now".
        long seconds = (now.getTime() - date.getTime()) / 1000;
        int time;
        if (seconds > TimeUnit.DAYS.toSeconds(365)) {
            time = (int) (seconds / TimeUnit.DAYS.toSeconds(365));
            value = "year";
        } else if (seconds > TimeUnit.DAYS.toSeconds(30)) {
            time = (int) (seconds / TimeUnit.DAYS.toSeconds(30));
            value = "month";
        } else if (seconds > TimeUnit.DAYS.toSeconds(7)) {
            time = (int) (seconds / TimeUnit.DAYS.toSeconds(7));
            value = "week";
        } else if (seconds > TimeUnit.DAYS.toSeconds(1)) {
            time = (int) (seconds / TimeUnit.DAYS.toSeconds(1));
            value = "day";
        } else if (seconds > TimeUnit.HOURS.toSeconds(1)) {
            time = (int) (seconds / TimeUnit.HOURS.toSeconds(1));
            value = "hour";
        } else if (seconds > TimeUnit.MINUTES.toSeconds(1)) {
            time = (int) (seconds / TimeUnit.MINUTES.toSeconds(1));
            value = "minute";
        } else {
            time = (int) seconds;
            value = "second";
            // Under 6 seconds no count is shown at all.
            if (time < 6) return "Just now";
        }

        // A count of 1 gives "Yesterday" for days and "Last week", "Last month" or "Last year" for
        // larger units, while 1 hour or 1 minute stays singular, as in "1 hour ago". Any other
        // count adds "s". So 90000 seconds is 1 day and gives "Yesterday", 10800 seconds gives "3
        // hours ago", and exactly 60 seconds does not exceed a minute and gives "60 seconds ago".
        if(time == 1){
            if(value.equals("day")){
                return "Yesterday";
            }else if(value.equals("week") || value.equals("month") || value.equals("year")){
                return "Last " + value;
            }
        }else {
            value += "s";
        }

        return time + " " + value + " ago";
    }

    /**
     * Applies a colour matrix that replaces each of red, green and blue with 0.33*(R+G+B) plus an
     * offset of adjustValue-255, keeping alpha. adjustValue 255 gives plain grey, 200 gives an
     * offset of -55 and a darker image, and values above 255 brighten it. The filter stays on the
     * ImageView until it is replaced or cleared.
     */
    public static void setBlackAndWhite(ImageView imageView, int adjustValue){
        adjustValue-=255;
        float scaleValue=0.33F;

        float[] matrix_data = {
                // This line adjusts the red component
                scaleValue, scaleValue, scaleValue, 0, adjustValue
                // This line adjusts the green component
                ,  scaleValue, scaleValue, scaleValue, 0, adjustValue
                // This line adjusts the blue component
                ,  scaleValue, scaleValue, scaleValue, 0, adjustValue
                // This line adjusts the alpha component
                ,  0, 0, 0, 1,0

        };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix_data));
    }

    public static void expand(final View v) {
        // Measures the view at the parent's current width and unlimited height to learn its
        // natural height; the view must already have a parent, and a parent not yet laid out
        // reports width 0.
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int targetHeight = v.getMeasuredHeight();

        // Height is set to 0 before the view turns visible, so the first frame does not flash at
        // full size.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly with the interpolated time; on the last frame it switches
                // to WRAP_CONTENT, so later content changes still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Starts from the current measured height, so the view should already be laid out; a
        // height of 0 gives a zero-length animation.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view with GONE rather than setting height 0; the
                // shrunken height stays in its layout params, and expand resets it to 0 before
                // growing.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi, Ethernet or VPN
     * transport; it checks the transport type, not whether the internet is reachable. Null
     * capabilities give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (nc != null) {
            return nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || // Chequea que haya red por datos móviles, wifi, ethernet o VPN
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || // Si no se tiene cobertura devuelve false.
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } else {
            return false;
        }
    }

    /**
     * Reverses a stored value in three steps: hex to bytes with hex2bin, bytes to UTF-8 text that
     * must be Base64, then AES decryption with KEYENCRYPTWALLET through decryptAES2. Any failure,
     * including malformed hex or a wrong key, is swallowed and yields null.
     */
    public static String getStringDescryptWallet(String stMonedero)
    {
        String returnValue=null;
        try{
            returnValue=decryptAES2(new String(Utils.hex2bin(stMonedero), StandardCharsets.UTF_8), KEYENCRYPTWALLET);
        }catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Reads two hex digits per byte, in either case: "4a0F" gives {0x4a, 0x0f}. An odd-length
     * string drops its last digit, a non-hex digit throws NumberFormatException, and null throws
     * NullPointerException.
     */
    public static byte[] hex2bin(final String hex) {
        final byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Decodes Base64 text, then decrypts it with AES/CBC/PKCS5Padding using the UTF-8 bytes of
     * secret and the shared iv, the inverse of getPassEncrypt. A wrong key usually fails the
     * padding check; every failure is rethrown as a RuntimeException carrying the original
     * message.
     */
    public static String decryptAES2(String cipherText, String secret) {

        try {

            final SecretKeySpec key = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] decodedBytes = Base64.decode(cipherText);
            return new String(cipher.doFinal(decodedBytes),StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException("Deecrypt using AES failed. " + e.getMessage());
        }
    }

    /**
     * Null or empty input fails at once; otherwise the whole string must match the platform's
     * Patterns.EMAIL_ADDRESS.
     */
    public static boolean validateMail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Sorts in place by nombreCompleto in natural String order, which is case-sensitive, so names
     * starting with an uppercase letter come before lowercase ones. A null list is ignored; a null
     * name makes the comparator throw NullPointerException.
     */
    public static void sortClaseJugadorGrupoSimplificadoAsc(List<JugadorGrupoSimplificado> listaJugadorGrupos) {
        if(listaJugadorGrupos!=null){
            listaJugadorGrupos.sort(Comparator.comparing(jugador -> jugador.nombreCompleto));
        }
    }

    /**
     * Same in-place, case-sensitive ordering, keyed on getNombre.
     */
    public static void sortClaseContactoTelefonoAsc(List<ContactoTelefono> listaContacto){
        if(listaContacto!=null) {
            listaContacto.sort(Comparator.comparing(ContactoTelefono::getNombre));
        }
    }

    /**
     * Three distinct byte codes; the default is -1, so it cannot collide with the two positive
     * codes.
     */
    public static final byte ESTADO_ACTIVITY_ABIERTA_Y_VISUALIZADA=1;
    public static final byte ESTADO_ACTIVITY_ABIERTA_Y_PANTALLA_APAGADA=2;
    public static final byte ESTADO_ACTIVITY_SIN_ESTADO_DEFAULT=-1;

    /**
     * These screen and action codes share one int numbering from 1 to 43 with no repeats (36 is
     * ACTION_OPEN_INTERESTING_GAME, declared further down); convertURLtoUserInfo stores some of
     * them as the "type" string.
     */
    public static final int PANTALLA_PERFIL_JUGADOR=1;
    public static final int PANTALLA_INVITACIONES=2;
    public static final int PANTALLA_AMIGOS=3;
    public static final int PANTALLA_PERFIL_AMIGO=4;
    public static final int PANTALLA_MENSAJES=5;
    public static final int PANTALLA_MENSAJES_CONVERSACION=6;
    public static final int PANTALLA_SOLICITUDES_AMISTAD=7;
    public static final int PANTALLA_EVENTO=8;
    public static final int PANTALLA_EVENTO_OPCIONES=9;
    public static final int PANTALLA_EVENTO_MIEMBROS=10;
    public static final int  PANTALLA_EVENTO_FORO=11;
    public static final int PANTALLA_EVENTO_OPCIONES_SOLICITUDES=12;
    public static final int PANTALLA_EVENTO_OPCIONES_ANOTAR_RESULTADO=13;
    public static final int PANTALLA_EVENTO_RESULTADOS_VOTACION=14;
    public static final int PANTALLA_EVENTO_VOTAR=15;
    public static final int PANTALLA_MIS_GRUPOS=16;
    public static final int PANTALLA_GRUPO=17;
    public static final int PANTALLA_GRUPO_PROXIMOS_EVENTOS=18;
    public static final int PANTALLA_GRUPO_MIEMBROS=19;
    public static final int PANTALLA_GRUPO_FORO=20;
    public static final int PANTALLA_GRUPO_OPCIONES=21;
    public static final int PANTALLA_GRUPO_OPCIONES_SOLICITUDES=22;
    public static final int PANTALLA_PIZARRA=23;
    public static final int PANTALLA_PERFIL_CUADRO_MENSAJE=24;
    public static final int PANTALLA_PARTIDOS = 25;
    public static final String colorNaranjaToast = "#ff9a29"; //Color de fondo de toast notificacion fall
    public static final String colorAmarilloToast = "#F2F5A9"; //Color de fondo de toast notificacion fall
    public static final int ACTION_CLOSE=26;
    public static final int ACTION_INVITE=27;
    public static final int ACTION_OPEN_CREATE_EVENT=28;
    public static final int ACTION_OPEN_CREATE_CLUB=29;
    public static final int ACTION_VERSION_DEPRECATED=30;
    public static final int ACTION_OPEN_URL=31;
    public static final int ACTION_OPEN_INTERNAL_URL=32;
    public static final int ACTION_CHANGE_PHOTO=33;
    public static final int ACTION_OPEN_PREFERENCES=34;
    public static final int ACTION_CHANGE_PROFILE=35;
    public static final int ACTION_OPEN_PRO = 37;
    public static final int ACTION_OPEN_PROS = 38;
    public static final int ACTION_OPEN_PADDLE_LEVEL = 39;
    public static final int PANTALLA_FILL_ACT = 40;
    public static final int PANTALLA_VALIDATE_ACT = 41;
    public static final int PANTALLA_TIME_PREFERENCES = 42;
    public static final int PANTALLA_ADD_TIME_PREFERENCES = 43;


    //Acciones definidas para interaccion automatica entre menu de configuracion (compartir app y aportar contactos) y mostrar dialogo de todos contactos ixdalia encontrados.
    public static final int viewAutomaticDialogContactIxdalia=27;
    /**
     * These codes reuse values of the ACTION_ constants above:
     * clickScreenConfigurationContactIxdalia and ACTION_OPEN_CREATE_CLUB are both 29, so a
     * receiver has to know which set a number belongs to.
     */
    public static final int clickScreenConfigurationContactIxdalia=29;
    public static final int clickFriendshipSuggestions=28;

    //Acciones usuario en vistaInviteFriends y vistaSendInviteEmails.
    public static final int inviteFriendsScreenConfigurationContact=32;
    /**
     * The values 30 to 34 here also overlap ACTION_VERSION_DEPRECATED through
     * ACTION_OPEN_PREFERENCES.
     */
    public static final int inviteFriendsScreenSuggestions=31;
    public static final int inviteFriendsScreenAutomaticContact=30;
    public static final int inviteEmailsScreenConfigurationContact=33;
    public static final int inviteEmailsScreenAutomaticContact=34;

    /**
     * These values overlap PANTALLA_ codes with the same numbers, such as 6 and
     * PANTALLA_MENSAJES_CONVERSACION.
     */
    public static final int METHOD_FB_MOBILE_PERFIL=6;
    public static final int METHOD_FB_MOBILE_EVENTO=7;
    public static final int METHOD_FB_MOBILE_PERFIL_OPCIONES=8;
    public static final int METHOD_FB_MOBILE_ADD_PLAYERS=9;
    public static final int METHOD_FB_MOBILE_OPCIONES_INVITAR=14;


    /**
     * Mutable public static: any code can change it, and every reader in the process sees the
     * change.
     */
    public static int idPowerseller=0;

    public static final int ACTION_OPEN_INTERESTING_GAME = 36;
    /**
     * Mutable flag that starts false; it is shared process-wide like the other non-final statics.
     */
    public static boolean estoyEnEmulador=false;

    //Valores por defecto.
    public static int device=4;
    public static String versionApp="5.22";
    /**
     * Computed once when the class initializes, from device and versionApp at that moment; later
     * assignments to those two fields do not update this string.
     */
    public static String informacionAdicionalDevice="&device="+Utils.device+"&versionApp="+Utils.versionApp;

    //Variable para ver mensajes en log.
    public static boolean verMensajesLog=false;

    /**
     * Joins language and country with "_", e.g. "es_ES"; a locale without a country gives "es_".
     */
    public static String getIdiomaMovil(){
        return Locale.getDefault().getLanguage()+"_"+Locale.getDefault().getCountry();
    }

    /**
     * Muestra notificacion en un Toast con diseño personalizado.
     * @param activity para crear el Toast.
     * @param currentColor integer con código del color del fondo del Toast.
     * @param textoNotificacion String con texto a aplicar al Toast.
     * @param colorLetraTexto integer con código del color de la letra del mensaje.
     */
    public static void muestraToastArriba(Activity activity, int currentColor, String textoNotificacion, int colorLetraTexto) {
        // Variant that lets the caller choose background and text colours as ARGB ints; the title
        // is cleared to "" and the customizable layout is used. Exceptions are swallowed as in the
        // other toast helpers.
        try{
            CustomtoastpersonalizableBinding binding=CustomtoastpersonalizableBinding.inflate(activity.getLayoutInflater());
            binding.llToast.setBackgroundColor(currentColor);
            binding.tvTitleToast.setText("");
            binding.tvTextToast.setText(textoNotificacion);
            binding.tvTextToast.setTextColor(colorLetraTexto);
            Toast toast=new Toast(activity.getApplicationContext());
            int gravity= Gravity.START | Gravity.FILL_HORIZONTAL | Gravity.TOP;
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(binding.getRoot());
            toast.show();
        }catch (Exception e){
            //En caso de error, no se muestra ningun Toast
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for anything it cannot read. That happens before the guarded
     * overload is called, so a bad colour string reaches the caller instead of being swallowed.
     */
    public static void muestraToastArriba(Activity activity, String currentColor, String textoNotificacion, String colorLetraTexto) {
        int color=Color.parseColor(currentColor);
        int colorTexto= Color.parseColor(colorLetraTexto);
        muestraToastArriba(activity,color,textoNotificacion,colorTexto);
    }

    /**
     * A null listener on the positive button means the button only dismisses the dialog.
     */
    public static void muestraAlertDialogConMensaje(Activity activity,String mensaje,String botonAceptar){
        new AlertDialog.Builder(activity)
                .setMessage(mensaje)
                .setPositiveButton(botonAceptar,null)
                .show();
    }

    /**
     * Uses the event's fecha field; a null event throws NullPointerException.
     */
    public static String getFechaEventoFormatoAmigable(Partido evento){
        return getFechaEventoFormatoAmigable(evento.fecha);
    }

    /**
     * Keeps only the text before the first space and parses it as "yyyy-MM-dd". It then formats
     * full weekday, day, full month and year in the default locale and upper-cases the first
     * character, since some locales write weekday names in lower case. If the date part cannot be
     * parsed, date stays null and formatting it throws.
     */
    public static String getFechaEventoFormatoAmigable(String fecha){
        String fechaRetorno="";
        String[]arrayFecha=fecha.split(" ");
        if(arrayFecha.length>0){
            SimpleDateFormat sdfFormatoEntrada=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date=null;
            try{
                date=sdfFormatoEntrada.parse(arrayFecha[0]);
            }catch (ParseException e){
                e.printStackTrace();
            }
            SimpleDateFormat formatoSalida=new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault());
            fechaRetorno=formatoSalida.format(date);
            fechaRetorno=fechaRetorno.substring(0,1).toUpperCase()+fechaRetorno.substring(1);
        }
        return fechaRetorno;
    }

    /**
     * Same steps as getFechaEventoFormatoAmigable with a shorter output: weekday, day and
     * abbreviated month, without the year.
     */
    public static String getFechaEventoFormatoAmigable2(String fecha){
        String fechaRetorno="";
        String[]arrayFecha=fecha.split(" ");
        if(arrayFecha.length>0){
            SimpleDateFormat sdfFormatoEntrada=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date=null;
            try{
                date=sdfFormatoEntrada.parse(arrayFecha[0]);
            }catch (ParseException e){
                e.printStackTrace();
            }
            SimpleDateFormat formatoSalida=new SimpleDateFormat("EEEE, d MMM", Locale.getDefault());
            fechaRetorno=formatoSalida.format(date);
            fechaRetorno=fechaRetorno.substring(0,1).toUpperCase()+fechaRetorno.substring(1);
        }
        return fechaRetorno;
    }

    /**
     * Buckets an event by WEEK_OF_YEAR relative to the current week, only within the same calendar
     * year. The same week and the weeks 1, 2 and 3 ahead each have their own string, and weeks 4
     * to 8 ahead share eventosDentro1Mes. Any date in the next calendar year gets
     * eventosAnioProximo whatever its week; everything else, including past weeks and later weeks
     * of this year, gets eventosRestoDeDias. With current week 10, week 13 gives
     * eventosDentro3Semanas, week 16 gives eventosDentro1Mes and week 19 gives eventosRestoDeDias.
     */
    public static String getTextoSemana(Calendar calendarEvento, Calendar calendarActual, Activity activity) {
        int semanaActual = calendarActual.get(Calendar.WEEK_OF_YEAR);
        int anioActual = calendarActual.get(Calendar.YEAR);
        int semanaEvento = calendarEvento.get(Calendar.WEEK_OF_YEAR);
        int anioEvento = calendarEvento.get(Calendar.YEAR);

        if(semanaEvento == semanaActual && anioActual == anioEvento){
            return activity.getString(R.string.eventosEstaSemana);
        }else if(semanaEvento == semanaActual + 1 && anioActual == anioEvento){
            return activity.getString(R.string.eventosSemanaQueViene);
        }else if(semanaEvento == semanaActual + 2 && anioActual == anioEvento){
            return activity.getString(R.string.eventosDentro2Semanas);
        }else if(semanaEvento == semanaActual + 3 && anioActual == anioEvento){
            return activity.getString(R.string.eventosDentro3Semanas);
        }else if(semanaEvento >= semanaActual + 4 && semanaEvento <= semanaActual + 8 && anioActual == anioEvento){
            return activity.getString(R.string.eventosDentro1Mes);
        }else if(anioEvento == anioActual + 1){
            return activity.getString(R.string.eventosAnioProximo);
        }else{
            return activity.getString(R.string.eventosRestoDeDias);
        }
    }

    /**
     * Numbering runs from 1 = Monday to 7 = Sunday, unlike Calendar.DAY_OF_WEEK where 1 is Sunday;
     * 1 and any value outside 2 to 7 fall to the default and give Monday.
     */
    public static String getDayOfWeek(int day, Context context){
        String dia;
        switch (day){
            case 2:
                dia = context.getString(R.string.tuesday);
                break;

            case 3:
                dia = context.getString(R.string.wednesday);
                break;

            case 4:
                dia = context.getString(R.string.thursday);
                break;

            case 5:
                dia = context.getString(R.string.friday);
                break;

            case 6:
                dia = context.getString(R.string.saturday);
                break;

            case 7:
                dia = context.getString(R.string.sunday);
                break;

            default:
                dia = context.getString(R.string.monday);
                break;
        }
        return dia;
    }


    /**
     * actualPage is 1-based: actualPage-1 plain dots come before one coloured dot, and
     * totalPages-actualPage plain dots come after it, each dot followed by three non-breaking
     * spaces. Page 2 of 4 gives one plain dot, the coloured one, then two plain. A normal space
     * also follows the coloured dot's font tag.
     */
    public static Spanned getTextoCirculosPaginas(int actualPage, int totalPages){

        StringBuilder leido = new StringBuilder();
        for(int i = 0; i < actualPage - 1; i++){
            leido.append("●&nbsp;&nbsp;&nbsp;");
        }

        StringBuilder nuevo = new StringBuilder();
        for(int i = actualPage; i< totalPages; i++){
            nuevo.append("●&nbsp;&nbsp;&nbsp;");
        }

        return Html.fromHtml(leido + "<font color='#8bc473'>●&nbsp;&nbsp;&nbsp;</font> " + nuevo);
    }

    /**
     * Maps a deep link to a "type" and "idObject" pair. After the scheme prefix is removed, the
     * first marker found among "events?", "groups?", "pro?" and "players?addtimepref", checked in
     * that order, decides the type. For the first three, the first query parameter containing
     * "event" or "id" supplies everything after its first "=", so "groups?id=42" gives type "17"
     * and idObject "42". No match, a null URL or any exception leaves the map empty.
     */
    public static HashMap<String, String> convertURLtoUserInfo(String stUrl){

        HashMap<String, String>userInfo = new HashMap<>();
        try {
            if(stUrl!=null){
                String urlRetorno = stUrl.replace("ixdalia://", "");
                if(urlRetorno.contains("events?"))
                {
                    String parametros = urlRetorno.substring(urlRetorno.indexOf("?")+1);
                    String [] arrayParametros = parametros.split("&");

                    for(String parametro: arrayParametros){
                        // contains is a substring test, so a name such as "eventId" also matches.
                        // A parameter without "=" yields its whole text, since indexOf returns -1
                        // and adding 1 gives 0.
                        if(parametro.contains("event")){
                            String idParametro = parametro.substring(parametro.indexOf("=")+1);
                            userInfo.put("type", PANTALLA_EVENTO+"");
                            userInfo.put("idObject", idParametro);
                            break;
                        }
                    }
                }
                else if(urlRetorno.contains("groups?"))
                {
                    String parametros = urlRetorno.substring(urlRetorno.indexOf("?")+1);
                    String [] arrayParametros = parametros.split("&");

                    for(String parametro: arrayParametros){
                        if(parametro.contains("id")){
                            String idParametro = parametro.substring(parametro.indexOf("=")+1);
                            userInfo.put("type", PANTALLA_GRUPO+"");
                            userInfo.put("idObject", idParametro);
                            break;
                        }
                    }
                }
                else if(urlRetorno.contains("pro?"))
                {
                    String parametros = urlRetorno.substring(urlRetorno.indexOf("?")+1);
                    String [] arrayParametros = parametros.split("&");

                    for(String parametro: arrayParametros){
                        if(parametro.contains("id")){
                            String idParametro = parametro.substring(parametro.indexOf("=")+1);
                            userInfo.put("type", ACTION_OPEN_PRO+"");
                            userInfo.put("idObject", idParametro);
                            break;
                        }
                    }
                }
                else if(urlRetorno.contains("players?addtimepref"))
                {
                    // This form carries no id, so "1" is always stored as idObject.
                    userInfo.put("type", PANTALLA_ADD_TIME_PREFERENCES+"");
                    userInfo.put("idObject", "1");
                }
            }
        } catch(Exception e) {
        }

        return userInfo;
    }

    /**
     * Call Google Maps REST APIs (Geocode) and decode the JSON response (GeoCode).
     */
    private static JSONObject geocodeApi(String url) {
        // Performs a blocking HTTP GET on ConexionServidor.servidor(url) and parses the body as
        // JSON. A failed request, an unreadable body or invalid JSON all give an empty JSONObject,
        // so callers must expect missing keys. Android throws NetworkOnMainThreadException if this
        // runs on the main thread.
        HttpGet httppost = null;
        HttpClient httpclient = null;
        StringBuilder result = new StringBuilder();
        InputStream instream = null;
        HttpResponse response = null;
        int charint;

        httppost = new HttpGet(ConexionServidor.servidor(url));
        httpclient = new DefaultHttpClient();
        try {
            response = httpclient.execute(httppost);
            instream = response.getEntity().getContent();
            while (true) {
                // Bytes are read one at a time and cast straight to char, which maps each byte to
                // the same code point as ISO-8859-1. Multi-byte UTF-8 text therefore arrives split
                // over several chars, and parseJsonAddress undoes this field by field.
                charint = instream.read();
                if (charint == -1) {
                    break;
                }
                result.append((char) charint);
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The connection manager is shut down on every path, so this client cannot be reused
            // after the call.
            httpclient.getConnectionManager().shutdown();
        }
        // The empty object is kept when the text is not valid JSON, including the empty body left
        // by a failed request.
        JSONObject jObject = new JSONObject();
        try {
            jObject = new JSONObject(result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    public static JSONObject geocodeApiRequest(String address) {
        // Newlines become spaces so a multi-line address forms one query, and Uri.encode
        // percent-encodes it.
        address = address.replace("\n", " ");  // for multiline addresses
        String url = "http://maps.google.com/maps/api/geocode/json?"
                + "address="
                + Uri.encode(address) + "&ka&sensor=true";

        return geocodeApi(url);
    }

    public static JSONObject reverseGeocodeApiRequest(LatLng latlng) {
        // Coordinates are written in Double's default string form, such as 40.4,-3.7.
        String url = "http://maps.google.com/maps/api/geocode/json?"
                + "latlng=" + latlng.latitude + "," + latlng.longitude
                + "&ka&sensor=true";
        return geocodeApi(url);
    }

    /**
     * Reverse-geocodes through the web service and parses the first result. null is returned when
     * the status is not "OK", when the expected keys are missing (as with the empty object from a
     * failed request) or when the results array is empty.
     */
    public static Address getAddressFromLocationUsingGeocodeApi(LatLng latlng) {
        JSONObject jsonObject = reverseGeocodeApiRequest(latlng);
        try {
            String status = jsonObject.getString("status");
            if (status.equals("OK")) {
                JSONArray matches = jsonObject.getJSONArray("results");
                JSONObject best = matches.getJSONObject(0);
                return parseJsonAddress(best);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns geometry.location of the first result, or null if any step of that path is missing,
     * the array is empty or the request failed. The status field is not checked.
     */
    public static LatLng getLocationFromAddressUsingGeocodeApi(String address) {
        JSONObject jsonObject = geocodeApiRequest(address);
        double lon = 0;
        double lat = 0;
        try {
            lat = ((JSONArray)jsonObject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
            lon = ((JSONArray)jsonObject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");
        }
        catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return new LatLng(lat, lon);
    }

    /**
     * Collects at most nbOfAddresses parsed results in response order, skipping any that have none
     * of locality, sub-admin area or country name. A JSON error part-way keeps what was already
     * gathered; nbOfAddresses of 0 or less gives an empty list.
     */
    public static List<Address> getAddressesFromLocationNameUsingGeocodeApi(String address, int nbOfAddresses) {
        JSONObject jsonObject = geocodeApiRequest(address);
        List<Address> list = new ArrayList<>();

        try {
            JSONArray matches = jsonObject.getJSONArray("results");
            for (int i = 0; i < matches.length() && list.size() < nbOfAddresses; i++) {
                JSONObject best = matches.getJSONObject(i);
                Address currentAddress = parseJsonAddress(best);
                if (currentAddress.getLocality() != null || currentAddress.getSubAdminArea() != null || currentAddress.getCountryName() != null) {
                    list.add(currentAddress);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Copies address_components into a platform Address with a null locale, matching each
     * component by its types array. A component whose types hit several cases takes the first
     * branch, and when two components map to the same field the later one wins. On a JSON error
     * the partly filled Address is returned, possibly without coordinates.
     */
    private static Address parseJsonAddress(JSONObject json) {
        Address result = new Address(null);
        try {
            JSONArray components = json.getJSONArray("address_components");

            for (int i = 0; i < components.length(); i++) {
                JSONObject component = components.getJSONObject(i);
                if (componentIs(component, "administrative_area_level_4") || componentIs(component, "locality")) {
                    // getBytes(ISO_8859_1) recovers the original bytes from the one-char-per-byte
                    // text built in geocodeApi, and decoding them as UTF-8 restores accented
                    // names; the postal code is copied without this step.
                    result.setLocality(new String(component.getString("long_name").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else if (componentIs(component, "administrative_area_level_2")) {
                    result.setSubAdminArea(new String(component.getString("long_name").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else if (componentIs(component, "postal_code")) {
                    result.setPostalCode(component.getString("long_name"));
                } else if (componentIs(component, "country")) {
                    result.setCountryName(new String(component.getString("long_name").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    result.setCountryCode(new String(component.getString("short_name").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            // Coordinates come from geometry.location and are set last, so a missing geometry
            // still leaves the components copied so far.
            JSONObject geometry = json.getJSONObject("geometry").getJSONObject("location");
            result.setLatitude(geometry.getDouble("lat"));
            result.setLongitude(geometry.getDouble("lng"));
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return result;
        }
    }


    /**
     * Opens a geo: URI whose query is "lat,lng(label)" at zoom 16, first restricted to the package
     * set below and, if no activity resolves there, offered to any app that can handle it. When
     * nothing resolves, a noMapAppFound toast is shown instead.
     */
    public static void openMaps(Activity activity, LatLng position, String label){

        final String urlMapsView = "geo:" + position.latitude + "," + position.longitude;
        final String urlMapsSearch = urlMapsView + "?q=" + Uri.encode(position.latitude + "," + position.longitude +
                "(" + label + ")") + "&z=16";

        Uri gmmIntentUri = Uri.parse(urlMapsSearch);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(mapIntent);
        }else{
            mapIntent.setPackage(null);
            if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(mapIntent);
            } else {
                Toast.makeText(activity, activity.getString(R.string.noMapAppFound), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Linear scan of the component's types array for an exact, case-sensitive match; a missing
     * array counts as no match.
     */
    private static boolean componentIs(JSONObject component, String type) {
        try {
            JSONArray types = component.getJSONArray("types");
            for (int j = 0; j < types.length(); j++)
                if (types.getString(j).equals(type))
                    return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns "" when the second point is null; the first point must not be null. The
     * straight-line distance in metres from distanceTo is turned into text by parseDistance.
     */
    public static String calculateDistance(MapCoordinates coordinatesA, LatLng coordinatesB, Context context) {
        if(coordinatesB == null) {
            return "";
        } else {
            Location locationA = new Location("");
            locationA.setLatitude(coordinatesA.getLatitude());
            locationA.setLongitude(coordinatesA.getLongitude());
            Location locationB = new Location("");
            locationB.setLatitude(coordinatesB.latitude);
            locationB.setLongitude(coordinatesB.longitude);
            float distance = locationB.distanceTo(locationA);

            return parseDistance(distance, context);
        }
    }

    /**
     * Under 1000 m the raw float is printed as it is, such as "532.45" followed by the metres
     * string. From 1000 m it is converted to km and rounded to two decimals: 1534.6 m gives
     * 1.5346, times 100 is 153.46, which rounds to 153, and over 100 gives 1.53, printed after the
     * "to" string and before the kilometres string.
     */
    private static String parseDistance(float distance, Context context){

        if(distance < 1000){
            return distance + " " + context.getString(R.string.meters);
        }else {
            float distanceKm = Math.round((distance/1000) * 100) / 100F;
            return  context.getString(R.string.to) + " " + distanceKm + " " + context.getString(R.string.kilometers);
        }
    }

    /**
     * Reads the stored player through DaoFichero.leerJugador and returns its token field; when no
     * player is read the result is "".
     */
    public static String getUserToken(Context context){
        DaoFichero fFichero=new DaoFichero();

        String stToken="";

        Login jugador= fFichero.leerJugador(context);
        if(jugador!=null)
        {
            stToken=jugador.token;
        }

        return stToken;
    }

    /**
     * Reads latitude and longitude stored as strings in a private preferences file; both must be
     * present or null is returned. Stored text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    public static LatLng getUserPosition(Context context) {

        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.ixdalia.fused.location.received", Context.MODE_PRIVATE);

        String latitudStr = sharedPref.getString("LATITUDE", null);
        String longitudStr = sharedPref.getString("LONGITUDE", null);

        LatLng startMarker = null;
        if(latitudStr != null && longitudStr != null){
            startMarker = new LatLng(Double.parseDouble(latitudStr), Double.parseDouble(longitudStr));
        }
        return startMarker;
    }

    /**
     * Splits the query on "&" and each pair on "=", URL-decoding key and value as UTF-8. "a=1&b"
     * gives a to "1" and b to "", in "a=1=2" only "1" is kept, and a repeated key keeps its last
     * value. No query gives an empty map.
     */
    public static HashMap<String, String> getUrlParameters(URI uri) throws UnsupportedEncodingException {
        HashMap<String, String> params = new HashMap<>();
        if (uri.getQuery() == null) {
            return params;
        }
        String[] urlParts = uri.getQuery().split("&");
        for (String p : urlParts) {
            String[] p2 = p.split("=");
            String key = URLDecoder.decode(p2[0], "UTF-8");
            String value = (p2.length > 1 ? URLDecoder.decode(p2[1], "UTF-8") : "");
            params.put(key, value);
        }
        return params;
    }

    /**
     * Shows only the largest non-zero unit, truncated: 90,061,000 ms (1 day, 1 hour, 1 minute, 1
     * second) gives "1 " plus the days string. Anything under a minute, and any value of 0 or
     * less, gives "".
     */
    public static String getDurationBreakdown(long millis, Context context) {

        if(millis > 0) {
            long days = TimeUnit.MILLISECONDS.toDays(millis);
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

            return (sb.toString());
        }else{
            return "";
        }
    }

    /**
     * Maps the level to a letter grade in steps of 0.25: anything above 0 and below 1.25 is F,
     * then E, E+, E++, D and so on up to S++ from 5.5. 3.3 falls between 3.25 and 3.5 and gives
     * "C++". Zero, negative values and NaN match no range and keep the default "F".
     */
    public static String getLevelAlphabet(double level){
        String letterLevel = "F"; // valor por defecto para los niveles no contemplados
        if(level > 0 && level < 1.25){
            letterLevel = "F";
        }else if(level >= 1.25 && level < 1.5){
            letterLevel = "E";
        }else if(level >= 1.5 && level < 1.75){
            letterLevel = "E+";
        }else if(level >= 1.75 && level < 2){
            letterLevel = "E++";
        }else if(level >= 2 && level < 2.25){
            letterLevel = "D";
        }else if(level >= 2.25 && level < 2.5){
            letterLevel = "D+";
        }else if(level >= 2.5 && level < 2.75){
            letterLevel = "D++";
        }else if(level >= 2.75 && level < 3){
            letterLevel = "C";
        }else if(level >= 3 && level < 3.25){
            letterLevel = "C+";
        }else if(level >= 3.25 && level < 3.5){
            letterLevel = "C++";
        }else if(level >= 3.5 && level < 3.75){
            letterLevel = "B";
        }else if(level >= 3.75 && level < 4){
            letterLevel = "B+";
        }else if(level >= 4 && level < 4.25){
            letterLevel = "B++";
        }else if(level >= 4.25 && level < 4.5){
            letterLevel = "A";
        }else if(level >= 4.5 && level < 4.75){
            letterLevel = "A+";
        }else if(level >= 4.75 && level < 5){
            letterLevel = "A++";
        }else if(level >= 5 && level < 5.25){
            letterLevel = "S";
        }else if(level >= 5.25 && level < 5.5){
            letterLevel = "S+";
        }else if(level >= 5.5){
            letterLevel = "S++";
        }
        return letterLevel;
    }

    /**
     * Only the first letter, upper-cased, picks the colour, so "C++" and "c" share the C colour.
     * Empty input and unknown letters fall back to the F colour; null throws NullPointerException.
     */
    public static Integer getLevelColor(Context context, String level){
        String letter;
        if(level.isEmpty()){
            letter = "F";
        }else{
            letter = level.substring(0, 1).toUpperCase();
        }

        switch(letter) {
            case "F":
                return ContextCompat.getColor(context, R.color.alphaLevelF);

            case "E":
                return ContextCompat.getColor(context, R.color.alphaLevelE);

            case "D":
                return ContextCompat.getColor(context, R.color.alphaLevelD);

            case "C":
                return ContextCompat.getColor(context, R.color.alphaLevelC);

            case "B":
                return ContextCompat.getColor(context, R.color.alphaLevelB);

            case "A":
                return ContextCompat.getColor(context, R.color.alphaLevelA);

            case "S":
                return ContextCompat.getColor(context, R.color.alphaLevelS);

            default:
                return ContextCompat.getColor(context, R.color.alphaLevelF);
        }

    }

    /**
     * new BigDecimal(double) keeps the exact binary value and HALF_UP rounds that: round(2.675, 2)
     * gives 2.67 because the stored double is slightly below 2.675, while round(2.5, 0) gives 3.0.
     * Negative places throw IllegalArgumentException, and NaN or infinity makes BigDecimal throw
     * NumberFormatException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Always two decimals, with the default locale's separator: 3.5 gives "3.50" or "3,50".
     */
    public static String getFormattedPrice(double price){
        return String.format(Locale.getDefault(), "%.2f", price);
    }

    /**
     * Drops a ".00" or ",00" ending so whole amounts show no decimals: 12.0 gives "12", while 12.5
     * stays "12.50".
     */
    public static String getFormattedPriceCheckDecimals(double price){
        String withDecimals = String.format(Locale.getDefault(), "%.2f", price);
        String withoutDecimals = withDecimals;
        if( withDecimals.endsWith(".00") || withDecimals.endsWith(",00")){
            withoutDecimals = withDecimals.substring(0, withDecimals.length() - 3);
        }
        return withoutDecimals;
    }

    /**
     * A null text is replaced by the whatsappShare string, and the share link is appended on a new
     * line unless it is already present. The plain-text SEND intent is pinned to one messaging app
     * package; if that app is missing a whatsappNotFound toast is shown, and other errors are only
     * printed.
     */
    public static void shareWhatsApp(Context context, String text) {

        String textWhatsApp = text == null ? context.getString(R.string.whatsappShare): text;
        if(!textWhatsApp.contains("https://www.sportsapp.example/")){
            textWhatsApp += "\n" + "https://www.sportsapp.example/";
        }
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.putExtra(Intent.EXTRA_TEXT, textWhatsApp);
        waIntent.setPackage("com.whatsapp");
        try {
            context.startActivity(waIntent);
        }catch(ActivityNotFoundException ex) {
            Toast.makeText(context, context.getString(R.string.whatsappNotFound),  Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the calendar insert screen with begin and end times in epoch milliseconds, the title
     * and busy availability; description and location are added only when non-empty. With no
     * calendar app, startActivity throws ActivityNotFoundException, which is not caught here and
     * reaches the caller.
     */
    public static void saveToCalendar(Context context, String title, String description, String location, Date dateStart, Date dateEnd){

        Intent calIntent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateStart.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateEnd.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateEnd.getTime())
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        if(description != null && !description.isEmpty()){
            calIntent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        }

        if(location != null && !location.isEmpty()){
            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        }

        context.startActivity(calIntent);
    }

    public static void sendEmail(Context context, String subject, String body){

        String stEmailIxdalia = "support@sportsapp.example";

        // The SENDTO mailto: selector limits the chooser to email apps, while the SEND intent
        // carries recipient, subject and body; subject and body are attached only when not blank.
        // Any failure to start the chooser shows the errorSendEmail toast.
        Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
        emailSelectorIntent.setData(Uri.parse("mailto:" + stEmailIxdalia));

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{stEmailIxdalia});
        if(subject != null && !subject.trim().isEmpty()){
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        }
        if(body != null && !body.trim().isEmpty()){
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        }
        emailIntent.setSelector(emailSelectorIntent);

        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.chooseEmailClient)));
        }catch(Exception e){
            Toast.makeText(context, context.getString(R.string.errorSendEmail),  Toast.LENGTH_LONG).show();
        }
    }

    // Change string to lowercase with the first letter of each word in caps
    public static String toCapWords(String str)
    {
        // Lower-cases the whole string, splits on runs of whitespace, upper-cases the first
        // character of each word and rejoins with single spaces: "  hola   MUNDO" gives "Hola
        // Mundo". The empty first piece that leading whitespace produces is skipped. null and ""
        // are returned as given.
        String result = str;
        if(str != null && !str.isEmpty()){
            String[] words = str.toLowerCase().split("\\s+");

            StringBuilder capital = new StringBuilder();
            for (String w : words)
            {
                if (!w.isEmpty())
                    capital.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1)).append(" ");
            }
            result =  capital.toString().trim();
        }
        return result;
    }

    /**
     * Joins two address parts with the separator, leaving out a null part: "a" + ", " + null gives
     * "a", and two nulls give "".
     */
    public static String unePartes(String a, String separador, String b) {
        // Empty strings are not treated as missing, so unePartes("", ", ", "b") gives ", b".
        if (a == null) return b == null ? "" : b;
        return b == null ? a : a + separador + b;
    }

    /**
     * Null-safe twin of sustituyeCaracteresAcentuados: the same NFD decomposition and mark
     * removal, with null returned as null.
     */
    public static String removeAccents(String str) {
        if (str == null) {
            return null;
        }
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Maps the level to an image index from 0 to 10 in steps of 0.5, so 2.7 gives 5 and anything
     * from 5 up gives 10. The float bounds such as 0.5F are exact in binary, so the edges do not
     * shift. Negative values and NaN fall through to 0.
     */
    public static int getImageNumberLevelEquipo(double levelEquipo) {
        int imageNumber;
        if (levelEquipo >= 0 && levelEquipo < 0.5F) {
            imageNumber = 0;
        } else if (levelEquipo >= 0.5F && levelEquipo < 1) {
            imageNumber = 1;
        } else if (levelEquipo >= 1 && levelEquipo < 1.5F) {
            imageNumber = 2;
        } else if (levelEquipo >= 1.5F && levelEquipo < 2) {
            imageNumber = 3;
        } else if (levelEquipo >= 2 && levelEquipo < 2.5F) {
            imageNumber = 4;
        } else if (levelEquipo >= 2.5F && levelEquipo < 3) {
            imageNumber = 5;
        } else if (levelEquipo >= 3 && levelEquipo < 3.5F) {
            imageNumber = 6;
        } else if (levelEquipo >= 3.5F && levelEquipo < 4) {
            imageNumber = 7;
        } else if (levelEquipo >= 4 && levelEquipo < 4.5F) {
            imageNumber = 8;
        } else if (levelEquipo >= 4.5F && levelEquipo < 5) {
            imageNumber = 9;
        } else if (levelEquipo >= 5) {
            imageNumber = 10;
        } else {
             imageNumber = 0;
        }
        return imageNumber;
    }

    /**
     * Maps a sport id to its drawable; ids without a case, such as 0, 71 or 72, keep the generic
     * balones image. Several ids share one image, for example 7 and 83, or 12 and 15.
     * getBookingSports relies on ids 1 to 7.
     */
    public static int obtieneImage(int idDeporte)
    {
        int idImagen=R.drawable.balones;
        switch(idDeporte){
            case 1: //Fútbol 7
                idImagen=R.drawable.sport_futbol7;
                break;
            case 2: //Fútbol 11
                idImagen=R.drawable.sport_futbol11;
                break;
            case 3: //Fútbol sala Asfalto
                idImagen= R.drawable.sport_futbol_sala_asfalto;
                break;
            case 4: //Fútbol sala césped artificial
                idImagen= R.drawable.sport_futbol_sala_cesped;
                break;

            case 5: //Tenis
                idImagen= R.drawable.sport_tenis;
                break;
            case 6: //Baloncesto
                idImagen= R.drawable.sport_baloncesto;
                break;
            case 7: //Pádel
                idImagen= R.drawable.sport_padel;
                break;
            case 8: //Ping pong
                idImagen= R.drawable.sport_pingpong;
                break;

            case 9: //Frontenis
                idImagen= R.drawable.sport_frontenis;
                break;
            case 10: //Squash
                idImagen= R.drawable.sport_squash;
                break;
            case 11: //Balonmano
                idImagen= R.drawable.sport_balonmano;
                break;
            case 12: //Voleibol en Arena
                idImagen= R.drawable.sport_voleibol;
                break;

            case 13: //Fútbol sala Cemento
                idImagen= R.drawable.sport_futbol_sala;
                break;
            case 14: //Rugby
                idImagen= R.drawable.sport_rugby;
                break;
            case 15: //Voleibol playa
                idImagen= R.drawable.sport_voleibol;
                break;
            case 16: //Fútbol americano
                idImagen= R.drawable.sport_futbol_americano;
                break;


            case 17: //Bádminton
                idImagen= R.drawable.sport_badminton;
                break;
            case 18: //Waterpolo
                idImagen= R.drawable.sport_waterpolo;
                break;
            case 19: //Hockey Hierba
                idImagen= R.drawable.sport_hockey;
                break;
            case 20: //Frisbee
                idImagen= R.drawable.sport_frisbee;
                break;

            case 21: //Ciclismo Carretera
                idImagen= R.drawable.sport_bicicleta_carretera;
                break;
            case 22: //Ciclismo Montaña
                idImagen= R.drawable.sport_bicicleta_montana;
                break;
            case 23: //Running
                idImagen= R.drawable.sport_running;
                break;
            case 24: //Bolos sport_bolos
                idImagen= R.drawable.sport_bolos;
                break;

            case 25: //Laser Tag sport_laser_tag
                idImagen= R.drawable.sport_laser_tag;
                break;
            case 26: //Paintball
                idImagen= R.drawable.sport_paintball;
                break;
            case 27: //Snowboard sport_snowboard
                idImagen= R.drawable.sport_snowboard;
                break;
            case 28: //Esquí
                idImagen= R.drawable.sport_ski;
                break;


            case 29: //Surf sport_surf
                idImagen= R.drawable.sport_surf;
                break;
            case 30: //Windsurf sport_windsurf
                idImagen= R.drawable.sport_windsurf;
                break;
            case 31: //Kitesurf
                idImagen= R.drawable.sport_kitesurf;
                break;
            case 32: //Billar
                idImagen= R.drawable.sport_billar;
                break;


            case 33: //Boxeo
                idImagen= R.drawable.sport_boxeo;
                break;
            case 34: //Esgrima
                idImagen= R.drawable.sport_esgrima;
                break;
            case 35: //Golf
                idImagen= R.drawable.sport_golf;
                break;
            case 36: //Hipica
                idImagen= R.drawable.sport_hipica;
                break;


            case 37: //Judo
                idImagen= R.drawable.sport_judo;
                break;
            case 38: //Karate
                idImagen= R.drawable.sport_karate;
                break;
            case 39: //Natación
                idImagen= R.drawable.sport_natacion;
                break;
            case 40: //Piraguismo
                idImagen= R.drawable.sport_piraguismo;
                break;


            case 41: //Senderismo
                idImagen= R.drawable.sport_senderismo;
                break;
            case 42: //Skate
                idImagen= R.drawable.sport_skateboard;
                break;
            case 43: //Touch Rugby
                idImagen= R.drawable.sport_touch_rugby;
                break;
            case 44: //Netball
                idImagen= R.drawable.sport_netball;
                break;


            case 45: //Ajedrez
                idImagen= R.drawable.sport_ajedrez;
                break;
            case 46: //Escalada
                idImagen= R.drawable.sport_escalada;
                break;
            case 47: //Lacrosse
                idImagen= R.drawable.sport_lacrosse;
                break;
            case 48: //Capoeira sport_capoeira
                idImagen= R.drawable.sport_capoeira;
                break;

            case 49: //Baseball
                idImagen= R.drawable.sport_baseball;
                break;
            case 50: //Cricket
                idImagen= R.drawable.sport_cricket;
                break;
            case 51: //Karting
                idImagen= R.drawable.sport_karting;
                break;
            case 52: //Futbolin
                idImagen= R.drawable.sport_futbolin;
                break;

            case 53: //Patinaje sobre hielo
                idImagen= R.drawable.sport_patinaje;
                break;
            case 54: //Car Vella sport_carrovela
                idImagen= R.drawable.sport_carrovela;
                break;
            case 55: //Balon prisionero sport_balon_prisionero
                idImagen= R.drawable.sport_balon_prisionero;
                break;
            case 56: //Buceo
                idImagen= R.drawable.sport_buceo;
                break;

            case 57: //Airsoft
                idImagen= R.drawable.sport_airsoft;
                break;
            case 58: //King ball
                idImagen= R.drawable.sport_king_ball;
                break;
            case 59: //Motociclismo
                idImagen= R.drawable.sport_motociclismo;
                break;
            case 60: //Taekwondo
                idImagen= R.drawable.sport_taekwondo;
                break;

            case 61: //Spinning
                idImagen= R.drawable.sport_spinning;
                break;
            case 62: //Aerobic
                idImagen= R.drawable.sport_aerobic;
                break;
            case 63: //Petanca
                idImagen= R.drawable.sport_petanca;
                break;
            case 64: //Dart
                idImagen= R.drawable.sport_dart;
                break;

            case 65: //Kendo
                idImagen= R.drawable.sport_kendo;
                break;
            case 66: //Pilates
                idImagen= R.drawable.sport_pilates;
                break;
            case 67: //Kung Fu
                idImagen= R.drawable.sport_kungfu;
                break;
            case 68: //Sanda
                idImagen= R.drawable.sport_sanda;
                break;

            case 69: //Meditación
                idImagen= R.drawable.sport_meditacion;
                break;

            case 70: //Ajedrez 2 Jug
                idImagen= R.drawable.sport_ajedrez;
                break;

            case 73: //King Fu Sport
                idImagen= R.drawable.sport_kungfu;
                break;

            case 74: //Futbol7
                idImagen= R.drawable.sport_futbol7;
                break;

            case 75:
                idImagen= R.drawable.sport_running;
                break;

            case 76:
                idImagen= R.drawable.sport_bootcamp;
                break;

            case 77: //Judo
                idImagen= R.drawable.sport_judo;
                break;

            case 78: //MMA
                idImagen= R.drawable.sport_mma;
                break;

            case 79: //K1
                idImagen= R.drawable.sport_k1;
                break;

            case 80: //Sanda
                idImagen= R.drawable.sport_sanda;
                break;

            case 81: //Electroestimulos
                idImagen= R.drawable.sport_electroestimulacion;
                break;

            case 82: //Yoga
                idImagen= R.drawable.sport_yoga;
                break;

            case 83: //Pádel
                idImagen= R.drawable.sport_padel;
                break;
        }

        return idImagen;
    }

    /**
     * 0 and 1 pick the two single images; any other value keeps the combined malefemale image.
     * Case 1 has no break, but it is the last case, so nothing falls through.
     */
    public static int obtieneImagenSexo(int sexo){
        int imagen=R.drawable.malefemale;
        switch (sexo){
            case 0:
                imagen=R.drawable.male;
                break;
            case 1:
                imagen=R.drawable.female;
        }
        return imagen;
    }


}
