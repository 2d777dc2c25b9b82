package com.valretor.superdupermm.scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.valretor.superdupermm.MessagingServiceModel;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.data.SDDBConn;
import com.valretor.superdupermm.xml.SpaXmlParser;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import me.cyveno.app.R;

/**
 * Main class that encapsulates all apps to keep track.
 * <p/>
 */

public class SDAppList {

    /*
     * STATIC, PUBLIC ATTRIBUTES
	 */
    /* columns of the scan table */
    public static final String APP_LIST_SCAN_TBL = "Scan";
    public static final String[] APP_LIST_SCAN_COLUMNS = {
            "scan_ID",
            "scan_start_TS",
            "scan_end_TS",
            "scan_FLG",
            "scan_app_list_version_ID",
    };
    /**
     * These indices address APP_LIST_SCAN_COLUMNS and must stay in step with its order, since
     * ALL_COLUMNS and ALL_DB_COLUMNS are built from them.
     */
    public static final int scan_ID = 0;
    public static final int scan_start_TS = 1;
    public static final int scan_end_TS = 2;
    public static final int scan_FLG = 3;
    public static final int scan_app_list_version_ID = 4;

    /**
     * Comma-separated column names in table order: "scan_ID, scan_start_TS, scan_end_TS, scan_FLG,
     * scan_app_list_version_ID".
     */
    public static final String ALL_COLUMNS =
            APP_LIST_SCAN_COLUMNS[scan_ID] + ", " +
                    APP_LIST_SCAN_COLUMNS[scan_start_TS] + ", " +
                    APP_LIST_SCAN_COLUMNS[scan_end_TS] + ", " +
                    APP_LIST_SCAN_COLUMNS[scan_FLG] + ", " +
                    APP_LIST_SCAN_COLUMNS[scan_app_list_version_ID];

    /**
     * Column definitions for creating the Scan table. Only the version column may be null, and
     * SQLite assigns the ID through autoincrement.
     */
    public static final String ALL_DB_COLUMNS =
            APP_LIST_SCAN_COLUMNS[scan_ID] + " INTEGER primary key autoincrement, " +
                    APP_LIST_SCAN_COLUMNS[scan_start_TS] + " LONG NOT NULL, " +
                    APP_LIST_SCAN_COLUMNS[scan_end_TS] + " LONG NOT NULL, " +
                    APP_LIST_SCAN_COLUMNS[scan_FLG] + " INTEGER NOT NULL, " +
                    APP_LIST_SCAN_COLUMNS[scan_app_list_version_ID] + " TEXT ";

    /*
     * display and scan options
     */
    public static String DISPLAY_OPTION = "DisplayOption";
    public static String SCAN_OPTION = "ScanType";
    public static int DISPLAY_TYPE = 1;
    public static int DISPLAY_CATEGORY = 2;

	/*
     * Scan mappings to flags
	 */
    public static int CURRENT_SCAN = 0x0000_0002;
    private String TAG = "SDAppList";
    /* scan info data */
    public int scanID;
    public int appListID;
    public int appListType;
    public int appListMinAppVersion;
    public int scanFlgs = 0;
    public long scanStartDt;
    public long scanEndDt;
    public long appListDate;
    public long appListDownloadDate;
    private SDAppListUpdateListener mSDAppListUpdateListener;
    private int scanItemsTotal = 0;
    private int scanItemsProgress = 0;
    /* scan items */
    public List<AppScanInfo> scanList = null;
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    /**
     * constructor, needs the scan list passed in
     *
     * @param tmpList - scanlist
     */
    public SDAppList(List<AppScanInfo> tmpList) {
        // The list is kept by reference, not copied, so changes made through this object and
        // through the caller's list are shared. A null list makes size and every lookup throw.
        this.scanList = tmpList;
    }

    /**
     * constructor
     */
    public SDAppList() {
        this.scanList = new ArrayList<AppScanInfo>(); // no items in list
    }

    /**
     * is it the current scan?
     *
     * @param current_scan
     */
    public void setCurrentScan(boolean current_scan) {
        if (current_scan) {
            // Only the CURRENT_SCAN bit changes; other bits in scanFlgs are kept. For scanFlgs
            // 0x1, setting gives 0x3 and clearing gives 0x1 again.
            scanFlgs = scanFlgs | CURRENT_SCAN;
        } else {
            scanFlgs = scanFlgs & ~CURRENT_SCAN;
        }

    }

