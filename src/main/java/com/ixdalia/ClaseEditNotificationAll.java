/*
 * Groups notification settings into three lists of ClaseEditNotification (mail, push and others),
 * together with two int fields, a boolean and an error string, and makes the whole set Parcelable.
 * writeToParcel writes the scalar fields first and then the three lists. readFromParcel reads them
 * back in exactly that order, so adding or moving a field needs the same change in both methods.
 */
package com.ixdalia;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;

public class ClaseEditNotificationAll implements Parcelable {
	
	/**
	 * Stays null unless it is set or read from a Parcel; writeString and readString carry a null
	 * value through unchanged.
	 */
	String error;
	LinkedList <ClaseEditNotification> notificacionesCorreo = new LinkedList <ClaseEditNotification>();
	int enlaceEditNotificationMailAllGroup = 0;
	LinkedList <ClaseEditNotification> notificacionesPush = new LinkedList <ClaseEditNotification>();
	int enlaceEditNotificationPushAllGroup = 0;
	LinkedList <ClaseEditNotification> notificacionesOtras = new LinkedList <ClaseEditNotification>();
	/**
	 * Travels through the Parcel as a single byte, 1 for true and 0 for false.
	 */
	boolean enlaceEditNotificationPROs = false;
	
	
    public static final Creator<ClaseEditNotificationAll> CREATOR=new Creator<ClaseEditNotificationAll>() {
        public ClaseEditNotificationAll createFromParcel(Parcel in) {
            return new ClaseEditNotificationAll(in);
        }
        public ClaseEditNotificationAll[] newArray(int size) {
            return new ClaseEditNotificationAll[size];
        }
    };
	
	public ClaseEditNotificationAll(Parcel parcel){
		readFromParcel(parcel);
    }
	
	
	public ClaseEditNotificationAll(){
		
	}
	
	
	public String getError(){
		return error;
	}
	public void setError(String pError){
		this.error = pError;
	}
	public LinkedList <ClaseEditNotification> getNotificacionesCorreo(){
		return notificacionesCorreo;
	}
	public void setNotificacionesCorreo( LinkedList <ClaseEditNotification> pNotificacionesCorreo){
		this.notificacionesCorreo = pNotificacionesCorreo;
	}
	public int getEnlaceEditNotificationMailAllGroup(){
		return enlaceEditNotificationMailAllGroup;
	}
	public void setEnlaceEditNotificationMailAllGroup (int pEnlaceEditNotificationMailAllGroup){
		this.enlaceEditNotificationMailAllGroup = pEnlaceEditNotificationMailAllGroup;
	}
	public LinkedList <ClaseEditNotification> getNotificacionesPush(){
		return this.notificacionesPush;
	}
	public void setNotificacionesPush (LinkedList <ClaseEditNotification> pNotificacionesPush){
		this.notificacionesPush = pNotificacionesPush;
	}
	public int getEnlaceEditNotificationPushAllGroup (){
		return this.enlaceEditNotificationPushAllGroup;
	}
	public void setEnlaceEditNotificationPushAllGroup (int pEnlaceEditNotificationPushAllGroup){
		this.enlaceEditNotificationPushAllGroup = pEnlaceEditNotificationPushAllGroup;
	}
	public boolean isEnlaceEditNotificationPROs() {
		return enlaceEditNotificationPROs;
	}
	public void setEnlaceEditNotificationPROs(boolean enlaceEditNotificationPROs) {
		this.enlaceEditNotificationPROs = enlaceEditNotificationPROs;
	}
	public LinkedList<ClaseEditNotification> getNotificacionesOtras() {
		return notificacionesOtras;
	}
	public void setNotificacionesOtras(
			LinkedList<ClaseEditNotification> notificacionesOtras) {
		this.notificacionesOtras = notificacionesOtras;
	}
	/**
	 * Returns true when notificacionesOtras holds at least one element. For example, it returns
	 * false for a freshly built object whose list is still empty.
	 */
	public boolean isOtrasNotificaciones (){
		if (this.notificacionesOtras.isEmpty())
			return false;
		else
			return true;
		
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
		dest.writeString(this.error);
		dest.writeInt(this.enlaceEditNotificationMailAllGroup);
		dest.writeInt(this.enlaceEditNotificationPushAllGroup);
		// The flag is written as a byte, and readFromParcel turns any non-zero byte back into
		// true.
		dest.writeByte((byte) (enlaceEditNotificationPROs ? 1 : 0));
		
		
		// writeTypedList flattens each element through ClaseEditNotification.writeToParcel. The
		// three calls must stay in the order mail, push, others to match the readTypedList calls.
		dest.writeTypedList(notificacionesCorreo);
		dest.writeTypedList(notificacionesPush);
		dest.writeTypedList(notificacionesOtras);
		
		
	}
	/**
	 * Called only from the Parcel constructor, after the field initializers have run, so the three
	 * lists already exist when readTypedList fills them.
	 */
	private void readFromParcel(Parcel in) {
		this.error = in.readString();
		this.enlaceEditNotificationMailAllGroup = in.readInt();
		this.enlaceEditNotificationPushAllGroup = in.readInt();
		this.enlaceEditNotificationPROs = in.readByte() != 0;
		
		// Each call rebuilds, with ClaseEditNotification.CREATOR, the elements written by the
		// matching writeTypedList call.
		in.readTypedList(this.notificacionesCorreo, ClaseEditNotification.CREATOR);
		in.readTypedList(this.notificacionesPush, ClaseEditNotification.CREATOR);
		in.readTypedList(this.notificacionesOtras, ClaseEditNotification.CREATOR);
		
		
    }
}
