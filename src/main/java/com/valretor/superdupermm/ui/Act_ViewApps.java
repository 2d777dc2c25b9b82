/*
 * Wires six category buttons to open Act_AppList. Each one passes the DISPLAY_TYPE display option
 * and its own AppScanInfo type as extras, so one list screen serves every category.
 */
package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.scan.SDAppList;

/**
 * The scanned apps by category: each button opens the list of one app type.
 */
public class Act_ViewApps extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_view_apps);
        viewScanListOnClick(R.id.viewAppsFullBtn, AppScanInfo.TYPE_MESSAGING);
        viewScanListOnClick(R.id.viewAppsPluginBtn, AppScanInfo.TYPE_PLUGIN);
        viewScanListOnClick(R.id.viewAppsAntispamBtn, AppScanInfo.TYPE_ANTISPAM);
        viewScanListOnClick(R.id.viewAppsResponderBtn, AppScanInfo.TYPE_AUTORESPONDER);
        viewScanListOnClick(R.id.viewAppsBackupBtn, AppScanInfo.TYPE_BACKUP);
        // The Other button lists the observer type.
        viewScanListOnClick(R.id.viewAppsOtherBtn, AppScanInfo.TYPE_OBSERVER);
    }

    /**
     * type is final so the anonymous listener can capture it. Each call builds its own listener
     * bound to its own value, so the backup button always sends TYPE_BACKUP.
     */
    private void viewScanListOnClick(int buttonId, final int type) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewScanListIntent = new Intent(Act_ViewApps.this, Act_AppList.class);
                viewScanListIntent.putExtra(SDAppList.DISPLAY_OPTION, SDAppList.DISPLAY_TYPE);
                viewScanListIntent.putExtra(SDAppList.SCAN_OPTION, type);
                startActivity(viewScanListIntent);
            }
        });
    }
}
