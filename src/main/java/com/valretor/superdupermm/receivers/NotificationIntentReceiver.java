/*
 * Forwards a notification's cancel request to the notification listener service. The receiver
 * checks that the incoming intent carries a message id. It then copies the id, text, flags and
 * timestamp extras into a new explicit intent addressed to NotificationListServ and starts that
 * service through the application context. Intents without the id extra are only logged.
 */
package com.valretor.superdupermm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import com.valretor.superdupermm.data.SDMessage;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.services.NotificationListServ;

/** 
 * This class extends {@link BroadcastReceiver} and handles responses 
 * from the PendingIntents sent out from a notification.
 */
public class NotificationIntentReceiver extends BroadcastReceiver {
	public static final String TAG = "NotificationIntentReceiver";

	/**
	 * Handler for the {@link Intent}
	 * 
	 * @param context   	the context
	 * @param intent    	the extras associated with this intent contain data to cancel notification
	 *                      in the status bar.
	 *                         SDMessage#MESSAGES_COLUMNS[0] - message DB object id
	 *                         SDMessage#MESSAGES_COLUMNS[2] - message unique text string id
	 *                         SDMessage#MESSAGES_COLUMNS[5] - message popup flag
	 * 						   SDMessage#MESSAGES_COLUMNS[3] - message timestamp
	 * 
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		// The message id extra is the only gate; the text, flags and timestamp extras are copied
		// whether or not they are present.
		if (intent.hasExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_ID])) {
			Log.i(TAG, "received intent for notification cancel for msg: " + intent.getStringExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_TXT]));
			Intent mIntent = new Intent();
			mIntent.setAction(NotificationListenerService.SERVICE_INTERFACE);
			mIntent.setClass(SDSmsManagerApp.getContext() , NotificationListServ.class);
			// Missing numeric extras are forwarded as 0 (0L for the id and timestamp, 0 for the
			// flags), and a missing text extra is forwarded as null, so the service must treat
			// those values as absent.
			mIntent.putExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_ID], intent.getLongExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_ID], 0L));
			mIntent.putExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_TXT], intent.getStringExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_TXT]));
			mIntent.putExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_FLAGS], intent.getIntExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_FLAGS], 0));
			mIntent.putExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_TIMESTAMP], intent.getLongExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_TIMESTAMP], 0L));
			// The application context is used for both the target class and startService, not the
			// context passed to onReceive.
			SDSmsManagerApp.getContext().startService(mIntent);
		} else {
			Log.i(TAG, "received intent ***NOT*** for notification cancel");
		}
	}
}
