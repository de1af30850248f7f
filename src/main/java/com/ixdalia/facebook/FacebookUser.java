/*
 * Holds a Facebook friend's id, name and picture URL, plus a selection flag used by the friends
 * list. It implements Parcelable by writing the three strings in a fixed order and reading them
 * back in that order. The selection flag is not written, so a user rebuilt from a Parcel arrives
 * unselected.
 */
package com.ixdalia.facebook;

import android.os.Parcel;
import android.os.Parcelable;

public class FacebookUser implements Parcelable{

	/**
	 * PARCEL DESCRIPTION
	 */

	//FOR PARCEABLE
	public static final Creator<FacebookUser> CREATOR = new Creator<FacebookUser>() {
		// Android uses this to rebuild users, and arrays of them, from a Parcel.
		public FacebookUser createFromParcel(Parcel in) {
			return new FacebookUser(in);
		}

		public FacebookUser[] newArray(int size) {
			return new FacebookUser[size];
		}
	};

	/**
	 * CONSTRUCTORS
	 */

	public FacebookUser(String idFb, String name, String urlPic) {
		this.idFb=idFb;
		this.name=name;
		this.urlPic=urlPic;
	}

	/**
	 * GETTER AND SETTERS
	 */

	public String getIdFb() {
		return idFb;
	}

	public void setIdFb(String idFb) {
		this.idFb = idFb;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrlPic() {
		return urlPic;
	}

	public void setUrlPic(String urlPic) {
		this.urlPic = urlPic;
	}

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    /**
	 * VARIABLES
	 */

	private String idFb;
	private String name;
	private String urlPic;
    /**
     * Not parcelled, so it resets to false after a Parcel round trip.
     */
    private boolean isSelected=false;

    //CONSTRUCTOR FOR PARCEABLE
    public FacebookUser(Parcel source) {
    	/*
    	 * Reconstruct from the Parcel
    	 */
        readFromParcel(source);
	}

	@Override
	public int describeContents() {
		// 0 signals no special contents such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Replacing null with "" changes this object too, so after writing, the getters return ""
		// where they returned null.
		if(idFb==null) idFb="";
		parcel.writeString(idFb);

		if(name==null) name="";
		parcel.writeString(name);

		if(urlPic==null) urlPic="";
		parcel.writeString(urlPic);
	}

	private void readFromParcel(Parcel source) {
		// The order must match writeToParcel, or the id, name and URL end up in the wrong fields.
		idFb= source.readString();
		name = source.readString();
		urlPic = source.readString();
	}
}
