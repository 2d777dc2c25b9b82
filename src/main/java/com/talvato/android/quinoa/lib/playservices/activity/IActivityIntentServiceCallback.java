package com.talvato.android.quinoa.lib.playservices.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

/**
 * Told each activity recognition result.
 */
public interface IActivityIntentServiceCallback {
    void onActivityUpdated(ActivityRecognitionResult result);
}
