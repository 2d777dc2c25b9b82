package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.data.AppScanInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The apps by category: each button opens the list of its scanned apps; a row opens app details or uninstalls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewAppsTest.FiveApps.class)
public class ViewAppsTest {

    /** The five apps of scan-apps.json: two that receive SMS, a messaging app, two plain ones. */
    public static class FiveApps extends StartApp.Device {
        @Override
        protected String packages() {
            return "src/test/resources/packages/scan-apps.json";
        }
    }

    private static Act_AppList open(Act_ViewApps viewApps, int button) {
        viewApps.findViewById(button).performClick();
        return Robolectric.buildActivity(Act_AppList.class, shadowOf(viewApps).getNextStartedActivity()).setup().get();
    }

    private static List<String> names(Act_AppList list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getListAdapter().getCount(); i++) names.add(((AppScanInfo) list.getListAdapter().getItem(i)).appName);
        return names;
    }

    @Test
    public void eachCategoryListsItsScannedAppsAndARowOffersDetailsAndUninstall() throws Exception {
        StartApp.settle(null);
        Act_ViewApps viewApps = Robolectric.buildActivity(Act_ViewApps.class).setup().get();

        Act_AppList messaging = open(viewApps, R.id.viewAppsFullBtn);
        assertEquals("Messaging apps", ((TextView) messaging.findViewById(R.id.appsListTitle)).getText().toString());
        assertEquals(List.of("Texter"), names(messaging));
        assertEquals(List.of(), names(open(viewApps, R.id.viewAppsPluginBtn)));
        assertTrue(names(open(viewApps, R.id.viewAppsOtherBtn)).containsAll(List.of("Camera", "Notes", "SMS Backup", "Spam Filter", "Texter")));

        View row = messaging.getListAdapter().getView(0, null, messaging.getListView());
        assertEquals(View.GONE, row.findViewById(R.id.scanListItemMarkSafeBtn).getVisibility());
        row.findViewById(R.id.scanListItemViewInfoBtn).performClick();
        Intent details = shadowOf(messaging).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.texter", details.getDataString());
        row.findViewById(R.id.scanListItemUninstallBtn).performClick();
        Intent uninstall = shadowOf(messaging).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.texter", uninstall.getDataString());
    }
}
