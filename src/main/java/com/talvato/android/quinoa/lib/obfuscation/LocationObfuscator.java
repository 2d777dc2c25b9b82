/*
 * Coarsens a location that lies near a known home point, and returns it with a flag telling
 * whether it was changed.
 */
package com.talvato.android.quinoa.lib.obfuscation;

import android.location.Location;

/**
 * Hides locations near the user's home: one within the radius is rounded to two decimals, about a
 * kilometre; others, or any when the home is unknown, are kept.
 */
public class LocationObfuscator {
    private final Location mHomeLocation;
    private final int mRadiusMeters;

    public LocationObfuscator(Location homeLocation, int radiusMeters) {
        mHomeLocation = homeLocation;
        mRadiusMeters = radiusMeters;
    }

    public ObfuscatedLocation attemptToObfuscate(Location location) {
        // A point exactly at the radius is still rounded; only points farther away pass unchanged.
        if (mHomeLocation == null || mHomeLocation.distanceTo(location) > mRadiusMeters) {
            return new ObfuscatedLocation(location, false);
        }
        Location obfuscated = new Location(location);
        // Rounds to two decimals: 52.37403 times 100 is 5237.403, which rounds to 5237, giving
        // 52.37. The copy keeps the location's other fields.
        obfuscated.setLatitude(Math.round(location.getLatitude() * 100) / 100.0);
        obfuscated.setLongitude(Math.round(location.getLongitude() * 100) / 100.0);
        return new ObfuscatedLocation(obfuscated, true);
    }
}