    /**
     * is it the current scan?
     *
     * @return current scan flag
     */
    public boolean isCurrentScan() {
        boolean currentScan = false;
        // True only when the CURRENT_SCAN bit (value 2) is set, whatever the other bits are. For
        // example, 0x3 and 0x2 are current, and 0x1 is not.
        if ((scanFlgs & CURRENT_SCAN) == CURRENT_SCAN) {
            currentScan = true;
        } else {
            currentScan = false;
        }
        return currentScan;
    }


    /*
     * PUBLIC OPERATIONS
	 */

    /**
     * set the appList Update Listener
     *
     * @param appListUpdateListener
     */
    public void setAppListUpdateListener(SDAppListUpdateListener appListUpdateListener) {
        setSDAppListUpdateListener(appListUpdateListener);
    }

    /**
     * remove the appList Update Listener
     *
     * @param appListUpdateListener
     */
    public void removeAppListUpdateListener(SDAppListUpdateListener appListUpdateListener) {
        // Clears whatever listener is set; the argument is not compared with it.
        setSDAppListUpdateListener(null);
    }

    /**
     * get the total list of items
     *
     * @return number of items in list
     */
    public int size() {
        // Counts every item, including system and secure apps.
        return scanList.size();
    }

    /**
     * set the app info for this package as "User Safe"
     *
     * @param ctx     - application context
     * @param pkgName - name of package
     */
    public void setUserSafe(Context ctx, String pkgName) {
        // pkgName must be in the list. getPkgIndex gives -1 for an unknown name, and
        // scanList.get(-1) throws IndexOutOfBoundsException before anything is stored or sent. The
        // same holds for setUserWatchlist and setUserUnsafe.
        int position = getPkgIndex(pkgName);
        scanList.get(position).setUserSafe(true);
        scanList.get(position).userDt = Calendar.getInstance().getTimeInMillis();
        if (SdmmsConsts.DEBUG_SCAN) Log.i(TAG, "setUserSafe: updating package: " + pkgName);
        // update DB storage
        SDDB tmpDB = SDSmsManagerApp.getSDDB();
        // The flag and timestamp are written to the database, and the connection closed, before
        // the server call. The stored state is therefore in place whatever sendPackageUpdate does
        // afterwards.
        SDDBConn dbConn = tmpDB.open(true);
        tmpDB.updateScanItemUserInfo(scanList.get(position));
        tmpDB.updatePackageUserInfo(scanList.get(position));
        tmpDB.close(dbConn);
        // send server update
        AppListUpdate tmpScanUpdate = new AppListUpdate(ctx);
        // The last count sent matches the flag just set: the user-safe count here, the watch list
        // count in setUserWatchlist and the unsafe count in setUserUnsafe. The total and system
        // counts are taken after the flag change, so they include this package.
        tmpScanUpdate.sendPackageUpdate(scanList.get(position), scanStartDt, scanEndDt, scanID,
                Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID), scanList.size(),
                getSysCount(), getUserSafeCount());
    }

    /**
     * set the app info for this package as "User Watch List"
     *
     * @param ctx     - application context
     * @param pkgName - name of package
     */
    public void setUserWatchlist(Context ctx, String pkgName) {
        int position = getPkgIndex(pkgName);
        scanList.get(position).setUserWatchlist(true);
        scanList.get(position).userDt = Calendar.getInstance().getTimeInMillis();
        if (SdmmsConsts.DEBUG_SCAN) Log.i(TAG, "setUserWatchlist: updating package: " + pkgName);
        // update DB storage
        SDDB tmpDB = SDSmsManagerApp.getSDDB();
        SDDBConn dbConn = tmpDB.open(true);
        tmpDB.updateScanItemUserInfo(scanList.get(position));
        tmpDB.updatePackageUserInfo(scanList.get(position));
        tmpDB.close(dbConn);
        // send server update
        AppListUpdate tmpScanUpdate = new AppListUpdate(ctx);
        tmpScanUpdate.sendPackageUpdate(scanList.get(position), scanStartDt, scanEndDt, scanID,
                Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID), scanList.size(), getSysCount(),
                getUserWatchlistCount());
    }

    /**
     * set the app info for this package as "User Unsafe / Not Safe"
     *
     * @param ctx     - application context
     * @param pkgName - name of package
     */
    public void setUserUnsafe(Context ctx, String pkgName) {
        int position = getPkgIndex(pkgName);
        scanList.get(position).setUserUnsafe(true);
        scanList.get(position).userDt = Calendar.getInstance().getTimeInMillis();
        if (SdmmsConsts.DEBUG_SCAN) Log.i(TAG, "setUserUnsafe: updating package: " + pkgName);
        // update DB storage
        SDDB tmpDB = SDSmsManagerApp.getSDDB();
        SDDBConn dbConn = tmpDB.open(true);
        tmpDB.updateScanItemUserInfo(scanList.get(position));
        tmpDB.updatePackageUserInfo(scanList.get(position));
        tmpDB.close(dbConn);
        // send server update
        AppListUpdate tmpScanUpdate = new AppListUpdate(ctx);
        String tmpString = tmpScanUpdate.sendPackageUpdate(scanList.get(position), scanStartDt, scanEndDt, scanID,
                Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID), scanList.size(), getSysCount(),
                getUserUnsafeCount());
        // Response from server parsed here
        boolean success = SpaXmlParser.parseXmlPackageUpdateResponse(ctx, tmpString);
        if (SdmmsConsts.DEBUG_SCAN) Log.i(TAG, "setUserUnsafe: update status: " + success);
    }

    /**
     * update the database with only the current "Installed" field information
     *
     * @param ctx
     * @param pkgName
     */
    public void updatePackageInstallInfo(Context ctx, String pkgName) {

        int position = getPkgIndex(pkgName);

        if (SdmmsConsts.DEBUG_SCAN) Log.i(TAG, "updatePackageInstallInfo: updating package: " + pkgName);
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "updatePackageInstallInfo: updating package: " + pkgName);

        // An unknown package is logged and skipped here, so no database write happens for it.
        if ((position >= 0)) {
            // update DB storage
            SDDB tmpDB = SDSmsManagerApp.getSDDB();
            SDDBConn dbConn = tmpDB.open(true);
            tmpDB.updatePackageInstallInfo(scanList.get(position));
            tmpDB.close(dbConn);
        } else {
            Log.i(TAG, "updatePackageInstallInfo: updating package: " + pkgName + " not found in installed packages list");
        }
    }

    /**
     * update the database with only the current risk, non-installed specific, scan information
     *
     * @param ctx
     * @param pkgName
     */
    public void updatePackageScanInfo(Context ctx, String pkgName) {

        int position = getPkgIndex(pkgName);

        if (SdmmsConsts.DEBUG_SCAN) Log.i(TAG, "updatePackageScanInfo: updating package: " + pkgName);
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "updatePackageScanInfo: updating package: " + pkgName);

        if ((position >= 0)) {
            // update DB storage
            SDDB tmpDB = SDSmsManagerApp.getSDDB();
            SDDBConn dbConn = tmpDB.open(true);
            tmpDB.updatePackageScanInfo(scanList.get(position));
            tmpDB.close(dbConn);
        } else {
            Log.i(TAG, "updatePackageScanInfo: updating package: " + pkgName + " not found in installed packages list");
        }
    }

    /**
     * add an app info in the list
     *
     * @param pkgInfo - the single package to be added to the list
     */
    public void addPkg(AppScanInfo pkgInfo) {
        scanList.add(pkgInfo);
    }

    /**
     * set a particular app info in the list to another
     *
     * @param index   - list index
     * @param pkgInfo - the single package to be set to the list
     */
    public void set(int index, AppScanInfo pkgInfo) {
        scanList.set(index, pkgInfo);
    }

    /**
     * get app info in the list
     *
     * @param index - list index
     * @return - the single package at index position in the list
     */
    public AppScanInfo get(int index) {
        return this.scanList.get(index);
    }

    /**
     * get index for the package requested
     *
     * @param pkgName - package name
     * @return -  index for the package name in the list, -1 if not in list
     */
    public int getPkgIndex(String pkgName) {
        for (int i = 0; i < scanList.size(); i++) {
            // Returns the first match only. Each item's pkgName must be non-null because equals is
            // called on it. A null argument therefore never matches.
            if (scanList.get(i).pkgName.equals(pkgName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * get the list count of system apps in the list
     *
     * @return sys app count
     */
    public int getSysCount() {
        int sysCount = 0;
        for (AppScanInfo item : scanList) {
            if (item.isSysApp()) sysCount++;
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getSysCount: " + sysCount);
        return sysCount;
    }

    /**
     * get the list count of registered apps in the list
     *
     * @return registered app count
     */
    public int getRegisteredCount() {
        int safeCount = 0;
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getRegisteredCount: scanList.size():" + scanList.size());
        for (AppScanInfo item : scanList) {
            if (item.isTypeRegistered()) safeCount++;
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "old_getSafeCount / getRegisteredCount: " + safeCount);
        return safeCount;
    }

    /**
     * get the list count of "User Safe" apps in the list
     *
     * @return "User Safe" app count
     */
    public int getUserSafeCount() {
        int appCount = 0;
        for (AppScanInfo item : scanList) {
            if (item.isUserSafe()) appCount++;
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getUserSafeCount: " + appCount);
        return appCount;
    }

    /**
     * get the list of registered apps in the list
     *
     * @return list of registered apps
     */
    public List<AppScanInfo> getRegisteredList() {
        // get only registered apps
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();
        for (AppScanInfo item : scanList) {
            if (item.isTypeRegistered()) tmpList.add(item);
        }
        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        // Collections.sort is stable. Items with equal install dates keep scan-list order before
        // the reverse, and so come out in reverse scan-list order after it.
        Collections.reverse(tmpList);
        return tmpList;
    }

    /**
     * get the list count of user defined "Not Safe" apps in the list
     *
     * @return "Not Safe" app count
     */
    public int getUserUnsafeCount() {
        int cnt = 0;
        for (AppScanInfo item : scanList) {
            if (item.isUserUnsafe()) cnt++;
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getUserUnsafeCount: " + cnt);
        return cnt;
    }

    /**
     * get the watch list count of apps in the list
     *
     * @return watch list app count
     */
    public int getUserWatchlistCount() {
        int appCount = 0;
        for (AppScanInfo item : scanList) {
            if (item.isUserWatchlist()) appCount++;
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getUserWatchlistCount: " + appCount);
        return appCount;
    }

    /**
     * get the watch list of apps in the list
     *
     * @return - list of watch list apps
     */
    public List<AppScanInfo> old_getWatchlist() {
        List<AppScanInfo> listWatchlist = new ArrayList<AppScanInfo>();
        for (AppScanInfo item : scanList) {
            if (item.old_onListWatchlist()) listWatchlist.add(item);
        }
        return listWatchlist;
    }

    /**
     * get count of non secure apps that use Other SMS services in the list
     *
     * @return non secure sms app count
     */
    public int getSMSOtherCount() {
        int smsCount = 0;
        for (AppScanInfo item : scanList) {
            // Counts apps that have the received filter but not the delivered one, and are neither
            // tracked nor secure. A tracked, non-secure app with that filter pattern falls into
            // none of the SMS, SMS-other or non-SMS groups. Keep this test identical to
            // getSMSOtherList so the count equals that list's size.
            if (!item.hasFilterSMSDelivered() && item.hasFilterSMSReceived()
                    && !item.isTypeTracked() && !item.isTypeSecure()) {
                smsCount++;
            }
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getSMSOtherCount: " + smsCount);
        return smsCount;
    }

    /**
     * get list of non secure apps that use Other SMS services in the list
     *
     * @return - non secure sms app list
     */
    public List<AppScanInfo> getSMSOtherList() {
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();

        /* get Non Secure apps */
        for (AppScanInfo item : scanList) {
            if (!item.hasFilterSMSDelivered() && item.hasFilterSMSReceived()
                    && !item.isTypeTracked() && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getSMSOtherList.size(): " + tmpList.size());
        return tmpList;
    }

    /**
     * get unknown count of apps that use SMS services in the list
     *
     * @return unknown sms app count
     */
    public int getSdmmUnknownListCount() {
        MessagingServiceModel mServiceModel = SDSmsManagerApp.getMessagingServiceModel();
        int UnknownCount = 0;
        for (AppScanInfo item : scanList) {
            // An item counts when its own type is unknown, or when it is tracked, not secure and
            // its package is absent from the messaging service model's registered apps. Keep this
            // identical to getSdmmUnknownList.
            if (item.isSdmmUnknownType() ||
                    ((item.isTypeTracked()) && (!item.isTypeSecure()
                            && !mServiceModel.getAllRegisteredApps().contains(item.pkgName)))
                    ) {
                UnknownCount++;
            }
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getSdmmUnknownListCount: " + UnknownCount);
        return UnknownCount;
    }

    /**
     * get list of apps that use Unknown SMS services in the list
     *
     * @return - SDMM unknown sms app list
     */
    public List<AppScanInfo> getSdmmUnknownList() {
        MessagingServiceModel mServiceModel = SDSmsManagerApp.getMessagingServiceModel();
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();

        /* get Non Secure apps */
        for (AppScanInfo item : scanList) {
            if (item.isSdmmUnknownType() ||
                    ((item.isTypeTracked()) && (!item.isTypeSecure()
                            && !mServiceModel.getAllRegisteredApps().contains(item.pkgName)))
                    ) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getSdmmUnknownList.size(): " + tmpList.size());
        return tmpList;
    }

    /**
     * get count of non secure messaging apps
     *
     * @return non secure messaging apps count
     */
    public int getMessagingCount() {
        int msgCount = 0;
        for (AppScanInfo item : scanList) {
            // Keep this in step with getMessaging so the count equals that list's size.
            if (item.isTypeMessaging() && !item.isTypeSecure()) msgCount++;
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getMessagingCount: " + msgCount);
        return msgCount;
    }


    /**
     * get list of non secure messaging apps
     *
     * @return - messaging app list
     */
    public List<AppScanInfo> getMessaging() {

        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();

		/* get Non Secure apps */
        for (AppScanInfo item : scanList) {
            if (item.isTypeMessaging() && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getMessaging.size(): " + tmpList.size());
        return tmpList;
    }

    /**
     * Get a list of non secure AntiSpam apps
     *
     * @return tmplist
     */
    public List<AppScanInfo> getAntispamList() {

        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();

        /* get Non Secure apps */
        for (AppScanInfo item : scanList) {
            if (item.isTypeAntispam() && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getAntispamList.size(): " + tmpList.size());
        return tmpList;
    }

    public List<AppScanInfo> getPluginList() {

        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();

        /* get Non Secure apps */
        for (AppScanInfo item : scanList) {
            if (item.isTypePlugin() && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getPluginList.size(): " + tmpList.size());
        return tmpList;
    }

    public List<AppScanInfo> getAutoresponderList() {

        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();

        /* get Non Secure apps */
        for (AppScanInfo item : scanList) {
            if (item.isTypeAutoResponder() && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getAutoresponderList.size(): " + tmpList.size());
        return tmpList;
    }

    public List<AppScanInfo> getBackupList() {

        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();

        /* get Non Secure apps */
        for (AppScanInfo item : scanList) {
            if (item.isTypeBackup() && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getBackupList.size(): " + tmpList.size());
        return tmpList;
    }

    public int getMessagingCompatibleCount() {
        int cnt = 0;
        for (AppScanInfo item : scanList) {
            // Premium messaging apps count even when not registered, while plain messaging apps
            // count only when registered. Secure apps are always excluded. Keep this in step with
            // getMessagingCompatibleList.
            if (((item.isTypeMsgPremium()) ||
                    ((item.isTypeMessaging() && item.isTypeRegistered())))
                    && !item.isTypeSecure()) {
                cnt++;
            }
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getMessagingCompatibleCount: " + cnt);
        return cnt;
    }

    public List<AppScanInfo> getMessagingCompatibleList() {
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();
        for (AppScanInfo item : scanList) {
            if (((item.isTypeMsgPremium()) ||
                    ((item.isTypeMessaging() && item.isTypeRegistered())))
                    && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getMessagingCompatibleList.size(): " + tmpList.size());
        return tmpList;
    }

    public int getMessagingNonCompatibleCount() {
        int cnt = 0;
        for (AppScanInfo item : scanList) {
            // Keep this in step with getMessagingNonCompatibleList so the count equals that list's
            // size.
            if (item.isTypeMessaging()
                    && !item.isTypeRegistered()
                    && !item.isTypeSecure()) {
                cnt++;
            }
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getMessagingNonCompatibleCount: " + cnt);
        return cnt;
    }

    public List<AppScanInfo> getMessagingNonCompatibleList() {
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();
        // This list is not sorted, so items stay in scan-list order.
        for (AppScanInfo item : scanList) {
            if (item.isTypeMessaging()
                    && !item.isTypeRegistered()
                    && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }
        if (SdmmsConsts.DEBUG_APP_LIST)
            Log.i(TAG, "getMessagingNonCompatibleList.size(): " + tmpList.size());
        return tmpList;
    }

    public int getNonSMSCount() {
        int smsCount = 0;
        for (AppScanInfo item : scanList) {
            // Secure apps land here whatever their SMS filters are. An app with neither filter
            // lands here whatever its type. Keep this in step with getNonSMSList.
            if ((!item.hasFilterSMSDelivered()
                    && !item.hasFilterSMSReceived())
                    || item.isTypeSecure()) {
                smsCount++;
            }
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getNonSMSCount: " + smsCount);
        return smsCount;
    }

    public List<AppScanInfo> getNonSMSList() {
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();
        for (AppScanInfo item : scanList) {
            if ((!item.hasFilterSMSDelivered()
                    && !item.hasFilterSMSReceived())
                    || item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList,
                SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getNonSMSList.size(): " + tmpList.size());
        return tmpList;
    }

    public int getSMSCount() {
        int smsCount = 0;
        for (AppScanInfo item : scanList) {
            // Only the delivered filter decides membership. An app with just the received filter
            // is counted by the SMS-other group instead, when it is neither tracked nor secure.
            // Keep this in step with getSMSList.
            if (item.hasFilterSMSDelivered() && !item.isTypeSecure()) {
                smsCount++;
            }
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getSMSCount: " + smsCount);
        return smsCount;
    }

    public List<AppScanInfo> getSMSList() {
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();

        for (AppScanInfo item : scanList) {
            if (item.hasFilterSMSDelivered() && !item.isTypeSecure()) {
                tmpList.add(item);
            }
        }

        // sort by install date, then reverse
        Collections.sort(tmpList,
                SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.INSTALL_DT));
        Collections.reverse(tmpList);

        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getSMSList.size(): " + tmpList.size());
        return tmpList;
    }

    /**
     * get SMS primary app from prefs otherwise select the first sms app in the list
     *
     * @return - info for the default sms package
     */
    public AppScanInfo getPreferredSMSProvider() {

        AppScanInfo tmpInfo;

        if (getSMSList() == null) tmpInfo = new AppScanInfo();
        else {
            //get pref details
            Context mContext = SDSmsManagerApp.getContext();
            SharedPreferences prefs = mContext.getSharedPreferences(SDScanManager.SCAN_PREFS, Context.MODE_PRIVATE);
            // A stored primaryMessagingApp name wins. Otherwise the first messaging-compatible app
            // is used, which is the last in INSTALL_DT order once that list is reversed. Failing
            // both, this app's own package entry is used. An empty stored name counts as unset.
            String pref_pkgName = prefs.getString("primaryMessagingApp", "");
            // A stored name that is not in the list yields a fresh blank AppScanInfo, not null.
            if (pref_pkgName.length() > 0) tmpInfo = getPackage(pref_pkgName);
            else {
                List<AppScanInfo> compatibleApps = getMessagingCompatibleList();
                if (compatibleApps.size() < 1) {
                    int pkgIndex = getPkgIndex(SDSmsManagerApp.getContext().getPackageName());
                    // When this app's own package is missing, every entry is logged along with the
                    // result of the name comparison, before the lookup below.
                    if (pkgIndex < 0) {
                        Log.i(TAG, "SDMM package not found");
                        for (AppScanInfo info : scanList) {
                            Log.i(TAG, " package: " + info.pkgName + " == SDSMS_PACKAGE_NAME:"
                                    + (SDSmsManagerApp.getContext().getPackageName().equals(info.pkgName)));
                        }
                    }
                    // Before this app's own entry is scanned a blank entry stands in, which no
                    // activity answers, so ComposeSmsActivity routes to its own compose screen.
                    tmpInfo = pkgIndex < 0 ? new AppScanInfo() : get(pkgIndex);
                } else {
                    tmpInfo = compatibleApps.get(0);
                }
            }
        }
        return tmpInfo;
    }

    /**
     * Get list of scan items, either by category or by type
     *
     * @param display_option - scan list display option
     * @param list_type      - type of apps to include in the returned list
     * @return list of apps meeting the requested display options
     */
    public List<AppScanInfo> getList(int display_option, int list_type) {
        // Only DISPLAY_CATEGORY selects the category branch. DISPLAY_TYPE or any other value takes
        // the type branch below. In the category branch, a list_type other than SAFE or WATCH_LIST
        // drops through to return the whole scan list.
        if (display_option == DISPLAY_CATEGORY) {
            if (list_type == AppScanInfo.SAFE) {
                return getRegisteredList();
            } else if (list_type == AppScanInfo.WATCH_LIST) {
                return old_getWatchlist();
            }
        }
        else {  // scan type default
            if (list_type == AppScanInfo.SMS_APP) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.SMS_APP");
                return getSMSList();
            } else if (list_type == AppScanInfo.SMS_OTHER) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.SMS_OTHER");
                return getSMSOtherList();
            } else if (list_type == AppScanInfo.SMS_NONE) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.SMS_NONE");
                return getNonSMSList();
            } else if (list_type == AppScanInfo.SDMM_UNKNOWN) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.SDMM_UNKNOWN");
                return getSdmmUnknownList();
            } else if ((list_type & AppScanInfo.TYPE_MESSAGING) == AppScanInfo.TYPE_MESSAGING
                    && (list_type & AppScanInfo.TYPE_REGISTERED_APP) == AppScanInfo.TYPE_REGISTERED_APP) {
                if (SdmmsConsts.DEBUG_APP_LIST)
                    Log.i(TAG, "(((list_type & AppScanInfo.TYPE_MESSAGING) & (list_type & AppScanInfo.TYPE_REGISTERED_APP)) > 0)");
                return getMessagingCompatibleList();
            } else if ((list_type & AppScanInfo.TYPE_MESSAGING) == AppScanInfo.TYPE_MESSAGING
                    && (list_type & AppScanInfo.TYPE_UNREGISTERED) == AppScanInfo.TYPE_UNREGISTERED) {
                if (SdmmsConsts.DEBUG_APP_LIST)
                    Log.i(TAG, "(((list_type & AppScanInfo.TYPE_MESSAGING) &  (AppScanInfo.TYPE_UNREGISTERED)) > 0)");
                return getMessagingNonCompatibleList();
            } else if ((list_type & AppScanInfo.TYPE_REGISTERED_APP) == AppScanInfo.TYPE_REGISTERED_APP) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.TYPE_REGISTERED_APP");
                return getRegisteredList();
            } else if ((list_type & AppScanInfo.TYPE_ANTISPAM) == AppScanInfo.TYPE_ANTISPAM) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.TYPE_ANTISPAM");
                return getAntispamList();
            } else if ((list_type & AppScanInfo.TYPE_AUTORESPONDER) == AppScanInfo.TYPE_AUTORESPONDER) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.TYPE_AUTORESPONDER");
                return getAutoresponderList();
            } else if ((list_type & AppScanInfo.TYPE_PLUGIN) == AppScanInfo.TYPE_PLUGIN) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.TYPE_PLUGIN");
                return getPluginList();
            } else if ((list_type & AppScanInfo.TYPE_BACKUP) == AppScanInfo.TYPE_BACKUP) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.TYPE_BACKUP");
                return getBackupList();
            } else if ((list_type & AppScanInfo.TYPE_MESSAGING) == AppScanInfo.TYPE_MESSAGING) {
                if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "list_type == AppScanInfo.TYPE_MESSAGING");
                return getMessaging();
            }
        }
        // This is the backing list itself, not a copy. A caller that adds or removes items changes
        // this object's contents and every later count.
        return scanList;
    }

    public List<AppScanInfo> getNonSpaApps() {
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();
        for (AppScanInfo tmpItem : scanList) {
            // Together with getSpaApps, this splits the list on the package-name prefix, so each
            // item lands in exactly one of the two lists.
            if (!tmpItem.pkgName.startsWith("com.secondphoneapps")) {
                tmpList.add(tmpItem);
            }
        }
        if (SdmmsConsts.DEBUG_APP_LIST) Log.i(TAG, "getNonSpaApps.size(): " + tmpList.size());
        return tmpList;
    }

    public List<AppScanInfo> getSpaApps() {
        List<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();
        for (AppScanInfo tmpItem : scanList) {
            if (tmpItem.pkgName.startsWith("com.secondphoneapps")) {
                tmpList.add(tmpItem);
            }
        }
        return tmpList;
    }

    public boolean hasThisSpaApp(Context ctx) {
        for (AppScanInfo tmpItem : scanList) {
            // Compares each entry against this app's own package name.
            if (tmpItem.pkgName.equals(ctx.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasFreeVersionSpaApp(Context ctx) {
        for (AppScanInfo tmpItem : scanList) {
            if (tmpItem.appName.equals(ctx.getString(R.string.app_name))) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPaidVersionSpaApp(Context ctx) {
        for (AppScanInfo tmpItem : scanList) {
            // Matches when app_name is the scanned app name plus "Lic". For example, an entry
            // named "Foo" matches an app_name of "FooLic".
            if ((tmpItem.appName + "Lic").equals(ctx.getString(R.string.app_name))) {
                return true;
            }
        }
        return false;
    }

    public boolean isThisSpaApp(Context ctx) {
        for (AppScanInfo tmpItem : scanList) {
            // Same test as hasFreeVersionSpaApp.
            if (tmpItem.appName.equals(ctx.getString(R.string.app_name))) {
                return true;
            }
        }
        return false;
    }

    public int packageIndex(String pkgName) {
        for (AppScanInfo tmpItem : scanList) {
            if (tmpItem.pkgName.equals(pkgName)) {
                return scanList.indexOf(tmpItem);
            }
        }
        return -1;
    }

    /**
     * Never returns null. An absent name gives a new blank AppScanInfo that is not added to the
     * list, so the result alone does not show absence; hasPackage does.
     */
    public AppScanInfo getPackage(String pkgName) {
        for (AppScanInfo tmpItem : scanList) {
            if (tmpItem.pkgName.equals(pkgName)) {
                return tmpItem;
            }
        }
        return new AppScanInfo();
    }

    public boolean hasPackage(String pkgName) {
        for (AppScanInfo tmpItem : scanList) {
            if (tmpItem.pkgName.equals(pkgName)) {
                return true;
            }
        }
        return false;
    }

    public boolean has999App() {
        for (AppScanInfo tmpItem : scanList) {
            // Exactly 999. A higher priority is reported only by hasOver999App.
            if (tmpItem.recPriority == 999) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOver999App() {
        for (AppScanInfo tmpItem : scanList) {
            // Strictly greater than 999, so an item at exactly 999 does not count here.
            if (tmpItem.recPriority > 999) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("ScanPkgList");
        sb.append("{df=").append(df);
        sb.append(", TAG='").append(TAG).append('\'');
        sb.append(", scanID=").append(scanID);
        sb.append(", riskListID=").append(appListID);
        sb.append(", riskListType=").append(appListType);
        sb.append(", riskListMinAppVersion=").append(appListMinAppVersion);
        sb.append(", scanFlgs=").append(scanFlgs);
        sb.append(", scanStartDt=").append(scanStartDt);
        sb.append(", scanEndDt=").append(scanEndDt);
        sb.append(", riskListDate=").append(appListDate);
        sb.append(", riskListDownloadDate=").append(appListDownloadDate);
        // Appends the whole list through its own toString, so the output grows with the number of
        // scanned apps.
        sb.append(", scanList=").append(scanList);
        sb.append('}');
        return sb.toString();
    }

    public SDAppListUpdateListener getSDAppListUpdateListener() {
        return mSDAppListUpdateListener;
    }

    public void setSDAppListUpdateListener(SDAppListUpdateListener mSDAppListUpdateListener) {
        this.mSDAppListUpdateListener = mSDAppListUpdateListener;
    }

    /**
     * @return total number of scan items
     */
    public int getScanItemsTotal() {
        return scanItemsTotal;
    }

    /**
     * @param scanItemsTotal total number of scan items
     */
    public void setScanItemsTotal(int scanItemsTotal) {
        this.scanItemsTotal = scanItemsTotal;
    }

    /**
     * @return current list scanning progress
     */
    public int getScanItemsProgress() {
        return scanItemsProgress;
    }

    /**
     * @param scanItemsProgress current list scanning progress
     */
    public void setScanItemsProgress(int scanItemsProgress) {
        this.scanItemsProgress = scanItemsProgress;
    }
}
