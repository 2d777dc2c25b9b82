package com.valretor.superdupermm.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valretor.superdupermm.notifications.ASNotificationManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

/**
 * Receives the background scan alarm that ASNotificationManager sets, and runs the scan.
 */
public class SDSmsAppInstallMonitor extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ASNotificationManager.SCAN_ALARM.equals(intent.getAction())) {
			SDSmsManagerApp.getScanManager().scanNow();
		}
	}
}
