package com.zendelia.targeting;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zendelia.sdk.connection.NetworkReachability;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Class implementing the logic for fetching targeting parameters. It is a singleton.
 */
public final class YOCAdTargeting {
	/*
	 * Holds the singleton instance.
	 */
	private static YOCAdTargeting instance;
	/**
	 * Stays "" until setAdvertisingID is called.
	 */
	private String advertisingId = "";
	/**
	 * "0" while tracking is enabled through setIsTrackingEnabled, otherwise "1".
	 */
	private String doNotTrack = "1";
	private final Map<String, String> targetingParams = new HashMap<String, String>();

	/*
	 * YOCAdTargeting Constructor
	 */
	private YOCAdTargeting() {

	}

	/**
	 * Returns the singleton instance of YOCAdTargeting
	 * 
	 * @return instance.
	 */
	public static YOCAdTargeting getInstance() {
		if (instance == null) {
			instance = new YOCAdTargeting();
		}
		return instance;
	}

	/**
	 * Method that returns the targeting parameters of the sdk.
	 * 
	 * @return targetingParams.
	 */
	public final Map<String, String> getTargetingParams() {
		// Returns the live map. It is empty before the first update, and later updates overwrite
		// its entries in place.
		return targetingParams;
	}

	/**
	 * Method that updates the officially supported targeting parameters for the
	 * mobile SDK. Param context - The context of the app containing the SDK.
	 * Throws - NameNotFoundException - If a set of package flags requested
	 * isn't available.
	 * 
	 * @requires context is non-null.
	 */
	public final void updateTargetingParams(final Context context)
			throws PackageManager.NameNotFoundException, IOException {

		// Get the dimensions of the device.
		String resolutionLayerWidth = String.valueOf(((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth());
		String resolutionLayerHeight = String.valueOf(((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getHeight());

		// Other device information.
		String deviceName = Build.PRODUCT;
		String deviceModel = Build.MODEL;
		String deviceVendor = Build.MANUFACTURER;

		String deviceVersion = "";
		
		String doNotTrack = this.doNotTrack;

		// Retrieve Useragent from default web view
		WebView browser = new WebView(context);
		// A WebView can only be created on the UI thread, so updateTargetingParams must be called
		// there.
		String deviceUserAgent = browser.getSettings().getUserAgentString();
		browser.destroy();

		// Battery information
		Intent batteryIntent = context.registerReceiver(null, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		// Level of the battery in percentage
		String deviceBatteryStatus = String.valueOf(batteryIntent.getIntExtra(
				BatteryManager.EXTRA_LEVEL, -1)
				/ (float) batteryIntent
						.getIntExtra(BatteryManager.EXTRA_SCALE, -1) * 100);

		// Get platform specific data
		String osName = "Android";
		String osVersion = String.valueOf(android.os.Build.VERSION.RELEASE);

		// Application name and version
		String appName = context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0).packageName;
		String appVersion = context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0).versionName;

		// Advertising identifier
		String openUDID = advertisingId;

		// Retrieve environment information
		String environmentCarrier = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE))
				.getNetworkOperatorName();

		// Generate current timezone and timestamp
		TimeZone tz = TimeZone.getDefault();
		// Whole hours of the raw offset, ignoring daylight saving. +3,600,000 ms gives "GMT+1",
		// -18,000,000 gives "GMT-5" (the sign comes from the number), and 0 gives "GMT0".
		// +19,800,000 is truncated to "GMT+5".
		String timezone = tz.getRawOffset() > 0 ? "GMT+" : "GMT";
		timezone += (tz.getRawOffset() / (3600 * 1000));
		String timestamp = String.valueOf(Calendar.getInstance()
				.getTimeInMillis());

		// Parse mcc and mnc
		String environmentMCC = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE))
				.getNetworkOperator();
		String environmentMNC = null;

		// The operator string is MCC followed by MNC: "26201" gives MCC "262" and MNC "01". With
		// three or fewer characters the MCC is the whole string and the MNC is "".
		if (environmentMCC == null) {
			environmentMCC = "";
		} else if (environmentMCC.length() > 3) {
			environmentMCC = environmentMCC.substring(0, 3);
		}

		environmentMNC = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE))
				.getNetworkOperator();

		if (environmentMNC != null && environmentMNC.length() > 3) {
			environmentMNC = environmentMNC.substring(3);
		} else {
			environmentMNC = "";
		}

		String environmentCountry = context.getResources().getConfiguration().locale
				.getCountry();
		String environmentLanguage = Locale.getDefault().getLanguage();

		// Determine the Cell or Wifi connection
		String connectionType;
		// 0 maps to Cell, 1 to Wifi, and any other value to Offline.
		switch (NetworkReachability.getNetworkType(context)) {
		case 0:
			connectionType = "Cell";
			break;
		case 1:
			connectionType = "Wifi";
			break;
		default:
			connectionType = "Offline";
			break;
		}

		// Fill the hashmap with all the targeting parameters
		targetingParams.put("resolution.layer.width", resolutionLayerWidth);
		targetingParams.put("resolution.layer.height", resolutionLayerHeight);
		targetingParams.put("device.name", deviceName);
		targetingParams.put("device.model", deviceModel);
		targetingParams.put("device.vendor", deviceVendor);
		targetingParams.put("device.version", deviceVersion);
		targetingParams.put("device.useragent", deviceUserAgent);
		targetingParams.put("device.battery.status", deviceBatteryStatus);
		targetingParams.put("device.dnt", doNotTrack);

		targetingParams.put("os.name", osName);
		targetingParams.put("os.version", osVersion);

		targetingParams.put("app.name", appName);
		targetingParams.put("app.version", appVersion);

		targetingParams.put("device.identifier.open_udid", openUDID);

		targetingParams.put("environment.carrier", environmentCarrier);
		targetingParams.put("environment.timezone", timezone);
		targetingParams.put("environment.timestamp", timestamp);
		targetingParams.put("environment.mcc", environmentMCC);
		targetingParams.put("environment.mnc", environmentMNC);
		targetingParams.put("environment.country", environmentCountry);
		targetingParams.put("environment.language", environmentLanguage);

		targetingParams.put("connection.type", connectionType);
		// Fixed values, identical on every update.
		targetingParams.put("device.identifier.apple", "");
		targetingParams.put("sdk.version","2.1");
		
	}

	public final void setAdvertisingID(String advertisingID) {
		advertisingId = advertisingID;
	}

	public final void setIsTrackingEnabled(boolean enable) {
		// Enabling sets the value to "0"; passing false sets it back to "1".
		doNotTrack = enable ? "0" : "1";
	}

}
