/*
 * Logs each WAP push broadcast it receives, then leaves all handling to MessagingReceiver's
 * onReceive without adding behaviour of its own.
 */
package com.valretor.superdupermm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * MmsReceiver - Receives MMS and WAP push messages
 */
public class MmsReceiver extends MessagingReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.w("MmsReceiver", "************* MmsReceiver processing WAP_PUSH");

        // Pass onto MessagingReceiver for processing
        super.onReceive(context, intent);
    }
}
