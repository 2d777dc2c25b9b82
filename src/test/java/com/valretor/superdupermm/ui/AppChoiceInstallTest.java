package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * While the app choice is shown, a suggested app installed from its download row becomes
 * selectable; an app with no row of its own leaves the rows as they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class AppChoiceInstallTest {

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
    public void anInstalledSuggestedAppBecomesSelectableAndOtherInstallsLeaveTheRows() throws Exception {
        StartApp.settle(null);
        Act_InitialAppView view = Robolectric.buildActivity(Act_InitialAppView.class).setup().visible().get();
        ViewGroup rows = (ViewGroup) view.findViewById(R.id.initialAppViewViewResultsAppsLayout);
        int shown = rows.getChildCount();

        install(view, "com.example.todo");
        assertEquals(shown, rows.getChildCount());

        View goTxtMe = (View) StartApp.find(rows, "GoTxtMe").getParent().getParent();
        assertEquals(View.GONE, goTxtMe.findViewById(R.id.scanItemChkBox).getVisibility());
        install(view, "com.sirispublishing.gotext");
        assertEquals(View.VISIBLE, goTxtMe.findViewById(R.id.scanItemChkBox).getVisibility());
        assertEquals(View.GONE, goTxtMe.findViewById(R.id.scanItemInstallBtn).getVisibility());
    }
}
