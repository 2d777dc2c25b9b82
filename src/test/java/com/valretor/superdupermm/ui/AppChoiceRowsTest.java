/*
 * Opens the initial app choice screen and records its row count. It then checks that neither a
 * cancelled return from the other apps' list nor the install of an app with no row changes that
 * count. Finally it installs a suggested app shown only as a download row and checks that its
 * checkbox appears and its install button disappears.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app choice keeps one row per app: a return from the other apps' list and the install of an
 * app with no row leave the rows as they are, and a suggested app installed from its download row
 * becomes selectable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class AppChoiceRowsTest {

    /**
     * Installs a bare PackageInfo into the shadow package manager and runs the install scan
     * directly instead of sending a package broadcast. It then settles, so the screen has updated
     * by the time the caller checks it.
     */
    static void install(Act_InitialAppView view, String pkgName) throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = pkgName;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = pkgName;
        shadowOf(view.getPackageManager()).installPackage(installed);
        SDSmsManagerApp.getScanManager().scanInstallNow(pkgName);
        StartApp.settle(null);
    }

    @Test
    public void keepsOneRowPerAppAndAnInstalledSuggestedAppBecomesSelectable() throws Exception {
        StartApp.settle(null);
        // The screen is set up and made visible, so its rows exist and can be counted and found.
        Act_InitialAppView view = Robolectric.buildActivity(Act_InitialAppView.class).setup().visible().get();
        ViewGroup rows = (ViewGroup) view.findViewById(R.id.initialAppViewViewResultsAppsLayout);
        // The row count before any action, compared after each of the steps below.
        int shown = rows.getChildCount();

        // Opening the other apps' list, finishing it and delivering a cancelled result mirrors a
        // user going there and backing out.
        FirstRunTest.click(view, "Other apps");
        FirstRunTest.opened(view, Act_AppList.class, SdmmsConsts.SCANLIST_SCREEN).finish();
        shadowOf(view).callOnActivityResult(SdmmsConsts.SCANLIST_SCREEN, Activity.RESULT_CANCELED, null);
        assertEquals(shown, rows.getChildCount());
        // This app has no row of its own, so installing it must leave the count as it is.
        install(view, "com.example.todo");
        assertEquals(shown, rows.getChildCount());

        // The label's parent's parent is taken as the whole row, so the checkbox and install
        // button can be looked up within it.
        View goTxtMe = (View) StartApp.find(rows, "GoTxtMe").getParent().getParent();
        // Before the install, the suggested app's checkbox is hidden.
        assertEquals(View.GONE, goTxtMe.findViewById(R.id.scanItemChkBox).getVisibility());
        install(view, "com.sirispublishing.gotext");
        // Once installed, the row shows its checkbox and hides the install button; it is the same
        // row, not a new one.
        assertEquals(View.VISIBLE, goTxtMe.findViewById(R.id.scanItemChkBox).getVisibility());
        assertEquals(View.GONE, goTxtMe.findViewById(R.id.scanItemInstallBtn).getVisibility());
    }
}
