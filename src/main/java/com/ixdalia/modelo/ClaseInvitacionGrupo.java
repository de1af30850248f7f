/*
 * Extends ClaseGrupo with one invitation's data: its id, state, type and comment, and the inviting
 * player's id, first name, surnames and photo.
 */
package com.ixdalia.modelo;

public class ClaseInvitacionGrupo extends ClaseGrupo {
    /**
     * Every int field starts at -1 and every string at "", so a freshly built invitation reads as
     * unset rather than null.
     */
    int idInvitacion=-1;
    int estado=-1;
    int tipo=-1;
    String comentario="";
    /**
     * The inviter's first name and surnames are kept in separate fields; nothing here joins them
     * into a display name.
     */
    String nombreQuienInvita="";
    String apellidosQuienInvita="";
    String photoQuienInvita="";
    int idQuienInvita=-1;

    public int getIdInvitacion() {
        return idInvitacion;
    }

    public void setIdInvitacion(int idInvitacion) {
        this.idInvitacion = idInvitacion;
    }

    public int getEstado() {
        return estado;
    }

    /**
     * estado and tipo accept any int; the setters do not check them.
     */
    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public int getIdQuienInvita() {
        return idQuienInvita;
    }

    public void setIdQuienInvita(int idQuienInvita) {
        this.idQuienInvita = idQuienInvita;
    }

    public String getNombreQuienInvita() {
        return nombreQuienInvita;
    }

    public void setNombreQuienInvita(String nombreQuienInvita) {
        this.nombreQuienInvita = nombreQuienInvita;
    }

    public String getApellidosQuienInvita() {
        return apellidosQuienInvita;
    }

    public void setApellidosQuienInvita(String apellidosQuienInvita) {
        this.apellidosQuienInvita = apellidosQuienInvita;
    }

    public String getPhotoQuienInvita() {
        return photoQuienInvita;
    }

    public void setPhotoQuienInvita(String photoQuienInvita) {
        this.photoQuienInvita = photoQuienInvita;
    }
}
