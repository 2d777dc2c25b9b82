/*
 * Persists three SDK flags (started, active, permanently stopped) in the SharedPreferences named
 * by SDK_STORE, obtained through QuinoaContext's multi-process accessor. Each setter commits
 * synchronously and returns whether the commit succeeded.
 */
package com.talvato.android.quinoa.lib;

import android.content.SharedPreferences;

public class SdkManager {
    static final String PERMANENT_STOP_KEY = "permanently_stopped";
    static final String SDK_ACTIVE_KEY = "sdk_active";
    static final String SDK_STARTED_KEY = "sdk_started";
    static final String SDK_STORE = "QuinoaSdk";
    private SharedPreferences mReader;

    public SdkManager(QuinoaContext context) {
        this.mReader = context.getMultiProcessSharedPreferences(SDK_STORE);
    }

    public boolean setSdkStarted(boolean started) {
        SharedPreferences.Editor writer = this.mReader.edit();
        writer.putBoolean(SDK_STARTED_KEY, started);
        return writer.commit();
    }

    public boolean isSdkStarted() {
        // Defaults to true when never written, so a fresh install is treated as started and
        // restart will attempt a start.
        return this.mReader.getBoolean(SDK_STARTED_KEY, true);
    }

    public boolean setSdkActive(Boolean active) {
        SharedPreferences.Editor writer = this.mReader.edit();
        // A null argument removes the key, so isSdkActive falls back to its default of true.
        if (active != null) {
            writer.putBoolean(SDK_ACTIVE_KEY, active.booleanValue());
        } else {
            writer.remove(SDK_ACTIVE_KEY);
        }
        return writer.commit();
    }

    public boolean isSdkActive() {
        return this.mReader.getBoolean(SDK_ACTIVE_KEY, true);
    }

    public boolean setPermanentlyStopped(boolean value) {
        SharedPreferences.Editor writer = this.mReader.edit();
        writer.putBoolean(PERMANENT_STOP_KEY, value);
        return writer.commit();
    }

    public boolean isPermanentlyStopped() {
        // Defaults to false: a user stays opted in until setPermanentlyStopped(true) is stored.
        return this.mReader.getBoolean(PERMANENT_STOP_KEY, false);
    }
}
