/*
 * Keeps one shared instance that runs app scans on background threads: a full scan, a scan after
 * an install, a scan after an update, and a database cleanup after an uninstall. Each scan thread
 * sets the shared flags scanInProgress, scanComplete, scanUninstallInProgress and currentScanPkg
 * before its work and clears them afterwards. After its work it tells the registered
 * SDScanListener objects which package changed and the matching ACTION_ constant. Full and install
 * scans go through scanForRegisteredApps, which hands the listeners to SDScanEngine only while the
 * engine runs. The preferred messaging app is stored in the ScanPrefs shared preferences and
 * checked against the database package list and the messaging-compatible list, with connection
 * requests sent through SDSmsManager.
 */
package com.valretor.superdupermm.scan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.data.SDDBConn;
import com.valretor.superdupermm.notifications.ASNotificationManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;
import com.valretor.superdupersmsmanager.sdk.SDSmsManager;
import com.valretor.superdupersmsmanager.utils.ErrorReporting;
import com.valretor.superdupersmsmanager.utils.GAValues;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Controls app scanning, install/uninstall tracking and the preferred messaging app.
 */
public class SDScanManager {

    private String TAG = "SDScanManager";
    public static String BG_SCAN = "1";
    public static String MANUAL_SCAN = "2";
    public static String INSTALL_SCAN = "3";
    /**
     * Name of the private SharedPreferences file that holds the preferred messaging app and the
     * initial-scan flag.
     */
    public static String SCAN_PREFS = "ScanPrefs";

    /**
     * Preference key for the preferred messaging app's package name, read by
     * getPreferredMessagingApp and written by setPreferredMessagingApp.
     */
    public static final String PRIMARY_MESSAGING_APP = "primaryMessagingApp";

    public static String SCAN_HOUR = "scanHour";
    public static String SCAN_MIN = "scanMin";
    public static String SCAN_DAY_OF_WEEK = "scanDOW";
    public static String SCAN_DAY_OF_MONTH = "scanDOM";
    public static String INITIAL_SCAN_COMPLETE = "initScanDone";
    /**
     * Action values passed to SDScanListener.scanComplete, telling a listener which kind of scan
     * just finished.
     */
    public static String ACTION_PACKAGE_FULL_SCAN = "full_scan";
    public static String ACTION_PACKAGE_REMOVED = "package_removed";
    public static String ACTION_PACKAGE_ADDED = "package_added";
    public static String ACTION_PACKAGE_UPDATED = "package_updated";

    private Tracker easyTracker;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SDDB sddb;
    private Context spaContext;

    //maximum time in ms to wait for a running scan before scanning an installed package
    private final int MAX_WAIT = 10000;

    /**
     * True while a full, install, update or uninstall scan is running; scanInstallNow waits on it
     * before starting its own scan.
     */
    private Boolean scanInProgress = false;
    /**
     * Set true when any scan finishes and cleared by getScanHistoryList once it returns at least
     * one stored scan, so a caller can tell whether unseen results exist.
     */
    private Boolean newScanAvailable = false;
    /**
     * Set true only at the end of a full scan or an uninstall; a pending install scan stops
     * waiting as soon as this is true.
     */
    private Boolean scanComplete = false;
    /**
     * True between logUninstall's call and the end of its thread, so an install scan for the same
     * package still runs instead of being skipped as a duplicate.
     */
    private Boolean scanUninstallInProgress = false;

    /**
     * Package whose install, update or uninstall scan is running; an empty string means none is.
     */
    private String currentScanPkg = "";

    private SDScanEngine scanEngine;

    private SDAppListUpdateListener mAppListUpdateListener;

    /**
     * Listeners are handed to the scan engine for the length of each engine scan and are called
     * again when a scan thread finishes.
     */
    private List<SDScanListener> mScanListener = new ArrayList<SDScanListener>();

    /**
     * Created lazily by getInstance on the first call and reused afterwards.
     */
    private static SDScanManager mInstance = null;

    /**
     * Takes the application context rather than an activity context, because getInstance passes
     * SDSmsManagerApp.getContext().
     */
    private SDScanManager(Context context) {
        spaContext = context;

        // Starts an analytics session with the app's analytics key when the manager is created.
        FlurryAgent.onStartSession(spaContext, ErrorReporting.FLURRY_APP_KEY);

        sddb = SDSmsManagerApp.getSDDB();

        prefs = context.getSharedPreferences(SCAN_PREFS, Context.MODE_PRIVATE);
        // Opens and immediately closes one database connection before the scan engine is fetched.
        SDDBConn dbConn = sddb.open(false);
        sddb.close(dbConn);

        scanEngine = SDScanEngine.getInstance();
    }

