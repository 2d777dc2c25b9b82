/*
 * Listens to the step-counter sensor on a background thread and passes throttled readings to
 * registered callbacks. start registers the listener with the configured interval and a Handler
 * whose HandlerThread is created on first use. stop unregisters the listener and quits that
 * thread, and mIsStarted guards both so repeated calls do nothing. Each sensor change is dropped
 * unless the TimeIntervalHelper says the interval has passed; otherwise one StepCounterEventItem
 * is built for each callback.
 */
package com.talvato.android.quinoa.lib.components.stepcounter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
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

public class StepCounterEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * Iteration over a CopyOnWriteArrayList walks a snapshot, so adding or removing a callback
     * during delivery does not disturb the loop.
     */
    private final List<ISensorEventCallback> mEventCallbacks;
    private final AppContext mAppContext;
    /**
     * Null until the first start and again after stop; getHandler and stopHandler are the only
     * methods that assign it.
     */
    private Handler mHandler;
    private boolean mIsStarted;
    private SensorTimestampConverter mTimestampConverter;
    private TimeIntervalHelper mTimeIntervalHelper;

    public StepCounterEventProducer(AppContext appContext, SensorTimestampConverter timestampConverter, TimeIntervalHelper timeIntervalHelper) {
        mEventCallbacks = new CopyOnWriteArrayList<>();
        mAppContext = appContext;
        mIsStarted = false;
        mTimestampConverter = timestampConverter;
        mTimeIntervalHelper = timeIntervalHelper;
    }

    @Override
    public void addCallback(ISensorEventCallback consumer) {
        mEventCallbacks.add(consumer);
    }

    @Override
    public void removeCallback(ISensorEventCallback consumer) {
        mEventCallbacks.remove(consumer);
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        if (!mIsStarted) {
            mIsStarted = true;

            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            // The helper's interval in milliseconds is converted for the sampling-period argument
            // and narrowed to int.
            int intervalInMicroseconds = (int) TimeConstants.MICROSECOND.numMs(mTimeIntervalHelper.getIntervalInMillis());

            // getHandler is called here, so the thread exists only while the producer is started.
            sensorHelper.registerListener(this, sensorHelper.getStepCounter(), intervalInMicroseconds, getHandler());
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;

            SensorHelper sensorHelper = quinoaContext.getSensorHelper();

            sensorHelper.unregisterListener(this, sensorHelper.getStepCounter());

            // The handler thread is quit only after the listener is unregistered, so the listener
            // is removed before its delivery thread goes away.
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.STEP_COUNTER;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "StepCounter";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings for which hasPassed is false are dropped outright, not queued.
        if (mTimeIntervalHelper.hasPassed()) {
            for (ISensorEventCallback consumer : mEventCallbacks) {
                // A fresh wrapper and item are built for each callback, so no two callbacks share
                // an item instance.
                SensorEventWrapper sensorEventWrapper = SensorEventWrapper.createSensorEventWrapper(event, mTimestampConverter);
                consumer.onEventOccured(this, new StepCounterEventItem(sensorEventWrapper, new Date(), mAppContext.getCorrelationId(), mAppContext.getParentCorrelationId(), mAppContext.getVisitId()));
            }
        }
    }

    /**
     * Nothing to do here, since each item reads accuracy from its own event.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private Handler getHandler() {
        // Lazily starts a HandlerThread and binds the Handler to its Looper.
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("StepCounter");
            handlerThread.start();

            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    private void stopHandler() {
        if (mHandler != null) {
            mHandler.getLooper().quit();
            // A quit looper can't be reused, so a later start needs a fresh handler thread
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        return "StepCounterEventProducer{" +
                "mEventCallbacks=" + mEventCallbacks +
                ", mAppContext=" + mAppContext +
                ", mIsStarted=" + mIsStarted +
                ", mHandler=" + mHandler +
                ", mTimestampConverter=" + mTimestampConverter +
                ", mTimeIntervalHelper=" + mTimeIntervalHelper +
                '}';
    }

    /**
     * Exposes the throttling helper so tests can check the interval the builder chose.
     */
    @VisibleForTesting
    TimeIntervalHelper getTimeIntervalHelper() {
        return this.mTimeIntervalHelper;
    }
}
