/*
 * Broadcast receiver that reacts only to the DELAYED_ALARM action of ASNotificationManager. It
 * reads the NOTIFY_DELAYED_FLG string extra and hands it, with the context, to
 * sendDelayedInstallScanNotification. Null intents and other actions are ignored.
 */
package com.valretor.superdupermm.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valretor.superdupersmsmanager.SdmmsConsts;

public class ASNotificationMonitor extends BroadcastReceiver {

    String TAG = "ASNotificationMonitor";

    boolean monitorMissedCallNotification = false;
    static final String CHECK_LISTENERS       = "check";

    static final String ADD_LISTENER          = "add_monitor";
    static final String DELETE_LISTENER       = "delete_monitor";
    static final String RESET_LISTENERS       = "reset_all";

    static final String WRITE_LOG             = "write_log";
    static final String DELETE_LOG            = "del_log";

    static final String MISSED_CALL_MONITOR   = "missed_call_notice_monitor";

    public ASNotificationManager notificationManager;

    /**************************************************************************************************************
     * Handles the delayed notification alarm by sending the pending notification of the given type.
     **************************************************************************************************************/
    @Override
	public void onReceive(Context context, Intent intent) {
    	if (intent != null) {
    		if(SdmmsConsts.DEBUG_NOTIFICATION)
    			Log.i(TAG, "onStart: processing notification request"); 
    		
    		// Calling equals on the constant means an intent with a null action simply fails the
    		// test instead of throwing.
    		if(ASNotificationManager.DELAYED_ALARM.equals(intent.getAction())) {
    			
    			// Get the alarm message
    			String type = intent.getStringExtra(ASNotificationManager.NOTIFY_DELAYED_FLG);
    			// type is null when the extra is missing, and it is passed on unchanged.
    			ASNotificationManager.sendDelayedInstallScanNotification(context, type);
    		}
		}
    }
}
