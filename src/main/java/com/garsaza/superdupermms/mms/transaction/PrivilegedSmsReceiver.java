package com.garsaza.superdupermms.mms.transaction;

import android.content.Context;
import android.content.Intent;

/**
 * The MMS application own an SMS permission, according the the system.
 */
public class PrivilegedSmsReceiver extends SmsReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegates to SmsReceiver with the privilege flag set to true.
        onReceiveWithPrivilege(context, intent, true);
    }
}
