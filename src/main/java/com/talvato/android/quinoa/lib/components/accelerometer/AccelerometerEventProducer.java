/*
 * Streams accelerometer readings to registered callbacks. start registers this listener with the
 * SensorHelper at the configured rate, on a Handler backed by its own HandlerThread, so
 * onSensorChanged runs on that thread. stop unregisters the listener and quits the thread. Each
 * reading becomes a new wrapper and AccelerometerEventItem for every callback. The mIsStarted flag
 * turns repeated start or stop calls into no-ops, and a stop releases nothing unless a start came
 * first.
 */
package com.talvato.android.quinoa.lib.components.accelerometer;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Produces accelerometer events.
 */
public class AccelerometerEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * Copy-on-write lets callbacks be added or removed from other threads while onSensorChanged
     * iterates a snapshot on the sensor thread, without ConcurrentModificationException.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<>();
    private final AppContext mAppContext;
    /**
     * Rate value passed unchanged to registerListener on every start.
     */
    private final int mRateUs;

    private boolean mIsStarted;
    private Handler mHandler;
    private SensorTimestampConverter mTimestampConverter;

    public AccelerometerEventProducer(AppContext appContext,
                                      int rateUs,
                                      SensorTimestampConverter timestampConverter) {
        mAppContext = appContext;
        mRateUs = rateUs;
        mTimestampConverter = timestampConverter;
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
    public void start(QuinoaContext context) {
        if (!mIsStarted) {
            mIsStarted = true;
            SensorHelper sensorHelper = context.getSensorHelper();
            // getHandler creates the thread lazily, so the first start, and the first start after
            // each stop, starts a new HandlerThread.
            sensorHelper.registerListener(this,
                    sensorHelper.getAccelerometer(),
                    mRateUs,
                    getHandler());
        }
    }

    @Override
    public void stop(QuinoaContext context) {
        if (mIsStarted) {
            mIsStarted = false;
            SensorHelper sensorHelper = context.getSensorHelper();
            // Unregistering before stopHandler ends deliveries before the looper that would run
            // them is quit.
            sensorHelper.unregisterListener(this, sensorHelper.getAccelerometer());
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.ACCELEROMETER;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "Accelerometer";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A separate wrapper and item are built for each callback, so callbacks never share an
        // instance. The item's event time is System.currentTimeMillis at delivery.
        for(ISensorEventCallback callback : mEventCallbacks) {
            final SensorEventWrapper eventWrapper = SensorEventWrapper.createSensorEventWrapper(
                    event,
                    mTimestampConverter);
            callback.onEventOccurred(this, new AccelerometerEventItem(
                    eventWrapper,
                    System.currentTimeMillis(),
                    mAppContext.getCorrelationId(),
                    mAppContext.getParentCorrelationId(),
                    mAppContext.getVisitId()));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // accuracy changes are ignored
    }

    private Handler getHandler() {
        if (mHandler == null) {
            // The Handler is bound to this thread's looper; getLooper waits until the just-started
            // thread has prepared it.
            final HandlerThread handlerThread = new HandlerThread("Accelerometer");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    private void stopHandler() {
        if (mHandler != null) {
            mHandler.getLooper().quit();
            // a quit looper can't be reused, so the next start creates a new thread
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AccelerometerEventProducer{");
        sb.append("mEventCallbacks=").append(mEventCallbacks);
        sb.append(", mAppContext=").append(mAppContext);
        sb.append(", mRateUs=").append(mRateUs);
        sb.append(", mIsStarted=").append(mIsStarted);
        sb.append(", mHandler=").append(mHandler);
        sb.append(", mTimestampConverter=").append(mTimestampConverter);
        sb.append('}');
        return sb.toString();
    }

    @VisibleForTesting
    int getSensorInterval() {
        return mRateUs;
    }

}
