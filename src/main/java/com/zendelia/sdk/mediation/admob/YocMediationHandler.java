/*
 * Adapts YOC ads to AdMob custom-event mediation for both banners and interstitials. Each request
 * method splits the server parameter into an ad spot ID and optional key=value extras, builds
 * targeting params, then creates a YocAdManager whose ActionTracker callbacks forward events to
 * the activity (when it implements ActionTracker) and report success or failure to the AdMob
 * listener. The fields carry state across calls: requestInterstitialAd builds the overlay layout
 * and records the decor view, its response callback stores adViewContainer, and showInterstitial
 * later attaches them, so it needs a received interstitial first. destroy pauses, then stops, the
 * current manager.
 */
package com.zendelia.sdk.mediation.admob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.zendelia.sdk.YocAdManager;
import com.zendelia.sdk.adview.YocAdViewContainer;
import com.zendelia.sdk.mraid.EnhancedMraidProperties;
import com.zendelia.sdk.view.category.ActionTracker;
import com.zendelia.sdk.view.category.AdActionTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * YOC Mediation Handler for AdMob
 */
public class YocMediationHandler implements CustomEventBanner, CustomEventInterstitial {
    public static final String YOC_CUSTOM_EVENT_LABEL = "YOC_Mediation_Label";

    /**
     * Replaced by every request; callbacks read the ad view container from this field rather than
     * from their own adManager argument.
     */
    private YocAdManager adManager;
    private RelativeLayout layout;
    private ViewGroup decorView;
    private YocAdViewContainer adViewContainer;
    /**
     * Holds the "flagBug40x" extra; only the exact value "true" has an effect, and it keeps its
     * last value when a later server parameter contains no '&'.
     */
    private String layerFlag = "";


	/** 
	 * (non-Javadoc)
	 * @see com.google.ads.mediation.customevent.CustomEventBanner#destroy()
	 */
	@Override
	public void destroy() {
		// Calling destroy before any request has created a manager does nothing.
		if (adManager == null) {
			return;
		}
		adManager.pause();
		adManager.stop();
	}

