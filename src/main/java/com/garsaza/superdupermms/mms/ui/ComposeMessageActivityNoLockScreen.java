/*
 * Compose screen whose window dismisses the keyguard and shows over the lock screen. The flags are
 * added before the parent's onCreate runs.
 */
package com.garsaza.superdupermms.mms.ui;

import android.os.Bundle;
import android.view.WindowManager;

public class ComposeMessageActivityNoLockScreen extends ComposeMessageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onCreate(savedInstanceState);
    }
}
