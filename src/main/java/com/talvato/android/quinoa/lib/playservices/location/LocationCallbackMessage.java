/*
 * Immutable request passed from LocationClientHandlerV2 through the Google API client to its
 * connected callback. It holds a connect type, an optional LocationRequest (null for stop
 * requests) and a delivery target that is either an Intent or a LocationListener. Each constructor
 * sets one target and nulls the other, so at most one is present. equals and hashCode cover all
 * four fields, toString feeds trace lines, and appendDetails copies the request settings into a
 * map.
 */
package com.talvato.android.quinoa.lib.playservices.location;

import android.content.Intent;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.talvato.android.quinoa.lib.playservices.activity.ClientConnectType;

import java.util.Map;

class LocationCallbackMessage {

    private final LocationRequest mLocationRequest;
    private final ClientConnectType mConnectType;
    private final Intent mIntentServiceHandler;
    private final LocationListener mLocationListener;

    /**
     * Intent form: the listener stays null, so LocationClientHandlerV2 routes this message to the
     * PendingIntent-based calls.
     */
    public LocationCallbackMessage(ClientConnectType ClientConnectType, LocationRequest locationRequest, Intent intentServiceHandler) {
        mConnectType = ClientConnectType;
        mLocationRequest = locationRequest;
        mIntentServiceHandler = intentServiceHandler;
        mLocationListener = null;
    }

    public LocationCallbackMessage(ClientConnectType ClientConnectType, LocationRequest locationRequest, LocationListener locationListener) {
        mConnectType = ClientConnectType;
        mLocationRequest = locationRequest;
        mIntentServiceHandler = null;
        mLocationListener = locationListener;
    }

    public LocationRequest getLocationRequest() {
        return mLocationRequest;
    }

    public ClientConnectType getConnectType() {
        return mConnectType;
    }

    public Intent getIntentServiceHandler() {
        return mIntentServiceHandler;
    }

    public LocationListener getLocationListener() {
        return mLocationListener;
    }

    /**
     * Compares each field null-safely. The connect type is an enum, so an identity comparison is
     * enough.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationCallbackMessage)) return false;

        LocationCallbackMessage that = (LocationCallbackMessage) o;

        if (mLocationRequest != null ? !mLocationRequest.equals(that.mLocationRequest) : that.mLocationRequest != null)
            return false;
        if (mConnectType != that.mConnectType) return false;
        if (mIntentServiceHandler != null ? !mIntentServiceHandler.equals(that.mIntentServiceHandler) : that.mIntentServiceHandler != null)
            return false;
        // The double negation yields true when both listeners are null or equal.
        return !(mLocationListener != null ? !mLocationListener.equals(that.mLocationListener) : that.mLocationListener != null);

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination where a null field counts as 0. A message with every
        // field null hashes to 0.
        int result = mLocationRequest != null ? mLocationRequest.hashCode() : 0;
        result = 31 * result + (mConnectType != null ? mConnectType.hashCode() : 0);
        result = 31 * result + (mIntentServiceHandler != null ? mIntentServiceHandler.hashCode() : 0);
        result = 31 * result + (mLocationListener != null ? mLocationListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationCallbackMessage{" +
                "mConnectType=" + mConnectType +
                ", mLocationRequest=" + mLocationRequest +
                ", mIntentServiceHandler=" + mIntentServiceHandler +
                ", mLocationListener=" + mLocationListener +
                '}';
    }

    /**
     * request_type is always written. priority, interval and expiration are written only when a
     * LocationRequest is present, so stop messages contribute request_type alone.
     */
    public void appendDetails(Map<String, Object> details) {
        details.put("request_type", getConnectType().statusId);
        if (mLocationRequest != null) {
            details.put("priority", mLocationRequest.getPriority());
            details.put("interval", mLocationRequest.getInterval());
            details.put("expiration", mLocationRequest.getExpirationTime());
        }
    }
}
