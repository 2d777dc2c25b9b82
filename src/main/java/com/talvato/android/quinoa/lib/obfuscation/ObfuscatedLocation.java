/*
 * Pairs a location with a flag that is true when the location was rounded because it lay near
 * home.
 */
package com.talvato.android.quinoa.lib.obfuscation;

import android.location.Location;

/**
 * A location as it may be sent, and whether it was obfuscated.
 */
public class ObfuscatedLocation {
    private final Location mLocation;
    private final boolean mObfuscated;

    public ObfuscatedLocation(Location location, boolean obfuscated) {
        mLocation = location;
        mObfuscated = obfuscated;
    }
}
