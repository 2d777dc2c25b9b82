/*
 * Listens to the device's ambient temperature sensor and fans each reading out to registered
 * callbacks as AmbientTemperatureEventItems. start registers this object with the SensorHelper at
 * the configured microsecond rate, on a lazily created background HandlerThread. stop unregisters
 * it and quits that thread. The mIsStarted flag turns repeated start or stop calls into no-ops.
 * Readings are forwarded only when the TimeIntervalHelper says its interval has passed, and each
 * item carries the correlation ids and visit id read from the AppContext at that moment.
 */
package com.talvato.android.quinoa.lib.components.ambienttemperature;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorComponentStatus;
import com.talvato.android.quinoa.lib.components.SensorComponentType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.components.SensorTimestampConverter;
import com.talvato.android.quinoa.lib.helpers.TimeIntervalHelper;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A producer of {@link com.talvato.android.quinoa.lib.components.ambienttemperature.AmbientTemperatureEventItem} events
 */
public class AmbientTemperatureEventProducer implements ISensorEventProducer, SensorEventListener {

    private final AppContext mAppContext;
    /**
     * The copy-on-write list lets onSensorChanged iterate a snapshot while callbacks are added or
     * removed from other threads. A change takes effect from the next reading.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Rate handed to registerListener, in microseconds as computed by the builder.
     */
    private final int mRateUs;
    /**
     * Null until the first start, and null again after each stop.
     */
    private Handler mHandler;
    private SensorTimestampConverter mTimestampConverter;
    private TimeIntervalHelper mTimeIntervalHelper;
    private boolean mIsStarted;

    public AmbientTemperatureEventProducer(AppContext appContext, int rateUs, SensorTimestampConverter sensorTimestampConverter,
                                           TimeIntervalHelper timeIntervalHelper) {
        mAppContext = appContext;
        mRateUs = rateUs;
        mTimestampConverter = sensorTimestampConverter;
        mTimeIntervalHelper = timeIntervalHelper;
    }

    @Override
    public void addCallback(@NonNull ISensorEventCallback callback) {
        mEventCallbacks.add(callback);
    }

    @Override
    public void removeCallback(@NonNull ISensorEventCallback callback) {
        mEventCallbacks.remove(callback);
    }

    @Override
    public void start(@NonNull QuinoaContext quinoaContext) {
        if (!mIsStarted) {
            // The flag is set before registering, so a second start does nothing and registration
            // happens once per start/stop cycle.
            mIsStarted = true;

            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.registerListener(this, sensorHelper.getAmbientTemperature(), mRateUs, getHandler());
        }
    }

    @Override
    public void stop(@NonNull QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;

            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.unregisterListener(this, sensorHelper.getAmbientTemperature());

            // The listener is unregistered first, so no further readings are posted before the
            // handler's thread is quit.
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return (mIsStarted) ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.AMBIENT_TEMPERATURE;
    }

    @NonNull
    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @NonNull
    @Override
    public String getName() {
        return "AmbientTemperature";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings that arrive before the interval has passed are dropped. The sensor rate only
        // bounds how often readings arrive, while the helper decides which ones reach callbacks.
        if(mTimeIntervalHelper.hasPassed()) {
            for (ISensorEventCallback iSensorEventCallback : mEventCallbacks) {
                // A fresh wrapper, item and Date are built for each callback. Two callbacks for
                // the same reading therefore get separate objects whose event times may differ
                // slightly.
                SensorEventWrapper sensorEventWrapper = SensorEventWrapper.createSensorEventWrapper(event, mTimestampConverter);
                iSensorEventCallback.onEventOccured(this,
                        new AmbientTemperatureEventItem(sensorEventWrapper,
                                new Date(),
                                mAppContext.getCorrelationId(),
                                mAppContext.getParentCorrelationId(),
                                mAppContext.getVisitId()));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Nothing to do
    }

    private Handler getHandler() {
        if (mHandler == null) {
            // The thread runs its own looper, so readings delivered through this handler, and the
            // callbacks they trigger, run off the caller's thread.
            HandlerThread handlerThread = new HandlerThread("AmbientTemperature");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    private void stopHandler() {
        if (mHandler != null) {
            mHandler.getLooper().quit();
            // A quit looper cannot be reused, so a later start needs a new one
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        return "AmbientTemperatureEventProducer{" +
                "mEventCallbacks=" + mEventCallbacks +
                ", mAppContext=" + mAppContext +
                ", mHandler=" + mHandler +
                ", mTimestampConverter=" + mTimestampConverter +
                ", mTimeIntervalHelper=" + mTimeIntervalHelper +
                ", mRateUs=" + mRateUs +
                ", mIsStarted=" + mIsStarted +
                '}';
    }

    @VisibleForTesting
    int getSensorInterval() {
        return mRateUs;
    }

    @VisibleForTesting
    TimeIntervalHelper getTimeIntervalHelper() {
        return mTimeIntervalHelper;
    }
}
