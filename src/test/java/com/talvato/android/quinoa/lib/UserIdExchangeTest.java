/*
 * Checks that the guard keeps the oldest user id among the apps that answer. This app saves
 * newer-user created at 2000. A dynamically registered receiver answers the user id request first
 * with older-user at 1000, placed in the ordered broadcast's result extras. After the guard is
 * broadcast and the device settles, the stored id and creation time are the older pair.
 */
package com.talvato.android.quinoa.lib;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserIdExchangeTest {

    /**
     * Another app of the SDK that holds an older user id and answers the request first.
     */
    private static class OtherAppRequestReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getResultExtras(true) creates an empty bundle when the ordered broadcast carries
            // none yet.
            Bundle bundle = getResultExtras(true);
            // Ids and timestamps are parallel lists; index 0 of each is one app's answer, the
            // timestamp as a string.
            bundle.putStringArrayList(UserIdResultReceiver.EXTRA_USER_IDS, new ArrayList<>(Collections.singletonList("older-user")));
            bundle.putStringArrayList(UserIdResultReceiver.EXTRA_USER_ID_TIMESTAMPS, new ArrayList<>(Collections.singletonList("1000")));
            setResultExtras(bundle);
        }
    }

    @Test
    public void theGuardKeepsTheOldestUserIdOfTheAppsThatAnswer() {
        UserDataManager userDataManager = new UserDataManager(new QuinoaContext(QuinoaDevice.app()));
        userDataManager.saveUserId("newer-user", 2000L);
        IntentFilter filter = new IntentFilter(UserIdRequestReceiver.ACTION_GET_USER_ID);
        // Priority 10 puts this receiver ahead of lower-priority receivers of the ordered request,
        // so its extras are in place for those that follow.
        filter.setPriority(10);
        QuinoaDevice.app().registerReceiver(new OtherAppRequestReceiver(), filter, Context.RECEIVER_EXPORTED);

        QuinoaDevice.app().sendBroadcast(new Intent(QuinoaDevice.app(), UserIdGuardReceiver.class));
        QuinoaDevice.settle();

        assertEquals("older-user", userDataManager.getUserId());
        assertEquals(1000L, userDataManager.getCreationTimestamp());
    }
}