    public static SDScanManager getInstance() {
        if (mInstance == null) {
            mInstance = new SDScanManager(SDSmsManagerApp.getContext());
        }
        return mInstance;
    }

    public void addScanListener(SDScanListener scanListener) {
        mScanListener.add(scanListener);
    }

    public void removeScanListener(SDScanListener scanListener) {
        mScanListener.remove(scanListener);
    }

    public void setSDAppListUpdateListener(SDAppListUpdateListener appListUpdateListener) {
        mAppListUpdateListener = appListUpdateListener;
    }

    /**
     * The argument is not compared, so any call clears whichever listener is currently set.
     */
    public void removeSDAppListUpdateListener(SDAppListUpdateListener appListUpdateListener) {
        mAppListUpdateListener = null;
    }

    /**
     * Ignores the context and returns the shared instance.
     */
    public static SDScanManager getScanManager(Context context) {
        return getInstance();
    }

    /**
     * Resolves the preferred messaging app. The saved choice is kept only if it is still
     * installed, is in the database list and is one of more than one messaging-compatible apps.
     * Otherwise the first compatible app is chosen, or the fixed fallback package when the choice
     * cannot be confirmed.
     */
    public AppScanInfo getPreferredMessagingApp() {

        // Loaded before a possible uninstall below, so later checks against this list still see
        // the package as it was before removal.
        SDAppList sdAppList = getInstalledPackages();

        String pkgName = prefs.getString(PRIMARY_MESSAGING_APP, "");

        Log.i(TAG, "getPreferredMessagingApp: pkgName: "+pkgName+ " getInstalledPackages().hasPackage(pkgName): "+sdAppList.hasPackage(pkgName));

        // Stays false unless the installed package's flags have the tested bit set; the stored
        // choice can only be kept, or the first compatible app picked, when it is true.
        boolean reconnect = false;

        try {
            ApplicationInfo appInfo = spaContext.getPackageManager().getApplicationInfo(pkgName, 0);
            if ((appInfo.flags & 0x800000) == 0x800000) 
            {
                reconnect = true;
            }
            else 
            {
                reconnect = false;
            }
            Log.i(TAG, "getPreferredMessagingApp: "+pkgName+" package found ");
        } catch (PackageManager.NameNotFoundException e) {
            // A saved package that the package manager no longer knows is deleted from the
            // database at once, and reconnect stays false, so control reaches the final fallback
            // branch below.
            Log.i(TAG, "getPreferredMessagingApp: "+pkgName+" package NOT found, removing... ");
            //app has been removed!
            if (sdAppList.hasPackage(pkgName)) {
                //uninstall - remove now
                scanUninstall(spaContext,pkgName);
            }
        }

        //reload the installed packages in case the app was removed above
        List<AppScanInfo> app = getInstalledPackages().getMessagingCompatibleList();

        // Example: with three compatible apps that include the saved one and the flag bit set, the
        // saved app is returned unchanged; with only one compatible app, size()>1 fails even if
        // that app is the saved one, so the next branch selects it again as the first entry.
        if (pkgName.length()>0 && sdAppList.hasPackage(pkgName) && app != null && app.size()>1 && app.contains(sdAppList.getPackage(pkgName)) && reconnect == true) {
            //previously set so return that app
            return sdAppList.getPackage(pkgName);
        }
        else {
            Log.i(TAG, "getPreferredMessagingApp: app.size(): "+app.size());
            // A non-empty compatible list alone is not enough; without the flag bit on the saved
            // package, the fallback branch is used instead.
            if (app.size() >= 1 && reconnect == true) {
                //connect to the first one in the list
                Log.i(TAG, "No preferred messaging app found, setting to: "+app.get(0).pkgName);
                this.setPreferredMessagingApp(app.get(0).pkgName);

                // Reads back the value just committed, so this checks whether the first compatible
                // app is also in the database list loaded at the top.
                if (sdAppList.hasPackage(prefs.getString(PRIMARY_MESSAGING_APP, ""))) { //just set above
                    Log.i(TAG, "getPreferredMessagingApp: app.get(0).pkgName: "+app.get(0).pkgName);
                    if (reconnect == true) {
                        SDSmsManager.requestConnect(app.get(0).pkgName);
                    }
                    return app.get(0);
                }
                else {
                    // The first compatible app is not in the database list, so the fixed fallback
                    // package is stored instead and its entry from that list is returned.
                    this.setPreferredMessagingApp("com.valretor.superdupermessagingmanager");
                    if (reconnect == true) {
                        SDSmsManager.requestConnect("com.valretor.superdupermessagingmanager");
                    }
                    return sdAppList.getPackage("com.valretor.superdupermessagingmanager");
                }
            }
            else {
                //fall back to SDMM as the default
                SDSmsManager.requestConnect("com.valretor.superdupermessagingmanager");

                // Stores the fallback package and re-checks SDSmsManager's connections after the
                // connect request above.
                this.setPreferredMessagingApp("com.valretor.superdupermessagingmanager");

                Log.i(TAG, "getPreferredMessagingApp: reset to SDMM as default");

                SDSmsManager.checkConnections();

                return sdAppList.getPackage("com.valretor.superdupermessagingmanager");
            }
        }
    }

