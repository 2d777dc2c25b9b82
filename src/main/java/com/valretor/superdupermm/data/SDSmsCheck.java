package com.valretor.superdupermm.data;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Cleans up after a message that a registered app took while this app is not the default SMS
 * app: the stock app's notification of it and the copy stored in the SMS provider.
 */
public class SDSmsCheck {
	public static final String TAG = "SDSmsCheck";

	/** The messages client apps sent through this app while it was not the default SMS app. */
	private static final List<SDMessage> sSentMessages = new ArrayList<SDMessage>();

	public static synchronized void addSentMessage(SDMessage message) {
		sSentMessages.add(message);
	}

	/**
	 * Asks this app's notification listener to cancel the notification of the message.
	 */
	public static void removeNotification(Context context, Long phone, String body) {
		Intent intent = new Intent(NotificationListenerService.SERVICE_INTERFACE);
		intent.setPackage(context.getPackageName());
		intent.putExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_ADDR], String.valueOf(phone));
		intent.putExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_TXT], body);
		context.startService(intent);
	}

	/**
	 * Deletes the stored copy of the message from that phone number.
	 */
	public void deleteSMS(Context context, String caller, String receiverClass, String body, String phone) {
		int deleted = context.getContentResolver().delete(Telephony.Sms.CONTENT_URI,
				Telephony.Sms.BODY + " = ? AND " + Telephony.Sms.ADDRESS + " LIKE ?", new String[] {body, "%" + phone});
		Log.i(TAG, caller + " deleted " + deleted + " message(s) taken by " + receiverClass);
	}
}
