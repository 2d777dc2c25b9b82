/*
 * Chains two screens with startActivityForResult and tells the steps apart by request code.
 * INITIAL_SELECT_SCREEN marks the app choice and SCANLIST_SCREEN the verification, and only a
 * RESULT_OK from each step moves the chain on.
 */
package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupersmsmanager.SdmmsConsts;

/**
 * First-run welcome screen. Next leads through the choice of a messaging app
 * (Act_InitialAppView) and the verification of the registered apps (Act_InitialAppVerify), then
 * back to the home screen.
 */
public class Act_Welcome extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome_screen);
    }

    public void welcomeNext(View v) {
        startActivityForResult(new Intent(this, Act_InitialAppView.class), SdmmsConsts.INITIAL_SELECT_SCREEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of a step, leaves the welcome screen open so Next
        // can start the chain again.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SdmmsConsts.INITIAL_SELECT_SCREEN) {
            startActivityForResult(new Intent(this, Act_InitialAppVerify.class), SdmmsConsts.SCANLIST_SCREEN);
        } else if (requestCode == SdmmsConsts.SCANLIST_SCREEN) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
