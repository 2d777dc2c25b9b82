/*
 * Stand-in for the Flurry analytics agent (not served): sends nothing.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    public static void onPageView() {
    }

    public static void logEvent(String eventId) {
    }

    public static void onError(String errorId, String message, String errorClass) {
    }
}
