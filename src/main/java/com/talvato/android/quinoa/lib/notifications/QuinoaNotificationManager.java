package com.talvato.android.quinoa.lib.notifications;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Holds exactly one notification as five string keys in its own preferences file. Each save
 * overwrites all five keys.
 */
public class QuinoaNotificationManager {
    static final String NOTIFICATION_STORE = "QuinoaNotification";
    static final String NOTIFICATION_ID_KEY = "notification_id";
    static final String NOTIFICATION_TITLE_KEY = "notification_title";
    static final String NOTIFICATION_TEXT_KEY = "notification_text";
    static final String NOTIFICATION_TICKER_KEY = "notification_ticker";
    static final String NOTIFICATION_URL_KEY = "notification_url";

    private SharedPreferences mReader;

    public QuinoaNotificationManager(QuinoaContext quinoaContext) {
        mReader = quinoaContext.getSharedPreferences(NOTIFICATION_STORE);
    }

    /**
     * Saves a notification, or clears the stored one if the given notification is null
     *
     * @param quinoaNotification The notification to save
     * @return true if the data was saved successfully
     */
    public boolean saveNotification(QuinoaNotification quinoaNotification) {
        if (quinoaNotification != null) {
            return saveNotification(quinoaNotification.getId(), quinoaNotification.getTitle(), quinoaNotification.getText(),
                    quinoaNotification.getTicker(), quinoaNotification.getUrl());
        }
        // SharedPreferences treats putString with null as a remove. Saving null therefore clears
        // every key, and a later load returns a notification whose fields are all null.
        return saveNotification(null, null, null, null, null);
    }

    /**
     * Saves the various notification parameters
     *
     * @param id     The notification id
     * @param title  The notification title
     * @param text   The notification text
     * @param ticker The notification ticker
     * @param url    The notification url
     * @return true if the data was saved successfully
     */
    private boolean saveNotification(String id, String title, String text, String ticker, String url) {
        // A single editor and a single commit change all five keys together. The commit result is
        // returned.
        return mReader.edit()
                .putString(NOTIFICATION_ID_KEY, id)
                .putString(NOTIFICATION_TITLE_KEY, title)
                .putString(NOTIFICATION_TEXT_KEY, text)
                .putString(NOTIFICATION_TICKER_KEY, ticker)
                .putString(NOTIFICATION_URL_KEY, url)
                .commit();
    }

    /**
     * Loads the last known notification
     *
     * @return The QuinoaNotification or an empty one if no notification had been sent before
     */
    public QuinoaNotification loadNotification() {
        // Absent keys read as null. This method never returns null itself, so an empty store still
        // produces a QuinoaNotification object.
        String notificationId = mReader.getString(NOTIFICATION_ID_KEY, null);
        String notificationTitle = mReader.getString(NOTIFICATION_TITLE_KEY, null);
        String notificationText = mReader.getString(NOTIFICATION_TEXT_KEY, null);
        String notificationTicker = mReader.getString(NOTIFICATION_TICKER_KEY, null);
        String notificationUrl = mReader.getString(NOTIFICATION_URL_KEY, null);

        return new QuinoaNotification(notificationId, notificationTitle, notificationText, notificationTicker, notificationUrl);
    }
}
