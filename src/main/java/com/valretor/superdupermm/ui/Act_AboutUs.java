/*
 * Shows the about screen and fills its version label by formatting the aboutUsSubTitleLblTxt
 * string with the build's version name as the first argument and the version code as the second.
 */
package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valretor.superdupermessagingmanager.BuildConfig;
import com.valretor.superdupermessagingmanager.R;

/**
 * About: the app's name and version.
 */
public class Act_AboutUs extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aboutus);
        ((TextView) findViewById(R.id.aboutUsVersionLbl)).setText(
                getString(R.string.aboutUsSubTitleLblTxt, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
    }
}
