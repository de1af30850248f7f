/*
 * One point to place on a map: coordinates, title, subtitle, and a flag with an address for points
 * whose coordinates must be obtained first.
 */
package com.ixdalia.modelo;

public class ClasePuntoMapa {
    double latitud;
    double longitud;
    String Titulo;
    String Subtitulo;
    boolean necesarioObtenerLatitudLongitudAntes;
    String direccionParaGeocoding;

    /**
     * The only constructor takes all six values, so every point starts fully specified; no field
     * has a default.
     */
    public ClasePuntoMapa(double latitud, double longitud, String titulo, String subtitulo, boolean necesarioObtenerLatitudLongitudAntes, String direccionParaGeocoding) {
        this.latitud = latitud;
        this.longitud = longitud;
        Titulo = titulo;
        Subtitulo = subtitulo;
        this.necesarioObtenerLatitudLongitudAntes = necesarioObtenerLatitudLongitudAntes;
        this.direccionParaGeocoding = direccionParaGeocoding;
    }

    public boolean isNecesarioObtenerLatitudLongitudAntes() {
        return necesarioObtenerLatitudLongitudAntes;
    }

    public void setNecesarioObtenerLatitudLongitudAntes(boolean necesarioObtenerLatitudLongitudAntes) {
        this.necesarioObtenerLatitudLongitudAntes = necesarioObtenerLatitudLongitudAntes;
    }

    public double getLatitud() {
        return latitud;
    }

    /**
     * Setting latitud or longitud does not clear necesarioObtenerLatitudLongitudAntes, so code
     * that fills in the coordinates from the address must reset the flag itself.
     */
    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }

    public String getSubtitulo() {
        return Subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        Subtitulo = subtitulo;
    }

    public String getDireccionParaGeocoding() {
        return direccionParaGeocoding;
    }

    public void setDireccionParaGeocoding(String direccionParaGeocoding) {
        this.direccionParaGeocoding = direccionParaGeocoding;
    }
}
