/*
 * Singleton that turns location monitoring requests into LocationCallbackMessage objects sent to a
 * SenseGoogleApiClient for LocationServices.API. As that client's callback, it runs each message
 * once a connection is open. START registers fused location updates for the message's
 * LocationRequest, STOP and unknown types remove them, and STOP_IF_NOT_STARTED removes them only
 * if no message has run yet. Updates go to a PendingIntent built from the message's Intent, or to
 * its LocationListener when there is no Intent. mLastMessage, set after every message runs, is
 * what the not-started checks read.
 */
package com.talvato.android.quinoa.lib.playservices.location;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.playservices.ISenseGoogleApiClient;
import com.talvato.android.quinoa.lib.playservices.ISenseGoogleApiClientCallback;
import com.talvato.android.quinoa.lib.playservices.SenseGoogleApiFactory;
import com.talvato.android.quinoa.lib.playservices.activity.ClientConnectType;

import java.util.HashMap;
import java.util.Map;

public class LocationClientHandlerV2 implements ILocationClientHandler, ISenseGoogleApiClientCallback<LocationCallbackMessage> {

    private static final Tracer TRACER = new Tracer("LocationClientHandlerV2");
    private static final Object mLock = new Object();
    private static LocationClientHandlerV2 sInstance;

    /**
     * The first caller's context is kept. Later calls return the same instance whatever context
     * they pass.
     */
    public static ILocationClientHandler getInstance(QuinoaContext context) {
        if (sInstance == null) {
            synchronized (mLock) {
                if (sInstance == null) {
                    sInstance = new LocationClientHandlerV2(context);
                }
            }
        }
        return sInstance;
    }


    private final ISenseGoogleApiClient<LocationCallbackMessage> mSenseGoogleApiClient;
    /**
     * Null until connected has run a message of any type; nothing here resets it.
     */
    private LocationCallbackMessage mLastMessage = null;
    private final QuinoaContext mContext;

    /**
     * Registering as the callback means every message sent below comes back through connected once
     * a connection is open.
     */
    private LocationClientHandlerV2(QuinoaContext context) {
        mContext = context;
        SenseGoogleApiFactory googleApiFactory = new SenseGoogleApiFactory();
        mSenseGoogleApiClient = googleApiFactory.getSenseGoogleApiClient(context, "SenseLocationClientV2", LocationServices.API);
        mSenseGoogleApiClient.addCallback(this);
    }

    @Override
    public void startMonitoringLocation(LocationRequest locationRequest, Intent intentServiceHandler) {
        TRACER.trace("START monitoring requested, location request: " + locationRequest);
        mSenseGoogleApiClient.send(new LocationCallbackMessage(ClientConnectType.START, locationRequest, intentServiceHandler));
    }

    @Override
    public void startMonitoringLocation(LocationRequest locationRequest, LocationListener locationListener) {
        TRACER.trace("START monitoring requested, location request: " + locationRequest);
        mSenseGoogleApiClient.send(new LocationCallbackMessage(ClientConnectType.START, locationRequest, locationListener));
    }

    @Override
    public void stopMonitoringLocation(Intent intentServiceHandler) {
        TRACER.trace("STOP monitoring requested: " + intentServiceHandler);
        // A STOP carries no LocationRequest. Only the target identifies which registration to
        // remove, so it must be the same Intent or listener that was used at start.
        mSenseGoogleApiClient.send(new LocationCallbackMessage(ClientConnectType.STOP, null, intentServiceHandler));
    }

    @Override
    public void stopMonitoringLocation(LocationListener locationListener) {
        TRACER.trace("STOP monitoring requested: " + locationListener);
        mSenseGoogleApiClient.send(new LocationCallbackMessage(ClientConnectType.STOP, null, locationListener));
    }

    @Override
    public void stopMonitoringLocationIfNotStarted(Intent intentServiceHandler) {
        // Checked at request time. If a START has been sent but not yet run,
        // removeLocationUpdateIfNotStarted checks again when this message runs.
        if (mLastMessage == null) {
            mSenseGoogleApiClient.send(new LocationCallbackMessage(ClientConnectType.STOP_IF_NOT_STARTED, null, intentServiceHandler));
            TRACER.trace("STOP_IF_NOT_STARTED requested and sent");
        }
    }

    @Override
    public QuinoaContext getContext() {
        return mContext;
    }

    @Override
    public void connected(QuinoaContext context, GoogleApiClient googleApiClient, LocationCallbackMessage message) {
        TRACER.trace("Connected: " + message.getConnectType().toString());

        switch (message.getConnectType()) {
            case START:
                requestLocationUpdate(googleApiClient, message); break;
            case STOP:
                removeLocationUpdate(googleApiClient, message); break;
            case STOP_IF_NOT_STARTED:
                removeLocationUpdateIfNotStarted(googleApiClient, message); break;
            default:
                TRACER.trace("ClientConnectType is unknown, shutting down just in case. ConnectType: " + message.getConnectType());
                // Unknown types fall back to removing updates for the message's target.
                removeLocationUpdate(googleApiClient, message); break;
        }
        // Set after every branch, so once any message has run, later not-started stops are neither
        // sent nor acted on.
        mLastMessage = message;
    }

    private void removeLocationUpdateIfNotStarted(GoogleApiClient googleApiClient, LocationCallbackMessage message) {
        if (mLastMessage == null) {
            removeLocationUpdate(googleApiClient, message);
        } else {
            // The message is dropped here; the trace shows which type ran last.
            TRACER.trace("SHUTDOWN_IF_NOT_STARTED called, but current request is: " + mLastMessage.getConnectType());
        }
    }

    /**
     * The Intent target is used ahead of the listener. A message with neither target requests
     * nothing but still writes the trace line.
     */
    private void requestLocationUpdate(GoogleApiClient googleApiClient, LocationCallbackMessage locationCallbackMessage) {

        if (locationCallbackMessage.getIntentServiceHandler() != null) {
        // Built with the same arguments as in removeLocationUpdate, so a later removal refers to
        // the same target as this request.
        PendingIntent locationReceiver = mContext.createPendingIntent(
                locationCallbackMessage.getIntentServiceHandler(),
                0);
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient,
                    locationCallbackMessage.getLocationRequest(),
                    locationReceiver);
        } else if (locationCallbackMessage.getLocationListener() != null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient,
                    locationCallbackMessage.getLocationRequest(),
                    locationCallbackMessage.getLocationListener());
        }

        Map<String, Object> details = new HashMap<String, Object>();
        locationCallbackMessage.appendDetails(details);

        TRACER.trace("Request location update");
    }

    /**
     * Removes by the same target kind chosen in requestLocationUpdate. The listener form needs the
     * listener given at start, and a message with neither target removes nothing.
     */
    private void removeLocationUpdate(GoogleApiClient googleApiClient, LocationCallbackMessage message) {

        TRACER.trace("Remove location update: " + message);

        if (message.getIntentServiceHandler() != null) {
            PendingIntent locationReceiver = mContext.createPendingIntent(message.getIntentServiceHandler(), 0);
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationReceiver);
        } else if (message.getLocationListener() != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, message.getLocationListener());
        }
    }
}
