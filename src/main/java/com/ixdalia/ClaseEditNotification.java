/*
 * Carries one editable notification setting (an id, a display string and an int value) and lets
 * Android pass it between components as a Parcelable. writeToParcel and readFromParcel use the
 * same field order: idNotificacion, cadenaMostrar, valor. The Parcel constructor that CREATOR
 * calls depends on that match.
 */
package com.ixdalia;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaseEditNotification implements Parcelable {
	
	public static final int EDITAR_NOTIFICACION_GRUPOS_CORREOS = 1;
	public static final int EDITAR_NOTIFICACION_GRUPOS_PUSH = 2;
	
	
	
    /**
     * Rebuilds instances from a Parcel through the private readFromParcel.
     * ClaseEditNotificationAll also passes this CREATOR to readTypedList to restore its three
     * lists.
     */
    public static final Creator<ClaseEditNotification> CREATOR=new Creator<ClaseEditNotification>() {
        public ClaseEditNotification createFromParcel(Parcel in) {
            return new ClaseEditNotification(in);
        }
        public ClaseEditNotification[] newArray(int size) {
            return new ClaseEditNotification[size];
        }
    };
	
	/**
	 * These defaults hold until a setter or a Parcel replaces them.
	 */
	int idNotificacion = -1;
	String cadenaMostrar = "";
	int valor = -1;
	
	
	public ClaseEditNotification(Parcel parcel){
		readFromParcel(parcel);
    }
	public ClaseEditNotification(){
		
	}
	
	
	public int getIdNotificacion() {
		return idNotificacion;
	}
	public void setIdNotificacion(int idNotificacion) {
		this.idNotificacion = idNotificacion;
	}


	public String getCadenaMostrar() {
		return cadenaMostrar;
	}
	public void setCadenaMostrar(String cadenaMostrar) {
		this.cadenaMostrar = cadenaMostrar;
	}
	public int getValor() {
		return valor;
	}
	public void setValor(int valor) {
		this.valor = valor;
	}
	
	/**
     * Return a bitmask indicating the set of special object types marshalled 
     * by describeContents().
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.idNotificacion);
		dest.writeString(this.cadenaMostrar);
		dest.writeInt(this.valor);
		
	}
	private void readFromParcel(Parcel in) {
		idNotificacion = in.readInt();
		cadenaMostrar = in.readString();
		valor = in.readInt();
		
    }
}
