package com.valretor.superdupermm;

import android.app.IntentService;
import android.content.Intent;

import com.valretor.superdupersmsmanager.utils.Utils;

public class RespondService extends IntentService {
    private static final String TAG = "RespondService";

    public RespondService() {
        super("RespondService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // We can only respond to this intent if we are the default sms app,
        // so if we're not then just ignore the intent.
        if (!Utils.hasJellyBeanMR2() || !Utils.isDefaultSmsApp(this)) {
            return;
        }

        final String action = intent.getAction();

        if ("android.intent.action.RESPOND_VIA_MESSAGE".equals(action)) {
        }
    }
}
