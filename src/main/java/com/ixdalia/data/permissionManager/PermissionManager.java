/*
 * Drives a runtime permission request for one PermissionType: an optional rationale dialog, the
 * system request through a caller-supplied launcher, and what follows a denial. launchRequest
 * chooses between showRationale and requestPermissions. requestPermissions stores the listener,
 * marks the permission as asked in SharedPreferences and records whether a rationale still
 * applied. permissionCallback later reads that state to report the outcome or, for a required
 * permission, to open a dialog leading to app settings. It must therefore run after
 * requestPermissions on the same instance; instances come from the Builder, as the constructor is
 * private.
 */
package com.ixdalia.data.permissionManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.ixdalia.R;

import java.util.Map;

public class PermissionManager {
    private final FragmentActivity context;
    private final SharedPreferences sharedPreferences;
    private final PermissionType permission;
    private final String rationaleTitle, rationaleMessage, positiveText, negativeText;
    private final boolean required;
    private final String requiredMessage;
    /**
     * Set by each requestPermissions call, replacing any earlier listener (even with null), and
     * read later by permissionCallback and the settings dialog.
     */
    private OnPermissionResult listener;
    /**
     * Whether a rationale still applied when the last request was launched; permissionCallback
     * combines it with the state after the request to choose its branch.
     */
    private boolean showRationaleBefore = false;

