/*
 * onCreate fills a recipients editor and a text editor from the launching intent. sendMessage
 * later reads both back, splits the recipients on commas or semicolons, and refuses to send with
 * no recipient or empty text. It divides the text once, sends it to each recipient as one SMS or
 * as a multipart SMS, and closes the screen.
 */
package com.garsaza.superdupermms.mms.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garsaza.superdupermms.mms.R;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import java.util.ArrayList;

/**
 * The app's own compose screen: ComposeSmsActivity routes a SEND or SENDTO here when the preferred
 * messaging app cannot take it. The recipients come from the intent's data (sms:, smsto:, mms:,
 * mmsto:) or its "address" extra, the text from "sms_body" or EXTRA_TEXT; both stay editable. The
 * send button sends the text by SMS to each recipient, divided when long, and closes the screen.
 */
public class ComposeMessageActivity extends Activity {

    /**
     * Both editors are set in onCreate and read in sendMessage, which is only reachable after
     * onCreate.
     */
    private EditText mRecipientsEditor;
    private EditText mTextEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so that findViewById finds both editors in this layout.
        setContentView(R.layout.compose_message_activity);
        mRecipientsEditor = (EditText) findViewById(R.id.recipients_editor);
        mTextEditor = (EditText) findViewById(R.id.embedded_text_editor);

        Intent intent = getIntent();
        // When the intent has data, its recipients win over the "address" extra.
        Uri data = intent.getData();
        // In sms:5551234?body=hi the recipients stand before the query.
        mRecipientsEditor.setText(data == null ? intent.getStringExtra("address")
                : data.getSchemeSpecificPart().split("\\?")[0]);
        // "sms_body" wins over EXTRA_TEXT when both are present.
        mTextEditor.setText(intent.hasExtra("sms_body") ? intent.getStringExtra("sms_body")
                : intent.getCharSequenceExtra(Intent.EXTRA_TEXT));
    }

    /** The send button (android:onClick). Recipients are separated by commas or semicolons. */
    public void sendMessage(View v) {
        ArrayList<String> dests = new ArrayList<String>();
        // Blanks are dropped and entries trimmed, e.g. "555; 666,,777 " gives [555, 666, 777].
        for (String dest : mRecipientsEditor.getText().toString().split("[,;]")) {
            if (dest.trim().length() > 0) dests.add(dest.trim());
        }
        String text = mTextEditor.getText().toString();
        // SmsManager takes neither an empty address nor an empty text.
        if (dests.isEmpty() || text.length() == 0) {
            Toast.makeText(this, R.string.cannot_send_message, Toast.LENGTH_SHORT).show();
            return;
        }
        SmsManager smsManager = SDSmsManagerApp.getSmsManager();
        // divideMessage returns the SMS-sized pieces of the text; a single piece means it fits one
        // SMS.
        ArrayList<String> parts = smsManager.divideMessage(text);
        for (String dest : dests) {
            // The null intents ask for no sent or delivery reports, so failures are not seen here.
            if (parts.size() > 1) smsManager.sendMultipartTextMessage(dest, null, parts, null, null);
            else smsManager.sendTextMessage(dest, null, text, null, null);
        }
        // The screen closes as soon as the sends are handed off.
        finish();
    }
}
