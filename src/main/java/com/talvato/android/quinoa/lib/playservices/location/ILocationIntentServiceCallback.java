package com.talvato.android.quinoa.lib.playservices.location;

import android.location.Location;

/**
 * Told each location LocationIntentService receives.
 */
public interface ILocationIntentServiceCallback {
    void onLocationUpdate(Location location);
}