    /**
     * Writes the package synchronously with commit, so a following read of PRIMARY_MESSAGING_APP
     * sees it, then asks SDSmsManager to connect to that package.
     */
    public void setPreferredMessagingApp(String pkgName) {
        editor = prefs.edit();
        editor.putString(PRIMARY_MESSAGING_APP, pkgName);
        editor.commit();
        SDSmsManager.requestConnect(pkgName);
    }

    /**
     * Reads the current scan list from the database and also publishes it to
     * SDSmsManagerApp.setCurrentScan before returning it.
     */
    public SDAppList getCurrentScanOld() {
        SDAppList tmpSDAppList = new SDAppList();
        SDDBConn dbConn = sddb.open(true);
        tmpSDAppList = sddb.getCurrentScanList();
        sddb.close(dbConn);
        SDSmsManagerApp.setCurrentScan(tmpSDAppList);
        return tmpSDAppList;
    }

    /**
     * Builds a fresh SDAppList on each call from the database's installed-package rows; it does
     * not query the package manager.
     */
    public SDAppList getInstalledPackages() {
        SDAppList tmpSDAppList = new SDAppList();
        SDDBConn dbConn = sddb.open(true);
        tmpSDAppList.scanList = sddb.getInstalledPackages();
        sddb.close(dbConn);
        return tmpSDAppList;
    }

    /**
     * Sets the flags on the calling thread before the worker starts, so scanInProgress() already
     * reports true when this method returns.
     */
    public void scanNow() {
        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanNow(): starting scan");

        scanComplete = false;
        synchronized(scanInProgress) {
            scanInProgress = true;
        }

        // The full scan itself runs in the scanApps runnable below on a thread named ScanningApps.
        Thread thread = new Thread(null, scanApps, "ScanningApps");
        thread.start();
    }

    /**
     * Answers from the database's package records, so a package installed since the last scan
     * reads as false.
     */
    public boolean packageInstalled(String packageName)
    {
        SDDBConn dbConn = sddb.open(true);
        boolean hasPackage = sddb.hasPackage(packageName);
        sddb.close(dbConn);
        return hasPackage;
    }

