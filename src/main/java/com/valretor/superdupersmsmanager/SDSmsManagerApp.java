/*
 * Keeps the app-wide objects in static fields. The database, the messaging and registration
 * models, the notification manager and the analytics tracker are each made lazily in synchronized
 * getters, while the scan manager comes from its own getInstance. onCreate stores this instance
 * first, because getContext and every lazy getter built on it read mApp, then sets up installation
 * data and the Mivilia SDK before possibly starting a scan.
 */
package com.valretor.superdupersmsmanager;

import android.app.Application;
import android.content.Context;
import android.telephony.SmsManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.mivilia.sdk.Mivilia;
import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.Installation;
import com.valretor.superdupermm.MessagingServiceListener;
import com.valretor.superdupermm.MessagingServiceModel;
import com.valretor.superdupermm.data.AppRegistrationModel;
import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.notifications.ASNotificationManager;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupermm.scan.SDScanManager;
import com.valretor.superdupersmsmanager.sdk.SDSmsManager;
import com.valretor.superdupersmsmanager.utils.Utils;

/**
 * The application: holds the app-wide models, the database and the scan manager, each made on
 * first use, and runs the first full scan of the installed apps.
 */
public class SDSmsManagerApp extends Application {

	public static Installation install;

	/**
	 * Set in onCreate. A getter that needs a context reaches it through getContext, so calling one
	 * before the application exists throws NullPointerException.
	 */
	private static SDSmsManagerApp mApp;
	private static Tracker mTracker;
	private static SDDB mSDDB;
	private static MessagingServiceModel mMessagingServiceModel;
	private static AppRegistrationModel mRegistrationModel;
	private static ASNotificationManager mNotificationManager;
	private static SDAppList mCurrentScan;

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
		install = new Installation(this);
		Mivilia.init(this, getString(R.string.mivilia_api_key));
		// The first full scan runs until SDScanManager records it as done.
		if (!getSharedPreferences(SDScanManager.SCAN_PREFS, MODE_PRIVATE).getBoolean(SDScanManager.INITIAL_SCAN_COMPLETE, false)) {
			// Runs on every launch until the flag is stored, so a first scan that never completes
			// is started again next time.
			getScanManager().scanNow();
		}
	}

	public static Context getContext() {
		return mApp.getApplicationContext();
	}

	/**
	 * The tracker id comes from the first caller's context. Contexts passed on later calls are
	 * ignored once the tracker exists.
	 */
	public static synchronized Tracker getGaTracker(Context context) {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_trackingId));
		}
		return mTracker;
	}

	public static synchronized SDDB getSDDB() {
		if (mSDDB == null) {
			mSDDB = new SDDB(getContext(), true);
		}
		return mSDDB;
	}

	public static SDScanManager getScanManager() {
		return SDScanManager.getInstance();
	}

	public static SDAppList getInstalledPackages() {
		return getScanManager().getInstalledPackages();
	}

	public static void setCurrentScan(SDAppList scan) {
		mCurrentScan = scan;
	}

	public static synchronized MessagingServiceModel getMessagingServiceModel() {
		if (mMessagingServiceModel == null) {
			mMessagingServiceModel = new MessagingServiceModel();
		}
		return mMessagingServiceModel;
	}

	public static synchronized AppRegistrationModel getRegistrationModel() {
		if (mRegistrationModel == null) {
			mRegistrationModel = new AppRegistrationModel(getContext());
		}
		return mRegistrationModel;
	}

	public static synchronized ASNotificationManager getNotificationManager() {
		if (mNotificationManager == null) {
			mNotificationManager = new ASNotificationManager(getContext());
		}
		return mNotificationManager;
	}

	public static SmsManager getSmsManager() {
		return SmsManager.getDefault();
	}

	public static boolean isDefaultSms() {
		return Utils.isDefaultSmsApp(getContext());
	}

	/**
	 * Asks every registered app to connect again to the messaging service.
	 */
	public static void reconnectApps() {
		// The registration map's keys are package names. If this app's own package is one of them,
		// requestConnect broadcasts to it without tracking it.
		for (String pkgName : getRegistrationModel().getRegistrations().keySet()) {
			SDSmsManager.requestConnect(pkgName);
		}
	}

	/**
	 * Sends a test message to every registered app; the listener hears which were sent and
	 * what each app answered.
	 */
	public static void testRegisteredApps(MessagingServiceListener listener) {
		getMessagingServiceModel().testControllers(listener);
	}
}
