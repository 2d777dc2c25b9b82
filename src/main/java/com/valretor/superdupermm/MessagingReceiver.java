/*
 * Routes incoming SMS and MMS broadcasts to MessagingService by starting it wakefully, after
 * rewriting each intent's action to a RECEIVE_SMS or RECEIVE_MMS value. On KitKat and later, SMS
 * deliver, the custom action and WAP push are handled only while the app is the default SMS app,
 * and SMS_RECEIVED is handled otherwise. Earlier platforms use SMS_RECEIVED and WAP_PUSH_RECEIVED.
 */
package com.valretor.superdupermm;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.utils.Utils;

import me.cyveno.app.R;

public class MessagingReceiver extends WakefulBroadcastReceiver {

    public static final String TAG = "MessagingReceiver";

    /**
     * Built on the first broadcast from the package name plus a resource suffix, then cached in a
     * static field for the rest of the process.
     */
    public static String sdmmAction;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (sdmmAction == null) {
            sdmmAction = context.getPackageName() + context.getString(R.string.sdmm_intent_filter_suffix);
        }

        String action = (intent == null) ? null : intent.getAction();

        Log.w(TAG, "************* MessagingReceiver processing SMS/MMS using package: " +
                SDSmsManagerApp.getScanManager().getPreferredMessagingApp().pkgName + " for action: " + action);

        if (Utils.hasKitKat()) {
            if (Utils.isDefaultSmsApp(context)) {
                // only check for these actions if we are the default
                if (Telephony.Sms.Intents.SMS_DELIVER_ACTION.equals(action) || sdmmAction.equals(action)) {
                    Log.i(TAG, "SMS_DELIVER_ACTION *************************");
                    handleIncomingSms(context, intent);
                } else if (Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION.equals(action)
                        && SDSmsManagerApp.getScanManager().getPreferredMessagingApp().pkgName
                        .equals("com.valretor.superdupermessagingmanager")) {
                    Log.w(TAG, "************* MessagingReceiver processing WAP_PUSH_RECEIVED");
                    handleIncomingMms(context, intent);
                } else if (Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION.equals(action)
                        && SDSmsManagerApp.getScanManager().getPreferredMessagingApp().pkgName
                        .equals("com.valretor.superdupermessagingmanager")) {
                    Log.w(TAG, "************* MessagingReceiver processing WAP_PUSH_DELIVERED");
                    handleIncomingMms(context, intent);
                }
            } else {
                // when not the default app, handle SMS_RECEIVED
                if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.endsWith(action)) {
                    Log.i(TAG, "KITKAT SMS_RECEIVED_ACTION *************************");
                    handleIncomingSms(context, intent);
                }
            }
        } else {
            if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(action)) {
                Log.i(TAG, "SMS_RECEIVED_ACTION *************************");
                handleIncomingSms(context, intent);
            } else if (Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION.equals(action)) {
                handleIncomingMms(context, intent);
            }

        }
    }

    /**
     * The same intent object is forwarded, so the message extras reach the service.
     * startWakefulService holds a wake lock, which the service releases through
     * WakefulBroadcastReceiver.completeWakefulIntent.
     */
    private void handleIncomingSms(Context context, Intent intent) {
        Log.i(TAG, "ACTION_MY_RECEIVE_SMS  starting wakeful service *************************");
        intent.setAction("com.valretor.superdupersmsmanager.RECEIVE_SMS");
        intent.setClass(context, MessagingService.class);
        startWakefulService(context, intent);
    }

    private void handleIncomingMms(Context context, Intent intent) {
        intent.setAction("com.valretor.superdupersmsmanager.RECEIVE_MMS");
        intent.setClass(context, MessagingService.class);
        startWakefulService(context, intent);
    }

}
