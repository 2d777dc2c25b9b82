/*
 * A plain class of static helpers over the default shared preferences, not an Activity. Each
 * enable method writes one boolean under its key, and each get method reads it back with its own
 * default. Both go through put and get, so every setting lives in the same preference file.
 */
package com.garsaza.superdupermms.mms.ui;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The messaging settings the setup screen shows, kept in the default shared preferences.
 */
public class MessagingPreferenceActivity {

    /**
     * These key strings are what is stored; changing one makes its saved value unreachable.
     */
    public static final String NOTIFICATION_ENABLED = "pref_key_enable_notifications";
    public static final String QUICKMESSAGE_ENABLED = "pref_key_quickmessage";
    public static final String QM_LOCKSCREEN_ENABLED = "pref_key_qm_lockscreen";
    public static final String QM_CLOSE_ALL_ENABLED = "pref_key_close_all";
    public static final String QM_DARK_THEME_ENABLED = "pref_dark_theme";

    public static void enableNotifications(boolean enabled, Context context) {
        put(context, NOTIFICATION_ENABLED, enabled);
    }

    public static void enableQuickMessage(boolean enabled, Context context) {
        put(context, QUICKMESSAGE_ENABLED, enabled);
    }

    public static void enableQmLockscreen(boolean enabled, Context context) {
        put(context, QM_LOCKSCREEN_ENABLED, enabled);
    }

    public static void enableQmCloseAll(boolean enabled, Context context) {
        put(context, QM_CLOSE_ALL_ENABLED, enabled);
    }

    public static void enableQmDarkTheme(boolean enabled, Context context) {
        put(context, QM_DARK_THEME_ENABLED, enabled);
    }

    public static boolean getNotificationEnabled(Context context) {
        // Notifications default to on, while the quick-message settings below all default to off.
        return get(context, NOTIFICATION_ENABLED, true);
    }

    public static boolean getQuickMessageEnabled(Context context) {
        return get(context, QUICKMESSAGE_ENABLED, false);
    }

    public static boolean getQmLockscreenEnabled(Context context) {
        return get(context, QM_LOCKSCREEN_ENABLED, false);
    }

    public static boolean getQmCloseAllEnabled(Context context) {
        return get(context, QM_CLOSE_ALL_ENABLED, false);
    }

    public static boolean getQmDarkThemeEnabled(Context context) {
        return get(context, QM_DARK_THEME_ENABLED, false);
    }

    private static void put(Context context, String key, boolean enabled) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, enabled).apply();
    }

    private static boolean get(Context context, String key, boolean defaultValue) {
        // Returns defaultValue when the key is unset; a stored non-boolean under the key makes
        // getBoolean throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
