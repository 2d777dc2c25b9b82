/*
 * sendOrderedBroadcast gives the listener the sent intent before sending, and the listener runs
 * last, after the app's receivers. Its flags are volatile so a thread polling completed and
 * aborted sees values written in onReceive.
 */
package com.valretor.superdupersmsmanager.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sends a message to one registered app as an ordered broadcast. The listener is the final
 * receiver: it copies the app's result extras back into the intent that was sent, and tells
 * whether the broadcast completed and whether the app aborted it.
 */
public class SDOrderedBroadcast {

	private final Context mContext;

	public SDOrderedBroadcast(Context context) {
		mContext = context;
	}

	/**
	 * Both arguments are ignored; each call returns a fresh listener.
	 */
	public SDOrderedBroadcastListener getListener(String pkgName, String receiverClass) {
		return new SDOrderedBroadcastListener();
	}

	public void sendOrderedBroadcast(String pkgName, Intent intent, SDOrderedBroadcastListener listener) {
		listener.sent = intent;
		mContext.sendOrderedBroadcast(intent, null, listener, null, Activity.RESULT_OK, null, null);
	}

	public static class SDOrderedBroadcastListener extends BroadcastReceiver {
		private Intent sent;
		private volatile boolean completed = false;
		private volatile boolean aborted = false;

		@Override
		public void onReceive(Context context, Intent intent) {
			// Passing false means no empty bundle is created when no receiver set result extras.
			Bundle extras = getResultExtras(false);
			if (extras != null) {
				sent.putExtras(extras);
			}
			// The send starts with RESULT_OK, so this is true only when a receiver changed the
			// code to RESULT_CANCELED.
			aborted = getResultCode() == Activity.RESULT_CANCELED;
			completed = true;
		}

		public boolean completed() {
			return completed;
		}

		public boolean aborted() {
			return aborted;
		}
	}
}
