/*
 * Delivers gravity sensor readings to registered callbacks, dropping readings that arrive before a
 * configured interval has elapsed. start registers this object as a listener through the context's
 * SensorHelper, handing it a Handler on a lazily created HandlerThread. stop unregisters it and
 * quits that thread's looper. Each accepted reading in onSensorChanged becomes a fresh
 * GravityEventItem per callback, stamped with wall-clock time and the AppContext's correlation and
 * visit ids. The mIsStarted flag makes a repeated start or stop a no-op, so the two calls must
 * alternate to have any effect.
 */
package com.talvato.android.quinoa.lib.components.gravity;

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

public class GravityEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * Copy-on-write, so callbacks can be added or removed from another thread while
     * onSensorChanged iterates a snapshot.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<ISensorEventCallback>();
    private final AppContext mAppContext;
    /**
     * Created on first start and cleared on stop, so it is null whenever the producer is stopped.
     */
    private Handler mHandler;
    private SensorTimestampConverter mTimestampConverter;
    /**
     * Throttle shared by all callbacks and checked once per incoming sensor event.
     */
    private TimeIntervalHelper mTimeIntervalHelper;
    /**
     * Registration rate passed to SensorHelper, as derived by the builder.
     */
    private final int mRateUs;
    private boolean mIsStarted;

    public GravityEventProducer(AppContext appContext, int rateUs, SensorTimestampConverter timestampConverter, TimeIntervalHelper timeIntervalHelper) {
        mAppContext = appContext;
        mRateUs = rateUs;
        mTimestampConverter = timestampConverter;
        mTimeIntervalHelper = timeIntervalHelper;
    }

    @Override
    public void addCallback(ISensorEventCallback eventConsumer) {
        mEventCallbacks.add(eventConsumer);
    }

    @Override
    public void removeCallback(ISensorEventCallback eventConsumer) {
        mEventCallbacks.remove(eventConsumer);
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        // The flag is set before registering, so a second start while running neither registers
        // again nor creates another thread.
        if (!mIsStarted) {
            mIsStarted = true;
            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.registerListener(this, sensorHelper.getGravity(), mRateUs, getHandler());
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;
            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.unregisterListener(this, sensorHelper.getGravity());
            // Unregistering comes first so deliveries stop before the looper they target is quit.
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.GRAVITY;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "Gravity";
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // A reading that arrives before the interval has passed is dropped for every callback, not
        // just one.
        if (mTimeIntervalHelper.hasPassed()) {
            for (ISensorEventCallback eventCallback : mEventCallbacks) {
                // A separate wrapper and item are built for each callback, so callbacks never
                // share an instance. Each item's event time comes from System.currentTimeMillis at
                // the moment it is built.
                SensorEventWrapper eventWrapper = SensorEventWrapper.createSensorEventWrapper(sensorEvent, mTimestampConverter);
                GravityEventItem eventItem = new GravityEventItem(eventWrapper,
                                                                    System.currentTimeMillis(),
                                                                    mAppContext.getCorrelationId(),
                                                                    mAppContext.getParentCorrelationId(),
                                                                    mAppContext.getVisitId());
                eventCallback.onEventOccurred(this, eventItem);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // Will not listen for accuracy changes
    }

    private Handler getHandler() {
        if (mHandler == null) {
            // The thread is named after getName, here "Gravity".
            HandlerThread handlerThread = new HandlerThread(getName());
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    private void stopHandler() {
        if (mHandler != null) {
            // Quitting the looper ends the HandlerThread; clearing the field makes getHandler
            // start a new one on the next start.
            mHandler.getLooper().quit();
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        return "GravityEventProducer{" +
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
     * Exposes the registration rate so tests can check the builder's conversion.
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
