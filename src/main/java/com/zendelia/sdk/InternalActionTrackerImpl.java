/*
 * Sits between an ad manager and its public action tracker, forwarding loading events while adding
 * retry, auto-refresh and backfill handling on the manager's shared fields. A finished load marks
 * the ad loaded and schedules a refresh when auto-refresh is on. A failed load consumes one try
 * and either gives up, stops on a no-ad result, or queues a retry one second later. A response
 * either goes to rendering or, when it equals the backfill data, starts a network class named in
 * that data.
 */
package com.zendelia.sdk;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zendelia.sdk.util.YocLog;
import com.zendelia.sdk.view.category.ActionTracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class implements the {@link ActionTracker} used by the backfiller.
 */
public class InternalActionTrackerImpl implements ActionTracker {

    /**
     * The manager whose fields this tracker reads and writes; methods also receive a manager
     * argument, which only some of them use.
     */
    private final YocAdManager adManager;

    InternalActionTrackerImpl(YocAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdRequestStarted(YocAdManager adManager) {
        this.adManager.actionTracker.onAdRequestStarted(this.adManager);
    }

    @Override
    public void onAdLoadingStarted(YocAdManager adManager) {
        this.adManager.actionTracker.onAdLoadingStarted(adManager);
    }

    @Override
    public void onAdLoadingFinished(YocAdManager adManager, String url) {
        this.adManager.actionTracker.onAdLoadingFinished(adManager, url);
        this.adManager.adLoaded = true;
        if (this.adManager.autoRefresh) {
            this.adManager.refresh(this.adManager.refreshInterval);
        }
    }

    @Override
    public void onAdLoadingFailed(YocAdManager adManager, String message, boolean noAd) {
        this.adManager.adLoaded = false;
        // Stays empty when no message is given, otherwise carries it behind a label for the log
        // and tracker.
        String logMessage = "";
        if (message != null) {
            logMessage = " Error message: " + message;
        }

        // Clearing any pending retry first keeps at most one retry queued when failures overlap.
        this.adManager.handler.removeCallbacks(this.adManager.retryRunnable); // Make sure we don't have another request retry queued up.
        // Each failure consumes a try: with three left this drops to two and a retry follows,
        // while reaching zero or below ends with a final failure report.
        this.adManager.remainingTries--;
        if (this.adManager.remainingTries <= 0) {
            YocLog.e("YMNSDK",  "Maximum number of request tries exceeded, aborting.");
            this.adManager.actionTracker.onAdLoadingFailed(this.adManager, logMessage, noAd);
        } else {
            // A no-ad result is reported and auto-refresh is cancelled instead of queueing a
            // retry.
            if (noAd) {
                this.adManager.actionTracker.onAdLoadingFailed(this.adManager, logMessage, true);
                this.adManager.cancelAutoRefresh();
                return;
            }
            YocLog.e("YMNSDK",  "Failed to load ad, waiting to start next try in 1 seconds." + logMessage);
            this.adManager.retryRunnable = new AdRetryRunnable(this.adManager);
            this.adManager.handler.postDelayed(this.adManager.retryRunnable, 1000L);
            this.adManager.actionTracker.onAdLoadingFailed(this.adManager, logMessage, false);
        }
    }

    @Override
    public void onAdResponseReceived(YocAdManager adManager, String message) {
    }

    public void onAdResponseReceived(String response, String data) {
        // Equal response and data strings mean no ad was served and data holds a backfill
        // configuration; a null response takes the normal path.
        if (response != null && response.equals(data)) {
            this.adManager.actionTracker.onAdResponseReceived(this.adManager, "No ad currently available. Received Data for Backfilling.");

            //pre-backfilling cleaning
            this.adManager.adContainer.removeAllViews();
            // The previous ad's renderer and web view are released before the network draws into
            // the same container.
            if (this.adManager.adRenderer != null) { this.adManager.adRenderer.cleanUp(); }
            if (this.adManager.adWebView != null) { this.adManager.adWebView.destroy(); }

            try {
                // Only the first array entry is used; its adunitid and class_android keys are
                // required, and a missing one throws JSONException.
                final JSONObject adConf = new JSONArray(data).getJSONObject(0);
                final String adUnitId = adConf.getString("adunitid");
                // The class is loaded without running its static initialisers; newInstance then
                // needs an accessible no-argument constructor, and loadAd must take exactly these
                // five parameter types.
                final Class<?> networkDescritor = Class.forName(adConf.getString("class_android"), false, InternalActionTrackerImpl.class.getClassLoader());
                final Method method = networkDescritor.getDeclaredMethod("loadAd", new Class[]{String.class, Context.class, RelativeLayout.class, InternalActionTrackerImpl.class, YocAdManager.class});
                final Object networkObject = networkDescritor.newInstance();
                method.invoke(networkObject, adUnitId, this.adManager.context, this.adManager.adContainer, this.adManager.internalActionTracker, this.adManager);
            } catch (JSONException e) {
                this.adManager.internalActionTracker.onAdLoadingFailed(this.adManager, "Impossible to retrieved JSON data for backfilling.", true);
            } catch (InstantiationException e) {
                this.adManager.internalActionTracker.onAdLoadingFailed(this.adManager, "Backfilling failed : wrong instantiation.", true);
            } catch (IllegalAccessException e) {
                this.adManager.internalActionTracker.onAdLoadingFailed(this.adManager, "Backfilling failed : illegal access.", true);
            } catch (ClassNotFoundException e) {
                this.adManager.internalActionTracker.onAdLoadingFailed(this.adManager, "Backfilling failed : provided class not found.", true);
            } catch (NoSuchMethodException e) {
                this.adManager.internalActionTracker.onAdLoadingFailed(this.adManager, "Backfilling failed : requested method does not exist.", true);
            } catch (InvocationTargetException e) {
                this.adManager.internalActionTracker.onAdLoadingFailed(this.adManager, "Backfilling failed : wrong invocation target.", true);
            }
        } else {
            this.adManager.actionTracker.onAdResponseReceived(this.adManager, "Received an ad to render.");

            // loading an ad into Yoc AdManager
            if (response == null) {
                // Null and empty responses count as ordinary failures with noAd false, so they
                // take the retry path.
                onAdLoadingFailed(this.adManager, "Parameter message must not be null.", false);
                return;
            }
            if (response.length() <= 0) {
                onAdLoadingFailed(this.adManager, "Parameter message must not be empty.", false);
                return;
            }
            // The content is stored even without a view; rendering happens only once adView
            // exists.
            this.adManager.adContent = response;
            if (this.adManager.adView == null) {
                return;
            }
            this.adManager.renderAd();
        }
    }
}
