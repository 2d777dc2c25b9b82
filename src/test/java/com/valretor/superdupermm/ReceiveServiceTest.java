/*
 * Makes this app both the default SMS app and a registered client named sdmm-core, with Taker as
 * its receiver class. It then binds SDSmsReceiveService and registers through its binder. A later
 * SMS must reach Taker in this process and must not be written to the inbox. Taker's static list
 * is the only record of delivery that the test reads.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.ui.MarketRowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * SDSmsReceiveService resets a registered app's callback to one that hands each message straight
 * to the app's receiver class in this process: the preferred app, this one, takes the SMS there
 * and it stays out of the inbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketRowTest.NoMessagingApp.class)
public class ReceiveServiceTest {

    /**
     * Records every intent it gets in a static list, so the test can read what any instance of the
     * class received.
     */
    public static class Taker extends BroadcastReceiver {
        static final List<Intent> taken = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            taken.add(intent);
        }
    }

    @Test
    public void handsTheSmsToTheReceiverClass() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        StartApp device = new StartApp();
        // The same package is the default app and the client, with Taker named as its receiver
        // class and set to keep messages.
        device.run(StartApp.args("default-sms " + pkg + " client " + pkg + " sdmm-core 6 " + Taker.class.getName() + " keep"));
        // One intent carries the package and receiver names; it is used both to bind and as the
        // registration argument.
        Intent registration = new Intent(app, SDSmsReceiveService.class).putExtra("PackageName", pkg).putExtra("ReceiverName", Taker.class.getName());
        ISDSmsReceiveService service = (ISDSmsReceiveService) Robolectric.buildService(SDSmsReceiveService.class).create().get().onBind(registration);
        // Registers under the same name and number that the client was given in the command above.
        service.registerReceiver("sdmm-core", 6, registration, null);

        device.run(StartApp.args("sms 5551234 \"to the receiver\""));
        // Exactly one delivery shows that the SMS went straight to the receiver class.
        assertEquals(1, Taker.taken.size());
        assertEquals("to the receiver", Telephony.Sms.Intents.getMessagesFromIntent(Taker.taken.get(0))[0].getMessageBody());
        // The SMS stays out of the inbox even though this app is the default SMS app.
        assertEquals("", IncomingSmsTest.inbox(app));
    }
}
