package com.talvato.android.quinoa.lib.components.continuous;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorComponentStatus;
import com.talvato.android.quinoa.lib.components.SensorComponentType;
import com.talvato.android.quinoa.lib.playservices.SenseGoogleApiFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Produces the locations other apps ask for, at no power cost of its own. The location client
 * stays connected while the continuous events service runs, which the listener needs.
 */
public class PassiveLocationEventProducer implements ISensorEventProducer, LocationListener {

    private final List<ISensorEventCallback> mEventCallbacks = new ArrayList<>();
    private final AppContext mAppContext;
    private final long mInterval;
    private boolean mIsStarted = false;

    public PassiveLocationEventProducer(AppContext appContext, long interval) {
        mAppContext = appContext;
        mInterval = interval;
    }

    @Override
    public void addCallback(ISensorEventCallback callback) {
        mEventCallbacks.add(callback);
    }

    @Override
    public void removeCallback(ISensorEventCallback callback) {
        mEventCallbacks.remove(callback);
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "PassiveLocation";
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        if (!mIsStarted) {
            mIsStarted = true;
            LocationRequest locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_NO_POWER)
                    .setInterval(mInterval)
                    .setFastestInterval(mInterval);
            new SenseGoogleApiFactory().getLocationClientHandler(quinoaContext).startMonitoringLocation(locationRequest, this);
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;
            new SenseGoogleApiFactory().getLocationClientHandler(quinoaContext).stopMonitoringLocation(this);
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.LOCATION_PASSIVE_PROVIDER;
    }

    @Override
    public void onLocationChanged(Location location) {
        PassiveLocationEventItem eventItem = new PassiveLocationEventItem(new Date(), location,
                mAppContext.getCorrelationId(), mAppContext.getParentCorrelationId(), mAppContext.getVisitId());
        for (ISensorEventCallback callback : mEventCallbacks) {
            callback.onEventOccured(this, eventItem);
        }
    }
}
