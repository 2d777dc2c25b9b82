/*
 * Polls a queryable sensor component on a dedicated HandlerThread and fans each result out to the
 * registered callbacks. start sets the started flag, starts the component and posts a first
 * message after the initial delay. Each handled message calls query, delivers the item to every
 * callback in order, then posts the next message after the polling interval. stop clears the flag,
 * stops the component, drops pending messages and quits the thread's looper, and a later start
 * builds a new thread. If query or a callback throws, the error is traced and no next message is
 * posted.
 */
package com.talvato.android.quinoa.lib.components;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.events.IEventItem;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * FixedIntervalComponentQuerier is a {@link ISensorEventProducer} that queries an underlying
 * {@link ISensorComponentQueryable} at a fixed interval
 */
public class FixedIntervalComponentQuerier implements ISensorEventProducer {

    private static final int MESSAGE_WHAT = 1;

    private static long INITIAL_DELAY = TimeConstants.SECOND.numMs(1);
    private static final Tracer TRACER = new Tracer("FixedIntervalEventProducer");
    private final AppContext mAppContext;
    private final ISensorComponentQueryable mSensorComponent;
    private final long mPollingInterval;
    private boolean mIsStarted = false;
    /**
     * CopyOnWriteArrayList lets callbacks be added or removed from other threads while the handler
     * thread iterates, without a ConcurrentModificationException; each loop iterates over a
     * snapshot.
     */
    private final List<ISensorEventCallback> mCallbacks;
    private final QuinoaContext mQuinoaContext;
    private PrivateHandler mPrivateHandler;

    public FixedIntervalComponentQuerier(final AppContext appContext, final QuinoaContext quinoaContext,
                                         final ISensorComponentQueryable sensorComponent, final long pollingInterval) {
        mAppContext = appContext;
        mSensorComponent = sensorComponent;
        mPollingInterval = pollingInterval;
        mCallbacks = new CopyOnWriteArrayList<>();
        mQuinoaContext = quinoaContext;
        // The thread is started in the constructor, so it runs even if start is never called.
        HandlerThread handlerThread = new HandlerThread("FixedIntervalComponentQuerier-" + sensorComponent.getName());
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
            queryInnerComponent(mQuinoaContext);
        }
    }

    /**
     * Will query the underlying {@link com.talvato.android.quinoa.lib.components.ISensorComponentQueryable}
     * and send the result to all registered callbacks
     *
     * @param quinoaContext The context of the Quinoa library
     */
    protected void queryInnerComponent(QuinoaContext quinoaContext) {
        try {
            // Checked on the handler thread, so a message dispatched after stop clears the flag
            // does nothing and schedules no follow-up.
            if (mIsStarted) {
                final IEventItem eventItem = mSensorComponent.query(quinoaContext);
                for (ISensorEventCallback callback : mCallbacks) {
                    callback.onEventOccured(mSensorComponent, eventItem);
                }
                // Reached only after every callback returned normally; an exception above skips
                // it, ending the polling cycle while the started flag stays true.
                sendEventMessageDelayed();
            }
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    /**
     * Sends a delayed Message to the Private Handler in order to query the underlying {@link com.talvato.android.quinoa.lib.components.ISensorComponentQueryable}
     */
    protected void sendEventMessageDelayed() {
        if (mIsStarted) {
            mPrivateHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, mPollingInterval);
        }
    }

    @Override
    public void addCallback(final ISensorEventCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeCallback(final ISensorEventCallback callback) {
        mCallbacks.remove(callback);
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
            // Set before the first post so that the first handled message passes the started check
            // in queryInnerComponent.
            mIsStarted = true;
            mSensorComponent.start(quinoaContext);
            // sendEmptyMessageDelayed returns false when the handler's looper has quit, which is
            // how this method learns that stop ended the thread; on a first start, the
            // constructor's thread accepts the message.
            if (!mPrivateHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, INITIAL_DELAY)) {
                // The previous thread was ended by stop, so a new one is started.
                HandlerThread handlerThread = new HandlerThread("FixedIntervalComponentQuerier-" + mSensorComponent.getName());
                handlerThread.start();
                mPrivateHandler = new PrivateHandler(handlerThread);
                mPrivateHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, INITIAL_DELAY);
            }
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;
            mSensorComponent.stop(quinoaContext);
            mPrivateHandler.removeMessages(MESSAGE_WHAT);
            // Quitting ends the handler thread; the handler kept in mPrivateHandler then refuses
            // new messages until start replaces it.
            mPrivateHandler.getLooper().quit();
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
        return "FixedIntervalComponentQuerier{" +
                "mPollingInterval=" + mPollingInterval +
                ", mIsStarted=" + mIsStarted +
                ", mSensorComponent=" + mSensorComponent +
                '}';
    }
}
