/*
 * Listens for broadcasts and, when one carries the MMS push action, starts TransactionService;
 * every other action is ignored. Nothing from the broadcast is passed on, so the service has to
 * find its pending work on its own.
 */
package com.garsaza.superdupermms.mms.transaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MmsSystemPushMsgReceiver extends BroadcastReceiver {
    private static final String TAG = "MmsSystemPushMsgReceiver";
    private static final String INTENT_MMS_PUSH = "android.intent.action.MMS_PUSH";


    private static void wakeUpService(Context context) {
        // Verbose logging is gated on the shared "Mms:transaction" tag, not on TAG.
        if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
            Log.v(TAG, "wakeUpService: start transaction service ...");
        }

        context.startService(new Intent(context, TransactionService.class));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
            Log.v(TAG, "Intent received: " + intent);
        }

        if (intent.getAction().equalsIgnoreCase(INTENT_MMS_PUSH)) {
            Log.d(TAG, "MMS Debug: Received MMS_PUSH intent calling wakeUpService");
            wakeUpService(context);
        }
    }
}
