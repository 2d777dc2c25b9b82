/*
 * Handles a tap on the notification posted by NotificationCheckerReceiver. It reads the survey URL
 * and notification id from the extras that receiver put in the intent, and opens the URL with user
 * and app query params in a browser. It then broadcasts NOTIFICATION_CLICKED to clients and
 * records a clicked event through the base class's saveAndLogEventAction.
 */
package com.talvato.android.quinoa.lib.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.UserDataManager;

public class ClickNotificationReceiver extends BaseNotificationReceiver {
    private static final Tracer TRACER = new Tracer("ClickNotificationReceiver");

    public ClickNotificationReceiver() {
        super("ClickNotificationReceiver");
    }

    @Override
    public void receive(Context context, Intent intent) {
        TRACER.trace("Notification clicked");

        String urlToOpen = intent.getStringExtra(NotificationCheckerReceiver.EXTRA_SURVEY_URL);
        urlToOpen = appendParamsToUrl(context, urlToOpen);
        Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
        // A receiver has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is required to
        // start the browser activity from this context.
        openBrowser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(openBrowser);

        notifyClients(context, "com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CLICKED");

        QuinoaContext quinoaContext = new QuinoaContext(context);
        String notificationId = intent.getStringExtra(NotificationCheckerReceiver.EXTRA_NOTIFICATION_ID);
        // The event is recorded after the browser is launched and the broadcast is sent.
        saveAndLogEventAction(quinoaContext, notificationId, QuinoaNotificationEvent.ACTION_CLICKED);
    }

    /**
     * Adds the required query params to the notification's url
     *
     * @param context The context
     * @param url     The Notification's url
     * @return The Notification's url with the added query params appended to it
     */
    protected String appendParamsToUrl(Context context, String url) {
        QuinoaContext quinoaContext = new QuinoaContext(context);
        String userId = getUserId(quinoaContext);
        String appId = quinoaContext.getAppId();
        return url + "?user_id=" + userId + "&app_id=" + appId + "&p=2";
    }

    /**
     * Builds a new UserDataManager on each call and reads the current user id from it.
     */
    private String getUserId(QuinoaContext quinoaContext) {
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        return userDataManager.getUserId();
    }
}
