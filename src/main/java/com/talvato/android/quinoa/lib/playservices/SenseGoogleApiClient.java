/*
 * Runs Google API work on a dedicated HandlerThread. Each message posted with send is handled
 * there in arrival order. When no client exists, a GoogleApiClient is built for the configured
 * APIs and connected, and the message is later handed, with the live client, to every registered
 * callback. Messages that arrive while a connection is pending are queued and posted again once
 * onConnected, onConnectionSuspended or onConnectionFailed fires. mCurrentMessage and
 * mGoogleApiClient are shared between handleMessage and those connection callbacks, which is how
 * onConnected knows which message it was connecting for.
 */
package com.talvato.android.quinoa.lib.playservices;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.talvato.android.quinoa.lib.ContinuousEventsService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.GenericEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SenseGoogleApiClient<TMessage> extends Handler implements ISenseGoogleApiClient<TMessage>,  GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    //member objects
    private final List<ISenseGoogleApiClientCallback> mCallbacks = new ArrayList<ISenseGoogleApiClientCallback>();
    private final QuinoaContext mContext;
    private final Tracer mTracer;
    /**
     * Null when no connection exists. doConnect sets it, cleanup always clears it, and
     * handleMessage chooses its branch from whether it is connected or connecting.
     */
    private GoogleApiClient mGoogleApiClient;
    private final Api[] mApis;

    /**
     * The message being worked on; onConnected hands it to the callbacks once the pending
     * connection opens. Every handled message overwrites it, even when no connection is made,
     * except one held back while a connection is still pending.
     */
    private TMessage mCurrentMessage;

    /**
     * Messages that arrived while a connection was pending; they are sent again once it opens or fails.
     */
    private final List<TMessage> mPendingMessages = new ArrayList<TMessage>();

    /**
     * Incremented each time handleMessage starts a connection and decremented in each cleanup. The
     * value is only written to trace lines.
     */
    private final AtomicInteger mDoingWorkCounter = new AtomicInteger(0);

    private SenseGoogleApiClient(QuinoaContext context, HandlerThread handlerThread, String tracePrefix, Api... apis ) {
        super(handlerThread.getLooper());
        mContext = context;
        mTracer = new Tracer("SenseGoogleApiClient " + tracePrefix);
        mApis = apis;
    }


    /**
     * The thread is started before the handler is constructed because a HandlerThread has a looper
     * only once it runs. Any failure is traced and rethrown as a RuntimeException carrying only
     * the exception's text.
     */
    protected static <TMessage> SenseGoogleApiClient<TMessage> create(QuinoaContext context, String tracePrefix, Api... apis ) {
        try {
            HandlerThread handlerThread = new HandlerThread(tracePrefix);
            handlerThread.start();
            SenseGoogleApiClient<TMessage> senseGoogleApiClient = new SenseGoogleApiClient<TMessage>(context, handlerThread, tracePrefix, apis);
            return senseGoogleApiClient;
        } catch (Exception exception) {
            new Tracer("SenseGoogleApiClient").traceError(exception);
            throw new RuntimeException(exception.toString());
        }
    }

    @Override
    public void send(TMessage message) {
        Message handleable = new Message();
        handleable.obj = message;
        this.sendMessage(handleable);
    }

    @Override
    public void addCallback(ISenseGoogleApiClientCallback iSenseGoogleApiClientCallback) {
        mCallbacks.add(iSenseGoogleApiClientCallback);
    }

    /**
     * Stores the message first so onConnected can deliver it once the asynchronous connect
     * completes. With no context or no APIs it returns before building anything, leaving
     * mGoogleApiClient null, so the next message tries to connect again.
     */
    private void doConnect(TMessage message) {
        mCurrentMessage = message;

        mTracer.trace("Connecting: " + mCurrentMessage.toString());

        if (mContext == null) {
            mTracer.trace("Context missing!");
            return;
        }
        if (mApis.length == 0) {
            mTracer.trace("Apis are empty");
            return;
        }

        mTracer.trace("Building GoogleApiClient");

        GoogleApiClient.Builder builder = mContext.createGoogleApiClientBuilder();
        for (Api api : mApis) {
            builder = builder.addApi(api);
        }

        mGoogleApiClient = builder.addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        mGoogleApiClient.connect();
    }

    private void doProcessConnected(TMessage message) {
        mCurrentMessage = message;
        mTracer.trace("Processing: " + mCurrentMessage.toString());
        for(ISenseGoogleApiClientCallback<TMessage> senseGoogleApiClientCallback : mCallbacks) {
            senseGoogleApiClientCallback.connected(mContext, mGoogleApiClient, message);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        mTracer.trace("GoogleApiClient onConnected");
        // A callback that throws stops the remaining callbacks for this message, but the catch
        // still lets the queued messages be posted again.
        try {
            for(ISenseGoogleApiClientCallback<TMessage> senseGoogleApiClientCallback : mCallbacks) {
                senseGoogleApiClientCallback.connected(mContext, mGoogleApiClient, mCurrentMessage);
            }
        } catch (Exception exception) {
            mTracer.traceError(exception);
        }
        resendPendingMessages();
    }

    /**
     * Each queued message goes back through handleMessage instead of being handled inline, so it
     * takes whichever branch the client state now allows. The lock is the same one handleMessage
     * takes when queueing.
     */
    private void resendPendingMessages() {
        synchronized (mPendingMessages) {
            for (TMessage pending : mPendingMessages) {
                send(pending);
            }
            mPendingMessages.clear();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        mTracer.trace("LocationClient: Connection suspended.  cause: " + cause);
        Map<String, String> details = new HashMap<String, String>();
        details.put("cause", String.valueOf(cause));
        logError(SensorEventType.GOOGLE_CLIENT_CONNECTION_SUSPENDED, details);
        // Cleanup nulls the client, so the first message posted again starts a fresh connection.
        // Later ones queue again if that connection is still pending.
        cleanup();
        resendPendingMessages();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        mTracer.trace("LocationClient: Connection failed.  ConnectionResult: " + connectionResult.toString());
        Map<String, String> details = new HashMap<String, String>();
        details.put("error_message", connectionResult.getErrorMessage());
        logError(SensorEventType.GOOGLE_CLIENT_CONNECTION_FAILED, details);
        cleanup();
        resendPendingMessages();
    }

    /**
     * The finally nulls the client even when disconnect throws, so the next message takes the
     * connect branch.
     */
    private void cleanup() {
        try {
            mTracer.trace("slc_counter - cleaning up: " + mDoingWorkCounter.decrementAndGet());
            mTracer.trace("message delivered: " + mCurrentMessage.toString());
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mTracer.trace("Disconnecting google api client");
                mGoogleApiClient.disconnect();
            }
        } catch (Exception e) {
            mTracer.traceError(e);
        } finally {
            mGoogleApiClient = null;
        }
    }


    /**
     * Chooses by client state: connected means deliver now, connecting means queue, and anything
     * else means build and connect. Example: A and B are posted while idle. A starts a connection
     * and B is queued. onConnected delivers A and posts B again, and B is then delivered on the
     * open connection, followed by cleanup if the continuous events service is not running.
     */
    @Override
    public void handleMessage(Message msg) {
        TMessage message = (TMessage) msg.obj;
        mTracer.trace("Handle Message: " + message);
        try {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                doProcessConnected(message);
                // keep the connection open while the continuous events service is running
                if (!ContinuousEventsService.isRunning())
                    cleanup();
            } else if (mGoogleApiClient != null && mGoogleApiClient.isConnecting()) {
                synchronized (mPendingMessages) {
                    mPendingMessages.add(message);
                }
            } else {
                mTracer.trace("slc_counter - connecting: " + mDoingWorkCounter.incrementAndGet());
                doConnect(message);
            }
        } catch (Exception e) {
            mTracer.traceError(e);
        }
    }


    /**
     * Adds the current message's text under asked_by when it is non-empty, which changes the
     * caller's map, then logs an event stamped with the current time. Failures are only traced, so
     * the connection callbacks still go on to clean up and post queued messages again.
     */
    private void logError(SensorEventType sensorEventType, Map<String, String> values) {
        try {
            VisitDetector controller = VisitDetectorBuilder.build(mContext);
            String currentMsgString = mCurrentMessage != null ? mCurrentMessage.toString() : "";
            if (!TextUtils.isEmpty(currentMsgString)) {
                values.put("asked_by", currentMsgString);
            }

            controller.logEvent(new GenericEventItem(new Date(), sensorEventType, values));
        } catch (Exception e) {
            mTracer.traceError(e);
        }
    }
}
