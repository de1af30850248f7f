package data.general;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Ayudas de la capa de datos de reservas: lectura de plist y formato de fechas y horas para las
 * peticiones.
 */
public class Utils {

    /**
     * El plist de la respuesta como mapa, o null si la respuesta no es un plist válido.
     */
    public static Map<String, Object> parsePlist(String response) {
        try {
            return Plist.fromXml(response);
        } catch (XmlParseException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Segundos desde 1970 (marca de tiempo Unix) de la fecha.
     */
    public static long getDateTimestamp(Date date) {
        return date.getTime() / 1000;
    }

    /**
     * Hora del día de la fecha como "HH:mm".
     */
    public static String getHour(Calendar date) {
        return String.format(Locale.US, "%02d:%02d", date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
    }

    /**
     * Idioma del dispositivo como lo envía el resto de la app (p. ej. "es_ES").
     */
    public static String getMobileLanguage() {
        return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }
}
