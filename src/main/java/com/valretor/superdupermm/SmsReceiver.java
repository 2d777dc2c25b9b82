/*
 * Logs the action of each SMS broadcast it receives, then passes the intent unchanged to
 * MessagingReceiver.
 */
package com.valretor.superdupermm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * SmsReceiver - Receives SMS messages
 */
public class SmsReceiver extends MessagingReceiver {

	@Override
	public void onReceive(Context context, Intent intent){
		Log.w("SmsReceiver", "************* SmsReceiver processing " + intent.getAction());
		super.onReceive(context, intent);
	}
}
