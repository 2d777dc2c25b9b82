/*
 * Delivers relative humidity readings to registered callbacks as RelativeHumidityEventItem
 * objects. start registers this listener with the SensorHelper using a handler on a lazily created
 * HandlerThread, so onSensorChanged runs on that thread. stop unregisters the listener and quits
 * the thread's looper. Each reading first passes the TimeIntervalHelper gate, and each surviving
 * reading is wrapped once per callback and stamped with the correlation and visit identifiers from
 * the AppContext.
 */
package com.talvato.android.quinoa.lib.components.relativehumidity;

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

public class RelativeHumidityEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * A copy-on-write list lets callbacks be added or removed from another thread while
     * onSensorChanged iterates over it on the handler thread. Each iteration walks a snapshot.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<>();
    private Handler mHandler;
    private final AppContext mAppContext;
    private SensorTimestampConverter mTimestampConverter;
    private TimeIntervalHelper mTimeIntervalHelper;

    /**
     * The sensor rate in microseconds as received from the builder, handed unchanged to
     * registerListener.
     */
    private final int mRateUs;
    private boolean mIsStarted;

    public RelativeHumidityEventProducer(AppContext appContext, int rateUs, SensorTimestampConverter timestampConverter, TimeIntervalHelper timeIntervalHelper) {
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
        // Repeated start calls are ignored, so the listener is registered and the handler thread
        // created at most once per started period.
        if (mIsStarted) {
            return;
        }

        mIsStarted = true;

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        sensorHelper.registerListener(this, sensorHelper.getRelativeHumidity(), mRateUs, getHandler());
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (!mIsStarted) {
            return;
        }

        mIsStarted = false;

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        // The listener is unregistered before stopHandler quits the looper, so the sensor stops
        // targeting the handler before its thread ends.
        sensorHelper.unregisterListener(this, sensorHelper.getRelativeHumidity());

        stopHandler();

    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.RELATIVE_HUMIDITY;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "RelativeHumidity";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A reading that arrives while hasPassed returns false is dropped, not queued.
        if (!mTimeIntervalHelper.hasPassed()) {
            return;
        }
        for (ISensorEventCallback consumer : mEventCallbacks) {
            // A new wrapper and item are built inside the loop, so every callback receives its own
            // instance. With no callbacks, nothing is built.
            SensorEventWrapper sensorEventWrapper = SensorEventWrapper.createSensorEventWrapper(event, mTimestampConverter);
            // new Date() stamps the item with the delivery time on the handler thread. The
            // sensor's own timestamp travels separately as the sensor time.
            consumer.onEventOccured(this, new RelativeHumidityEventItem(sensorEventWrapper, new Date(),
                    mAppContext.getCorrelationId(), mAppContext.getParentCorrelationId(), mAppContext.getVisitId()));
        }
    }

    /**
     * Accuracy changes produce no event. The accuracy carried by each SensorEvent is still
     * recorded through the wrapper.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private Handler getHandler() {
        // A thread is created only when no handler exists. Because stopHandler clears the field, a
        // start after stop gets a fresh thread and looper.
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("RelativeHumidity");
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
        return "RelativeHumidityEventProducer{" +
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
