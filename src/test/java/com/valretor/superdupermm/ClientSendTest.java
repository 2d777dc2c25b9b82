/*
 * Checks the two ways a client app sends messages. A plain text goes out through a StartApp
 * command, and a multipart message goes out by calling the binder that SDMMSendService returns
 * from onBind. Both sends are verified through Robolectric's ShadowSmsManager, which records the
 * parameters of the last text send and the last multipart send on the default SmsManager.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;

import com.valretor.superdupermessagingmanager.StartApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

/** A client app's text and multipart messages go out through the send service's binder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.Device.class)
public class ClientSendTest {

    @Test
    public void sendsTheClientsMessages() throws Exception {
        new StartApp().run(StartApp.args("client-send me.cyveno.app 5559876 \"hi from cyveno\""));
        // One shadow serves both checks, because both sends go through SmsManager.getDefault().
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertEquals("5559876", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("hi from cyveno", sms.getLastSentTextMessageParams().getText());

        // a client that wants no sent or delivery reports passes no lists for them
        ISDSmsSendService send = (ISDSmsSendService) Robolectric.buildService(SDMMSendService.class).create().get()
                .onBind(new Intent(RuntimeEnvironment.getApplication(), SDMMSendService.class));
        send.sendMultipartTextMessage("5559876", null, Arrays.asList("part one, ", "part two"), null, null);
        // The parts arrive as the same two strings in the same order; they are not joined into one
        // text.
        assertEquals(Arrays.asList("part one, ", "part two"), sms.getLastSentMultipartTextMessageParams().getParts());
    }
}
