/*
 * Listens to the device's barometer and passes readings to registered callbacks as
 * BarometerEventItems. start registers this object through the SensorHelper at the builder's
 * microsecond rate, with a handler on a background thread that is created when first needed. stop
 * unregisters it and quits that thread. mIsStarted guards both calls against repeats. Each reading
 * is forwarded only if the TimeIntervalHelper reports that its interval has passed, with
 * correlation ids and visit id taken from the AppContext per item.
 */
package com.talvato.android.quinoa.lib.components.barometer;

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
 * A producer of {@link com.talvato.android.quinoa.lib.components.barometer.BarometerEventItem} events
 */
public class BarometerEventProducer implements ISensorEventProducer, SensorEventListener {

    /**
     * Copy-on-write, so dispatch walks a snapshot and concurrent add or remove calls apply from
     * the next reading onward.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new CopyOnWriteArrayList<>();
    private final AppContext mAppContext;
    /**
     * Microsecond rate given to registerListener; the builder derives it from the configured
     * millisecond interval.
     */
    private final int mRateUs;
    private boolean mIsStarted = false;
    /**
     * Created lazily by getHandler and cleared by stopHandler, so each start/stop cycle uses its
     * own thread.
     */
    private Handler mHandler;
    private SensorTimestampConverter mTimestampConverter;
    private TimeIntervalHelper mTimeIntervalHelper;

    public BarometerEventProducer(AppContext appContext,
                                  int rateUs,
                                  SensorTimestampConverter sensorTimestampConverter,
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
            // Setting the flag first makes a second start a no-op, so the listener is registered
            // at most once per cycle.
            mIsStarted = true;

            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.registerListener(this, sensorHelper.getBarometer(), mRateUs, getHandler());
        }
    }

    @Override
    public void stop(@NonNull QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;

            SensorHelper sensorHelper = quinoaContext.getSensorHelper();
            sensorHelper.unregisterListener(this, sensorHelper.getBarometer());

            // Quitting happens only after unregistering, so no new readings are posted to the
            // handler while its looper stops.
            stopHandler();
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return (mIsStarted) ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.BAROMETER;
    }

    @NonNull
    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @NonNull
    @Override
    public String getName() {
        return "Barometer";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings inside the interval are discarded, so callbacks fire at the pace of the helper
        // rather than of every sensor delivery.
        if(mTimeIntervalHelper.hasPassed()) {
            for (ISensorEventCallback iSensorEventCallback : mEventCallbacks) {
                // Each callback receives its own wrapper, item and Date, so event times for one
                // reading can differ slightly between callbacks.
                SensorEventWrapper sensorEventWrapper = SensorEventWrapper.createSensorEventWrapper(event, mTimestampConverter);
                iSensorEventCallback.onEventOccured(this,
                        new BarometerEventItem(sensorEventWrapper,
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
            // Readings delivered through this handler, and the callbacks they trigger, run on this
            // named thread rather than the caller's.
            HandlerThread handlerThread = new HandlerThread("Barometer");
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
        // Prints context, callbacks, rate, state and handler; the converter and interval helper
        // are not included.
        return "BarometerEventProducer{" +
                "mAppContext=" + mAppContext +
                ", mEventCallbacks=" + mEventCallbacks +
                ", mRateUs=" + mRateUs +
                ", mIsStarted=" + mIsStarted +
                ", mHandler=" + mHandler +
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
