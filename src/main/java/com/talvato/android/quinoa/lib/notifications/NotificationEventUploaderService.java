package com.talvato.android.quinoa.lib.notifications;

import android.os.Bundle;

import com.google.android.gms.gcm.TaskParams;
import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.UserDataManager;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.helpers.QueryParamsInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GCM task that uploads one notification event as a GET request. The event is removed from local
 * storage only after a successful response.
 */
public class NotificationEventUploaderService extends BaseGcmTaskService {
    public static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    public static final String EXTRA_EVENT_ACTION_ID = "extra_event_action_id";
    public static final String EXTRA_EVENT_TIMESTAMP = "extra_event_timestamp";

    /**
     * The QuinoaContext used for obtaining references to various managers and data sources
     */
    private QuinoaContext mQuinoaContext;

    /**
     * mQuinoaContext is set in runTask instead. Because of that, getQuinoaUserId, getAppId,
     * getQuinoaContext and getNotificationEventsManager work only after runTask has started.
     */
    @Override
    public void initializeTask(QuinoaContext quinoaContext) {

    }

    @Override
    public int runTask(TaskParams taskParams) {

        // retrieve the context for obtaining references to various managers and data sources
        mQuinoaContext = new QuinoaContext(getApplicationContext());

        Bundle extras = taskParams.getExtras();
        QuinoaNotificationEvent notificationEvent = getNotificationEventFromBundle(extras);
        Response response = executeRequest(notificationEvent);
        // A null response means an exception was thrown. A non-2xx response also counts as a
        // failure.
        boolean isSuccessful = (response != null && response.isSuccessful());
        if (isSuccessful) {
            getNotificationEventsManager().removeNotificationEvent(notificationEvent);
        }
        // On failure the event stays stored, so the next checker run schedules it again.
        return isSuccessful ? 0 : 2;
    }

    /**
     * Missing extras fall back to Bundle defaults: null id, action 0, timestamp 0.
     */
    private QuinoaNotificationEvent getNotificationEventFromBundle(Bundle extras) {
        String notificationId = extras.getString(EXTRA_NOTIFICATION_ID);
        int actionId = extras.getInt(EXTRA_EVENT_ACTION_ID);
        long timeStamp = extras.getLong(EXTRA_EVENT_TIMESTAMP);
        return new QuinoaNotificationEvent(notificationId, actionId, timeStamp);
    }

    /**
     * Obtains the user id
     *
     * @return The user id for the user
     */
    protected String getQuinoaUserId() {
        UserDataManager userDataManager = new UserDataManager(mQuinoaContext);
        return userDataManager.getUserId();
    }

    /**
     * Obtains the app id
     *
     * @return The app id
     */
    protected String getAppId() {
        return mQuinoaContext.getAppId();
    }

    /**
     * Builds the url in which to upload the data
     *
     * @return The url in which to upload the data
     */
    protected HttpUrl buildUrl(QuinoaNotificationEvent notificationEvent) {
        // Example query: ?p=2&ts=1500000000000&act=2&nid=abc. addQueryParameter encodes each
        // value.
        HttpUrl parsed = HttpUrl.parse(getBaseUrl());
        HttpUrl.Builder builder = parsed.newBuilder();
        builder.addQueryParameter("p", "2");
        builder.addQueryParameter("ts", String.valueOf(notificationEvent.getEventTimestamp()));
        builder.addQueryParameter("act", String.valueOf(notificationEvent.getActionId()));
        builder.addQueryParameter("nid", notificationEvent.getNotificationId());
        return builder.build();
    }

    /**
     * Obtains the base url for the upload of notification events
     *
     * @return The base url for the upload of notification events
     */
    protected String getBaseUrl() {
        return QuinoaSettingsManager.getInstance().getNotificationEventUploadEndpoint();
    }

    protected QuinoaNotificationEventsManager getNotificationEventsManager() {
        return new QuinoaNotificationEventsManager(mQuinoaContext);
    }

    /**
     * Executes the HTTP request
     *
     * @param notificationEvent The notification event to upload
     * @return a Response object from the request, or null if it failed
     */
    protected Response executeRequest(QuinoaNotificationEvent notificationEvent) {
        Response response = null;

        HttpUrl url = buildUrl(notificationEvent);
        tracer.trace("Uploading notification event to url " + url);

        try {
            OkHttpClient OkHttpClient = getOkHttpClient();

            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();

            response = OkHttpClient
                    .newCall(request)
                    .execute();

            tracer.trace("HTTP Code is " + response.code());
            // string() reads and closes the body, so the returned response has no readable body.
            // Callers only use isSuccessful().
            tracer.trace("Body " + response.body().string());
        } catch (Exception e) {
            getHttpExceptionHandler().handle(tracer, e);
            response = null;
        }
        return response;
    }

    /**
     * Creates a default OkHttpClient with an added interceptor for adding the required query params
     *
     * @return a client to use in the data upload request
     */
    protected OkHttpClient getOkHttpClient() {
        // Builds a new client on each call from the shared singleton. newBuilder shares the
        // singleton's connection pool and dispatcher, and the interceptor adds the user's query
        // params.
        return OkHttpSingleton.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(new QueryParamsInterceptor(getQuinoaContext(), getQuinoaUserId()))
                .build();
    }

    HttpExceptionHandler getHttpExceptionHandler() {
        return new HttpExceptionHandler();
    }

    QuinoaContext getQuinoaContext() {
        return mQuinoaContext;
    }
}
