/*
 * Keeps the locally stored app and app list versions in step with a server and uploads per-package
 * scan results. The constructor seeds the "ScanFile" preferences from the database and the
 * installed package version, then builds xmlUpdateInfo from them. getUpdate asks the server which
 * versions are available, and getAppListUpdate downloads the lists and inserts unregistered lists
 * and packages. Results arrive through SpaXmlCoder listener callbacks, which also notify the
 * single registered AppListUpdateListener. getAppListUpdate's callback reads xmlResult, so
 * getUpdate's callback must have run first.
 */
package com.valretor.superdupermm.scan;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.data.SDDBConn;
import com.valretor.superdupermm.xml.SpaXmlCoder;
import com.valretor.superdupermm.xml.SpaXmlCoderAdapter;
import com.valretor.superdupermm.xml.SpaXmlCoderListener;
import com.valretor.superdupermm.xml.SpaXmlResultAppPackageInfo;
import com.valretor.superdupermm.xml.SpaXmlResultSpywareListInfo;
import com.valretor.superdupermm.xml.SpaXmlUpdateInfo;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 
 * Fetches app list updates from the server, stores new lists and packages
 * in the database, and sends package scan results to the server.
 * 
 */

public class AppListUpdate {

	private String TAG = "ScanPkgUpdate";
	/**
	 * Set only inside getUpdate's callback and never reset, so getUpdate returns whatever the flag
	 * holds when getUpdateInfo returns.
	 */
	private boolean updateResponse = false;
	/**
	 * Carries the installed app and list versions from the constructor, plus the available
	 * versions once a server response has a result.
	 */
	private SpaXmlUpdateInfo xmlUpdateInfo;
	/**
	 * Written by getUpdate's callback and read by getAppListUpdate's callback to record the new
	 * list version.
	 */
	private SpaXmlResultSpywareListInfo xmlResult;
	private List<SpaXmlResultSpywareListInfo> listInfoResult;
	private AppListUpdateListener mScanPkgUpdateListener;
	private Context spaContext;
	private SharedPreferences settings;
	private SDDB spaDB;
	/**
	 * Shared editor for the "ScanFile" preferences; every write here is followed by commit.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * 
	 * Constructor for the AppListUpdate class
	 * 
	 * @param applicationContext
	 *            the context used for preferences and package info.
	 * 
	 */
	public AppListUpdate(final Context applicationContext) {
		spaContext = applicationContext;
		settings = spaContext.getSharedPreferences("ScanFile", 0);
		editor = spaContext.getSharedPreferences("ScanFile", 0).edit();

		// AppInfoVersion is overwritten on every construction with the database's current
		// registered list id, so the stored value always follows the database.
		SDDB spaDB = SDSmsManagerApp.getSDDB();
		SDDBConn sddbc = spaDB.open(false);
		editor.putString("AppInfoVersion", "" + spaDB.getCurrentRegisteredAppListId());
		editor.commit();
		spaDB.close(sddbc);

		try {
			// Looks up this package's own versionCode and stores it only when it differs from the
			// saved string, for example when the saved "0" is compared with a versionCode of 12.
			ComponentName scanFileCom = new ComponentName(spaContext, AppListUpdate.class);
			PackageInfo scanFilePI = spaContext.getPackageManager().getPackageInfo(scanFileCom.getPackageName(), 0);
			int versionCode = scanFilePI.versionCode;
			if (!settings.getString("SDSmsVersion", "0").equals("" + versionCode)) {
				editor.putString("SDSmsVersion", "" + versionCode);
				editor.commit();
			}
		} catch (PackageManager.NameNotFoundException nmfe) {
		}
		// If the package lookup failed, SDSmsVersion stays at its saved value or the default "0".
		xmlUpdateInfo = new SpaXmlUpdateInfo(settings.getString("SDSmsVersion", "0"), settings.getString("AppInfoVersion", "0"));
		if (SdmmsConsts.DEBUG_SCAN)
			Log.i(TAG, "ScanPkgUpdate: xmlUpdateInfo.getAppVersion():" + xmlUpdateInfo.getAppVersion());
		if (SdmmsConsts.DEBUG_SCAN)
			Log.i(TAG, "ScanPkgUpdate: xmlUpdateInfo.getSpywareVersion():" + xmlUpdateInfo.getAppListVersion());
	}

