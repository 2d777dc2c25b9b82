/*
 * Reacts to package broadcasts by passing the affected package name to SDScanManager, which either
 * logs an uninstall or rescans the package. Nothing happens until Installation reports that the
 * app is past its first install, and this app's own package is ignored. On PACKAGE_ADDED the
 * package name is saved in the scan preferences. A following PACKAGE_REPLACED for the same package
 * then skips a second scan. Each broadcast can get a new receiver object, so this hand-off goes
 * through preferences rather than fields.
 */
package com.valretor.superdupermm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.data.SDDBConn;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupermm.scan.SDScanManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;

public class InstallIntentReceiver extends BroadcastReceiver {


	//// debug tag for adb logcat printout
	public static String TAG="InstallIntentReceiver";

	private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
	private PackageManager pkgMgr;
	private NotificationManager nm;
	private SDAppList scanList;
	private String packageName = "";


	private String APP_NAME_ADDED = "app_name_added";

	private Context ctx;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (SdmmsConsts.DEBUG_INSTALL) {
            Log.i(TAG, "app install receiver for SDMM checking install...");
        }
		ctx = context;

        Installation installInfo = new Installation((Context)ctx);
        // make sure this app is not a new install
        if (installInfo.isNewInstall((Context)ctx)) {
            return;
        }
        // open and close the DB before any scanning starts
        SDDB sdDB = SDSmsManagerApp.getSDDB();
        SDDBConn sdConn = sdDB.open(false);
        sdDB.close(sdConn);

        packageName = intent.getDataString();
        // The data string looks like "package:com.example.app", and taking everything after the
        // first colon gives "com.example.app". With no colon, indexOf returns -1 and the whole
        // string is kept.
        if (packageName != null) packageName = packageName.substring(packageName.indexOf(":") + 1, packageName
                .length());
        //// don't process package names less than 1 character or SDMM
        if (packageName == null || packageName.length() < 1
                || packageName.equals("com.valretor.superdupermessagingmanager")
				|| packageName.equals(context.getPackageName())) {
            return;
        }
		SDScanManager scanMgr = SDSmsManagerApp.getScanManager();
		prefs = context.getSharedPreferences(
				SDScanManager.SCAN_PREFS, context.MODE_PRIVATE);
        editor = prefs.edit();
		// A removal is ignored when the scan manager does not report the package as installed, so
		// only removals of packages it reports as installed are logged.
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED) && !scanMgr.packageInstalled(packageName)) {
			return; /// not an app installed on the device so ignore
		}
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
			if (SdmmsConsts.DEBUG_INSTALL) {
                Log.i(TAG, "removing app");
            }
            scanMgr.logUninstall(packageName);
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED) ) {
			if (SdmmsConsts.DEBUG_INSTALL) {
                Log.i(TAG, "scanning PACKAGE_REPLACED for SDMM compatible apps");
            }
			// A match means this replace comes from the same update as an add that was already
			// scanned. The missing-key default of "" never matches, because empty names returned
			// earlier.
			if ((prefs.getString(APP_NAME_ADDED,"")).equals(packageName)) {
				// already scanned on PACKAGE_ADDED, so set to blank
				editor.putString(APP_NAME_ADDED, "");
			} else {
				scanMgr.scanInstallNow(packageName);
			}
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_INSTALL)) {
			if (SdmmsConsts.DEBUG_INSTALL) {
                Log.i(TAG, "scanning PACKAGE_INSTALL for SDMM compatible apps");
            }
			scanMgr.scanInstallNow(packageName);
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			if (SdmmsConsts.DEBUG_INSTALL) {
                Log.i(TAG, "scanning PACKAGE_ADDED for SDMM compatible apps");
            }
			// remember the added package so a following PACKAGE_REPLACED is not scanned again
			editor.putString(APP_NAME_ADDED, packageName);
			// commit writes synchronously before the scan starts, so a PACKAGE_REPLACED delivered
			// to a new receiver object already sees the saved name.
			editor.commit();
			scanMgr.scanInstallNow(packageName);
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_CHANGED)) {
			if (SdmmsConsts.DEBUG_INSTALL) {
                Log.i(TAG, "scanning PACKAGE_CHANGED for SDMM compatible apps");
            }
			scanMgr.scanInstallNow(packageName);
		}
		else {
			if (SdmmsConsts.DEBUG_INSTALL) {
                Log.i(TAG, "scanning OTHER ACTION for SDMM compatible apps");
            }
			scanMgr.scanInstallNow(packageName);
		}
	}
}
