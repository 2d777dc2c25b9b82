/*
 * Runs on the IntentService worker thread, one start at a time. It queries the inbox rows whose
 * message type is M-Notification.ind and handles each row on its own. For each row it downloads
 * the PDU from the content location and parses it. It stores the M-Retrieve.conf first, only then
 * deletes the notification row, and then notifies. Every failure is caught per row, so one bad
 * location does not stop the rest.
 */
package com.garsaza.superdupermms.mms.transaction;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony.Mms;
import android.util.Log;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Runs the MMS transactions that PushReceiver leaves: for each M-Notification.ind in the MMS inbox it
 * fetches the message from the content location the notification gives, stores the M-Retrieve.conf in
 * the inbox in the notification's place and notifies the user. A notification whose fetch fails stays
 * for the next start.
 */
public class TransactionService extends IntentService {
    private static final String TAG = "TransactionService";

    /**
     * The system instantiates the service through this no-argument constructor; the name labels
     * the worker thread.
     */
    public TransactionService() {
        super("TransactionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ContentResolver resolver = getContentResolver();
        // Column order matters: index 0 is the row id used for the delete, index 1 the content
        // location.
        Cursor pending = resolver.query(Mms.Inbox.CONTENT_URI, new String[] {Mms._ID, Mms.CONTENT_LOCATION},
                Mms.MESSAGE_TYPE + " = ?", new String[] {String.valueOf(PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND)}, null);
        // A null cursor means there is nothing to process.
        if (pending == null) {
            return;
        }
        try {
            while (pending.moveToNext()) {
                String location = pending.getString(1);
                try {
                    GenericPdu pdu = new PduParser(fetch(location), PduParserUtil.shouldParseContentDisposition()).parse();
                    // A null or other PDU type is logged and the notification row is kept;
                    // continue stays inside the try and moves to the next row.
                    if (!(pdu instanceof RetrieveConf)) {
                        Log.w(TAG, "no message at " + location + ": " + pdu);
                        continue;
                    }
                    // Storing happens before deleting, so if persist throws MmsException the
                    // notification remains for a later start.
                    PduPersister.getPduPersister(this).persist(pdu, Mms.Inbox.CONTENT_URI, true, false, null);
                    resolver.delete(ContentUris.withAppendedId(Mms.CONTENT_URI, pending.getLong(0)), null, null);
                    RetrieveConf message = (RetrieveConf) pdu;
                    // Goes through SmsReceiver.notifyMessage, so it shares the sender-keyed
                    // notification id with SMS.
                    SmsReceiver.notifyMessage(this, message.getFrom().getString(), text(message));
                } catch (IOException | MmsException e) {
                    // The row is left in place and the loop goes on with the next notification.
                    Log.w(TAG, "cannot retrieve " + location, e);
                }
            }
        } finally {
            // finally closes the cursor even when a RuntimeException escapes the loop.
            pending.close();
        }
    }

    /**
     * Reads the whole response into memory in chunks of 8192 bytes, e.g. 20000 bytes arrive as
     * 8192, 8192 and 3616; the stream is closed by try-with-resources.
     */
    private static byte[] fetch(String location) throws IOException {
        try (InputStream in = new URL(location).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // With a non-empty buffer, read returns at least 1 or -1 at the end, so > 0 stops
            // exactly at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The message's subject and text parts. */
    private static String text(RetrieveConf message) {
        // Subject first, then each text/plain part, joined by newlines with no leading one, e.g.
        // subject "Hi" and parts "a" and "b" give "Hi\na\nb"; no subject and one part "a" gives
        // "a".
        StringBuilder text = new StringBuilder();
        if (message.getSubject() != null) {
            text.append(message.getSubject().getString());
        }
        PduBody body = message.getBody();
        // The null check sits in the loop condition, so a message without a body yields only its
        // subject.
        for (int i = 0; body != null && i < body.getPartsNum(); i++) {
            PduPart part = body.getPart(i);
            // Parts of any other content type are skipped; the text is decoded with the charset
            // the part declares.
            if ("text/plain".equals(new String(part.getContentType())) && part.getData() != null) {
                text.append(text.length() > 0 ? "\n" : "").append(new EncodedStringValue(part.getCharset(), part.getData()).getString());
            }
        }
        return text.toString();
    }
}
