/*
 * Bridges activity recognition results from ActivityIntentService to registered callbacks. The
 * public start and stop get an IActivityClientHandler from SenseGoogleApiFactory and delegate to
 * protected overloads that accept any handler. mIsStarted turns repeated calls into no-ops. After
 * start, the service calls onActivityUpdated with each result. Each result becomes one
 * ActivityEventItem, stamped with the current time and the app context's correlation data, and is
 * sent to every callback.
 */
package com.talvato.android.quinoa.lib.components.activity;

import android.support.annotation.VisibleForTesting;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorComponentStatus;
import com.talvato.android.quinoa.lib.components.SensorComponentType;
import com.talvato.android.quinoa.lib.playservices.SenseGoogleApiFactory;
import com.talvato.android.quinoa.lib.playservices.activity.ActivityIntentService;
import com.talvato.android.quinoa.lib.playservices.activity.IActivityClientHandler;
import com.talvato.android.quinoa.lib.playservices.activity.IActivityIntentServiceCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Produces activity recognition events.
 */
public class ActivityEventProducer implements ISensorEventProducer, IActivityIntentServiceCallback {

    private static final Tracer TRACER = new Tracer("ActivityEventProducer");
    /**
     * Plain list: an add or remove during the loop in onActivityUpdated makes it throw
     * ConcurrentModificationException, which the catch there traces.
     */
    private final List<ISensorEventCallback> mEventCallbacks = new ArrayList<ISensorEventCallback>();
    private final AppContext mAppContext;
    /**
     * Passed unchanged to ActivityIntentService.start on each start.
     */
    private final long mDetectionInterval;
    private boolean mIsStarted = false;

    public ActivityEventProducer(AppContext appContext, long detectionInterval) {
        mAppContext = appContext;
        mDetectionInterval = detectionInterval;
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
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "Activity";
    }

    @Override
    public void start(QuinoaContext context) {
        // A new factory and handler are obtained on each call; the protected overload lets a
        // caller supply its own handler instead.
        IActivityClientHandler activityClientHandler = new SenseGoogleApiFactory()
                .getActivityClientHandler(context);
        start(context, activityClientHandler);
    }

    @Override
    public void stop(QuinoaContext context) {
        IActivityClientHandler activityClientHandler = new SenseGoogleApiFactory()
                .getActivityClientHandler(context);
        stop(context, activityClientHandler);
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.ACTIVITY;
    }

    protected void start(QuinoaContext context, IActivityClientHandler activityClientHandler) {
        if (!mIsStarted) {
            mIsStarted = true;
            TRACER.trace("start");
            // Passes this as the callback, so results arrive through onActivityUpdated.
            ActivityIntentService.start(context, mDetectionInterval, this, activityClientHandler);
        }
    }

    protected void stop(QuinoaContext context, IActivityClientHandler activityClientHandler) {
        if (mIsStarted) {
            mIsStarted = false;
            TRACER.trace("stop");
            ActivityIntentService.stop(context, this, activityClientHandler);
        }
    }

    @Override
    public void onActivityUpdated(ActivityRecognitionResult activityRecognitionResult) {
        try {
            // One item is shared by all callbacks, unlike the accelerometer producer, which builds
            // one per callback.
            ActivityEventItem activityEventItem = new ActivityEventItem(new Date(),
                    activityRecognitionResult,
                    mAppContext.getCorrelationId(),
                    mAppContext.getParentCorrelationId(),
                    mAppContext.getVisitId());
            for(ISensorEventCallback callback : mEventCallbacks) {
                callback.onEventOccured(this, activityEventItem);
            }
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ActivityEventProducer{");
        sb.append("mAppContext=").append(mAppContext);
        sb.append(", mEventCallbacks=").append(mEventCallbacks);
        sb.append(", mDetectionInterval=").append(mDetectionInterval);
        sb.append(", mIsStarted=").append(mIsStarted);
        sb.append('}');
        return sb.toString();
    }

    @VisibleForTesting
    long getDetectionInterval() {
        return mDetectionInterval;
    }

}
