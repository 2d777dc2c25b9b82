/*
 * Singleton Daemon that sleeps by building an ACTION_SLEEP intent and passing it straight to a new
 * PlacedReceiver on the calling thread, without broadcasting it.
 */
package com.almeren.client.android.persistent;

import android.content.Context;
import android.content.Intent;

import com.almeren.client.android.Daemon;

class SleepController implements Daemon {

	private static SleepController instance;
	private Context context;
	
	private SleepController(Context context){
		this.context = context;
	}

	/**
	 * The first caller's application context is kept for the whole process. Later contexts are
	 * ignored, and the check is not synchronized.
	 */
	public static SleepController getInstance(Context context){
		if (instance == null){
			context = context.getApplicationContext();
			instance = new SleepController(context);
		}
		return instance;
	}

	@Override
	public void sleep(){
		this.sleep(0L);
	}

	@Override
	public void sleep(long millis){
		PlacedReceiver receiver = new PlacedReceiver();
		Intent intent = new Intent("com.almeren.client.android.persistent.ACTION_SLEEP");
		// Zero or negative durations omit the "es" extra, so sleep() and sleep(0) build the same
		// intent.
		if (millis > 0)
			intent.putExtra("es", millis);
		receiver.onReceive(context, intent);
	}
}