    /**
     * Scans after a package install on its own thread. It skips a duplicate request for the
     * package already being scanned and waits up to MAX_WAIT for a running scan. Afterwards it
     * reconnects unregistered apps, may make the new package the preferred messaging app, and
     * posts the install notification.
     */
    public void scanInstallNow(final String packageName) {
        Thread thread = new Thread(null, new Runnable() {

            @Override
            public void run() {

                if (SdmmsConsts.DEBUG_INSTALL)
                    Log.i(TAG, "scanInstallNow thread check for running scan on:"+packageName);

                //check to see if this is currently running scan or uninstall
                synchronized(scanUninstallInProgress) {
                    // Example: if currentScanPkg is the same package and no uninstall is running,
                    // the thread returns without scanning or notifying listeners; a different
                    // package, or any package during an uninstall, continues.
                    if (!packageName.equals(currentScanPkg) || scanUninstallInProgress)
                    {
                        if (SdmmsConsts.DEBUG_INSTALL)
                            Log.i(TAG, "scanInstallNow packageName:"+packageName);

                        long start = System.currentTimeMillis();

                        //wait for a running scan to finish, up to MAX_WAIT
                        boolean runNow = false;
                        synchronized(scanInProgress) {
                            synchronized(scanComplete) {
                                // Polls once per second. Example: with MAX_WAIT at 10000 ms,
                                // runNow becomes true after about ten or eleven sleeps, and the
                                // loop ends even if the other scan is still running.
                                while (!scanComplete && scanInProgress && runNow == false) {
                                    try
                                    {
                                        Thread.sleep(1000); //wait 1 second, then try again
                                    }
                                    catch (Exception e) {}

                                    if (SdmmsConsts.DEBUG_INSTALL)
                                        Log.i(TAG, "scanInstall Now waiting to scan:"+packageName);

                                    if (System.currentTimeMillis() > start + MAX_WAIT) {
                                        runNow = true;
                                    }
                                }
                            }

                            // Claims the scan slot for this package whether the wait ended
                            // normally or by timeout.
                            currentScanPkg = packageName;
                            scanComplete = false;
                            scanInProgress = true;
                        }
                    }
                    else {
                        //this package is already being scanned
                        return;
                    }
                }

                // If scanRegisteredApp throws, this empty list is used for the steps below, and
                // the error is reported and logged.
                SDAppList tmpSDAppList = new SDAppList();
                try {
                    tmpSDAppList = scanRegisteredApp(spaContext, packageName);
                    tmpSDAppList.setCurrentScan(true);
                }
                catch (Exception e) {
                    ErrorReporting.onError(TAG, e);
                    if (e != null) {
                        if (e.getMessage() != null)
                            Log.e(TAG, e.getMessage());
                        e.printStackTrace();
                    }
                }

                // Clears the package and the in-progress flag but leaves scanComplete false, so a
                // waiting install scan ends its wait through scanInProgress alone.
                currentScanPkg = "";
                synchronized(scanInProgress) {
                    scanInProgress = false;
                }

                // This connection stays open across the reconnect loop and the preferred-app
                // check, and is closed only after newScanAvailable is set.
                SDDB tmpDB = SDSmsManagerApp.getSDDB();
                SDDBConn tmpConn = tmpDB.open(true);

                AppScanInfo appInfo = tmpSDAppList.getPackage(packageName);

                //reconnect to all apps if one is added (we don't know if they are registering for sms or not)
                for (String pkg: SDSmsManagerApp.getRegistrationModel().getRegistrations().keySet()){
                    if (!SDSmsManagerApp.getMessagingServiceModel().getAllRegisteredApps().contains(pkg)) {
                        Log.i(TAG, "App package not registered: "+pkg+ " type unknown");
                        SDSmsManager.requestConnect(pkg);
                    }
                }

                if (SdmmsConsts.DEBUG_INSTALL)
                    Log.i(TAG, "scanInstallNow checking to set preferred msging app:"+packageName);

                //if the new app is registered set it as preferred
                if (SdmmsConsts.DEBUG_INSTALL) {
                    Log.i(TAG, "scanInstallNow appInfo.pkgName:"+appInfo.pkgName+
                            " getPreferredMessagingApp().pkgName:"+getPreferredMessagingApp().pkgName);
                }
                if (SdmmsConsts.DEBUG_INSTALL) {
                    Log.i(TAG, "scanInstallNow appInfo.installDt:"+appInfo.installDt+
                            " getPreferredMessagingApp().installDt:"+getPreferredMessagingApp().installDt);
                }
                // The new package becomes preferred if it is a premium messaging type missing from
                // SDSmsManagerApp's installed list, or if it was installed later than the current
                // preferred app; example: installDt 2000 against 1500 selects the new one. Each
                // getPreferredMessagingApp call here may itself update the stored choice and send
                // connect requests.
                if ((appInfo.isTypeMsgPremium() && !SDSmsManagerApp.getInstalledPackages().hasPackage(packageName))
                            || (appInfo.installDt > getPreferredMessagingApp().installDt)) {

                	if (SdmmsConsts.DEBUG_INSTALL)
                        Log.i(TAG, "scanInstallNow setting preferred msging app:"+packageName);

                    setPreferredMessagingApp(packageName);
                }
 
                newScanAvailable = true;
                tmpDB.close(tmpConn);

                // Tells what the install scan found, now or later as the notification settings say.
                ASNotificationManager.sendScanNotifications(spaContext, appInfo.isHighRisk()
                        ? ASNotificationManager.INSTALL_SCAN_COMPLETE_WARNING_NOTIFY
                        : ASNotificationManager.INSTALL_SCAN_COMPLETE_CLEAR_NOTIFY, appInfo.appName);

                // Null entries in the listener list are skipped; the listeners are called on this
                // worker thread, not the main thread.
                for (SDScanListener listener : mScanListener) {
                    if (listener != null) {
                        listener.scanComplete(packageName, SDScanManager.ACTION_PACKAGE_ADDED);
                    }
                }

            }
        }, "ScanningInstalledApp");
        thread.start();
    }

    /**
     * Re-runs a full registered-app scan after a package update, on its own thread, and notifies
     * listeners with ACTION_PACKAGE_UPDATED.
     */
    public void scanUpdateNow(final String packageName) {

        // Flags are set on the caller's thread so a following install scan for the same package
        // sees it as already running.
        scanComplete = false;
        synchronized(scanInProgress) {
            currentScanPkg = packageName;
            scanInProgress = true;
        }

        Thread thread = new Thread(null, new Runnable() {

            @Override
            public void run() {

                SDAppList tmpSDAppList = new SDAppList();
                try {
                    tmpSDAppList = scanForRegisteredApps("scanUpdateNow.run", spaContext);
                    tmpSDAppList.setCurrentScan(true);
                }
                catch (Exception e) {
                    ErrorReporting.onError(TAG, e);
                    if (e != null) {
                        if (e.getMessage() != null)
                            Log.e(TAG, e.getMessage());
                        e.printStackTrace();
                    }
                }

                // Like the install scan, this clears scanInProgress but leaves scanComplete false.
                currentScanPkg = "";
                synchronized(scanInProgress) {
                    scanInProgress = false;
                }
                newScanAvailable = true;

                // Unlike the other scan threads, this loop calls every listener entry without a
                // null check.
                for (SDScanListener listener : mScanListener) {
                    listener.scanComplete(packageName, SDScanManager.ACTION_PACKAGE_UPDATED);
                }
            }
        }, "ScanningInstalledApp");
        thread.start();
    }

