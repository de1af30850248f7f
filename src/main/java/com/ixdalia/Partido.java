/*
 * Holds one sports event read from a key–value map, along with the display text built from it. The
 * static factory newPartido casts typed values out of the map, parses the event date and derives
 * the registration closing time from it. It also clamps the skill range and fills optional fields
 * only when their keys are present. The Spannable getters read that shared state: the countdown
 * uses dateToClosed from parsing, the capacity label uses inscritos and capacidad, and the level
 * labels use the alpha level strings and colors. Objects made with the plain constructor keep the
 * field defaults until setters run.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.ixdalia.util.CustomTypefaceSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Partido {
    /**
     * Skill range bounds. The defaults 1 and 6 stay when the map lacks usable minLevel or maxLevel
     * values, and showLevel then reports false because they are 5 apart.
     */
    double nivelMinimo = 1;
    double nivelMaximo = 6;
    String special;
    /**
     * Not filled by newPartido; it is only set through setImagenSpecial.
     */
    private Bitmap imagenSpecial = null;
    double latitud = 0;
    double longitud = 0;
    Date dateEvent;

    int finalizado = 0;
    String nombreEvento = "";
    String nombreOrganizador = "";
    String fecha = "";
    String campo = "";
    String direccion = "";
    String telOrganizador = "";
    int sexo = 0;
    int inscritos = 0;
    int idCampo = 0;
    String provincia = "";
    String imagenOrganizador = "";
    String imagenOrganizador2 = "";
    int idEvento = 0;
    String municipio = "";
    String deporte = "";
    int publico = 0;
    int idDeporte = 0;
    int capacidad = 0;
    String apellidosOrganizador = "";
    int idOrganizador = 0;
    Double priceBase = 0.0;
    Integer allowonlinepayment = 0;

    boolean isTimpikada = false;

    /**
     * Hours before the event at which registration closes; 0 makes getCountdownClosed return null.
     */
    int hoursToClosed = 0;
    /**
     * Event time minus hoursToClosed, computed once in newPartido. It stays null when the date
     * string fails to parse, and neither setDateEvent nor setHoursToClosed recalculates it.
     */
    private Date dateToClosed = null;

    String minAlphaLevel = null;
    String maxAlphaLevel = null;
    String minAlphaColor = null;
    String maxAlphaColor = null;

    /**
     * -1 makes getCourtTypeIcon return null; 1 selects the indoor icon and 0 the outdoor one.
     */
    int indoor = -1;

    boolean like = false;

    /**
     * Required keys are cast straight to boxed types, so each must hold exactly an Integer or a
     * Double. A missing int key throws NullPointerException on unboxing, and a Long where an
     * Integer is expected throws ClassCastException. Optional keys are checked for null first.
     */
    public static Partido newPartido(HashMap<String, Object> mapa) {
        Partido partido = new Partido();
        int finalizado = (int) mapa.get("finalizado");
        String nombreEvento = (String) mapa.get("nombreEvento");
        String nombreOrganizador = (String) mapa.get("nombreOrganizador");
        String fecha = (String) mapa.get("fecha");
        // Read before the date is parsed below, because the closing time subtracts
        // getHoursToClosed; if it were set later, dateToClosed would equal the event time.
        if(mapa.get("hoursToClosed") != null) {
            partido.setHoursToClosed((int) mapa.get("hoursToClosed"));
        }
        String campo = (String) mapa.get("campo");
        String direccion = (String) mapa.get("direccion");
        String telOrganizador = (String) mapa.get("telOrganizador");
        int sexo = (int) mapa.get("sexo");
        int inscritos = (int) mapa.get("inscritos");
        int idCampo = (int) mapa.get("idCampo");
        String provincia = (String) mapa.get("provincia");
        String imagen2 = (String) mapa.get("imagenOrganizador2");
        int idEvento = (int) mapa.get("idEvento");
        // A missing priceBase is stored as null. A missing latitud or longitud throws
        // NullPointerException when setLatitud or setLongitud unboxes it.
        Double priceBase = (Double) mapa.get("priceBase");
        String municipio = (String) mapa.get("municipio");
        Double latitud = (Double) mapa.get("latitud");
        Double longitud = (Double) mapa.get("longitud");
        String deporte = (String) mapa.get("deporte");
        int publico = (int) mapa.get("publico");
        int idDeporte = (int) mapa.get("idDeporte");
        int capacidad = (int) mapa.get("capacidad");
        String apellidosOrganizador = (String) mapa.get("apellidosOrganizador");
        int idOrganizador = (int) mapa.get("idOrganizador");

        /**
         * String de fecha en formato yyyy-mm-dd hh:mm:ss
         */
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // On a ParseException the stack trace is printed and dateEvent and dateToClosed stay null,
        // while the remaining fields are still filled.
        try {
            partido.setDateEvent(dateFormatter.parse(fecha));
            Calendar cal = Calendar.getInstance();
            cal.setTime(partido.dateEvent);
            // Adding a negative amount moves back in time: an event at 20:00 with hoursToClosed 24
            // closes at 20:00 the day before.
            cal.add(Calendar.HOUR, -partido.getHoursToClosed());
            partido.dateToClosed = cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        partido.setFinalizado(finalizado);
        partido.setnombreEvento(nombreEvento);
        partido.setnombreOrganizador(nombreOrganizador);
        partido.setfecha(fecha);
        partido.setcampo(campo);
        partido.setDireccion(direccion);
        partido.settelOrganizador(telOrganizador);
        partido.setsexo(sexo);
        partido.setinscritos(inscritos);
        partido.setidCampo(idCampo);
        partido.setprovincia(provincia);
        // The map's imagenOrganizador2 value is prefixed with a fixed web base and stored as
        // imagenOrganizador, and the imagenOrganizador2 field itself stays empty.
        partido.setimagenOrganizador("https://www.sportsapp.example/"+imagen2);
        partido.setidEvento(idEvento);
        partido.setPriceBase(priceBase);
        if(mapa.get("allowonlinepayment") != null) {
            partido.setAllowonlinepayment((int) mapa.get("allowonlinepayment"));
        }
        partido.setmunicipio(municipio);
        partido.setLatitud(latitud);
        partido.setLongitud(longitud);
        partido.setdeporte(deporte);
        partido.setpublico(publico);
        partido.setidDeporte(idDeporte);
        partido.setcapacidad(capacidad);
        partido.setapellidosOrganizador(apellidosOrganizador);
        partido.setidOrganizador(idOrganizador);
        // If minLevel is absent, unboxing its null Double throws and the empty catch keeps both
        // defaults. If only maxLevel is absent, the minimum is kept and the maximum stays 6.
        try {
            partido.setNivelMinimo((Double) mapa.get("minLevel"));
            partido.setNivelMaximo((Double) mapa.get("maxLevel"));

            // Only the outer edges are clamped: a minimum below 1 becomes 1 and a maximum above 6
            // becomes 6. A minimum above the maximum is left as it is.
            if (partido.getNivelMinimo() < 1) {
                partido.setNivelMinimo(1);
            }
            if (partido.getNivelMaximo() > 6) {
                partido.setNivelMaximo(6);
            }

        } catch (Exception e) {}

        // The presence of minAlphaLevel gates both maps, so maxAlphaLevel is expected to arrive
        // with it. Each map carries a level text and a hex color without the leading '#'.
        if (mapa.get("minAlphaLevel") != null) {
            Map minAlphaLevelMap = (Map) mapa.get("minAlphaLevel");
            partido.setMinAlphaLevel((String) minAlphaLevelMap.get("level"));
            partido.setMinAlphaColor((String) minAlphaLevelMap.get("color"));
            Map maxAlphaLevelMap = (Map) mapa.get("maxAlphaLevel");
            partido.setMaxAlphaLevel((String) maxAlphaLevelMap.get("level"));
            partido.setMaxAlphaColor((String) maxAlphaLevelMap.get("color"));
        }

        if (mapa.get("special") != null) {
            partido.setSpecial((String) mapa.get("special"));
        }

        // When these keys are missing, the defaults false and -1 remain.
        if(mapa.get("isTimpikada") != null) {
            boolean isTimpikada = (boolean) mapa.get("isTimpikada");
            partido.setIsTimpikada(isTimpikada);
        }

        if(mapa.get("indoor") != null) {
            partido.setIndoor((int) mapa.get("indoor"));
        }

        return partido;
    }

    public double getLatitud() {
        return latitud;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public int getfinalizado() {
        return finalizado;
    }

    public String getnombreEvento() {
        return nombreEvento;
    }

    public String getnombreOrganizador() {
        return nombreOrganizador;
    }

    public String getfecha() {
        return fecha;
    }

    public String getcampo() {
        return campo;
    }

    public String gettelOrganizador() {
        return telOrganizador;
    }

    public int getsexo() {
        return sexo;
    }

    public int getinscritos() {
        return inscritos;
    }

    public int getidCampo() {
        return idCampo;
    }

    public String getprovincia() {
        return provincia;
    }

    public String getimagenOrganizador() {
        return imagenOrganizador;
    }

    public int getidEvento() {
        return idEvento;
    }

    public String getmunicipio() {
        return municipio;
    }

    public String getdeporte() {
        return deporte;
    }

    public int getpublico() {
        return publico;
    }

    public int getidDeporte() {
        return idDeporte;
    }

    public int getcapacidad() {
        return capacidad;
    }

    public String getapellidosOrganizador() {
        return apellidosOrganizador;
    }

    public int getidOrganizador() {
        return idOrganizador;
    }

    public void setFinalizado(int finalizado) {
        this.finalizado = finalizado;
    }

    public void setnombreEvento(String nombreEvento) {
        this.nombreEvento = nombreEvento;
    }

    public void setnombreOrganizador(String nombreOrganizador) {
        this.nombreOrganizador = nombreOrganizador;
    }

    public void setfecha(String fecha) {
        this.fecha = fecha;
    }

    public void setcampo(String campo) {
        this.campo = campo;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    /**
     * Parts A, B and C give "A, B(C)", with no space before the parenthesis; empty parts still
     * leave the separators.
     */
    public String getDireccionCompleta() {
        return direccion + ", " + municipio + "(" + provincia + ")";
    }

    public void settelOrganizador(String telOrganizador) {
        this.telOrganizador = telOrganizador;
    }

    public void setsexo(int sexo) {
        this.sexo = sexo;
    }

    public void setinscritos(int inscritos) {
        this.inscritos = inscritos;
    }

    public void setidCampo(int idCampo) {
        this.idCampo = idCampo;
    }

    public void setprovincia(String provincia) {
        this.provincia = provincia;
    }

    public void setimagenOrganizador(String imagenOrganizador) {
        this.imagenOrganizador = imagenOrganizador;
    }

    public String getImagenOrganizador2() {
        return imagenOrganizador2;
    }

    public void setImagenOrganizador2(String imagenOrganizador2) {
        this.imagenOrganizador2 = imagenOrganizador2;
    }

    public void setidEvento(int idEvento) {
        this.idEvento = idEvento;
    }

    public void setmunicipio(String municipio) {
        this.municipio = municipio;
    }

    public void setdeporte(String deporte) {
        this.deporte = deporte;
    }

    public void setpublico(int publico) {
        this.publico = publico;
    }

    public void setidDeporte(int idDeporte) {
        this.idDeporte = idDeporte;
    }

    public void setcapacidad(int capacidad) {
        this.capacidad = capacidad;
    }

    public void setapellidosOrganizador(String apellidosOrganizador) {
        this.apellidosOrganizador = apellidosOrganizador;
    }

    public void setidOrganizador(int idOrganizador) {
        this.idOrganizador = idOrganizador;
    }

    public double getNivelMinimo() {
        return nivelMinimo;
    }

    public void setNivelMinimo(double nivelMinimo) {
        this.nivelMinimo = nivelMinimo;
    }

    public double getNivelMaximo() {
        return nivelMaximo;
    }

    public void setNivelMaximo(double nivelMaximo) {
        this.nivelMaximo = nivelMaximo;
    }

    public String getSpecial() {
        return special;
    }

    /**
     * Any non-null special value makes the event count as special.
     */
    public boolean isSpecial() {
        return special != null;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public boolean isTimpikada() {
        return isTimpikada;
    }

    public void setIsTimpikada(boolean timpikada) {
        isTimpikada = timpikada;
    }

    public Bitmap getImagenSpecial() {
        return imagenSpecial;
    }

    public void setImagenSpecial(Bitmap imagenSpecial) {
        this.imagenSpecial = imagenSpecial;
    }

    public Integer getAllowonlinepayment() {
        return allowonlinepayment;
    }

    /**
     * Only the value 1 enables online payment; null, 0 and any other number disable it.
     */
    public boolean isAllowonlinepayment() {
        return getAllowonlinepayment() != null && getAllowonlinepayment() == 1;
    }

    public void setAllowonlinepayment(Integer allowonlinepayment) {
        this.allowonlinepayment = allowonlinepayment;
    }

    public Date getDateEvent() {
        return dateEvent;
    }

    public void setDateEvent(Date dateEvent) {
        this.dateEvent = dateEvent;
    }

    public int getHoursToClosed() {
        return hoursToClosed;
    }

    public void setHoursToClosed(int hoursToClosed) {
        this.hoursToClosed = hoursToClosed;
    }

    /**
     * Returns null when there is no closing time or it has already passed. Otherwise it puts the
     * remaining time from Utils.getDurationBreakdown into the countdownClosed string, colored red
     * or dark grey. For example, closing 30 hours from now gives red text and 40 hours gives grey.
     */
    public Spannable getCountdownClosed(Context context) {

            if (hoursToClosed > 0 && dateToClosed != null) {
                long diff = dateToClosed.getTime() - new Date().getTime();
                //WarningClosedTime es si faltan menos de 36 horas
                long warningClosedTime = TimeUnit.HOURS.toMillis(36);
                // diff is in milliseconds, and zero or less means registration has already closed.
                if (diff > 0) {
                    String intervalo = Utils.getDurationBreakdown(diff, context);

                    Spannable spannable = new SpannableString(String.format(context.getString(R.string.countdownClosed), intervalo));
                    if (diff < warningClosedTime) {
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rojo)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gris_oscuro_editar_deportes)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return spannable;
                }
            }
        return null;
    }

    public Double getPriceBase() {
        return priceBase;
    }

    public void setPriceBase(Double priceBase) {
        this.priceBase = priceBase;
    }

    /**
     * Uses float division, so 3 of 4 gives 75.0. With capacidad 0 the result is NaN when inscritos
     * is 0 and Infinity when inscritos is positive.
     */
    public float getPercentCapacity(){
        return (float) inscritos / (float) capacidad * 100f;
    }

    /**
     * Negative when inscritos exceeds capacidad.
     */
    public int getPlazasLibres(){
        return capacidad - inscritos;
    }

    /**
     * Picks a fill threshold by size: 50% for capacities 0 to 4, 70% for 5 to 14, and 75%
     * otherwise, including negative capacities. From the threshold up to below 100% it returns
     * green text saying only a few places remain. At 100% or more it returns grey completed text,
     * and below the threshold plain "inscritos/capacidad".
     */
    public Spannable getInfoCapacity(Context context) {
        float porcentajeOk = 75;
        if (capacidad >= 0 && capacidad <= 4) {
            porcentajeOk = 50;
        } else if (capacidad > 4 && capacidad <= 14) {
            porcentajeOk = 70;
        }
        float porcentage = getPercentCapacity();
        // For example, 3 of 4 is 75% against a threshold of 50 and leaves 1 place, which selects
        // the singular string. 8 of 10 is 80% and shows 2 places, and 10 of 20 is 50% against 75
        // and falls through to "10/20". A NaN percentage fails every comparison and also ends in
        // the plain text.
        if (porcentage >= porcentajeOk && porcentage < 100 ) {

            int plazasLibres = getPlazasLibres();

            Spannable spannable;
            // Both format strings receive the free places, the enrolled count and the capacity, in
            // that order.
            if (plazasLibres == 1) {
                spannable = new SpannableString(String.format(context.getString(R.string.only1Place), plazasLibres, inscritos, capacidad));
            } else {
                spannable = new SpannableString(String.format(context.getString(R.string.onlyXPlaces), plazasLibres, inscritos, capacidad));
            }
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.verde_opciones)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannable;
        } else if (porcentage >= 100) {
            Spannable spannable = new SpannableString(String.format(context.getString(R.string.completed), inscritos, capacidad));
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.gris_oscuro_editar_deportes)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;

        } else {
            return new SpannableString(inscritos + "/" + capacidad);
        }
    }

    public String getMinAlphaLevel() {
        return minAlphaLevel;
    }

    public void setMinAlphaLevel(String minAlphaLevel) {
        this.minAlphaLevel = minAlphaLevel;
    }

    public String getMaxAlphaLevel() {
        return maxAlphaLevel;
    }

    public void setMaxAlphaLevel(String maxAlphaLevel) {
        this.maxAlphaLevel = maxAlphaLevel;
    }

    public String getMinAlphaColor() {
        return minAlphaColor;
    }

    public void setMinAlphaColor(String minAlphaColor) {
        this.minAlphaColor = minAlphaColor;
    }

    public String getMaxAlphaColor() {
        return maxAlphaColor;
    }

    public void setMaxAlphaColor(String maxAlphaColor) {
        this.maxAlphaColor = maxAlphaColor;
    }

    /**
     * Colors the whole level text with alphaColor, which must be a hex color without '#' because
     * one is prepended; Color.parseColor throws IllegalArgumentException for anything it cannot
     * parse. The font from MyApp.getFontTransformers is applied over the same range.
     */
    public Spannable getAlphaLevelSpannable(Context context, String alphaLevel, String alphaColor) {

        SpannableStringBuilder styledPartidoNivel = new SpannableStringBuilder(alphaLevel);
        styledPartidoNivel.setSpan(new ForegroundColorSpan(Color.parseColor("#"+alphaColor)), 0, styledPartidoNivel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledPartidoNivel.setSpan(new CustomTypefaceSpan("", MyApp.getFontTransformers()), 0, styledPartidoNivel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return styledPartidoNivel;
    }

    public Spannable getMinAlphaLevelSpannable(Context context){
        return getAlphaLevelSpannable(context, getMinAlphaLevel(), getMinAlphaColor());
    }

    public Spannable getMaxAlphaLevelSpannable(Context context){
        return getAlphaLevelSpannable(context, getMaxAlphaLevel(), getMaxAlphaColor());
    }

    /**
     * True only when the level range is shown and the map supplied an alpha minimum.
     */
    public boolean isAlphaLevel() {
        return showLevel() && minAlphaLevel != null;
    }

    /**
     * Hides the level when the range spans 5 or more, as the default 1 to 6 does, or when both
     * bounds are -1. For example, 2.5 to 4 spans 1.5 and is shown.
     */
    public boolean showLevel() {
        return !(getNivelMaximo() - getNivelMinimo() >= 5) && (getNivelMaximo() != -1 || getNivelMinimo() != -1);
    }

    public int getIndoor() {
        return indoor;
    }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }

    /**
     * Returns a drawable resource id, or null for any indoor value other than 0 or 1, including
     * the default -1.
     */
    public Integer getCourtTypeIcon(Context context) {

        if (indoor == 1) {
            return R.drawable.indoor;
        } else if (indoor == 0) {
            return R.drawable.outdoor;
        } else {
            return null;
        }
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
