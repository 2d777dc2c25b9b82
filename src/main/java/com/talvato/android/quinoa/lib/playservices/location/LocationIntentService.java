/*
 * Receives location updates delivered by Intent, reads the Location stored under the fused
 * location extra key, and passes it to every callback in a static list shared by all instances.
 */
package com.talvato.android.quinoa.lib.playservices.location;

import android.content.Intent;
import android.location.Location;

import com.talvato.android.quinoa.lib.BaseIntentService;
import com.talvato.android.quinoa.lib.Tracer;

import java.util.ArrayList;
import java.util.List;

public class LocationIntentService extends BaseIntentService {

    private static final Tracer TRACER = new Tracer("LocationIntentService");

    private final static List<ILocationIntentServiceCallback> sCallbacks = new ArrayList<>();

    /**
     * Removing first keeps each callback in the list at most once, even when it is added
     * repeatedly.
     */
    static public void addCallback(ILocationIntentServiceCallback iLocationIntentServiceCallback) {
        removeCallback(iLocationIntentServiceCallback);
        sCallbacks.add(iLocationIntentServiceCallback);
    }

    static public void removeCallback(ILocationIntentServiceCallback iLocationIntentServiceCallback) {
        sCallbacks.remove(iLocationIntentServiceCallback);
    }

    public LocationIntentService() {
        super("LocationIntentService");
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (intent != null) {
            handleLocation(intent);
        }
    }

    private void handleLocation(Intent intent) {
        TRACER.trace("Got Update");
        Location newLocation = (Location) intent.getExtras().get("com.google.android.location.LOCATION");
        // An Intent with no Location under that key is ignored, and no callback runs.
        if (newLocation != null) {
            for (ILocationIntentServiceCallback iLocationIntentServiceCallback : sCallbacks) {
                iLocationIntentServiceCallback.onLocationUpdate(newLocation);
            }
        }
    }
}
