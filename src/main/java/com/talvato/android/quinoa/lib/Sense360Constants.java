/*
 * Result codes returned by the start paths: 0 means success, and each other value names the check
 * that stopped the start.
 */
package com.talvato.android.quinoa.lib;

public class Sense360Constants {
    public static final int RESULT_ANDROID_VERSION_TOO_OLD = 2;
    public static final int RESULT_DEACTIVATED_REMOTELY = 4;
    public static final int RESULT_FAILURE = 1;
    public static final int RESULT_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE = 5;
    public static final int RESULT_LOCATION_PERMISSION_DENIED = 6;
    /**
     * Package-private like the write-storage code below, yet canStartService can return both and
     * they reach callers of the public start.
     */
    static final int RESULT_NO_USER_ID = 8;
    public static final int RESULT_PERMANENTLY_STOPPED = 3;
    public static final int RESULT_SUCCESS = 0;
    static final int RESULT_WRITE_EXTERNAL_STORAGE_PERMISSION_DENIED = 7;
}
