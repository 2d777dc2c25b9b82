/*
 * Streams linear-acceleration readings to registered callbacks as LinearAccelerationEventItem
 * objects. start registers this object with the SensorHelper at the configured rate, passing a
 * lazily created HandlerThread's handler. stop unregisters it and quits that thread, and the
 * mIsStarted flag makes repeated calls of either harmless. Incoming events pass through the
 * TimeIntervalHelper first, and each callback then gets its own item stamped with the current
 * wall-clock time in milliseconds.
 */
package com.talvato.android.quinoa.lib.components.linearacceleration;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinearAccelerationEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * Copy-on-write, so add and remove from other threads never disturb the loop in
     * onSensorChanged, which iterates a snapshot. Duplicates are kept, and each copy is notified.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<>();
    private final AppContext mAppContext;

    private final int mRateUs;
    /**
     * Starts false; it is set before registering, cleared before unregistering and read by
     * getStatus.
     */
    private boolean mIsStarted;
    private Handler mHandler;
    private SensorTimestampConverter mTimestampConverter;
    private TimeIntervalHelper mTimeIntervalHelper;

    /**
     * Constructs a LinearAccelerationEventProducer
     *
     * @param appContext         the Quinoa app context
     * @param sensorIntervalUs   interval for the Linear Acceleration sensor events used when registering
     *                           the listener for this sensor
     * @param timestampConverter in order to obtain the correct time of each event
     * @param timeIntervalHelper in order to obtain a time window where events are recorded
     */
    public LinearAccelerationEventProducer(AppContext appContext, int sensorIntervalUs,
            SensorTimestampConverter timestampConverter, TimeIntervalHelper timeIntervalHelper) {
        this.mAppContext = appContext;
        this.mRateUs = sensorIntervalUs;
        this.mTimestampConverter = timestampConverter;
        this.mTimeIntervalHelper = timeIntervalHelper;
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        // Only the first start after construction or after a stop registers. Without this guard a
        // second registration and a second thread would be made.
        if (!mIsStarted) {
            mIsStarted = true;
            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.registerListener(this, sensorHelper.getLinearAcceleration(), mRateUs,
                    getHandler());
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        // The listener is unregistered first and the handler thread quit afterwards, so events
        // stop being requested before the thread they are delivered on is ended.
        if (mIsStarted) {
            mIsStarted = false;
            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.unregisterListener(this, sensorHelper.getLinearAcceleration());
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.LINEAR_ACCELERATION;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "LinearAcceleration";
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // One hasPassed check per sensor event decides for all callbacks together. The check still
        // runs when no callbacks are registered.
        if (mTimeIntervalHelper.hasPassed()) {
            for (final ISensorEventCallback eventCallback : mEventCallbacks) {
                SensorEventWrapper sensorEventWrapper = SensorEventWrapper.createSensorEventWrapper(
                        sensorEvent, mTimestampConverter);
                // System.currentTimeMillis is read per callback, so with two callbacks the two
                // items for the same reading can carry slightly different event times.
                LinearAccelerationEventItem linearAccelerationEventItem =
                        new LinearAccelerationEventItem(sensorEventWrapper,
                                System.currentTimeMillis(),
                                mAppContext.getCorrelationId(),
                                mAppContext.getParentCorrelationId(),
                                mAppContext.getVisitId());
                eventCallback.onEventOccurred(this,
                        linearAccelerationEventItem);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // not used, so do nothing
    }

    @Override
    public void addCallback(ISensorEventCallback eventCallback) {
        mEventCallbacks.add(eventCallback);
    }

    @Override
    public void removeCallback(ISensorEventCallback eventCallback) {
        mEventCallbacks.remove(eventCallback);
    }

    /**
     * Creates a thread named LinearAcceleration and starts it before asking for its Looper, which
     * the Handler needs. The same handler is reused until stopHandler runs.
     */
    private Handler getHandler() {
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("LinearAcceleration");
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
        return mHandler;
    }

    private void stopHandler() {
        if (mHandler != null) {
            // Quitting the looper lets the thread end; clearing the field makes the next start
            // create a fresh thread.
            mHandler.getLooper().quit();
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        return "LinearAccelerationEventProducer{" +
                "mEventCallbacks=" + mEventCallbacks +
                ", mAppContext=" + mAppContext +
                ", mHandler=" + mHandler +
                ", mTimestampConverter=" + mTimestampConverter +
                ", mTimeIntervalHelper=" + mTimeIntervalHelper +
                ", mRateUs=" + mRateUs +
                ", mIsStarted=" + mIsStarted +
                '}';
    }

    /**
     * Package-private accessor for the rate passed to registerListener.
     */
    @VisibleForTesting
    int getSensorInterval() {
        return mRateUs;
    }

    @VisibleForTesting
    TimeIntervalHelper getTimeIntervalHelper() {
        return mTimeIntervalHelper;
    }
}
