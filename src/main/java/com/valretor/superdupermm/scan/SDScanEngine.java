/*
 * Scans installed packages for SMS-related intent filters and permissions, saves what it finds in
 * the app database, and reports progress to listeners. Callers go through the single instance's
 * getInstalledApps, which queues a request, starts a worker thread running runScanInstalledApps,
 * and polls every 500 ms until a result carrying the request's id appears. The worker takes
 * requests from the head of the queue and passes each to queueInstalledApps, which builds an
 * AppScanInfo per package through getAppInfo, adds permission summaries and saves the list.
 * getAppInfo refreshes a stored package or inserts a new one, running scanListForSMS and then
 * checkSdmmPerms before writing permission rows. scanQueue and listeners are shared between caller
 * threads and the worker.
 */
package com.valretor.superdupermm.scan;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garsaza.superdupermms.Consts;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.data.SDDBConn;
import com.valretor.superdupermm.data.SDIntentFilters;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmGAConsts;
import com.valretor.superdupersmsmanager.sdk.SDSmsManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SDScanEngine {
    public static String TAG = "SDScanEngine";
    private static Boolean scanRunning = false;

    /**
     * Labels for the kind of component a match came from; scanListForSMS passes one to checkFilter
     * with each query result.
     */
    final private String RECEIVERS = "BroadcastReceiver";
    final private String ACTIVITIES = "Activity";
    final private String SERVICES = "Service";

    private SDDB db;
    private PackageManager pm;
    /**
     * Copy-on-write, so listeners can be added or removed from other threads while the worker
     * thread iterates over them for progress updates.
     */
    private List<SDScanListener> listeners = new CopyOnWriteArrayList<SDScanListener>();
    /**
     * Shared by caller threads, which add requests and take results, and the worker thread, which
     * removes requests and adds results.
     */
    private SDScanQueue scanQueue;
    private Tracker easyTracker;

    /**
     * Runs once, from the holder class: it sends a page-view event, then gathers the database and
     * package manager that every scan uses.
     */
    private SDScanEngine () {
        easyTracker = SDSmsManagerApp.getGaTracker(SDSmsManager.getContext());
        easyTracker.setScreenName(TAG);
        easyTracker.send(new HitBuilders.EventBuilder()
                .setCategory(Consts.gat_PageInfo)
                .setAction(Consts.gatPageView)
                .setLabel(TAG)
                .setValue(1)
                .build());
        // Built before any scan reads SDIntentFilters.Filters; the object itself is not kept.
        new SDIntentFilters(SDSmsManagerApp.getContext());
        db = SDSmsManagerApp.getSDDB();
        pm = SDSmsManagerApp.getContext().getPackageManager();
        scanQueue = new SDScanQueue();
        Log.v(TAG, "getting new SDScanEngine instance; creating new getAppsQueue");
    }

    /**
     * Reads the flag under its own monitor; scans go through getInstalledApps.
     */
    public static Boolean isScanRunning() {
        synchronized (scanRunning) {
            return scanRunning;
        }
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds the engine, on the first
     * getInstance call and only once.
     */
    private static class SDScanEngineHelper {
        private static final SDScanEngine mInstance = new SDScanEngine();
    }

    public static synchronized SDScanEngine getInstance() {
        return SDScanEngineHelper.mInstance;
    }

    /**
     * A listener added while a scan runs receives that scan's later progress calls.
     */
    public void addListener(SDScanListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SDScanListener listener) {
        listeners.remove(listener);
    }

    /**
     * getInstalledApps takes an SDAppList and populates it with a new scan of installed apps.
     * This method is the central method for obtaining a scan list. It parses packages and builds
     * the scan list, returning it and storing it in the DB for future use.
     *
     * getInstalledApps queues requests in scanQueue to be processed. Doing this will process
     * requests only one at a time, having any additional requests wait until the process is finished.
     *
     * @param appList SDAppList that will be populated with installed apps
     * @param getSysPackages boolean flag to return system apps
     * @return the scan list of the request, or null if no result was found
     */
    public List<AppScanInfo> getInstalledApps(String methodName, SDAppList appList, boolean getSysPackages) {
        // Stays null unless a result with this request's id is found.
        List<AppScanInfo> scanList = null;
        synchronized (this) {
            // Create a new request for the queue and start the processing thread.
            SDScanQueue.AppsRequest request = scanQueue.addRequest(appList, getSysPackages);
            /* Starts new thread that checks for new queued requests one at a time
               and processes them.
             */
            synchronized (this) {
                // Each call starts its own thread. The runnable synchronizes on itself, so only
                // one thread drains the queue at a time, and a thread that gets the lock after the
                // queue is empty ends at once.
                new Thread(runScanInstalledApps).start();
                // wait releases this object's monitor so other callers can enqueue, and the
                // timeout makes this a poll every 500 ms. The worker stores the result before
                // removing the request, so once the request leaves the queue its result is already
                // waiting.
                while (scanQueue.contains(request)) {
                    try {
                        wait(500);
                    } catch (Exception e) {
                        Log.e(TAG, "getInstalledApps Error while waiting for queue request: " + request.id);
                        e.printStackTrace();
                    }
                }
                // Waits until at least one result exists before searching for this request's own.
                while (scanQueue.resultsEmpty()) {
                    try {
                        wait(500);
                    } catch (Exception e) {
                        Log.e(TAG, "getInstalledApps Error while waiting for processing of request: " + request.id);
                        e.printStackTrace();
                    }
                }
                boolean resultFound = false;
                // Results may hold other callers' entries; only the one with the matching id is
                // taken and removed, and the rest stay for their callers. If the results list
                // empties before a match, the loop ends and null is returned.
                while (!scanQueue.resultsEmpty() && !resultFound) {
                    for (SDScanQueue.AppsResult result : scanQueue.getResults()) {
                        if (result.id == request.id) {
                            scanQueue.removeResult(result);
                            scanList = result.list.scanList;
                            resultFound = true;
                            break;
                        }
                    }
                    if (!resultFound) {
                        try {
                            wait(500);
                        } catch (Exception e) {
                            Log.e(TAG, "getInstalledApps Error while waiting for result of request: " + request.id);
                            e.printStackTrace();
                        }
                    }
                }
                // The method returns null in this case.
                if (!resultFound) {
                    Log.i(TAG, "getInstalledApps Result of request is null");
                }
            }
        }
        return scanList;
    }

    // Our queue runnable to perform the getInstalledApps processing
    private Runnable runScanInstalledApps = new Runnable() {
        // Id of the last request processed, kept across runs of this shared runnable; 0 before the
        // first.
        Long scanInProcessId = 0L;
        @Override
        public void run() {
            // Locks on the runnable, which every thread started by getInstalledApps shares, so two
            // scans never run at the same time.
            synchronized (this) {
                while (scanQueue.size() > 0) {
                    // A new head is scanned, and its result is stored before the request is
                    // removed, an order getInstalledApps relies on. If the head still has the last
                    // processed id, the thread waits 500 ms and rechecks instead of scanning it
                    // again.
                    if (scanQueue.peek().id != scanInProcessId) {
                        scanInProcessId = scanQueue.peek().id;
                        scanQueue.addResult(queueInstalledApps(scanQueue.peek()));
                        scanQueue.remove();
                    } else {
                        try {
                            wait(500);
                        } catch (Exception e) {
                            Log.e(TAG, "installedAppsThread error waiting on request id: " + scanQueue.peek().id);
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * queueInstalledApps is the runnable item for processing. Requests come in with an appsRequest from
     * getInstalledApps. This method processes the scan, obtains the necessary data, and stores it in the queue
     * to be retrieved.
     * @param appsRequest
     */
    private SDScanQueue.AppsResult queueInstalledApps(SDScanQueue.AppsRequest appsRequest) {
        List<AppScanInfo> scanList = new ArrayList<AppScanInfo>();
        // Times are stamped on the caller's list; the same object goes into the result and is
        // saved to the database at the end.
        appsRequest.appList.scanStartDt = System.currentTimeMillis();
        // GET_PERMISSIONS and GET_RECEIVERS fill the permission and receiver arrays of each
        // PackageInfo that is handed to getAppInfo.
        List<PackageInfo> packs = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS|PackageManager.GET_RECEIVERS);
        SDScanQueue.AppsResult result = null;
        int i = 0;
        int count = packs.size();
        // Progress is reported every tenth of the packages. For example, 245 packages give an
        // increment of 24. With fewer than 10 packages it is reported after each one.
        final int progressIncrement = Math.max(1, count/10);
        // First report: the total count with none done.
        for (SDScanListener scanListener : listeners) {
            scanListener.updateScanProgress(count, 0);
        }
        for (PackageInfo p: packs) {
            boolean sysPackagesFlg = appsRequest.sysPackagesFlg;
            // Non-system apps are always taken; system apps only when requested
            if((!(((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1)
                    | ((p.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)))
                    | sysPackagesFlg) {
                // Packages already in the list are skipped, so rescanning into the same list adds
                // no duplicates; getAppInfo also writes each new entry to the database.
                if (appsRequest.appList.packageIndex(p.packageName) < 0) {
                    AppScanInfo newInfo = new AppScanInfo();
                    newInfo.pkgName = p.packageName;
                    newInfo.setInstalledApp(true);
                    scanList.add(getAppInfo(newInfo, p));
                }
            }

            i++;
            // The last package always triggers a report. Example: 25 packages give an increment of
            // 2, so reports go out at 2, 4, ..., 24 and then 25.
            if ((i%progressIncrement==0)||(i >= count)) {
                for (SDScanListener mListener : listeners) {
                    mListener.updateScanProgress(count, i);
                }
            }
        }

        // Adds declared and requested permission text and the write/send flags to the new entries
        // only.
        scanList = scanListForPermissions(scanList);
        // The entries found in this scan are added to appList.scanList.
        for (AppScanInfo info : scanList) {
            appsRequest.appList.addPkg(info);
        }

        // Finish things out
        appsRequest.appList.setScanItemsTotal(appsRequest.appList.scanList.size());
        appsRequest.appList.scanEndDt = System.currentTimeMillis();
        // The whole list, earlier entries and new ones, is saved under one connection before the
        // result is built.
        SDDBConn conn = db.open(true);
        db.updatePackageScanInfo(appsRequest.appList);
        db.close(conn);
        // The result carries the request's id so that getInstalledApps can match it.
        result = scanQueue.createResult(appsRequest.id, appsRequest.appList);
        return result;
    }

    /**
     * Adds one package, named by appName, through getAppInfo unless it is already listed, and
     * returns the list's entries either way.
     */
    public List<AppScanInfo> addInstalledApp(SDAppList scanList, PackageManager pm, SDDB tmpDB, String appName) {
        AppScanInfo newInfo;

        try {
            // Looks the package up with the passed-in manager; getAppInfo then uses the engine's
            // own manager and database.
            PackageInfo p = pm.getPackageInfo(appName, PackageManager.GET_PERMISSIONS|PackageManager.GET_RECEIVERS);

                if (scanList.packageIndex(p.packageName)<0) {
                    newInfo = new AppScanInfo();
                    newInfo.pkgName = p.packageName;
                    newInfo.setInstalledApp(true);
                    scanList.addPkg(getAppInfo(newInfo, p));
                }
            return scanList.scanList;
        } catch (PackageManager.NameNotFoundException e1) {
            // An unknown package name is logged, and the list is returned unchanged.
            e1.printStackTrace();
        }
        return  scanList.scanList;
    }

    /**
     * Returns the record for one package, either refreshing the stored one or inserting a new one,
     * and writes its filter rows before the connection closes.
     */
    public AppScanInfo getAppInfo(AppScanInfo pkgInfo, PackageInfo p) {
        AppScanInfo updatedInfo;
        pkgInfo.setInstalledApp(true);
        SDDBConn conn = db.open(true);
        // Known package: the stored record takes the place of pkgInfo, and the caller's object is
        // not returned on this path.
        if(db.hasPackage(pkgInfo.pkgName)) {
            boolean update = false;
            AppScanInfo tmpInfo = db.getInstalledPackage(pkgInfo.pkgName);
            // update becomes true when any stored version or date differs, and decides whether
            // updatePackageDt runs below.
            if (p.versionCode != tmpInfo.versionCode) {
                update = true;
                tmpInfo.versionCode = p.versionCode;
            }
            if(android.os.Build.VERSION.SDK_INT >= 9) {
                if (tmpInfo.installDt != p.firstInstallTime) {
                    update = true;
                    tmpInfo.installDt = p.firstInstallTime;
                }
                if (tmpInfo.updateDt != p.lastUpdateTime) {
                    update = true;
                    tmpInfo.updateDt = p.lastUpdateTime;
                }
            }
            else {
                // Without firstInstallTime and lastUpdateTime, below API 9, the update time is set
                // to now and the dates are always rewritten.
                update = true;
                tmpInfo.updateDt = Calendar.getInstance().getTimeInMillis();
            }
            // Wrapped in a one-entry list so the list-based scan can be reused; get(0) takes that
            // entry back.
            SDAppList tmpList = new SDAppList();
            tmpList.addPkg(tmpInfo);
            updatedInfo = scanListForSMS(tmpList).get(0);
            // Runs after scanListForSMS because checkForRegisteredApps clears the registered flag
            // on unlisted packages; in this order a declared SEND_SMS or WRITE_SMS permission
            // still leaves it set.
            updatedInfo = checkSdmmPerms(p, updatedInfo);
            Enumeration<Integer> permKeys = updatedInfo.usesPerms.keys();
            // Old permission rows are deleted only when the fresh scan produced at least one
            // filter key, so an empty scan leaves the stored rows in place.
            if (permKeys!=null && permKeys.hasMoreElements()) {
                db.deletePackagePerms(updatedInfo.pkgId);
            }
            while (permKeys!=null && permKeys.hasMoreElements()) {
                Integer key = permKeys.nextElement();
                // Each key is a filter id that resolvesToSms stored; its row is updated if
                // present, otherwise inserted.
                if (db.hasPermInfo(updatedInfo.pkgId, key, updatedInfo.usesPerms.getFilter(key))) {
                    db.updatePermInfo(updatedInfo.pkgId, key, updatedInfo.usesPerms.getFilter(key));
                } else {
                    db.insertPermInfoSilent(updatedInfo.pkgId, key, updatedInfo.usesPerms.getFilter(key));
                }
            }
            if (update) {
                db.updatePackageDt(updatedInfo);
            }
            // Feature flags are written on every refresh, whether or not the dates changed.
            db.updatePackageFeatures(updatedInfo);
        } else {
            pkgInfo.pkgName = p.packageName.toString();
            try {
                // Falls back to the package name when the label resource is missing.
                pkgInfo.appName = p.applicationInfo.loadLabel(pm).toString();
            }
            catch (Resources.NotFoundException e) {
                e.printStackTrace();
                pkgInfo.appName = p.packageName;
            }
            pkgInfo.versionName = p.versionName;
            pkgInfo.versionCode = p.versionCode;
            if(android.os.Build.VERSION.SDK_INT >= 9) {
                pkgInfo.installDt = p.firstInstallTime;
                pkgInfo.updateDt = p.lastUpdateTime;
            }
            pkgInfo.sharedUserId = p.sharedUserId;
            // Concatenation turns the numeric label resource id into text; for example 0 becomes
            // "0".
            pkgInfo.sharedUserLbl = p.sharedUserLabel + "";
            pkgInfo.setSafe(true);
            // Same system test as the scan filter: FLAG_SYSTEM is the value 1, and an updated
            // system app also counts as a system app.
            if((((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1)
                    | ((p.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)))
            {
                pkgInfo.setSysApp(true);
            }
            SDAppList tmpList = new SDAppList();
            tmpList.addPkg(pkgInfo);
            updatedInfo = scanListForSMS(tmpList).get(0);
            updatedInfo = checkSdmmPerms(p, updatedInfo);
            // Inserting first supplies the pkgId that the permission rows below are keyed on.
            updatedInfo.pkgId = db.insertPackageInfo(updatedInfo);

            Enumeration<Integer> permKeys = updatedInfo.usesPerms.keys();
            while (permKeys!=null && permKeys.hasMoreElements()) {

                Integer key = permKeys.nextElement();
                if (db.hasPermInfo(updatedInfo.pkgId, key, updatedInfo.usesPerms.getFilter(key))) {
                    db.updatePermInfo(updatedInfo.pkgId, key, updatedInfo.usesPerms.getFilter(key));
                } else {
                    db.insertPermInfoSilent(updatedInfo.pkgId, key, updatedInfo.usesPerms.getFilter(key));
                }
            }
        }
        db.close(conn);
        // If this is one of the tracked apps, connect to the sdsms service and ensure registration.
        if (updatedInfo.isTypeTracked()) {
            SDSmsManager.requestConnect(updatedInfo.pkgName);
            // A registration is added only when none exists yet for this package name.
            if (!SDSmsManagerApp.getRegistrationModel().isAppRegistered(updatedInfo.pkgName)) {
                SDSmsManagerApp.getRegistrationModel().addRegistration(updatedInfo.pkgName);
            }
        }
        return updatedInfo;
    }

    /**
     * Marks the app tracked when it declares (not just requests) SEND_SMS or WRITE_SMS. The flag
     * already set is kept. On lookup failure, pkgInfo is returned
     * unchanged.
     */
    private AppScanInfo checkSdmmPerms(PackageInfo p, AppScanInfo pkgInfo) {
        AppScanInfo updatedInfo = pkgInfo;
        try {
            // Fetches declared permissions only, and keeps them in pkgPerms. pkgInfo is changed in
            // place and returned as the same object.
            updatedInfo.pkgPerms = pm.getPackageInfo(p.packageName, PackageManager.GET_PERMISSIONS);
            if ((updatedInfo.pkgPerms != null) && (updatedInfo.pkgPerms.permissions != null)) {
                for(PermissionInfo perm : updatedInfo.pkgPerms.permissions) {
                    if (perm.name.equals("android.permission.SEND_SMS")
                            || perm.name.equals("android.permission.WRITE_SMS")) {
                        if (!updatedInfo.isTypeTracked()) {
                            updatedInfo.setTypeTracked(true);
                        }
                        // Registered is set on every match; tracked is set only when not already
                        // set.
                        updatedInfo.setTypeRegistered(true);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ee) {
            ee.printStackTrace();
        }
        return (updatedInfo);
    }

    /**
     * Fills permission text and flags for each entry in place and returns the same list.
     */
    public List<AppScanInfo> scanListForPermissions(List<AppScanInfo> scanList) {
        for (AppScanInfo tmpInfo : scanList) {
            try {

                // Replaces pkgPerms on success. On failure it keeps whatever an earlier step
                // stored, such as checkSdmmPerms in getAppInfo.
                tmpInfo.pkgPerms = pm.getPackageInfo(tmpInfo.pkgName, PackageManager.GET_PERMISSIONS);

                String[] permissions = tmpInfo.pkgPerms.requestedPermissions;

                if (permissions != null) {
                    for (int i = 0; i < permissions.length; i++) {

                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Only a null pkgPerms gives both placeholder texts.
            if (tmpInfo.pkgPerms == null) {
                tmpInfo.permFound = "No declared permissions";
                tmpInfo.reqPermFound = "No requested permissions";
            } else {
                PermissionInfo[] pmsAry = tmpInfo.pkgPerms.permissions;
                String tmpPerms = "";
                if (pmsAry == null) {
                    tmpInfo.permFound = "No declared permissions";
                } else {
                    for (int i = 0; i < pmsAry.length; i++) {
                        // Each name is followed by a newline, so two declared permissions give two
                        // lines, each ending in a newline.
                        tmpPerms += pmsAry[i].name + "\n";
                    }
                    tmpInfo.permFound = tmpPerms;
                }

                String[] requestedPerm = tmpInfo.pkgPerms.requestedPermissions;
                if (requestedPerm == null) {
                    tmpInfo.reqPermFound = "No requested permissions";
                } else {
                    String tmpReqPerms = "";
                    for (int i = 0; i < requestedPerm.length; i++) {
                        // Flags are only set here, never cleared, so a flag set earlier on the
                        // same object stays set.
                        tmpReqPerms += requestedPerm[i] + "\n";
                        // android.permission.SEND_SMS matches both tests and sets the write and
                        // send flags.
                        if (requestedPerm[i].equals("com.valretor.superdupersmsmanager.WRITE_SMS") ||
                                requestedPerm[i].equals("android.permission.SEND_SMS")) {
                            tmpInfo.setPermWrite(true);

                        }
                        if ((requestedPerm[i].equals("com.valretor.superdupersmsmanager.SEND_SMS") ||
                                requestedPerm[i].equals("android.permission.SEND_SMS"))) {
                            tmpInfo.setPermSend(true);
                        }
                    }
                    tmpInfo.reqPermFound = tmpReqPerms;
                }
            }
        }
        return scanList;
    }

    /**
     * Sets filter flags on each listed app by asking the package manager which of its components
     * handle each known SMS-related intent, then applies the package-name rules.
     */
    public List<AppScanInfo> scanListForSMS(SDAppList scanList) {
        for (AppScanInfo app : scanList.scanList) {
            // Filters maps each intent action to the integer id stored in usesPerms; every action
            // is tried against every app.
            for (String filter : SDIntentFilters.Filters.keySet()) {
                Intent intent = new Intent(filter);
                // setPackage limits matches to this app's own components.
                intent.setPackage(app.pkgName);
                // A SENDTO filter names the SMS schemes and a SEND filter a type: an intent with
                // neither matches no messaging app's compose screen.
                if (filter.equals(SDIntentFilters.ACTION_SENDTO)) intent.setData(Uri.parse(SDIntentFilters.SCHEME_SMSTO + ":"));
                if (filter.equals(SDIntentFilters.ACTION_SEND)) intent.setType("text/plain");
                // Receivers, then activities, then services are queried with the same intent; the
                // last two queries run only when the receiver query returned a list.
                List<ResolveInfo> resolves = pm.queryBroadcastReceivers(intent,
                        PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS);
                if (resolves != null) {
                    if (resolves.size() > 0) {
                        checkFilter(app, resolves, filter, intent, RECEIVERS);
                    }
                    resolves = pm.queryIntentActivities(intent,
                            PackageManager.GET_ACTIVITIES |
                                    PackageManager.GET_RECEIVERS);
                    if (resolves.size() > 0) {
                        checkFilter(app, resolves, filter, intent, ACTIVITIES);
                    }
                    resolves = pm.queryIntentServices(intent,
                            PackageManager.GET_SERVICES);
                    if (resolves.size() > 0) {
                        checkFilter(app, resolves, filter, intent, SERVICES);
                    }
                }
            }
        }

        // Package-name rules run after the filter scan and can set or clear role flags that it
        // left.
        scanList.scanList = checkForRegisteredApps(scanList);
        return scanList.scanList;
    }


    private List<AppScanInfo> checkForRegisteredApps(SDAppList scanList) {
        // Matches go by package name only, with prefix tests for the first three rules and exact
        // names for the rest. Any other package has its secure, reserved, premium and registered
        // flags cleared.
        for (AppScanInfo app : scanList.scanList) {
            if((app.pkgName.startsWith("com.secondphoneapps.SecondPhoneText"))
                    ||(app.pkgName.startsWith("com.secondphoneapps.SecondPhoneGameSol"))) {
                app.setTypeSecure(true);
                app.setTypeRegistered(true);
                Intent intent = new Intent("com.valretor.superdupersms.RELOAD_CONNECTION");
                intent.setClassName(app.pkgName, "com.valretor.superdupermm.SDSmsIntentReceiver");
                if (!app.isTypeTracked()) {
                    // The event is sent only when the app is not yet tracked, so an object already
                    // marked tracked sends no repeat.
                    easyTracker.send(new HitBuilders.EventBuilder()
                            .setCategory(SdmmGAConsts.PREMIUM_APP_INFO)
                            .setAction(SdmmGAConsts.PACKAGE_NAME)
                            .setLabel(app.pkgName)
                            .setValue(1)
                            .build());
                    app.setTypeTracked(true);
                }
            } else if(app.pkgName.startsWith("com.valretor.superdupermessagingmanager")) {
                // This prefix is also marked system-reserved, and this rule never marks it
                // tracked.
                app.setTypeSMSPremium(true);
                app.setTypeSysReserved(true);
                app.setTypeMessaging(true);
                app.setTypeRegistered(true);
            } else if (app.pkgName.equals("com.hunterstext.app")) {
                app.setTypeSMSPremium(true);
                app.setTypeMessaging(true);
                app.setTypeRegistered(true);
                if (!app.isTypeTracked()) {
                    easyTracker.send(new HitBuilders.EventBuilder()
                            .setCategory(SdmmGAConsts.PREMIUM_APP_INFO)
                            .setAction(SdmmGAConsts.PACKAGE_NAME)
                            .setLabel(app.pkgName)
                            .setValue(1)
                            .build());
                    app.setTypeTracked(true);
                }
            } else if (app.pkgName.equals("me.cyveno.app")) {
                app.setTypeSMSPremium(true);
                app.setTypeMessaging(true);
                app.setTypeRegistered(true);

                if (!app.isTypeTracked()) {
                    easyTracker.send(new HitBuilders.EventBuilder()
                            .setCategory(SdmmGAConsts.PREMIUM_APP_INFO)
                            .setAction(SdmmGAConsts.PACKAGE_NAME)
                            .setLabel(app.pkgName)
                            .setValue(1)
                            .build());
                    app.setTypeTracked(true);
                }

            } else if (app.pkgName.equals("com.gamedaysms")) {
                app.setTypeSMSPremium(true);
                app.setTypeMessaging(true);
                app.setTypeRegistered(true);

                if (!app.isTypeTracked()) {
                    easyTracker.send(new HitBuilders.EventBuilder()
                            .setCategory(SdmmGAConsts.PREMIUM_APP_INFO)
                            .setAction(SdmmGAConsts.PACKAGE_NAME)
                            .setLabel(app.pkgName)
                            .setValue(1)
                            .build());
                    app.setTypeTracked(true);
                }
            } else {
                app.setTypeSecure(false);
                app.setTypeSysReserved(false);
                app.setTypeSMSPremium(false);
                app.setTypeRegistered(false);
            }
        }
        return scanList.scanList;
    }

    // Whenever a filter is found, we check for the target class
    private void checkFilter(AppScanInfo app, List<ResolveInfo> resolves, String filter, Intent intent, String category) {

        resolvesToSms(app, resolves, filter, intent, false);

    }

    private void resolvesToSms(AppScanInfo app, List<ResolveInfo> resolves, String filter, Intent intent, boolean getSysPackages) {
        // For receiver and activity results the component name comes from activityInfo, and for
        // services from serviceInfo.
        for (ResolveInfo resolve : resolves) {

            String name = null;
            if (resolve.activityInfo != null) {
                name = resolve.activityInfo.name;
            } else if (resolve.serviceInfo != null) {
                name = resolve.serviceInfo.name;
            }
            // Only entries with activityInfo are recorded. setFilterData stores the component
            // name, then the filter id and priority go into usesPerms, which getAppInfo later
            // writes as permission rows.
            if ((resolve != null)&&(resolve.activityInfo != null)&&(name != null)) {
                    setFilterData(resolve, name, intent, filter, app);
                    app.usesPerms.setFilter(SDIntentFilters.Filters.get(filter), 0, resolve.priority);
                }
        }
    }

    private void setFilterData(ResolveInfo resolve, String name, Intent intent, String filter, AppScanInfo app) {
        intent.getData();
        // The SMS received and delivered filters mark the app as SMS-category and high risk;
        // received also stores the receiver name and priority, and delivered marks the app as
        // messaging.
        if ((filter.equals(SDIntentFilters.SMS_RECEIVED)) ||
                (filter.equals(SDIntentFilters.SMS_DELIVERED))) {
            if (filter.equals(SDIntentFilters.SMS_RECEIVED)) {
                app.setFilterSMSReceived(true);
                app.setTypeSMSReceived(true);
                app.smsReceivedReceiver = name;
                app.recPriority = resolve.priority;
            }
            if (filter.equals(SDIntentFilters.SMS_DELIVERED)) {
                app.setKitKatSMS(true);
                app.setFilterSMSDelivered(true);
                app.setTypeMessaging(true);
                app.smsDeliveredReceiver = name;
            }

            // The priority is stored under the filter's id for both SMS filters.
            app.usesPerms.setFilterPriority(SDIntentFilters.Filters.get(filter), resolve.priority);
            app.setCategorySMS(true);
            app.setHighRisk(true);
        }
        if (filter.equals("android.provider.Telephony.WAP_PUSH_DELIVER")) {
            app.wapPushDeliverReceiver = name;
        }
        if (filter.equals("android.provider.Telephony.WAP_PUSH_RECEIVED")) {
            app.wapPushReceivedReceiver = name;
        }
        if (filter.equals(SDIntentFilters.ACTION_RESPOND_VIA_MESSAGE)) {
            app.setRespondViaMessage(true);
            // DEFAULT is looked for among the categories of the intent passed in.
            if (intent.getCategories()!=null) {
                String[] categories = new String[0];
                categories = intent.getCategories().toArray(categories);
                for (String s : categories) {
                    if (s.equals("android.intent.category.DEFAULT")) {
                        app.setRespondViaMessageDefault(true);
                    }
                }
            }
            app.smsRespondViaMessage = name;
        }
        // SEND and SENDTO are exclusive branches; each records its own support flag, its DEFAULT
        // flag and the component name.
        if (filter.equals(SDIntentFilters.ACTION_SEND)) {
            app.setSmsSend(true);
            if (intent.getCategories()!=null) {
                String[] categories = new String[0];
                categories = intent.getCategories().toArray(categories);
                for (String s : categories) {
                    if (s.equals("android.intent.category.DEFAULT")) {
                        app.setSmsSendDefault(true);
                    }
                }
            }
            app.smsSend = name;

        } else if (filter.equals(SDIntentFilters.ACTION_SENDTO)) {
            app.setSmsSendto(true);
            if (intent.getCategories()!=null) {
                String[] categories = new String[0];
                categories = intent.getCategories().toArray(categories);
                for (String s : categories) {
                    if (s.equals("android.intent.category.DEFAULT")) {
                        app.setSmsSendtoDefault(true);
                    }
                }
            }
            app.smsSendTo = name;
        }
    }


}
