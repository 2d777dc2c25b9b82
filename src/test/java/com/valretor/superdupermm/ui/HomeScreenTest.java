/*
 * Checks the home activity's list of the messaging apps found by the first scan. The market row is
 * hidden, and both apps appear in order with a label that has been laid out. A click starts the
 * app's ACTION_MAIN intent, and a long click stores the app as primary. TwoMessagingApps points
 * the Device application at a two-app package fixture and is reused by several tests. labels walks
 * a view tree to collect visible description labels.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.scan.SDScanManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home screen lists the messaging apps the first scan found: tap opens, long press prefers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class HomeScreenTest {

    public static class TwoMessagingApps extends StartApp.Device {
        @Override
        protected String packages() {
            return "src/test/resources/packages/two-sms-apps.json";
        }
    }

    /**
     * Walks depth-first, so labels come out in view-tree order. Hidden description labels are
     * skipped, keeping rows whose label is not shown out of the count.
     */
    static List<TextView> labels(View v, List<TextView> out) {
        if (v.getId() == R.id.appSelectorCompatibleDesc && v.getVisibility() == View.VISIBLE) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) labels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void listsTheMessagingAppsTapOpensAndLongPressMakesPreferred() throws Exception {
        ComposeSmsActivity home = Robolectric.buildActivity(ComposeSmsActivity.class).setup().get();
        StartApp.settle(null);

        assertEquals(View.GONE, home.findViewById(R.id.homeAppSelectorMarketLayout).getVisibility());
        List<TextView> apps = labels(home.findViewById(R.id.homeAppSelectorLayout), new ArrayList<TextView>());
        assertEquals(2, apps.size());
        assertEquals("Hunters Text", apps.get(0).getText().toString());
        assertEquals("Cyveno", apps.get(1).getText().toString());
        // A width above zero shows the label was measured and laid out, not just added to the
        // tree.
        assertTrue(apps.get(1).getWidth() > 0);

        // The click and long-click handlers are on the label's parent row, not on the label
        // itself.
        View cyveno = (View) apps.get(1).getParent();
        // Clears starts made while the screen set up and settled, so the next started intent is
        // the one from this click.
        shadowOf(home).clearNextStartedActivities();
        cyveno.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, opened.getAction());
        assertEquals("me.cyveno.app", opened.getPackage());

        cyveno.performLongClick();
        assertEquals("me.cyveno.app", home.getSharedPreferences(SDScanManager.SCAN_PREFS, Context.MODE_PRIVATE)
                .getString(SDScanManager.PRIMARY_MESSAGING_APP, ""));
    }
}
