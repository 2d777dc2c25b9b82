/*
 * Persists a set of QuinoaNotificationEvent objects as a single JSON array string under one
 * SharedPreferences key. Each add or remove reads the whole set, changes it and writes it all
 * back. Two of these calls running at once can overwrite each other's change.
 */
package com.talvato.android.quinoa.lib.notifications;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.QuinoaContext;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class QuinoaNotificationEventsManager {
    static final String NOTIFICATION_EVENTS_STORE = "QuinoaNotificationEvents";
    static final String NOTIFICATION_EVENTS_KEY = "notification_events";

    private SharedPreferences mReader;

    public QuinoaNotificationEventsManager(QuinoaContext quinoaContext) {
        mReader = quinoaContext.getSharedPreferences(NOTIFICATION_EVENTS_STORE);
    }

    public HashSet<QuinoaNotificationEvent> getAllNotificationEvents() {
        return loadSet();
    }

    /**
     * An event equal in id, action and timestamp to one already stored is kept only once.
     */
    public void saveNotificationEvent(QuinoaNotificationEvent notificationEvent) {
        HashSet<QuinoaNotificationEvent> notificationEventHashSet = loadSet();
        notificationEventHashSet.add(notificationEvent);
        saveSet(notificationEventHashSet);
    }

    /**
     * Removing an event that is not stored rewrites the same set unchanged.
     */
    public void removeNotificationEvent(QuinoaNotificationEvent notificationEvent) {
        HashSet<QuinoaNotificationEvent> newNotificationEventHashSet = loadSet();

        newNotificationEventHashSet.remove(notificationEvent);
        saveSet(newNotificationEventHashSet);
    }

    private HashSet<QuinoaNotificationEvent> loadSet() {
        // A missing key defaults to "[]", so a fresh store yields an empty set rather than null.
        String jsonNotificationEvents = mReader.getString(NOTIFICATION_EVENTS_KEY, "[]");
        Type setType = new TypeToken<Set<QuinoaNotificationEvent>>() {
        }.getType();
        return GlobalGson.INSTANCE.fromJson(jsonNotificationEvents, setType);
    }

    private void saveSet(HashSet<QuinoaNotificationEvent> setToSave) {
        String jsonNotificationEvents = GlobalGson.INSTANCE.toJson(setToSave);
        // commit writes synchronously, so the set is on disk before this method returns.
        mReader.edit().putString(NOTIFICATION_EVENTS_KEY, jsonNotificationEvents).commit();
    }
}
