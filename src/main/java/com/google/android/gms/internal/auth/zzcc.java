/*
 * Reports whether the current Android user is running with storage still locked, querying
 * UserManager under a class lock. A positive unlock result is remembered in the volatile flag, so
 * later calls return false without locking; the cached UserManager is dropped once unlocked or
 * after a failed query.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Process;
import android.os.UserManager;
import android.util.Log;

public final class zzcc {
    private static UserManager zza;
    /**
     * Starts false because zzb() returns true; nothing in the class sets it back once it turns
     * true.
     */
    private static volatile boolean zzb = !zzb();

    private zzcc() {
    }

    public static boolean zzb() {
        return true;
    }

    // Returns true while the current user is running but its storage is still locked
    public static boolean zza(Context context) {
        if (zzb() && !zzb) {
            synchronized (zzcc.class) {
                // Rechecked under the lock so that a thread which waited while another recorded
                // the unlock skips the query.
                if (!zzb) {
                    int attempt = 1;
                    boolean unlocked;
                    while (true) {
                        // After two thrown queries the user is treated as locked, so the method
                        // returns true.
                        if (attempt > 2) {
                            unlocked = false;
                            break;
                        }
                        if (zza == null) {
                            zza = (UserManager) context.getSystemService(UserManager.class);
                        }
                        UserManager manager = zza;
                        if (manager == null) {
                            unlocked = true;
                            break;
                        }
                        try {
                            unlocked = manager.isUserUnlocked() || !manager.isUserRunning(Process.myUserHandle());
                        } catch (NullPointerException e) {
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            zza = null;
                            attempt++;
                            continue;
                        }
                        if (unlocked) {
                            zza = null;
                        }
                        break;
                    }
                    if (unlocked) {
                        zzb = true;
                    }
                    if (!unlocked) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }
}
