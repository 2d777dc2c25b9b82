/*
 * Both checks go through the injected PermissionUtils. Location counts as granted with fine
 * location, or with coarse location when mFineLocationOnly is false.
 */
package com.talvato.android.quinoa.lib;

import android.Manifest;
import android.content.Context;

/**
 * The permission checks behind the start codes 6 (location) and 7 (external storage).
 */
public class PermissionChecker {

    private final PermissionUtils mPermissionUtils;
    /**
     * When true only fine location counts as location access; otherwise coarse location does too.
     */
    private final boolean mFineLocationOnly;

    public PermissionChecker(PermissionUtils permissionUtils, boolean fineLocationOnly) {
        mPermissionUtils = permissionUtils;
        mFineLocationOnly = fineLocationOnly;
    }

    public boolean isLocationGranted(Context context) {
        // E.g. with only coarse granted, this gives true when mFineLocationOnly is false and false
        // when it is true.
        return mPermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || (!mFineLocationOnly && mPermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    public boolean isWriteExternalStorageGranted(Context context) {
        // Only the write permission is checked; read access is not asked separately.
        return mPermissionUtils.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
