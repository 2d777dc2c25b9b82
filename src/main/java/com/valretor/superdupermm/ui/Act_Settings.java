package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.os.Bundle;

import com.valretor.superdupermessagingmanager.R;

/**
 * The app's settings.
 */
public class Act_Settings extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);
    }
}