    /**
     * Deletes the package's stored info and returns a list carrying only the start and end times
     * of the operation; it does not scan anything.
     */
    public SDAppList scanUninstall(Context context, String installPkgName) {

        SDAppList appList = new SDAppList();
        appList.scanStartDt = Calendar.getInstance().getTimeInMillis();

        SDDB tmpDB = SDSmsManagerApp.getSDDB();
        SDDBConn tmpConn = tmpDB.open(false);

        // The row is looked up by package name first because deletePkgInfo takes the AppScanInfo
        // record, not the name.
        AppScanInfo uninstalledPkgInfo = tmpDB.getInstalledPackage(installPkgName);

        tmpDB.deletePkgInfo(uninstalledPkgInfo);

        tmpDB.close(tmpConn);


        appList.scanEndDt = Calendar.getInstance().getTimeInMillis();

        return appList;
    }

    //tracking when apps are uninstalled
    public void logUninstall(final String packageName) {

        // Records an uninstall: the package's row is deleted, its registration is dropped, the
        // list is saved, and listeners get ACTION_PACKAGE_REMOVED.
        if (SdmmsConsts.DEBUG_INSTALL)
            Log.i(TAG, "logUninstall uninstalling:"+packageName);

        // Both flags are set before the worker starts, so an install scan arriving meanwhile runs
        // even for this same package and waits for this thread to finish.
        scanComplete = false;
        synchronized(scanInProgress) {
            currentScanPkg = packageName;
            scanInProgress = true;
        }
        synchronized(scanUninstallInProgress) {
            scanUninstallInProgress = true;
        }
        Thread thread = new Thread(null, new Runnable() {

            @Override
            public void run() {

                //update the db
                SDAppList tmpSDAppList = new SDAppList();
                try {
                    tmpSDAppList = scanUninstall(spaContext, packageName);
                    tmpSDAppList.setCurrentScan(true);
                }
                catch (Exception e) {
                    ErrorReporting.onError(TAG, e);
                    if (e != null) {
                        if (e.getMessage() != null)
                            Log.e(TAG, e.getMessage());
                        e.printStackTrace();
                    }
                }

                // Marks each entry in the returned list as uninstalled and keeps the first entry's
                // app name.
                String uninstalledPkg = "";
                for (AppScanInfo tmpPkgInfo : tmpSDAppList.scanList) {
                    tmpPkgInfo.setUNINSTALLED(true);
                    if (uninstalledPkg.length() < 1)
                        uninstalledPkg = tmpPkgInfo.appName;
                }

                // The registration is removed by package name even when the database delete above
                // threw.
                SDSmsManagerApp.getRegistrationModel().removeRegistration(packageName);

                // save scan to db
                SDDBConn tmpConn = sddb.open(true);
                // The updated list is stored and the scanID the database returns is kept on the
                // list.
                tmpSDAppList.scanID = sddb.updatePackageList(tmpSDAppList);
                sddb.close(tmpConn);

                // Sets scanComplete before clearing the in-progress flags, which also ends the
                // wait in a pending install scan.
                scanComplete = true;

                currentScanPkg = "";
                synchronized(scanUninstallInProgress) {
                    scanUninstallInProgress = false;
                }
                synchronized(scanInProgress) {
                    scanInProgress = false;
                }
                newScanAvailable = true;

                for (SDScanListener listener : mScanListener) {
                    if (listener != null) {
                        listener.scanComplete(packageName, SDScanManager.ACTION_PACKAGE_REMOVED);
                    }
                }

                boolean runNotifications = false;
                if (runNotifications) {

                    for (AppScanInfo tmpPkgInfo : tmpSDAppList.scanList) {
                        if (tmpPkgInfo.isUnsafe()) {
                            //send notification to user to clean up now
                            ASNotificationManager.sendScanNotifications(spaContext,
                                    ASNotificationManager.UNINSTALL_SCAN_COMPLETE_WARNING_NOTIFY, tmpPkgInfo.appName);
                        }
                        else {
                            //send notification to user to clean up now
                            ASNotificationManager.sendScanNotifications(spaContext,
                                    ASNotificationManager.UNINSTALL_SCAN_COMPLETE_CLEAR_NOTIFY, tmpPkgInfo.appName);
                        }
                    }
                }
            }
        }, "ScanningUninstalledApp");
        thread.start();
    }

