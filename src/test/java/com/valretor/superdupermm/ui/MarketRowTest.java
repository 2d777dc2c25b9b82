/*
 * Checks that, with no messaging app installed, the home activity shows a market row of three
 * apps. Clicking the second one starts an ACTION_VIEW of that app's market details page.
 * NoMessagingApp points the Device application at a package fixture without messaging apps and is
 * also used by ComposeFallbackTest.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermessagingmanager.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** With no messaging app installed, the home screen offers the market apps, once per resume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketRowTest.NoMessagingApp.class)
public class MarketRowTest {

    public static class NoMessagingApp extends StartApp.Device {
        @Override
        protected String packages() {
            return "src/test/resources/packages/no-sms-apps.json";
        }
    }

    @Test
    public void showsTheMarketAppsAndOpensTheirPage() throws Exception {
        ActivityController<ComposeSmsActivity> controller = Robolectric.buildActivity(ComposeSmsActivity.class).setup();
        StartApp.settle(null);
        // The extra pause and resume after settling checks that the market row is still there
        // after another resume.
        controller.pause().resume();
        ComposeSmsActivity home = controller.get();

        assertEquals(View.VISIBLE, home.findViewById(R.id.homeAppSelectorMarketLayout).getVisibility());
        // labels is reused here, scoped to the market apps layout, so rows of the home list are
        // not counted.
        List<TextView> apps = HomeScreenTest.labels(home.findViewById(R.id.homeAppSelectorMarketAppsLayout), new ArrayList<TextView>());
        assertEquals(3, apps.size());
        assertEquals("GoTxtMe", apps.get(1).getText().toString());

        ((View) apps.get(1).getParent()).performClick();
        // The click may start other activities first, so the loop skips ahead to the first
        // ACTION_VIEW. If none comes, the null intent ends the test with an exception.
        Intent opened = shadowOf(home).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(opened.getAction())) opened = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.sirispublishing.gotext", opened.getDataString());
    }
}
