/*
 * Listens to the device light sensor and forwards readings to registered callbacks as
 * LightEventItem objects. start registers this object as the sensor listener, handing over a
 * lazily created background HandlerThread. stop unregisters it and quits that thread. The
 * mIsStarted flag turns repeated start or stop calls into no-ops. Each sensor event is first gated
 * by the TimeIntervalHelper, so only readings that arrive once its window has passed reach the
 * callbacks.
 */
package com.talvato.android.quinoa.lib.components.light;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.HandlerThread;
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
 * Produces light sensor events. See @{@link ISensorEventProducer}
 */
public class LightEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * A copy-on-write list lets callbacks be added or removed from other threads while
     * onSensorChanged iterates over a snapshot on the sensor thread. Adding the same callback
     * twice makes it receive each event twice.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<>();

    private final AppContext mAppContext;

    /**
     * Rate handed to registerListener on every start; the builder derives it from the configured
     * interval.
     */
    private final int mRateUs;
    private boolean mIsStarted = false;

    private Handler mHandler;
    private SensorTimestampConverter mTimestampConverter;
    private TimeIntervalHelper mTimeIntervalHelper;


    /**
     * Constructs a LightEventProducer
     *
     * @param appContext         - the Quinoa app context
     * @param sensorIntervalUs   - interval for the light sensor events used when registering the listener
     *                           for this sensor
     * @param timestampConverter - in order to obtain the correct time of each event
     * @param timeIntervalHelper - in order to obtain a time window where events are recorded
     */
    public LightEventProducer(AppContext appContext, int sensorIntervalUs, SensorTimestampConverter timestampConverter, TimeIntervalHelper timeIntervalHelper) {
        this.mAppContext = appContext;
        this.mRateUs = sensorIntervalUs;
        this.mTimestampConverter = timestampConverter;
        this.mTimeIntervalHelper = timeIntervalHelper;
    }

    @Override
    public void addCallback(ISensorEventCallback eventCallback) {
        mEventCallbacks.add(eventCallback);
    }

    @Override
    public void removeCallback(ISensorEventCallback eventCallback) {
        mEventCallbacks.remove(eventCallback);
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        // Guarding on the flag keeps a second start from registering the listener again or
        // creating another handler thread.
        if (!mIsStarted) {
            mIsStarted = true;
            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.registerListener(this, sensorHelper.getLight(),
                    mRateUs, getHandler());
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        // The listener is unregistered before the handler thread is quit. The handler is then
        // dropped, so the next start builds a fresh one.
        if (mIsStarted) {
            mIsStarted = false;
            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.unregisterListener(this, sensorHelper.getLight());
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.LIGHT;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "Light";
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // hasPassed is asked once per sensor event, not once per callback, so either every
        // callback gets this reading or none does.
        if (mTimeIntervalHelper.hasPassed()) {
            for (final ISensorEventCallback eventCallback : mEventCallbacks) {
                // A new wrapper and item are built for each callback, so callbacks never share an
                // item instance. Each item's recorded time is the wall-clock moment it was made.
                SensorEventWrapper sensorEventWrapper = SensorEventWrapper.createSensorEventWrapper(sensorEvent, mTimestampConverter);
                eventCallback.onEventOccured(this, new LightEventItem(sensorEventWrapper, new Date(),
                        mAppContext.getCorrelationId(), mAppContext.getParentCorrelationId(), mAppContext.getVisitId()));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // accuracy changes are ignored
    }

    /**
     * Starts the HandlerThread on first use so its Looper exists before the Handler is built
     * around it. Later calls reuse that handler until stopHandler clears it.
     */
    private Handler getHandler() {
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("Light");
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
        return mHandler;
    }

    private void stopHandler() {
        if (mHandler != null) {
            // Quitting the looper ends the thread. Nulling the field is what lets getHandler start
            // a new thread after a restart.
            mHandler.getLooper().quit();
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        return "LightEventProducer{" +
                "mEventCallbacks=" + mEventCallbacks +
                ", mAppContext=" + mAppContext +
                ", mRateUs=" + mRateUs +
                ", mIsStarted=" + mIsStarted +
                ", mHandler=" + mHandler +
                ", mTimestampConverter=" + mTimestampConverter +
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
