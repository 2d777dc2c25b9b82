/*
 * Returns true only when the platform reports PERMISSION_GRANTED for the app.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Asks the platform whether a permission is granted to the app.
 */
public class PermissionUtils {

    public boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
