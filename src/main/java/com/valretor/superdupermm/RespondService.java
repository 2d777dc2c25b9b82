/*
 * Handles respond-via-message requests in the background by sending the extra text as SMS to every
 * recipient listed in the intent's data URI. It acts only when Utils.hasJellyBeanMR2 holds and
 * this app is the default SMS app, and it silently drops requests with empty text or no data.
 */
package com.valretor.superdupermm;

import android.app.IntentService;
import android.content.Intent;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.valretor.superdupersmsmanager.SDSmsManagerApp;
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
            // the text goes to each recipient of the sms:/smsto: data, as the quick response the user picked
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (TextUtils.isEmpty(text) || intent.getData() == null) {
                return;
            }
            SmsManager smsManager = SDSmsManagerApp.getSmsManager();
            // The scheme-specific part may list several recipients split by commas or semicolons;
            // for example, "a, b" gives "a" and " b", which trim turns into "b". Each recipient
            // gets the text divided into SMS-sized parts, with no sent or delivery intents, so no
            // status comes back.
            for (String recipient : intent.getData().getSchemeSpecificPart().split("[,;]")) {
                smsManager.sendMultipartTextMessage(recipient.trim(), null, smsManager.divideMessage(text), null, null);
            }
        }
    }
}
