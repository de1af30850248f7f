/*
 * Builds preconfigured PermissionManager instances for three permission groups from one activity.
 * getPermissionManager maps a Type to a private method. Each method picks the matching
 * PermissionType and sets the required flag with its own required-message resource. Only when
 * withRationale is true does it add the shared info title, a group-specific message, and allow and
 * deny button texts. PermissionManager shows a rationale only when a title or message is set, so
 * with withRationale false, requests go straight to the system.
 */
package com.ixdalia.data.permissionManager;

import androidx.fragment.app.FragmentActivity;

import com.ixdalia.R;

public class PermissionManagerFactory {
    private final FragmentActivity context;

    // Constructor
    public PermissionManagerFactory(FragmentActivity context) {
        this.context = context;
    }

    // Enum for permission types
    public enum Type {
        LOCATION,
        READ_CONTACTS,
        NOTIFICATIONS,
    }

    // Method to get the appropriate PermissionManager based on type
    public PermissionManager getPermissionManager(Type type, boolean withRationale, boolean required) {
        switch (type) {
            case LOCATION:
                return getLocationPermissionManager(context, withRationale, required);
            case READ_CONTACTS:
                return getReadContactsPermissionManager(context, withRationale, required);
            case NOTIFICATIONS:
                return getNotificationPermissionManager(context, withRationale, required);
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    // Method to create a PermissionManager for location access
    private PermissionManager getLocationPermissionManager(FragmentActivity context, boolean withRationale, boolean required) {
        // The required message is set even when required is false; PermissionManager also shows it
        // in its Snackbar.
        PermissionManager.Builder builder = new PermissionManager.Builder(context, new PermissionType.LocationFine())
                .required(required, R.string.require_location_permission_message);

        // The deny button reports false to the listener without launching any system request.
        if (withRationale) {
            builder.rationaleTitle(R.string.info)
                    .rationaleMessage(R.string.need_location_permission_message)
                    .setPositiveButtonText(R.string.button_allow)
                    .enableAndSetNegativeButtonText(R.string.button_deny);
        }

        return builder.build();
    }

    // Method to create a PermissionManager for reading contacts
    private PermissionManager getReadContactsPermissionManager(FragmentActivity context, boolean withRationale, boolean required) {
        PermissionManager.Builder builder = new PermissionManager.Builder(context, new PermissionType.ReadContacts())
                .required(required, R.string.require_read_contacts_permission_message);

        if (withRationale) {
            builder.rationaleTitle(R.string.info)
                    .rationaleMessage(R.string.need_read_contacts_permission_message)
                    .setPositiveButtonText(R.string.button_allow)
                    .enableAndSetNegativeButtonText(R.string.button_deny);
        }

        return builder.build();
    }

    // Method to create a PermissionManager for notifications
    private PermissionManager getNotificationPermissionManager(FragmentActivity context, boolean withRationale, boolean required) {
        PermissionManager.Builder builder = new PermissionManager.Builder(context, new PermissionType.Notifications())
                .required(required, R.string.require_notification_permission_message);

        if (withRationale) {
            builder.rationaleTitle(R.string.info)
                    .rationaleMessage(R.string.need_notification_permission_message)
                    .setPositiveButtonText(R.string.button_allow)
                    .enableAndSetNegativeButtonText(R.string.button_deny);
        }

        return builder.build();
    }
}