    private PermissionManager(FragmentActivity context, SharedPreferences sharedPreferences,
                              PermissionType permission,
                              String rationaleTitle, String rationaleMessage, String positiveText, String negativeText,
                              boolean required, String requiredMessage) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.permission = permission;
        this.rationaleTitle = rationaleTitle;
        this.rationaleMessage = rationaleMessage;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.required = required;
        this.requiredMessage = requiredMessage;
    }

    /**
     * True when the running API level lies in [minSdk, maxSdk); a null maxSdk is read as 999, so
     * there is no upper limit. Example: Notifications (min 33) on API 30 gives false.
     */
    private boolean isSdkRespected() {
        return Build.VERSION.SDK_INT >= permission.getMinSdk() &&
                Build.VERSION.SDK_INT < (permission.getMaxSdk() != null ? permission.getMaxSdk() : 999);
    }

    // Check if we asked this permission in the past
    private boolean isPermissionAsked() {
        // Outside the SDK range the stored flag is ignored, and the permission counts as never
        // asked.
        if (isSdkRespected())
            return sharedPreferences.getBoolean(permission.getPrefName(), false);
        else
            return false;
    }

    // Save that we asked this permission in SharedPreferences
    private void setPermissionAsked() {
        sharedPreferences.edit().putBoolean(permission.getPrefName(), true).apply();
    }

    public boolean isPermissionGranted() {
        // Outside the SDK range the permission is reported as granted, since there is nothing to
        // request. Inside it, every permission in the group must be granted, so one denied
        // location permission makes the whole result false.
        if (isSdkRespected()) {
            for (String p : permission.getPermission())
                if (ActivityCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_DENIED)
                    return false;
        }
        return true;
    }

    //Shows true if the user already denied a permission
    private boolean shouldShowRequestPermissionRationale(FragmentActivity context) {
        // True if the system asks for a rationale for any one permission in the group.
        for (String p : permission.getPermission()) {
            if (context.shouldShowRequestPermissionRationale(p))
                return true;
        }
        return false;
    }

    /**
     * Receives the map of each permission to its grant state from the system request, and relies
     * on listener and showRationaleBefore set by the preceding requestPermissions call.
     */
    public ActivityResultCallback<Map<String, Boolean>> permissionCallback = new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            // By now the permission is marked as asked, so shouldShowRationale reduces to the
            // system rationale flag, provided rationale text exists. If that flag was clear both
            // before and after the request, a required permission opens the settings dialog and an
            // optional one reports false. Other denials report false. Without rationale text both
            // checks are false, so any denial of a required permission opens the settings dialog.
            // An empty map counts as granted.
            if (allPermissionsGranted(result)) {
                // permission granted
                if (listener != null) listener.onPermissionResult(true);
            } else if (!showRationaleBefore && !shouldShowRationale(context)) {
                // If we don't show the rationale before requesting the permissions and we don't
                // have to show it again because the user checked "never ask again", we go directly
                // to show the required dialog
                if (required)
                    showRequiredAndGoToSettings(context);
                else if (listener != null) listener.onPermissionResult(false);
            } else {
                // permission denied
                if (listener != null) listener.onPermissionResult(false);
            }
        }
    };

    /**
     * Shows a long Snackbar with requiredMessage and a white text colour; its action opens this
     * app's system details page in a new task.
     */
    public void showOnPermissionNeverAskAgain(FragmentActivity context){
        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), requiredMessage, Snackbar.LENGTH_LONG)
                .setAction(context.getString(R.string.permissions_label), v -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });
        TextView snackbar_tv = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbar_tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public void launchRequest(FragmentActivity context) {
        // Passes no launcher or listener, so the call can record state but can neither start a
        // system request nor report a result.
        launchRequest(context, null, null);
    }

    public void launchRequest(FragmentActivity context, ActivityResultLauncher<String[]> launcher, OnPermissionResult listener) {
        // Below minSdk nothing happens and no listener is called; only the lower bound is checked
        // here.
        if (Build.VERSION.SDK_INT < permission.getMinSdk()) return;
        if (shouldShowRationale(context))
            showRationale(context, launcher, listener);
        else
            requestPermissions(context, launcher, listener);
    }

    private boolean shouldShowRationale(FragmentActivity context) {
        // With neither a title nor a message, no rationale is ever shown. Otherwise one is shown
        // when the system asks for it or when the stored flag says this permission was never
        // asked.
        if ((rationaleTitle == null || rationaleTitle.trim().isEmpty()))
            if (rationaleMessage == null || rationaleMessage.trim().isEmpty())
                return false;

        return shouldShowRequestPermissionRationale(context) || !isPermissionAsked();
    }

    private void showRationale(FragmentActivity context, ActivityResultLauncher<String[]> launcher, OnPermissionResult listener) {
        // The dialog can't be dismissed with back or an outside tap; the positive button goes on
        // to requestPermissions with the same launcher and listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(rationaleTitle)
                .setMessage(rationaleMessage)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    requestPermissions(context, launcher, listener);
                });

        // A negative button exists only for non-blank negativeText; without it, the positive
        // button is the only way out of the dialog.
        if (negativeText != null && !negativeText.trim().isEmpty())
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (listener != null) listener.onPermissionResult(false);
            });
        builder.show();
    }

    private void showRequiredAndGoToSettings(FragmentActivity context) {
        // Non-cancelable dialog showing requiredMessage; its button starts this app's details page
        // in system settings and then calls onOpenAppSettings on the listener stored by the last
        // request.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(requiredMessage)
                .setPositiveButton(R.string.permissions_label, (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                    if (listener != null) listener.onOpenAppSettings();
                })
                .show();
    }

    /**
     * Any false value makes the result false.
     */
    private boolean allPermissionsGranted(Map<String, Boolean> results) {
        for (boolean result : results.values())
            if (!result) return false;
        return true;
    }

    private void requestPermissions(FragmentActivity context, ActivityResultLauncher<String[]> launcher, OnPermissionResult listener) {
        // Replaces any earlier listener, so only the latest request is notified.
        this.listener = listener;
        // Marking as asked comes before showRationaleBefore is computed, so that value reflects
        // only the system rationale flag at launch, not the first-time case. Example: a first
        // request with rationale text and no system flag stores false.
        if (!isPermissionAsked()) setPermissionAsked();
        showRationaleBefore = shouldShowRationale(context);
        // With a null launcher the request is recorded, but no system dialog is launched.
        if (launcher != null) launcher.launch(permission.getPermission());
    }

    /**
     * Listener for the outcome of a request; onOpenAppSettings fires right after the settings
     * screen is started, not when the user comes back.
     */
    public interface OnPermissionResult {

        /*
        Callback when permission is granted or denied
         */
        void onPermissionResult(boolean isPermissionGranted);

        /*
        Callback when app settings is in foreground
         */
        void onOpenAppSettings();
    }

    /**
     * Title, message and negative text stay null unless set; the constructor fills positive text
     * and required message with resource defaults.
     */
    public static class Builder {
        private final FragmentActivity context;
        private final PermissionType permission;
        private String rationaleTitle = null, rationaleMessage = null, positiveText, negativeText = null;
        private boolean required = false;
        private String requiredMessage;

        public Builder(FragmentActivity context, PermissionType permission) {
            this.context = context;
            this.permission = permission;
            positiveText = context.getString(android.R.string.ok);
            requiredMessage = context.getString(R.string.permissions_need_message);
        }

        public Builder rationaleTitle(String title) {
            this.rationaleTitle = title;
            return this;
        }

        public Builder rationaleTitle(int title) {
            // The int overloads resolve string resources through the activity at the time they are
            // called.
            this.rationaleTitle = context.getString(title);
            return this;
        }

        public Builder rationaleMessage(String message) {
            this.rationaleMessage = message;
            return this;
        }

        public Builder rationaleMessage(int message) {
            this.rationaleMessage = context.getString(message);
            return this;
        }

        public Builder setPositiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveButtonText(int positiveText) {
            this.positiveText = context.getString(positiveText);
            return this;
        }

        public Builder enableAndSetNegativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder enableAndSetNegativeButtonText(int negativeText) {
            this.negativeText = context.getString(negativeText);
            return this;
        }

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public Builder required(boolean required, String requiredMessage) {
            this.required = required;
            // A blank message keeps the current one. The message must not be null, since trim is
            // called on it.
            if (!requiredMessage.trim().isEmpty()) this.requiredMessage = requiredMessage;
            return this;
        }

        public Builder required(boolean required, int requiredMessage) {
            this.required = required;
            this.requiredMessage = context.getString(requiredMessage);
            return this;
        }

        public PermissionManager build() {
            // Every manager uses this same private preferences file, so the asked flags, keyed by
            // each type's pref name, persist across instances and app restarts.
            return new PermissionManager(context, context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE), permission,
                    rationaleTitle, rationaleMessage, positiveText, negativeText,
                    required, requiredMessage);
        }
    }
}
