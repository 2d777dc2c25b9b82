/*
 * Drives a trigger-style sensor component at a fixed interval from a dedicated HandlerThread.
 * start marks the wrapper started, starts the component and posts a first message after the
 * initial delay; each handled message calls trigger and posts the next one after the polling
 * interval. Unlike the querier, it produces no events itself: callbacks are registered directly on
 * the component, which delivers its own results. stop clears the flag, stops the component, drops
 * pending messages and quits the looper, recording that in mLooperQuit so the next start builds a
 * fresh thread first.
 */
package com.talvato.android.quinoa.lib.components;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;

/**
 * FixedIntervalComponentTrigger is a {@link ISensorEventProducer} that triggers an underlying
 * {@link ISensorComponentTrigger} at a fixed interval
 */
public class FixedIntervalComponentTrigger implements ISensorEventProducer {

    protected static final int TRIGGER_COMPONENT_MSG = 1;

    private static long INITIAL_DELAY = TimeConstants.SECOND.numMs(1);
    private static final Tracer TRACER = new Tracer("FixedIntervalComponentTrigger");
    private final AppContext mAppContext;
    private final ISensorComponentTrigger mSensorComponent;
    private final long mPollingInterval;
    private boolean mIsStarted = false;
    private final QuinoaContext mQuinoaContext;
    private PrivateHandler mPrivateHandler;
    /**
     * True from stop until the next start, marking that mPrivateHandler's looper has quit and a
     * new thread is needed before posting.
     */
    private boolean mLooperQuit = false;

    public FixedIntervalComponentTrigger(final AppContext appContext,
                                         final QuinoaContext quinoaContext,
                                         final ISensorComponentTrigger sensorComponent,
                                         final long pollingInterval) {
        mAppContext = appContext;
        mSensorComponent = sensorComponent;
        mPollingInterval = pollingInterval;
        mQuinoaContext = quinoaContext;
        // Each wrapper owns a dedicated thread, started here and again in start after a stop, on
        // which every trigger call runs.
        // Its looper is quit only in stop.
        HandlerThread handlerThread = new HandlerThread("FixedIntervalComponentTrigger-" + sensorComponent.getName());
        handlerThread.start();
        mPrivateHandler = new PrivateHandler(handlerThread);
    }

    @SuppressLint("HandlerLeak")
    private class PrivateHandler extends Handler {
        public PrivateHandler(HandlerThread handlerThread) {
            super(handlerThread.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            triggerInnerComponent(mQuinoaContext);
        }
    }

    /**
     * Will trigger the underlying {@link com.talvato.android.quinoa.lib.components.ISensorComponentTrigger}
     *
     * @param quinoaContext The context of the Quinoa library
     */
    protected void triggerInnerComponent(QuinoaContext quinoaContext) {
        try {
            // A message handled after stop cleared the flag does nothing and posts nothing, which
            // ends the cycle.
            if (mIsStarted) {
                mSensorComponent.trigger(quinoaContext);
                // Reached only when trigger returns normally; if it throws, the error is traced
                // and no next message is posted, while the started flag stays true.
                sendTriggerMessageDelayed(mPollingInterval);
            }
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    /**
     * Sends a delayed Message to the private handler in order to trigger the underlying {@link com.talvato.android.quinoa.lib.components.ISensorComponentTrigger}
     *
     * @param delay The amount of time to delay the message by
     */
    protected void sendTriggerMessageDelayed(final long delay) {
        // Posts without checking the started flag; both callers here reach it only while the flag
        // is true.
        mPrivateHandler.sendEmptyMessageDelayed(TRIGGER_COMPONENT_MSG, delay);
    }

    @Override
    public void addCallback(final ISensorEventCallback callback) {
        // Callbacks go straight to the component, so the wrapper keeps no list of its own, and
        // removal likewise delegates.
        mSensorComponent.addCallback(callback);

    }

    @Override
    public void removeCallback(final ISensorEventCallback callback) {
        mSensorComponent.removeCallback(callback);
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return mSensorComponent.getName();
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        if (!mIsStarted) {
            // The thread is rebuilt before the flag is set and the first message posted, since
            // posting to a quit looper would fail.
            if (mLooperQuit) {
                HandlerThread handlerThread = new HandlerThread("FixedIntervalComponentTrigger-" + mSensorComponent.getName());
                handlerThread.start();
                mPrivateHandler = new PrivateHandler(handlerThread);
                mLooperQuit = false;
            }
            mIsStarted = true;
            mSensorComponent.start(quinoaContext);
            // Uses the initial delay rather than the polling interval for the first trigger; later
            // triggers use the interval.
            sendTriggerMessageDelayed(INITIAL_DELAY);
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;
            mSensorComponent.stop(quinoaContext);
            mPrivateHandler.removeMessages(TRIGGER_COMPONENT_MSG);
            // Quitting ends the thread; without mLooperQuit, a later start would post to a dead
            // looper and no trigger would run.
            mPrivateHandler.getLooper().quit();
            mLooperQuit = true;
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mSensorComponent.getStatus();
    }

    @Override
    public SensorComponentType getType() {
        return mSensorComponent.getType();
    }

    @Override
    public String toString() {
        return "FixedIntervalComponentTrigger{" +
                ", mSensorComponent=" + mSensorComponent +
                ", mPollingInterval=" + mPollingInterval +
                ", mIsStarted=" + mIsStarted +
                '}';
    }

    @VisibleForTesting
    public long getPollingInterval() {
        return mPollingInterval;
    }

    @VisibleForTesting
    public ISensorEventProducer getSensorEventProducer() {
        return mSensorComponent;
    }
}