    /**
     * Body of a full scan started by scanNow. It runs the registered-app scan, clears the flags,
     * notifies listeners and records the initial-scan flag. It then asks apps with send or write
     * permission to reconnect, and reports one install analytics event for a new install.
     */
    Runnable scanApps = new Runnable() {
        public void run() {

            AppScanInfo tmpPkgInfo = null;

            SDAppList tmpSDAppList = new SDAppList(); 
            tmpSDAppList.setAppListUpdateListener(mAppListUpdateListener);

            if (SdmmsConsts.DEBUG_SCAN)
                Log.i(TAG, "scanApps: starting, list size: "+tmpSDAppList.size());

            try {
                // On an exception the empty list created above is kept, so the steps below run
                // with no scanned apps.
                tmpSDAppList = scanForRegisteredApps("scanApps.run", spaContext);
                tmpSDAppList.setCurrentScan(true);
            }
            catch (Exception e) {
                ErrorReporting.onError(TAG, e);
                if (e != null)
                    e.printStackTrace();
                //quietly eat exception
            }

            if (SdmmsConsts.DEBUG_SCAN)
                Log.i(TAG, "scanApps: scan complete, list size: "+tmpSDAppList.size());

            boolean runNotifications = false;
            if (runNotifications) {
                if (tmpSDAppList.getRegisteredCount() > 0) {
                    //send notification to user to clean up now
                    ASNotificationManager.sendScanNotifications(spaContext, 
                            ASNotificationManager.BG_SCAN_COMPLETE_WARNING_NOTIFY);
                }
                else {
                    ASNotificationManager.sendScanNotifications(spaContext, 
                            ASNotificationManager.BG_SCAN_COMPLETE_CLEAR_NOTIFY);
                }
            }

            //release scan data
            scanComplete = true;
            // scanComplete is set just before this, so waiters see completion before the
            // in-progress flag drops.
            synchronized(scanInProgress) {
                scanInProgress = false;
            }
            newScanAvailable = true;

            // Full scans pass a null package name together with ACTION_PACKAGE_FULL_SCAN.
            for (SDScanListener mListener : mScanListener) {
                mListener.scanComplete(null, SDScanManager.ACTION_PACKAGE_FULL_SCAN);
            }

            // Recorded even when the scan threw, so INITIAL_SCAN_COMPLETE marks that a full scan
            // finished, not that it succeeded.
            SharedPreferences.Editor scanEditor = prefs.edit();
            scanEditor.putBoolean(INITIAL_SCAN_COMPLETE, true);
            scanEditor.commit();

            //if sms app return list and send intent to reload connection
            Iterator<AppScanInfo> apps = tmpSDAppList.scanList.iterator();

            while(apps.hasNext()){
                tmpPkgInfo = apps.next();

                // Only apps with send or write permission get the reload broadcast, which is
                // limited by setPackage to that one package.
                if (tmpPkgInfo.getPermSend() || tmpPkgInfo.getPermWrite()) {
                    if (SdmmsConsts.DEBUG_INSTALL)
                        Log.i(TAG, "scanApps reloading:"+tmpPkgInfo.pkgName);
                    Intent intent = new Intent("com.valretor.superdupersms.RELOAD_CONNECTION");
                    intent.setPackage(tmpPkgInfo.pkgName);
                    SDSmsManagerApp.getContext().sendBroadcast(intent);
                    Log.w(TAG, "sent reconnection intent to pkgName: " + tmpPkgInfo.pkgName);
                }
                else {
                    if (SdmmsConsts.DEBUG_INSTALL)
                        Log.i(TAG, "scanApps not reloading:"+tmpPkgInfo.pkgName);
                }
            }

            //test here to see if we have an existing app for install and send to GA
            easyTracker = SDSmsManagerApp.getGaTracker(spaContext);
            // Runs only for a new install; finishInstall below ends that state, so the event is
            // normally sent once.
            if (SDSmsManagerApp.install.isNewInstall(spaContext)) {
                // Paid takes precedence over free, and none is reported only when neither kind of
                // app is in the scan.
                if (tmpSDAppList.hasPaidVersionSpaApp(spaContext)) {
                    easyTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(GAValues.INSTALL_DATA)
                    .setAction(GAValues.INSTALL_APPS)
                    .setLabel(GAValues.INSTALL_HMT_PAID)
                    .setValue(1)
                    .build());
                }
                else if (tmpSDAppList.hasFreeVersionSpaApp(spaContext)) {
                    easyTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(GAValues.INSTALL_DATA)
                    .setAction(GAValues.INSTALL_APPS)
                    .setLabel(GAValues.INSTALL_HMT_FREE)
                    .setValue(1)
                    .build());
                }
                else {
                    easyTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(GAValues.INSTALL_DATA)
                    .setAction(GAValues.INSTALL_APPS)
                    .setLabel(GAValues.INSTALL_HMT_NONE)
                    .setValue(1)
                    .build());
                }
                SDSmsManagerApp.install.finishInstall(spaContext);
            }
        }
    };

    /**
     * Reads the flag without locking.
     */
    public boolean isScanComplete() {
        return scanComplete;
    }

    public boolean hasNewScan() {
        return newScanAvailable;
    }

    /**
     * Locks on the current Boolean object, then reads the flag.
     */
    public boolean scanInProgress() {
        synchronized(scanInProgress) {
            return scanInProgress;
        }
    }

    /**
     * Reads the current scan list from the database on each call.
     */
    public SDAppList getScanList(int scanListId) {
        SDDBConn tmpConn = sddb.open(false);
        SDAppList tmpSDAppList = sddb.getCurrentScanList();
        sddb.close(tmpConn);
        return tmpSDAppList;
    }

    /**
     * Loads every stored scan; at least one result means the caller has now seen the scans, so
     * newScanAvailable is cleared.
     */
    public ArrayList<SDAppList> getScanHistoryList() {
        ArrayList<SDAppList> mScanList = new ArrayList<SDAppList>();
        SDDBConn tmpConn = sddb.open(false);
        mScanList = sddb.getAllScanList();
        sddb.close(tmpConn);
        if (mScanList != null && mScanList.size() >= 1) {
            newScanAvailable = false;
        }
        return mScanList;
    }

    /**
     * Inserts the list as a new scan and stores the database's generated id in scanID.
     */
    private void saveScanList(SDDB tmpDB, SDAppList tmpSDAppList) {
        SDDBConn tmpConn = tmpDB.open(true);
        tmpSDAppList.scanID = tmpDB.insertScanList(tmpSDAppList);
        tmpDB.close(tmpConn);
    }

    /**
     * Fills a new list with the registered packages, the current registered-list id and the list's
     * stored info, which getAppListInfo writes into the list it is given.
     */
    public SDAppList getRegisteredList(SDDB tmpDB) {
        SDAppList tmpSDAppList =  new SDAppList(); 
        SDDBConn tmpConn = tmpDB.open(false);
        tmpSDAppList.scanList = tmpDB.getRegisteredPackages();
        tmpSDAppList.appListID = tmpDB.getCurrentRegisteredAppListId();
        tmpDB.getAppListInfo(tmpSDAppList);
        tmpDB.closeConn(tmpConn);
        return tmpSDAppList;
    }

    /**
     * Runs a full installed-app scan through SDScanEngine while a database connection is open. The
     * new list's update listener receives database progress, and methodName is only used in the
     * label passed to the engine.
     */
    public SDAppList scanForRegisteredApps(String methodName, Context context) {

        SDAppList tmpSDAppList = new SDAppList(); 

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanForRegisteredApps: starting ");

        tmpSDAppList.scanStartDt = Calendar.getInstance().getTimeInMillis();

        SDDB tmpDB = SDSmsManagerApp.getSDDB();
        SDDBConn tmpConn = tmpDB.open(true);

        SDAppListUpdateListener listener = tmpSDAppList.getSDAppListUpdateListener();
        // Attached before the engine runs and removed near the end, so database progress is
        // reported only during this scan.
        tmpDB.setScanPkgListUpdateListener(listener);

        // The current scan listeners are attached to the engine only for this one call and removed
        // right after, so the engine does not keep them between scans.
        for (SDScanListener mListener : mScanListener) {
            scanEngine.addListener(mListener);
        }
        scanEngine.getInstalledApps("scanForRegisteredApps called by " + methodName, tmpSDAppList, true);

        for (SDScanListener mListener : mScanListener) {
            scanEngine.removeListener(mListener);
        }

        // Sends one final progress update with the list's total and finished item counts once the
        // engine returns.
        if (listener != null) {
            listener.updateScanProgress(tmpSDAppList.getScanItemsTotal(), tmpSDAppList.getScanItemsProgress());
        }

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanForRegisteredApps: installed apps, list size: "+tmpSDAppList.scanList.size());

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanForRegisteredApps: nonSMS apps, list size: "+tmpSDAppList.getNonSMSCount());

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanForRegisteredApps: otherSMS apps, list size: "+tmpSDAppList.getSMSOtherCount());

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanForRegisteredApps: SMS apps, list size: "+tmpSDAppList.getSMSCount());

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanForRegisteredApps: finished, list size: "+tmpSDAppList.scanList.size());

        tmpDB.removeScanPkgListUpdateListener(listener);

        tmpDB.closeConn(tmpConn);

        return tmpSDAppList;
    }

    /**
     * Comparators for sorting AppScanInfo lists. The single-field options sort ascending;
     * decending reverses one, and getComparator chains several.
     */
    public enum AppListComparator implements Comparator<AppScanInfo> {
        INSTALL_DT {
            public int compare(final AppScanInfo pkg1, final AppScanInfo pkg2) {
                // Compares by install time; Long.compareTo avoids the overflow that subtracting
                // two long values could cause.
                return Long.valueOf(pkg1.installDt).compareTo(pkg2.installDt);
            }
        },
        PRIORITY {
            public int compare(final AppScanInfo pkg1, final AppScanInfo pkg2) {
                return Integer.valueOf(pkg1.sds_priority).compareTo(pkg2.sds_priority);
            }
        },
        USER_PRIORITY {
            public int compare(final AppScanInfo pkg1, final AppScanInfo pkg2) {
                return Integer.valueOf(pkg1.user_priority).compareTo(pkg2.user_priority);
            }
        },
        APP_NAME {
            public int compare(final AppScanInfo pkg1, final AppScanInfo pkg2) {
                return pkg1.appName.compareTo(pkg2.appName);
            }
        },
        PACKAGE_NAME {
            public int compare(final AppScanInfo pkg1, final AppScanInfo pkg2) {
                return pkg1.pkgName.compareTo(pkg2.pkgName);
            }
        };

        /**
         * Flips the sign of the wrapped result, so INSTALL_DT then puts the newest install first.
         */
        public static Comparator<AppScanInfo> decending(final Comparator<AppScanInfo> other) {
            return new Comparator<AppScanInfo>() {
                public int compare(AppScanInfo pkg1, AppScanInfo pkg2) {
                    return -1 * other.compare(pkg1, pkg2);
                }
            };
        }

        /**
         * Tries the options in the order given and returns the first non-zero result. Example:
         * getComparator(PRIORITY, APP_NAME) with both priorities equal to 3 orders "Alpha" before
         * "Beta". With no options, every pair compares equal.
         */
        public static Comparator<AppScanInfo> getComparator(final AppListComparator... multipleOptions) {
            return new Comparator<AppScanInfo>() {
                public int compare(AppScanInfo pkg1, AppScanInfo pkg2) {
                    for (AppListComparator option : multipleOptions) {
                        int result = option.compare(pkg1, pkg2);
                        if (result != 0) {
                            return result;
                        }
                    }
                    return 0;
                }
            };
        }
    }

    /**
     * Scans for registered apps after the given package changed.
     */
    public SDAppList scanRegisteredApp(Context context, String pkgName) {
    	// With scan set to true the method returns the whole-list scan from scanForRegisteredApps,
    	// so pkgName only appears in the engine label.
    	boolean scan = true;
	
	// by default check the whole list rather than the single package
	if (scan)
		return scanForRegisteredApps("scanRegisteredApp for pkg: " + pkgName, context);
        
    	SDAppList tmpSDAppList = new SDAppList(); 

    	if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanForRegisteredApps: starting ");

        tmpSDAppList.scanStartDt = Calendar.getInstance().getTimeInMillis();

        SDDB tmpDB = SDSmsManagerApp.getSDDB();
        SDDBConn tmpConn = tmpDB.open(true);

        SDAppListUpdateListener listener = tmpSDAppList.getSDAppListUpdateListener();
        tmpDB.setScanPkgListUpdateListener(listener);

        for (SDScanListener mListener : mScanListener) {
            scanEngine.addListener(mListener);
        }
        
        AppScanInfo appInfo = tmpDB.getInstalledPackage(pkgName);

        tmpSDAppList.scanList.add(appInfo);

        scanEngine.addInstalledApp(tmpSDAppList, context.getPackageManager(), tmpDB, pkgName);

        for (SDScanListener mListener : mScanListener) {
            scanEngine.removeListener(mListener);
        }

        if (listener != null) {
            listener.updateScanProgress(tmpSDAppList.getScanItemsTotal(), tmpSDAppList.getScanItemsProgress());
        }

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanRegisteredApp: installed apps, list size: "+tmpSDAppList.scanList.size());

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanRegisteredApp: nonSMS apps, list size: "+tmpSDAppList.getNonSMSCount());

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanRegisteredApp: otherSMS apps, list size: "+tmpSDAppList.getSMSOtherCount());

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanRegisteredApp: SMS apps, list size: "+tmpSDAppList.getSMSCount());

        if (SdmmsConsts.DEBUG_SCAN)
            Log.i(TAG, "scanRegisteredApp: finished, list size: "+tmpSDAppList.scanList.size());

        tmpDB.removeScanPkgListUpdateListener(listener);

        tmpDB.closeConn(tmpConn);

        return tmpSDAppList;
    }
}
