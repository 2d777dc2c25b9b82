package com.valretor.superdupermm.comms;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Network state for the server requests, and the log of their failures.
 */
public class CommManager {
	private static final String TAG = "CommManager";
	private static CommManager mInstance;

	private final Context mContext;

	private CommManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized CommManager getCommManager(Context context) {
		if (mInstance == null) {
			mInstance = new CommManager(context);
		}
		return mInstance;
	}

	public boolean networkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void parseError() {
		Log.w(TAG, "server reply could not be parsed");
	}
}
