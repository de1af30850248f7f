/*
 * Holds the display values for one match entry: title, date, field, sport, organizer, match id,
 * sign-up and capacity counts, and four int image values. They are exposed through plain getters
 * and setters with no logic between them.
 */
package com.ixdalia;

public class LocalActual {

    private String titulo;
    private String fecha;
    /**
     * The four image fields default to 0 until set; nothing here derives them from the other
     * fields.
     */
    private int localImage;
    private int localImageSexo;
    private String campo;
    private String deporte;
    private String organizador;
    private int idPartido;
    /**
     * inscritos and capacidad are stored independently; nothing here keeps inscritos within
     * capacidad.
     */
    private int inscritos;
    private int capacidad;
    private int localImageCandado;

    public int getLocalImageCandado() {
        return localImageCandado;
    }

    public void setLocalImageCandado(int localImageCandado) {
        this.localImageCandado = localImageCandado;
    }

    /**
     * Accessor names carry a Local prefix that the fields lack, e.g. getLocalTituloPartido returns
     * titulo; the String fields return null until set.
     */
    public String getLocalTituloPartido() {
        return titulo;
    }
    public void setLocalTituloPartido(String titulo) {
        this.titulo = titulo;
    }

    public String getLocalFecha() {
        return fecha;
    }
    public void setLocalFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getLocalImage() {
        return localImage;
    }
    public void setLocalImage(int localImage) {
        this.localImage = localImage;
    }

    public int getLocalImageSexo() {
        return localImageSexo;
    }
    public void setLocalImageSexo(int localImageSexo) {
        this.localImageSexo = localImageSexo;
    }

    public String getLocalCampo() {
        return campo;
    }
    public void setLocalCampo(String campo) {
        this.campo = campo;
    }

    public String getLocalDeporte() {
        return deporte;
    }
    public void setLocalDeporte(String deporte) {
        this.deporte = deporte;
    }

    public String getLocalOrganizador() {
        return organizador;
    }
    public void setLocalOrganizador(String organizador) {
        this.organizador = organizador;
    }

    public int getLocalIdPartido() {
        return idPartido;
    }
    public void setLocalIdPartido(int idPartido) {
        this.idPartido = idPartido;
    }

    public int getLocalCapacidad() {
        return capacidad;
    }
    public void setLocalCapacidad(int capacidad) {
        this.capacidad = capacidad;
    }

    public int getLocalInscritos() {
        return inscritos;
    }
    public void setLocalInscritos(int inscritos) {
        this.inscritos = inscritos;
    }
}
