/*
 * Start and stop requests for location monitoring, each taking either an Intent or a
 * LocationListener as the update target. The stop that acts only before any start accepts only the
 * Intent form, and getContext returns the handler's context.
 */
package com.talvato.android.quinoa.lib.playservices.location;

import android.content.Intent;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.talvato.android.quinoa.lib.QuinoaContext;

public interface ILocationClientHandler {
    void startMonitoringLocation(LocationRequest locationRequest, Intent intentServiceHandler);

    void startMonitoringLocation(LocationRequest locationRequest, LocationListener locationListener);

    void stopMonitoringLocation(Intent intentServiceHandler);

    void stopMonitoringLocation(LocationListener locationListener);

    void stopMonitoringLocationIfNotStarted(Intent intentServiceHandler);


    QuinoaContext getContext();
}
