/*
 * Keeps one process-wide client for the Places place-detection API and answers place requests with
 * current-place likelihoods. The constructor builds the client and starts connecting.
 * requestPlaces passes the stored client to connected. connected allows at most one request per 60
 * seconds, tracked in mLastRequest. A request that arrives sooner is dropped without calling its
 * callback. The result handler copies the likelihoods into a list, passes it to the message's
 * callback, logs any exception the callback throws and releases the buffer afterwards.
 */
package com.talvato.android.quinoa.lib.playservices.places;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.playservices.ISenseGoogleApiClientCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An implementation of {@link IPlacesClientHandler} that accesses the Google Places API via the {@link com.google.android.gms.common.api.GoogleApiClient}
 */
public class PlacesApiClient implements ISenseGoogleApiClientCallback<PlacesCallbackMessage>, IPlacesClientHandler, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final String TAG = "PlacesApiClient";

    private static PlacesApiClient sInstance;
    private static final Object mLock = new Object();
    private static final String LOG_NEW_LINE = "<br>";
    private static final Tracer TRACER = new Tracer("PlacesApiClient");

    private final QuinoaContext mContext;
    GoogleApiClient mClient;

    /**
     * Starts at the epoch, so the first request always passes the throttle check.
     */
    private Date mLastRequest = new Date(0);

    /**
     * Constructor.
     *
     * @param context Global Quinoa context
     */
    private PlacesApiClient(QuinoaContext context) {
        mContext = context;

        if (mClient == null) {
            GoogleApiClient.Builder builder = mContext.createGoogleApiClientBuilder();
            mClient = builder.addApi(Places.PLACE_DETECTION_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

            mClient.connect();
        }
    }

    /**
     * Gets a static instance of the Places API client
     *
     * @param context Global quinoa context
     * @return Places API client
     */
    public static PlacesApiClient getInstance(QuinoaContext context) {
        // Double-checked under mLock, so only the first caller's context is kept and later
        // contexts are ignored.
        if (sInstance == null) {
            synchronized (mLock) {
                if (sInstance == null) {
                    sInstance = new PlacesApiClient(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void requestPlaces(PlacesCallbackMessage message) {
        connected(mContext, mClient, message);
    }

    /**
     * Returns true once 60000 ms have passed since the last request. For example, a call 59000 ms
     * after the last request returns false.
     */
    private boolean askForRequest() {
        Date currentRequestDate = new Date();
        long currentTime = currentRequestDate.getTime();
        long diff = currentTime - mLastRequest.getTime();
        return (diff >= (TimeConstants.SECOND.numMs(60)));
    }

    @Override
    public void connected(QuinoaContext context, GoogleApiClient client, final PlacesCallbackMessage placesCallbackMessage) {
        if (askForRequest()) {
            // The timestamp is set when the request is issued, not when its result arrives. A
            // failed request still blocks new ones for 60 seconds.
            mLastRequest = new Date();
            // Passing a null filter asks for all current-place candidates.
            PendingResult<PlaceLikelihoodBuffer> result = Places.PlaceDetectionApi.getCurrentPlace(client, null);
            result.setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
                @Override
                public void onResult(PlaceLikelihoodBuffer likelyPlaces) {
                    // The entries come from the buffer that is released once the callback returns,
                    // so the callback should finish with them before returning.
                    List<PlaceLikelihood> likelihoods = new ArrayList<>();

                    for (PlaceLikelihood placeLikelihood : likelyPlaces) {
                        likelihoods.add(placeLikelihood);
                    }

                    // Catching here lets the finally block release the buffer even when the
                    // callback throws.
                    try {
                        placesCallbackMessage.getCallback().callback(likelihoods);
                    } catch (Exception e) {
                        TRACER.traceError(e);
                    } finally {
                        likelyPlaces.release();
                    }
                }
            });
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        TRACER.trace("onConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        TRACER.trace("onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        TRACER.trace("onConnectionFailed");
    }
}
