/*
 * Builds a player record for a match from a string-keyed map. The static factory casts each map
 * value into the setters of this class and its parent. It also prefixes the photo path and reads
 * an optional alphaLevel sub-map plus an optional levelVerified flag. getLevelToShow then turns
 * the stored level into display text. It shows the alpha level in its color and the app font when
 * one exists, and otherwise the numeric level with a comma decimal.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ixdalia.util.CustomTypefaceSpan;

import java.util.HashMap;
import java.util.Map;

public class InfoJugadorPartido extends InfoJugador {

    /**
     * Both stay null unless the source map carries an alphaLevel sub-map; a non-null alphaLevel
     * switches getLevelToShow to the colored text form.
     */
    String alphaLevel = null;
    String colorLevel = null;
    /**
     * Starts true, so a player whose map lacks levelVerified counts as verified.
     */
    boolean verified = true;
    int llevaBalon = 0;
    String pais = "";
    int confirmado = 0;
    int invitarAmigos = 0;
    double nivel = 0;
    int equipo = 0;
    Integer idTiket = null;


    /**
     * Each value is cast to the exact boxed type shown, so a number of another type (a Long where
     * Integer is cast) throws ClassCastException. For this class's own primitive setters
     * (confirmado, invitarAmigos, level, equipo, llevaBalon), a missing key gives null, and
     * unboxing turns that into a NullPointerException. idTiket takes an Integer and may be absent.
     */
    public static InfoJugadorPartido newInfoJugadorPartidoWithAttributes(Map<String, Object> devMap){
        InfoJugadorPartido newJugador = new InfoJugadorPartido();

        newJugador.setJugados( (Integer)devMap.get("jugados"));
        newJugador.setRojas((Integer)devMap.get("rojas"));
        newJugador.setApellidos((String)devMap.get("apellidos"));
        newJugador.setAmarillas( (Integer)devMap.get("amarillas"));
        newJugador.setSancionado( (Integer)devMap.get("sancionado"));
        newJugador.setSexo( (Integer)devMap.get("sexo"));
        newJugador.setProvincia( (String)devMap.get("provincia"));
        newJugador.setFiabilidad( (Integer)devMap.get("fiabilidad"));
        newJugador.setMvp( (Integer)devMap.get("mvp"));
        newJugador.setDeportes( (String)devMap.get("deportes"));
        newJugador.setId(  (Integer)devMap.get("id"));
        newJugador.setNombre( (String)devMap.get("nombre"));
        newJugador.setOrganizados(  (Integer)devMap.get("organizados"));
        newJugador.setMunicipio( (String)devMap.get("municipio"));
        newJugador.setNuevo( (Integer)devMap.get("nuevo"));
        // The map value is appended to a fixed base path; a missing key is concatenated as the
        // text null.
        newJugador.setPhotoUrl("http://images.sports-app.example/PROFILES/players/l/" + devMap.get("photoUrl"));
        newJugador.setRanking( (Double)devMap.get("ranking"));
        newJugador.setGrupos( (String)devMap.get("grupos"));
        newJugador.setPais((String)devMap.get("pais"));
        newJugador.setConfirmado((Integer)devMap.get("confirmado"));
        newJugador.setInvitarAmigos((Integer)devMap.get("invitarAmigos"));
        // The source key is level, not nivel; it holds the numeric level shown when no alpha level
        // exists.
        newJugador.setNivel((Double)devMap.get("level"));
        newJugador.setEquipo((Integer)devMap.get("equipo"));
        newJugador.setTelefono((String)devMap.get("telefono"));
        newJugador.setLlevaBalon((Integer)devMap.get("llevaBalon"));
        newJugador.setIdTiket((Integer)devMap.get("idTiket"));
        // Unchecked cast: the value must be a HashMap whose level and color entries are strings.
        HashMap<String, String> alphaLevel =  ((HashMap<String, String>)devMap.get("alphaLevel"));

        if  (alphaLevel != null) {
            newJugador.setAlphaLevel((String) alphaLevel.get("level"));
            newJugador.setColorLevel((String) alphaLevel.get("color"));
        }

        // The null check keeps the true default, since unboxing a missing Boolean would throw.
        if  (devMap.get("levelVerified") != null)
            newJugador.setVerified((Boolean) devMap.get("levelVerified"));

        return newJugador;
    }

    public String getPais() {
        return pais;
    }
    public void setPais(String pais) {
        this.pais = pais;
    }
    public int getConfirmado() {
        return confirmado;
    }
    public void setConfirmado(int confirmado) {
        this.confirmado = confirmado;
    }
    public int getInvitarAmigos() {
        return invitarAmigos;
    }
    public void setInvitarAmigos(int invitarAmigos) {
        this.invitarAmigos = invitarAmigos;
    }
    public double getNivel() {
        return nivel;
    }
    public void setNivel(double nivel) {
        this.nivel = nivel;
    }
    public int getEquipo() {
        return equipo;
    }
    public void setEquipo(int equipo) {
        this.equipo = equipo;
    }

    public int getLlevaBalon() {
        return llevaBalon;
    }

    public void setLlevaBalon(int llevaBalon) {
        this.llevaBalon = llevaBalon;
    }

    public Integer getIdTiket() {
        return idTiket;
    }

    public void setIdTiket(Integer idTiket) {
        this.idTiket = idTiket;
    }

    public String getAlphaLevel() {
        return alphaLevel;
    }

    public void setAlphaLevel(String alphaLevel) {
        this.alphaLevel = alphaLevel;
    }

    public String getColorLevel() {
        return colorLevel;
    }

    public void setColorLevel(String colorLevel) {
        this.colorLevel = colorLevel;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Returns a new Spannable on each call, built from alphaLevel when it is set and from nivel
     * otherwise.
     */
    public Spannable getLevelToShow(Context context) {
        Spannable level = null;
        if  (getAlphaLevel() != null) {
            level = new SpannableStringBuilder(getAlphaLevel());
            // colorLevel must be hex digits that Color.parseColor accepts once # is prefixed, e.g.
            // FF8800 becomes #FF8800; a null or malformed value throws IllegalArgumentException.
            level.setSpan(new ForegroundColorSpan(Color.parseColor("#" + getColorLevel())), 0, level.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The exclusive-inclusive span lets text appended later at the end inherit the font.
            level.setSpan(new CustomTypefaceSpan("", MyApp.getFontTransformers()), 0, level.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }else{
            // Double.toString gives a dot decimal, which is swapped for a comma: 4.5 becomes 4,5
            // and a whole 3.0 shows as 3,0.
            level = new SpannableStringBuilder(("" + getNivel()).replace(".", ","));
        }

        return level;
    }


}
