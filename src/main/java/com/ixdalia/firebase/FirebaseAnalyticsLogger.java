/*
 * Keeps one lazily created wrapper around FirebaseAnalytics and logs events by name, with an
 * optional parameter bundle.
 */
package com.ixdalia.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsLogger {
	protected static FirebaseAnalyticsLogger INSTANCE;
	protected Context context;
	private final FirebaseAnalytics mFirebaseAnalytics;

	protected FirebaseAnalyticsLogger(Context context){
		this.context=context;
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	/**
	 * The context from the first call is kept; contexts passed in later calls are ignored.
	 */
	public static FirebaseAnalyticsLogger getInstance(Context context){
		if(INSTANCE==null) INSTANCE = new FirebaseAnalyticsLogger(context);
		return INSTANCE;
	}

	public void sendEvent(String item){
		// Sends an empty bundle rather than null.
		sendEvent(item,new Bundle());
	}

	public void sendEvent(String item, Bundle bundle){
		mFirebaseAnalytics.logEvent(item,bundle);
	}

}
