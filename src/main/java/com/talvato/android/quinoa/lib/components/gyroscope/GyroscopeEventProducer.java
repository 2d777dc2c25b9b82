/*
 * Forwards gyroscope readings to registered callbacks with no throttling, so every reading the
 * sensor delivers produces one event per callback. start registers this listener through the
 * context's SensorHelper with a Handler on a HandlerThread it creates on demand. stop unregisters
 * the listener and quits that thread. The mIsStarted flag makes a repeated start or stop do
 * nothing. Each event is a new GyroscopeEventItem carrying wall-clock time and the correlation and
 * visit ids read from the AppContext at that moment.
 */
package com.talvato.android.quinoa.lib.components.gyroscope;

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

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class GyroscopeEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * Copy-on-write list, so registration changes from other threads never disturb the loop in
     * onSensorChanged, which walks a snapshot.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<ISensorEventCallback>();
    private final AppContext mAppContext;
    /**
     * Exists only between start and stop.
     */
    private Handler mHandler;
    private SensorTimestampConverter mTimestampConverter;
    /**
     * Sensor registration rate computed by the builder; nothing else limits delivery.
     */
    private final int mRateUs;
    private boolean mIsStarted;

    public GyroscopeEventProducer(AppContext appContext, int rateUs, SensorTimestampConverter timestampConverter) {
        mAppContext = appContext;
        mRateUs = rateUs;
        mTimestampConverter = timestampConverter;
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
        // Guarded so that starting twice registers once and reuses one thread.
        if (!mIsStarted) {
            mIsStarted = true;
            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.registerListener(this, sensorHelper.getGyroscope(), mRateUs, getHandler());
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;
            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            // The listener is removed before the looper quits, and stopHandler nulls the handler
            // so a later start creates a fresh thread.
            sensorHelper.unregisterListener(this, sensorHelper.getGyroscope());
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.GYROSCOPE;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "Gyroscope";
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // With no callbacks registered, the reading is simply discarded.
        for (ISensorEventCallback eventCallback : mEventCallbacks) {
            // The wrapper and item are rebuilt for each callback, so each callback receives its
            // own instance with its own timestamp.
            SensorEventWrapper eventWrapper = SensorEventWrapper.createSensorEventWrapper(sensorEvent, mTimestampConverter);
            GyroscopeEventItem eventItem = new GyroscopeEventItem(eventWrapper,
                                                                    System.currentTimeMillis(),
                                                                    mAppContext.getCorrelationId(),
                                                                    mAppContext.getParentCorrelationId(),
                                                                    mAppContext.getVisitId());
            eventCallback.onEventOccurred(this, eventItem);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // Will not listen for accuracy changes
    }

    private Handler getHandler() {
        if (mHandler == null) {
            // The thread name comes from getName, "Gyroscope".
            HandlerThread handlerThread = new HandlerThread(getName());
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    private void stopHandler() {
        if (mHandler != null) {
            // Quitting the looper lets the HandlerThread finish.
            mHandler.getLooper().quit();
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        return "GyroscopeEventProducer{" +
                "mEventCallbacks=" + mEventCallbacks +
                ", mAppContext=" + mAppContext +
                ", mRateUs=" + mRateUs +
                ", mIsStarted=" + mIsStarted +
                ", mHandler=" + mHandler +
                ", mTimestampConverter=" + mTimestampConverter +
                '}';
    }

    /**
     * Lets tests read the rate the builder computed.
     */
    @VisibleForTesting
    int getSensorInterval() {
        return mRateUs;
    }
}
