/*
 * Delivers rotation vector samples to registered callbacks as RotationVectorEventItem objects.
 * start registers this listener through the SensorHelper using a handler on a lazily created
 * HandlerThread, so readings arrive on that thread. stop unregisters the listener and quits the
 * looper. A TimeIntervalHelper decides which readings are kept. Each kept reading is wrapped once
 * per callback, together with the AppContext's correlation and visit identifiers and the
 * wall-clock delivery time.
 */
package com.talvato.android.quinoa.lib.components.rotationvector;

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

public class RotationVectorEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * The list is copy-on-write, so callbacks added or removed on another thread do not disturb
     * the loop in onSensorChanged, which walks a snapshot.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<>();
    private Handler mHandler;
    private final AppContext mAppContext;
    private SensorTimestampConverter mTimestampConverter;
    private TimeIntervalHelper mTimeIntervalHelper;

    /**
     * The rate in microseconds from the builder, passed unchanged to registerListener and returned
     * by getSensorInterval.
     */
    private final int mRateUs;
    private boolean mIsStarted;

    public RotationVectorEventProducer(AppContext appContext, int rateUs, SensorTimestampConverter timestampConverter, TimeIntervalHelper timeIntervalHelper) {
        mAppContext = appContext;
        mRateUs = rateUs;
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
        // A second start while already started returns early, so the listener is never registered
        // twice.
        if (mIsStarted) {
            return;
        }

        mIsStarted = true;

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        sensorHelper.registerListener(this, sensorHelper.getRotationVector(), mRateUs, getHandler());
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        // A stop without a matching start returns early and leaves the SensorHelper untouched.
        if (!mIsStarted) {
            return;
        }

        mIsStarted = false;

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        // Unregistering comes before stopHandler, so the sensor stops targeting the handler before
        // its looper quits.
        sensorHelper.unregisterListener(this, sensorHelper.getRotationVector());

        stopHandler();

    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.ROTATION_VECTOR;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "RotationVector";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // When hasPassed returns false, the reading is discarded, and skipped samples are not
        // buffered.
        if (!mTimeIntervalHelper.hasPassed()) {
            return;
        }
        for (ISensorEventCallback consumer : mEventCallbacks) {
            // The wrapper and item are built per callback, so every consumer gets a separate item.
            // An empty callback list means no item is built.
            SensorEventWrapper sensorEventWrapper = SensorEventWrapper.createSensorEventWrapper(event, mTimestampConverter);
            // System.currentTimeMillis() supplies the delivery time in epoch milliseconds as the
            // item's event time.
            consumer.onEventOccurred(this, new RotationVectorEventItem(sensorEventWrapper, System.currentTimeMillis(),
                    mAppContext.getCorrelationId(), mAppContext.getParentCorrelationId(), mAppContext.getVisitId()));
        }
    }

    /**
     * Accuracy changes produce no event.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private Handler getHandler() {
        // A handler cleared by stopHandler is recreated here, so a restart gets a new thread and a
        // live looper.
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("RotationVector");
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
        return mHandler;
    }

    private void stopHandler() {
        if (mHandler != null) {
            mHandler.getLooper().quit();
            // A quit looper cannot be reused; a new one is created on the next start
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        return "RotationVectorEventProducer{" +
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