	/**
	 * (non-Javadoc)
	 * @see com.google.ads.mediation.customevent.CustomEventBanner#requestBannerAd(com.google.ads.mediation.customevent.CustomEventBannerListener, android.app.Activity, java.lang.String, java.lang.String, com.google.ads.AdSize, com.google.ads.mediation.MediationAdRequest, java.lang.Object)
	 */
	@SuppressLint("NewApi")
    @Override
	public void requestBannerAd(final CustomEventBannerListener listener,
			final Activity activity, String label, String serverParameter,
			AdSize size, MediationAdRequest request, Object customEventExtra) {
		// Every Exception or Error below is logged and reported to the listener as a failure.
		try {
			// AdMob's requested size is matched against the YOC sizes, e.g. a 320x50 request picks
			// a YOC size of exactly 320x50.
			int width = size.getWidth();
			int height = size.getHeight();
	        com.zendelia.sdk.util.AdSize yocAdSize = null;
	        com.zendelia.sdk.util.AdSize[] yocAdSizes = com.zendelia.sdk.util.AdSize.values();
	        
			// There is no break, so if several YOC sizes share the same dimensions the last one in
			// values() order wins.
			for (int i = 0; i < yocAdSizes.length; i++) {
				if (yocAdSizes[i].getWidth() != 1 || yocAdSizes[i].getHeight() != 1) {	// skip 1x1 sizes
					if (yocAdSizes[i].getWidth() == width && yocAdSizes[i].getHeight() == height) {
						yocAdSize = yocAdSizes[i];
					}
				}
			}

			// Without a matching size, failure is reported at once and no manager is created.
			if (yocAdSize == null) {
				listener.onFailedToReceiveAd();
				return;
			}
			final ActionTracker tracker = (activity instanceof ActionTracker) ? (ActionTracker) activity : null;
			HashMap<String, String> requestParams = buildRequestParams(
					request.getLocation(), request.getGender(), request.getBirthday(), customEventExtra);
			// With a server parameter such as "1234&flagBug40x=true", the spot ID becomes "1234"
			// and layerFlag becomes "true"; without '&', the whole string is the spot ID.
			String adSpotId = serverParameter;
			if (serverParameter.contains("&")) {
				String[] serverParameters = serverParameter.split("&");
				adSpotId = serverParameters[0];
				parseExtras(serverParameters);
			}

			adManager = new YocAdManager(activity, adSpotId, yocAdSize,
					new ActionTracker() {
						@Override
						public void onAdResponseReceived(
								YocAdManager adManager, String adSpotId) {
							if (tracker != null) {
								tracker.onAdResponseReceived(adManager, adSpotId);
							}
							// The banner view handed to AdMob is the container of the manager
							// stored in the field.
							listener.onReceivedAd(YocMediationHandler.this.adManager.getYocAdViewContainer());
						}

						@Override
						public void onAdRequestStarted(YocAdManager adManager) {
							if (tracker != null) {
								tracker.onAdRequestStarted(adManager);
							}
						}

						@Override
						public void onAdLoadingStarted(YocAdManager adManager) {
							if (tracker != null) {
								tracker.onAdLoadingStarted(adManager);
							}
						}

						@Override
						public void onAdLoadingFinished(YocAdManager adManager, String url) {
							if (tracker != null) {
								tracker.onAdLoadingFinished(adManager, url);
							}
						}

						@Override
						public void onAdLoadingFailed(YocAdManager adManager, String adSpotId, boolean doRetry) {
							// AdMob hears about a failure only when doRetry is true, while the
							// activity's tracker is told in every case.
							if (doRetry) {
								listener.onFailedToReceiveAd();
							}
							if (tracker != null) {
								tracker.onAdLoadingFailed(adManager, adSpotId, doRetry);
							}
						}
					}, requestParams);
            // The software layer is forced only on API levels 14 and 15, and only when layerFlag
            // is "true".
            if (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT == 15) {
                if (layerFlag.equals("true")) {
                    adManager.getYocAdViewContainer().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
			// For banners the activity's own AdActionTracker is attached directly, with no
			// wrapper.
			if (activity instanceof AdActionTracker) {
				adManager.setAdActionTracker((AdActionTracker) activity);
			}
		} catch(RuntimeException e) {
			System.err.println("YOC Mediation failed : RuntimeException.");
			e.printStackTrace(System.err);
			listener.onFailedToReceiveAd();
		} catch(Exception e) {
			System.err.println("YOC Mediation failed : Caughted Exception.");
			e.printStackTrace(System.err);
			listener.onFailedToReceiveAd();
		} catch(Error e) {
			System.err.println("YOC Mediation failed : Uncaughted Error.");
			e.printStackTrace(System.err);
			listener.onFailedToReceiveAd();
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.google.ads.mediation.customevent.CustomEventInterstitial#requestInterstitialAd(com.google.ads.mediation.customevent.CustomEventInterstitialListener, android.app.Activity, java.lang.String, java.lang.String, com.google.ads.mediation.MediationAdRequest, java.lang.Object)
	 */
	@SuppressLint("NewApi")
    @Override
	public void requestInterstitialAd(
			final CustomEventInterstitialListener listener, final Activity activity,
			String label, String serverParameter, MediationAdRequest request,
			Object customEventExtra) {
		try {
			final ActionTracker tracker = (activity instanceof ActionTracker) ? (ActionTracker) activity : null;
			HashMap<String, String> requestParams = buildRequestParams(
					request.getLocation(), request.getGender(), request.getBirthday(), customEventExtra);
			String adSpotId = serverParameter;
			if (serverParameter.contains("&")) {
				String[] serverParameters = serverParameter.split("&");
				adSpotId = serverParameters[0];
				parseExtras(serverParameters);
			}

			// The interstitial is shown in a full-screen RelativeLayout that showInterstitial
			// later adds on top of the window's decor view.
			final Window window = activity.getWindow();
			layout = new RelativeLayout(activity);
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			layout.setLayoutParams(layoutParams);
			decorView = (ViewGroup) window.getDecorView();
			// Read at request time, e.g. if the content view starts 50 px down below the status
			// bar, the ad container gets a 50 px top margin so it does not sit under the bar.
			final int contentTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

			adManager = new YocAdManager(activity, adSpotId, com.zendelia.sdk.util.AdSize.BANNER_INTERSTITIAL,
					new ActionTracker() {
						@Override
						public void onAdResponseReceived(
								YocAdManager adManager, String adSpotId) {
							if (tracker != null) {
								tracker.onAdResponseReceived(adManager, adSpotId);
							}
							listener.onReceivedAd();
							
							// Stored for showInterstitial; the margin is set on the container's
							// existing layout params, which this code expects to be
							// RelativeLayout.LayoutParams.
							adViewContainer = YocMediationHandler.this.adManager.getYocAdViewContainer();
							LayoutParams lp = (LayoutParams) adViewContainer.getLayoutParams();
							lp.setMargins(0, contentTop, 0, 0);
						}

						@Override
						public void onAdRequestStarted(YocAdManager adManager) {
							if (tracker != null) {
								tracker.onAdRequestStarted(adManager);
							}
						}

						@Override
						public void onAdLoadingStarted(YocAdManager adManager) {
							if (tracker != null) {
								tracker.onAdLoadingStarted(adManager);
							}
						}

						@Override
						public void onAdLoadingFinished(YocAdManager adManager, String url) {
							if (tracker != null) {
								tracker.onAdLoadingFinished(adManager, url);
							}
						}

						@Override
						public void onAdLoadingFailed(YocAdManager adManager, String adSpotId, boolean doRetry) {
							if (doRetry) {
								listener.onFailedToReceiveAd();
							}
							if (tracker != null) {
								tracker.onAdLoadingFailed(adManager, adSpotId, doRetry);
							}
						}
					}, requestParams);
            if (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT == 15) {
                if (layerFlag.equals("true")) {
                    adManager.getYocAdViewContainer().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
            // The activity's tracker is wrapped instead of attached, so the overlay can be removed
            // on close before the activity is notified.
            final AdActionTracker adTracker = (activity instanceof AdActionTracker) ? (AdActionTracker) activity : null;
			adManager.setAdActionTracker(new AdActionTracker() {
				@Override
				public void onInterstitialClosed() {
					// Removing the overlay from its parent undoes what showInterstitial added; a
					// parent that is not a ViewGroup is silently skipped.
					if (layout != null && layout.getParent() != null) {
						try {
							((ViewGroup) layout.getParent()).removeView(layout);
						} catch (ClassCastException e) {
						}
					}
					if (adTracker != null) {
						adTracker.onInterstitialClosed();
					}
				}
				
				@Override
				public void onResizedAdClosed() {
					if (adTracker != null) {
						adTracker.onResizedAdClosed();
					}
				}
				
				@Override
				public void onLandingPageOpened(boolean isClick) {
					if (adTracker != null) {
						adTracker.onLandingPageOpened(isClick);
					}
				}
				
				@Override
				public void onLandingPageClosed() {
					if (adTracker != null) {
						adTracker.onLandingPageClosed();
					}
				}
				
				@Override
				public void onAdResized(int width, int height, int x, int y,
						EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {
					if (adTracker != null) {
						adTracker.onAdResized(width, height, x, y, closeButtonPosition);
					}
				}
			});
		} catch(RuntimeException e) {
			System.err.println("YOC Mediation failed : RuntimeException.");
			e.printStackTrace(System.err);
			listener.onFailedToReceiveAd();
		} catch(Exception e) {
			System.err.println("YOC Mediation failed : Caughted Exception.");
			e.printStackTrace(System.err);
			listener.onFailedToReceiveAd();
		} catch(Error e) {
			System.err.println("YOC Mediation failed : Uncaughted Error.");
			e.printStackTrace(System.err);
			listener.onFailedToReceiveAd();
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.google.ads.mediation.customevent.CustomEventInterstitial#showInterstitial()
	 */
	@Override
	public void showInterstitial() {
		// Each view is added only when it has no parent, so calling showInterstitial again does
		// not add it twice.
		if (adViewContainer.getParent() == null) {
			layout.addView(adViewContainer);
		}
		if (layout.getParent() == null) {
			decorView.addView(layout);
		}
	}

	/**
	 * Parse extra parameters for Flag About Layer Type
	 * @param serverParameters Array of Strings defining Ad Spot ID and extra parameters
	 */
	private void parseExtras(String[] serverParameters) {
		// Index 0 is the ad spot ID, so parsing starts at 1.
		Map<String, String> extras = new HashMap<String, String>();
		for (int i = 1; i < serverParameters.length; i++) {
			// A piece without '=' fails on parameter[1] and is skipped; "a=b=c" keeps only "b",
			// and a repeated key keeps its last value.
			String[] parameter = serverParameters[i].split("=");
			try {
				extras.put(parameter[0], parameter[1]);
			} catch (Exception e) {
			}
		}

        // An absent key resets the flag to the empty string.
        layerFlag = (extras.get("flagBug40x") != null) ? extras.get("flagBug40x") : "";
	}

	/**
	 * Helper: Assemble additional request params.
	 * @param location {@link Location} info.
	 * @param gender {@link AdRequest.Gender} info.
	 * @param birthday {@link Date} of birthday.
	 * @param extras additional custom event params.
	 */
	private static HashMap<String, String> buildRequestParams(Location location, AdRequest.Gender gender, Date birthday, Object extras) {
		// Builds the targeting map passed to YocAdManager; every entry is a string.
		HashMap<String, String> ret = new HashMap<String, String>();

		// All five geo values come from the same Location and are written as decimal strings.
		if (location != null) {
			ret.put("geo.latitude", String.valueOf(location.getLatitude()));
			ret.put("geo.longitude", String.valueOf(location.getLongitude()));
			ret.put("geo.altitude", String.valueOf(location.getAltitude()));
			ret.put("geo.accuracy", String.valueOf(location.getAccuracy()));
			ret.put("geo.speed", String.valueOf(location.getSpeed()));
		}
		if (gender != null) {
			String genderString = "";
			// Any gender other than MALE or FEMALE is sent as "unknown".
			switch (gender) {
			case MALE:
				genderString = "male";
				break;
			case FEMALE:
				genderString = "female";
				break;
			default:
				genderString = "unknown";
			}
			ret.put("gender", genderString);
		}
		if (birthday != null) {
			// The birthday is formatted as year-month-day, e.g. 5 March 1990 becomes "1990-03-05".
			ret.put("birthday", new SimpleDateFormat("yyyy-MM-dd").format(birthday));
		}
		// Extras are added last, so a custom key such as "gender" overwrites the value built
		// above; extras of any type other than HashMap are ignored.
		if (extras != null && extras instanceof HashMap) {
			ret.putAll((HashMap<String, String>) extras);
		}
		
		return ret;
	}
}