	public void setScanPkgUpdateListener(final AppListUpdateListener spaPkgUpdateListener) {
		this.mScanPkgUpdateListener = spaPkgUpdateListener;
	}

	/**
	 * The argument is ignored; any registered listener is cleared.
	 */
	public void removeScanPkgUpdateListener(final AppListUpdateListener spaPkgUpdateListener) {
		this.mScanPkgUpdateListener = null;
	}

	/**
	 * 
	 * Requests the available app and app list versions from the server.
	 * 
	 */
	public boolean getUpdate() {

		final SpaXmlCoder xmlCoder = new SpaXmlCoder(spaContext);

		SpaXmlCoderListener spaXmlCoderListener = new SpaXmlCoderAdapter() {
			@Override
			public void getUpdateInfoResponse() {
				xmlResult = xmlCoder.getUpdateXml();
				// Without a result, the available versions are left unchanged, but the response
				// flag is still set and the listener is still notified.
				if (xmlResult.hasResult) {
					xmlUpdateInfo.setAppVersionAvailable(xmlResult.appVersionInfo.mAppVersionCode);
					xmlUpdateInfo.setAppListVersionAvailable(xmlResult.mAppListID);
				}
				updateResponse = true;

				if (mScanPkgUpdateListener != null)
					mScanPkgUpdateListener.getUpdateResponse();
			}
		};
		xmlCoder.setSpaXmlCoderListener(spaXmlCoderListener);
		xmlCoder.getUpdateInfo("");
		return updateResponse;

	}

	/**
	 * 
	 * Requests the app lists from the server and stores any new lists and packages.
	 * 
	 */
	public boolean getAppListUpdate() {

		final SpaXmlCoder xmlCoder = new SpaXmlCoder(spaContext);

		SpaXmlCoderListener spaXmlCoderListener = new SpaXmlCoderAdapter() {

			@Override
			public void getAppListInfoResponse() {
				// When the coder reports no updates, nothing is stored and the listener is still
				// told the update finished.
				if (xmlCoder.haveUpdates) {
					listInfoResult = xmlCoder.getAppListInfoXml();
					if (SdmmsConsts.DEBUG_SCAN)
						Log.i(TAG, "returnSpywareInfo: listInfoResult.size(): " + listInfoResult.size());
					spaDB = SDSmsManagerApp.getSDDB();
					SDDBConn mSDDBConn = spaDB.open(true);
					for (SpaXmlResultSpywareListInfo tmpListInfo : listInfoResult) {
						if (SdmmsConsts.DEBUG_SCAN)
							Log.i(TAG, "returnSpywareInfo: checking for list ID: " + tmpListInfo.mAppListID);
						// Lists are inserted only if their id is not yet registered, so a repeated
						// download adds no duplicate lists.
						if (!spaDB.hasRegisteredAppList(tmpListInfo.mAppListID)) {
							if (SdmmsConsts.DEBUG_SCAN)
								Log.i(TAG, "returnSpywareInfo: list ID not found (inserting): " + tmpListInfo.mAppListID);
							spaDB.insertAppListInfo(tmpListInfo);
						}
						if (SdmmsConsts.DEBUG_SCAN)
							Log.i(TAG, "returnSpywareInfo: number of packages: " + tmpListInfo.packageInfo.size());
						for (SpaXmlResultAppPackageInfo tmpPackageInfo : tmpListInfo.packageInfo) {
							if (SdmmsConsts.DEBUG_SCAN)
								Log.i(TAG, "returnSpywareInfo: checking for package: " + tmpPackageInfo.mPackageName);
							// Packages are matched by name alone, across all lists, and a name
							// already registered is skipped even when it arrives under a different
							// list.
							if (!spaDB.hasRegisteredAppListPackage(tmpPackageInfo.mPackageName)) {
								if (SdmmsConsts.DEBUG_SCAN)
									Log.i(TAG, "returnSpywareInfo: package not found (inserting): " + tmpPackageInfo.mPackageName);
								spaDB.insertAppListPackageInfo(tmpPackageInfo);
							}
						}
					}
					spaDB.close(mSDDBConn);
					// The stored list version comes from getUpdate's last result, not from the
					// downloaded lists, and it is written only after every insert and after the
					// connection is closed.
					editor.putString("AppInfoVersion", xmlResult.mAppListID);
					editor.commit();

				}
				if (mScanPkgUpdateListener != null)
					mScanPkgUpdateListener.getSpywareUpdateResponse();
			}
		};
		xmlCoder.setSpaXmlCoderListener(spaXmlCoderListener);
		// The request sends the list version currently held, which the constructor read from the
		// database.
		xmlCoder.getAppListInfo("", xmlUpdateInfo.getAppListVersion());

		// Always returns true; the outcome is reported only through getSpywareUpdateResponse.
		return true;
	}

