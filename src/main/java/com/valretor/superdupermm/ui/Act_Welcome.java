package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valretor.superdupermessagingmanager.R;

/**
 * First-run welcome screen; Next returns to the home screen.
 */
public class Act_Welcome extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome_screen);
    }

    public void welcomeNext(View v) {
        setResult(RESULT_OK);
        finish();
    }
}
