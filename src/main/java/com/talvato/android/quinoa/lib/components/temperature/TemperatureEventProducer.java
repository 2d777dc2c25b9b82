/*
 * Registers itself as the temperature sensor listener on its own HandlerThread while started. It
 * turns each reading that passes the TimeIntervalHelper throttle into a TemperatureEventItem for
 * every registered callback. start and stop are guarded by mIsStarted, so repeated calls do
 * nothing. stop unregisters the listener and quits the thread's looper, and the next start creates
 * a fresh thread. Callbacks are kept in a CopyOnWriteArrayList, so they can be added or removed
 * while onSensorChanged is iterating, without a ConcurrentModificationException.
 */
package com.talvato.android.quinoa.lib.components.temperature;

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

public class TemperatureEventProducer implements ISensorEventProducer, SensorEventListener {
    /**
     * Iteration works on a snapshot, so a callback added during a delivery first receives the next
     * reading.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<ISensorEventCallback>();
    private final AppContext mAppContext;
    private Handler mHandler;
    private SensorTimestampConverter mTimestampConverter;
    private TimeIntervalHelper mTimeIntervalHelper;

    /**
     * The sensor interval rate in microseconds
     */
    private final int mRateUs;
    /**
     * Set before registering and cleared before unregistering, so a second start or stop call
     * returns at once.
     */
    private boolean mIsStarted;

    public TemperatureEventProducer(AppContext appContext, int rateUs, SensorTimestampConverter timestampConverter, TimeIntervalHelper timeIntervalHelper) {
        this.mAppContext = appContext;
        this.mRateUs = rateUs;
        this.mTimestampConverter = timestampConverter;
        this.mTimeIntervalHelper = timeIntervalHelper;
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
            // getHandler creates the thread here if none exists, and the handler is passed along
            // with the microsecond rate.
            sensorHelper.registerListener(this, sensorHelper.getTemperature(), mRateUs, getHandler());
        }
    }

    @Override
    public void stop(QuinoaContext context) {
        if (mIsStarted) {
            mIsStarted = false;
            SensorHelper sensorHelper = context.getSensorHelper();
            sensorHelper.unregisterListener(this, sensorHelper.getTemperature());
            // The looper is quit only after unregistering, and mHandler is cleared so the next
            // start builds a new thread.
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.TEMPERATURE;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "Temperature";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The throttle alone decides which readings pass, whatever rate was given at registration;
        // readings that arrive before the interval has elapsed are dropped.
        if (!mTimeIntervalHelper.hasPassed()) {
            return;
        }

        for (ISensorEventCallback callback : mEventCallbacks) {
            // A new wrapper and item are built inside the loop, so each callback gets its own
            // objects, and each item's Date is taken when that callback's turn comes. With three
            // callbacks, one reading produces three wrappers and three items.
            SensorEventWrapper sensorEventWrapper = SensorEventWrapper.createSensorEventWrapper(event, mTimestampConverter);
            callback.onEventOccured(this, new TemperatureEventItem(sensorEventWrapper, new Date(), mAppContext.getCorrelationId(), mAppContext.getParentCorrelationId(), mAppContext.getVisitId()));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Lazily creates a HandlerThread named "Temperature"; the thread must be started before
     * getLooper can return its looper.
     */
    private Handler getHandler() {
        if (null == mHandler) {
            HandlerThread handlerThread = new HandlerThread("Temperature");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    /**
     * Looper.quit drops any messages still queued; stopHandler does nothing when no handler
     * exists.
     */
    private void stopHandler() {
        if (null != mHandler) {
            mHandler.getLooper().quit();
            mHandler = null;
        }
    }

    @Override
    public String toString() {
        return "TemperatureEventProducer{" +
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
     * Exposes the rate and throttle so tests can check what the builder passed in.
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