	/**
	 * Posts one scanned package and its scan summary as a URL-encoded form and returns the
	 * response body. The result is "" when there is no entity or when any IOException occurs.
	 */
	public String sendPackageUpdate(AppScanInfo mAppScanInfo, long mStartDT, long mEndDT, int mScan_ID, String mDevId, int mScanCnt, int mSysApps, int mSpywareApps) {
		// Create a new HttpClient and Post Header
		DefaultHttpClient httpclient = new DefaultHttpClient();

        String resp = "";
        HttpPost httppost = new HttpPost("http://www.app-server.example/cgi-bin/package_update.pl");
        
        if ( SdmmsConsts.DEBUG_SCAN )  Log.i( TAG, "sendPackageUpdate: connecting..." );

		try {
			// Fields prefixed ds_ describe the whole scan and fields prefixed dsi_ describe this
			// package; mScan_ID is sent under both prefixes.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			/* device scanning summary info */
			nameValuePairs.add(new BasicNameValuePair("ds_dev_ID", "" + mDevId));
			nameValuePairs.add(new BasicNameValuePair("ds_scan_ID", "" + mScan_ID));
			nameValuePairs.add(new BasicNameValuePair("ds_start_TS", "" + mStartDT));
			nameValuePairs.add(new BasicNameValuePair("ds_end_TS", "" + mEndDT));
			nameValuePairs.add(new BasicNameValuePair("ds_risk_list_version_ID", xmlUpdateInfo.getAppListVersion()));

			nameValuePairs.add(new BasicNameValuePair("ds_sys_items_cnt_NUM", "" + mSysApps));
			nameValuePairs.add(new BasicNameValuePair("ds_risk_items_cnt_NUM", "" + mSpywareApps));
			nameValuePairs.add(new BasicNameValuePair("ds_items_scan_cnt_NUM", "" + mScanCnt));

			/* scan package info */
			nameValuePairs.add(new BasicNameValuePair("dsi_scan_ID", "" + mScan_ID));
			nameValuePairs.add(new BasicNameValuePair("dsi_package_ID", "" + mAppScanInfo.pkgId));
			nameValuePairs.add(new BasicNameValuePair("dsi_package_name_TXT", mAppScanInfo.pkgName));
			// pkgType feeds both dsi_category_ID and dsi_flags.
			nameValuePairs.add(new BasicNameValuePair("dsi_category_ID", mAppScanInfo.pkgType));
			nameValuePairs.add(new BasicNameValuePair("dsi_flags", "" + mAppScanInfo.pkgType));
			nameValuePairs.add(new BasicNameValuePair("dsi_usr_category_ID", "" + mAppScanInfo.userFlgs));
			nameValuePairs.add(new BasicNameValuePair("dsi_usr_category_TS", "" + mAppScanInfo.userDt));
			nameValuePairs.add(new BasicNameValuePair("dsi_risk_Flg", "" + mAppScanInfo.pkgFlgs));
			nameValuePairs.add(new BasicNameValuePair("dsi_risk_category_Flg", "" + mAppScanInfo.appCats));

			// A failure while building the form entity skips the request and reaches the outer
			// catch, leaving resp as "".
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			try {
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity respEntity = response.getEntity();

				if (respEntity != null) {
					resp = EntityUtils.toString(respEntity);
					Log.d(TAG, resp);
				}

			} catch (IOException fnfe) {
				// A failed execute or body read is printed, and the method returns the "" it
				// started with.
				fnfe.printStackTrace();
			}

		} catch (IOException e) {
		}
		return resp;

	}
}
