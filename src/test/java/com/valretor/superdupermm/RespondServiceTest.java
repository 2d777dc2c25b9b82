/*
 * Sends the same RESPOND_VIA_MESSAGE service start twice to one StartApp device. The first time
 * this app is not the default SMS app and nothing may be sent. The second time the command first
 * makes it the default, and the text must go out as a multipart message to the smsto recipient.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import com.valretor.superdupermessagingmanager.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

/** RESPOND_VIA_MESSAGE sends its text to its recipient, once this app is the default SMS app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.Device.class)
public class RespondServiceTest {

    @Test
    public void sendsTheResponseAsTheDefaultSmsApp() throws Exception {
        // The leading space lets this command be appended directly to the default-sms command
        // further down.
        String respond = " startservice -n com.valretor.superdupermm.RespondService -a android.intent.action.RESPOND_VIA_MESSAGE"
                + " -d smsto:5551234 -e android.intent.extra.TEXT \"On my way\"";
        StartApp device = new StartApp();
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        device.run(StartApp.args(respond));
        // No multipart send is recorded while this app is not the default SMS app.
        assertNull(sms.getLastSentMultipartTextMessageParams());

        device.run(StartApp.args("default-sms " + RuntimeEnvironment.getApplication().getPackageName() + respond));
        assertEquals("5551234", sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
        // The parts are joined because the reply is sent as a multipart message, whatever number
        // of parts it splits into.
        assertEquals("On my way", String.join("", sms.getLastSentMultipartTextMessageParams().getParts()));
    }
}
