package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.os.Bundle;

import com.valretor.superdupermessagingmanager.R;

/**
 * The scanned apps by category.
 */
public class Act_ViewApps extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_view_apps);
    }
}
