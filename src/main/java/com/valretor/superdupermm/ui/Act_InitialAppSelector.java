/*
 * Builds one radio button per messaging-compatible app from the installed-packages scan, then on
 * Done stores the checked app's package as the preferred messaging app through the scan manager.
 * Each button carries its package name in its tag, which is how the checked button maps back to an
 * app.
 */
package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

/**
 * First-run choice of the preferred messaging app among the compatible ones. Done keeps the
 * choice and returns RESULT_OK to Act_InitialAppView.
 */
public class Act_InitialAppSelector extends Activity {

    private RadioGroup appsGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_initial_app_selector);
        appsGroup = (RadioGroup) findViewById(R.id.initialAppSelectorGroup);
        for (AppScanInfo app : SDSmsManagerApp.getInstalledPackages().getMessagingCompatibleList()) {
            RadioButton choice = new RadioButton(this);
            // Generated ids keep the buttons distinct inside the group, whose checked id is later
            // resolved with findViewById.
            choice.setId(View.generateViewId());
            choice.setText(app.appName);
            choice.setTag(app.pkgName);
            appsGroup.addView(choice);
        }
    }

    public void selectorDone(View v) {
        View choice = findViewById(appsGroup.getCheckedRadioButtonId());
        // With nothing checked the group reports -1, findViewById finds no view, and no preference
        // is stored, yet the screen still ends with RESULT_OK.
        if (choice != null) {
            SDSmsManagerApp.getScanManager().setPreferredMessagingApp((String) choice.getTag());
        }
        setResult(RESULT_OK);
        finish();
    }
}
