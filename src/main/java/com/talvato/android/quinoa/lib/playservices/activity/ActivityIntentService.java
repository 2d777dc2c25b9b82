package com.talvato.android.quinoa.lib.playservices.activity;

import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.talvato.android.quinoa.lib.BaseIntentService;
import com.talvato.android.quinoa.lib.QuinoaContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the activity recognition results sent to its PendingIntent and passes each one to
 * every registered callback. Recognition runs while any callback is registered.
 */
public class ActivityIntentService extends BaseIntentService {

    private static final List<IActivityIntentServiceCallback> sCallbacks = new ArrayList<>();

    public ActivityIntentService() {
        super("ActivityIntentService");
    }

    public static synchronized void start(QuinoaContext context, long detectionInterval,
                                          IActivityIntentServiceCallback callback, IActivityClientHandler clientHandler) {
        sCallbacks.remove(callback);
        sCallbacks.add(callback);
        clientHandler.startMonitoringActivity(detectionInterval);
    }

    public static synchronized void stop(QuinoaContext context, IActivityIntentServiceCallback callback,
                                         IActivityClientHandler clientHandler) {
        sCallbacks.remove(callback);
        if (sCallbacks.isEmpty()) {
            clientHandler.stopMonitoringActivity();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            List<IActivityIntentServiceCallback> callbacks;
            synchronized (ActivityIntentService.class) {
                callbacks = new ArrayList<>(sCallbacks);
            }
            for (IActivityIntentServiceCallback callback : callbacks) {
                callback.onActivityUpdated(result);
            }
        }
    }
}
