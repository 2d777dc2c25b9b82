/*
 * Stand-in for the bundled location-analytics SDK's agent (not served): registerApp keeps the
 * app key in the SDK's preferences and starts nothing.
 */
package com.almeren.client.android.persistent;

import android.content.Context;

public class PlacedAgent {
    public static void registerApp(Context context, String appKey) {
        context.getSharedPreferences("com.almeren.client.android", Context.MODE_PRIVATE).edit().putString("appKey", appKey).apply();
    }
}
