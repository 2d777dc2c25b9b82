/*
 * Parses the pushed bytes and drops anything that is not an M-Notification.ind. It then asks the
 * MMS provider whether a row with the same content location already exists, and stops if one does.
 * Otherwise it stores the notification in the inbox. Only after that store succeeds does it send
 * the app-private ACTION_MMS_PUSH broadcast, so the fetch never starts for a notification that was
 * not stored.
 */
package com.garsaza.superdupermms.mms.transaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;

/**
 * Takes an MMS WAP push (its PDU in the extra "data"): stores the M-Notification.ind it holds in the
 * platform's MMS inbox, once per content location, and wakes the transaction service to fetch the
 * message it announces (MmsSystemPushMsgReceiver). It is called directly on the caller's thread, so it
 * sets no broadcast result.
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";
    static final String ACTION_MMS_PUSH = "android.intent.action.MMS_PUSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // parse returns a GenericPdu of whatever type the bytes carry; a null result also fails
        // the instanceof test below.
        GenericPdu pdu = new PduParser(intent.getByteArrayExtra("data"),
                PduParserUtil.shouldParseContentDisposition()).parse();
        if (!(pdu instanceof NotificationInd)) {
            Log.w(TAG, "not an MMS notification: " + pdu);
            return;
        }
        // Decoded with the platform default charset; this string is the key of the duplicate query
        // and of the log lines.
        String location = new String(((NotificationInd) pdu).getContentLocation());
        Cursor stored = context.getContentResolver().query(Telephony.Mms.CONTENT_URI, new String[] {Telephony.Mms._ID},
                Telephony.Mms.CONTENT_LOCATION + " = ?", new String[] {location}, null);
        // A null cursor counts as "not stored"; any matching row, whatever its message type,
        // counts as a duplicate.
        boolean duplicate = stored != null && stored.moveToFirst();
        // The cursor is closed before either branch returns, so no path leaks it.
        if (stored != null) {
            stored.close();
        }
        if (duplicate) {
            Log.i(TAG, "already stored: " + location);
            return;
        }
        try {
            Uri uri = PduPersister.getPduPersister(context).persist(pdu, Telephony.Mms.Inbox.CONTENT_URI, true, false, null);
            Log.i(TAG, "stored " + uri + " for " + location);
            // setPackage keeps the broadcast inside this app.
            context.sendBroadcast(new Intent(ACTION_MMS_PUSH).setPackage(context.getPackageName()));
        } catch (MmsException e) {
            // Nothing is stored and no fetch is started, so the next push for this location is not
            // treated as a duplicate.
            Log.e(TAG, "cannot store the notification of " + location, e);
        }
    }
}
