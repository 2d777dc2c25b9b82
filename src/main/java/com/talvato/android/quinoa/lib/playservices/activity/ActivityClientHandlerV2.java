/*
 * Singleton that turns activity recognition start and stop requests into ActivityCallbackMessage
 * objects sent to a SenseGoogleApiClient for ActivityRecognition.API. As that client's callback,
 * it runs each message once a connection is open. Start requests register a PendingIntent for
 * ActivityIntentService at the message's interval, and stop requests remove updates for a
 * PendingIntent built the same way. mLastMessage records the last message run and gates
 * STOP_IF_NOT_STARTED both when it is requested and when it runs.
 */
package com.talvato.android.quinoa.lib.playservices.activity;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.playservices.ISenseGoogleApiClient;
import com.talvato.android.quinoa.lib.playservices.ISenseGoogleApiClientCallback;
import com.talvato.android.quinoa.lib.playservices.SenseGoogleApiFactory;

import java.util.HashMap;
import java.util.Map;

public class ActivityClientHandlerV2 implements IActivityClientHandler, ISenseGoogleApiClientCallback<ActivityCallbackMessage> {

    //static Logic
    private static final Tracer TRACER = new Tracer("ActivityClientHandlerV2");
    private static ActivityClientHandlerV2 sInstance;
    private static Object sLock = new Object();

    /**
     * The context is checked and used only by the call that creates the instance. Later calls
     * return that instance whatever context they pass.
     */
    public static IActivityClientHandler getInstance(QuinoaContext context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    if (context == null) throw new RuntimeException("Context cannot be null");
                    sInstance = new ActivityClientHandlerV2(context);
                }
            }
        }
        return sInstance;
    }

    //member objects
    private final ISenseGoogleApiClient<ActivityCallbackMessage> mSenseGoogleApiClient;
    /**
     * Null until connected runs the first message. It is set after every type, including STOP, so
     * once any message has run, STOP_IF_NOT_STARTED is no longer sent or acted on.
     */
    private ActivityCallbackMessage mLastMessage = null;
    private final QuinoaContext mContext;

    private ActivityClientHandlerV2(QuinoaContext context) {
        mContext = context;
        SenseGoogleApiFactory googleApiFactory = new SenseGoogleApiFactory();
        mSenseGoogleApiClient = googleApiFactory.getSenseGoogleApiClient(context, "ActivityClientHandlerV2", ActivityRecognition.API);
        // Registering here makes connected receive every message this handler sends, once the
        // client has a connection.
        mSenseGoogleApiClient.addCallback(this);
    }

    @Override
    public void startMonitoringActivity(long detectionInterval) {
        TRACER.trace("START monitoring requested, detection interval: " + detectionInterval);
        mSenseGoogleApiClient.send(new ActivityCallbackMessage(detectionInterval));
    }

    @Override
    public void stopMonitoringActivity() {
        TRACER.trace("STOP monitoring requested");
        mSenseGoogleApiClient.send(ActivityCallbackMessage.STOP);
    }

    @Override
    public void stopMonitoringActivityIfNotStarted() {
        // Checked on the caller's thread at request time. A START sent but not yet run still
        // leaves this null, so removeActivityUpdateIfNotStarted checks again when the message
        // runs.
        if (mLastMessage == null) {
            mSenseGoogleApiClient.send(ActivityCallbackMessage.STOP_IF_NOT_STARTED);
            TRACER.trace("STOP_IF_NOT_STARTED requested and sent");
        }
    }

    @Override
    public void connected(QuinoaContext context, GoogleApiClient googleApiClient, ActivityCallbackMessage callbackMessage) {
        TRACER.trace(callbackMessage.getConnectType().toString());
        switch (callbackMessage.getConnectType()) {
            case START:
                requestActivityUpdates(googleApiClient, callbackMessage); break;
            case STOP:
                removeActivityUpdates(googleApiClient); break;
            case STOP_IF_NOT_STARTED:
                removeActivityUpdateIfNotStarted(googleApiClient); break;
            default:
                // Unknown types remove activity updates rather than leaving a registration active.
                TRACER.trace("ClientConnectType is unknown, shutting down just in case. ConnectType: " + callbackMessage.getConnectType());
                ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(googleApiClient, buildIntentForActivity());
        }
        mLastMessage = callbackMessage;
    }

    private void requestActivityUpdates(GoogleApiClient googleApiClient, ActivityCallbackMessage callbackMessage) {
        Map<String, Object> details = new HashMap<String, Object>();
        callbackMessage.appendDetails(details);

        // The interval comes from the START message. The PendingIntent is built the same way as
        // for removal, so a later STOP names the same target.
        ActivityRecognition.ActivityRecognitionApi
                .requestActivityUpdates(googleApiClient, callbackMessage.getInterval(),
                        buildIntentForActivity());
    }

    private void removeActivityUpdates(GoogleApiClient googleApiClient) {
        Map<String, Object> details = new HashMap<String, Object>();
        details.put("request_type", ClientConnectType.STOP.statusId);
        ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(googleApiClient, buildIntentForActivity());
    }

    private void removeActivityUpdateIfNotStarted(GoogleApiClient googleApiClient) {
        if (mLastMessage == null) {
            Map<String, Object> details = new HashMap<String, Object>();
            details.put("request_type", ClientConnectType.STOP_IF_NOT_STARTED.statusId);
            ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(googleApiClient, buildIntentForActivity());
        }
    }

    /**
     * Builds a PendingIntent for ActivityIntentService through the context. Request and removal
     * both call this, so both refer to the same service.
     */
    private PendingIntent buildIntentForActivity() {
        PendingIntent activityRecognitionPendingIntent = mContext.createPendingIntent(ActivityIntentService.class);

        return activityRecognitionPendingIntent;
    }
}
