/*
 * Exercises the package broadcast receiver end to end. A broadcast that names no package is sent
 * first and must have no effect. Then an installed chat app must appear in the messaging list and
 * raise exactly one notification. Finally, a removed notes app must drop out of the observer list.
 * Each phase sends its broadcast and settles before it checks the app lists or the posted
 * notifications.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.ui.ViewAppsTest;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The package broadcasts: an installed app is scanned into its list with a notification, a removed one leaves the lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewAppsTest.FiveApps.class)
public class InstallIntentReceiverTest {

    /**
     * Linear search by display name: returns true at the first entry whose appName equals the
     * given name, and false when none does or the list is empty.
     */
    private static boolean lists(List<AppScanInfo> list, String appName) {
        for (AppScanInfo app : list) if (app.appName.equals(appName)) return true;
        return false;
    }

    @Test
    public void anInstalledAppIsListedAndNotifiedARemovedOneLeavesTheLists() throws Exception {
        // Settles before any broadcast, so that the checks below see only what the broadcasts
        // cause.
        StartApp.settle(null);
        Context app = RuntimeEnvironment.getApplication();
        // A package broadcast that names no package is dropped.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED).setClass(app, InstallIntentReceiver.class));

        // The package first exists in the package manager, loaded from a JSON fixture, and only
        // then is its ADDED broadcast sent.
        StartApp.install(app, "src/test/resources/packages/chat-app.json");
        StartApp.packageBroadcast(app, Intent.ACTION_PACKAGE_ADDED, "com.example.chat");
        StartApp.settle(null);
        assertTrue(lists(SDSmsManagerApp.getInstalledPackages().getList(SDAppList.DISPLAY_TYPE, AppScanInfo.TYPE_MESSAGING), "Chat"));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is expected, so the earlier broadcast with no package posted
        // nothing.
        assertEquals(1, posted.size());
        assertEquals("New app can use your SMS", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("\"Chat\" can read or send your SMS. Open Security to review it.", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The package leaves the shadow package manager before its REMOVED broadcast goes out, as
        // it does on a device.
        shadowOf(app.getPackageManager()).removePackage("com.example.notes");
        StartApp.packageBroadcast(app, Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        StartApp.settle(null);
        // Notes is looked for in the observer list, the list this test expects it to leave.
        assertFalse(lists(SDSmsManagerApp.getInstalledPackages().getList(SDAppList.DISPLAY_TYPE, AppScanInfo.TYPE_OBSERVER), "Notes"));
    }
}
