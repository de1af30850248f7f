/*
 * Describes a group of runtime permissions requested together: the permission strings, the API
 * range in which they must be requested, and the preference key under which PermissionManager
 * records whether they were already asked.
 */
package com.ixdalia.data.permissionManager;

import android.Manifest;

public interface PermissionType {
    String[] getPermission();

    int getMinSdk();
    /**
     * Null means no upper API limit; PermissionManager then uses 999 as the bound.
     */
    Integer getMaxSdk();

    default int getPermissionCode() {
        return 1;
    }

    /**
     * Keys must differ between types, or their asked flags would overwrite each other.
     */
    String getPrefName();

    class LocationFine implements PermissionType {

        @Override
        public String[] getPermission() {
            // Both location permissions are requested together, and each must be granted for the
            // group to count as granted.
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }

        @Override
        public int getMinSdk() {
            // API 23 is the level where runtime permission requests began, so older devices treat
            // the group as granted.
            return 23;
        }

        @Override
        public Integer getMaxSdk() {
            return null;
        }

        @Override
        public String getPrefName() {
            return "LOCATION_ASKED";
        }
    }

    class ReadContacts implements PermissionType {
        @Override
        public String[] getPermission() {
            return new String[]{
                    Manifest.permission.READ_CONTACTS
            };
        }

        @Override
        public int getMinSdk() {
            return 23;
        }

        @Override
        public Integer getMaxSdk() {
            return null;
        }

        @Override
        public String getPrefName() {
            return "READ_CONTACTS_ASKED";
        }
    }

    class Notifications implements PermissionType {
        @Override
        public String[] getPermission() {
            return new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            };
        }

        @Override
        public int getMinSdk() {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices the
            // request is skipped and the group counts as granted.
            return 33;
        }

        @Override
        public Integer getMaxSdk() {
            return null;
        }

        @Override
        public String getPrefName() {
            return "NOTIFICATION_ASKED";
        }
    }
}
