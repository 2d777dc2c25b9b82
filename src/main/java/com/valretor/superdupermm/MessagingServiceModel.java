/*
 * Keeps an in-memory registry of apps grouped by a numeric access type from 0 to 9, where each
 * type maps a registration id to a package name, along with one lazily created controller per type
 * and a map of binders by app id. Construction loads the stored registrations and asks each of
 * those packages to reconnect. It then registers the host app as type 6 and sends an analytics
 * hit. registerApp records entries and flags the installed-package info for that package.
 * checkControllers and testControllers walk all ten controllers, either to wait for callbacks that
 * ask to reload or to push fake SMS intents through them.
 */
package com.valretor.superdupermm;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garsaza.superdupermms.Consts;
import com.valretor.superdupermm.data.AppInstalledInfo;
import com.valretor.superdupermm.data.AppRegistrationModel;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmGAConsts;
import com.valretor.superdupersmsmanager.SdmmsConsts;
import com.valretor.superdupersmsmanager.sdk.SDSmsManager;
import com.valretor.superdupersmsmanager.utils.FakeSMS;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.cyveno.app.R;

public class MessagingServiceModel {
	public static final String TAG = "MessagingServiceModel";

	/**
	 * Binders keyed by app id, filled only through setBinder; getBinder returns null for an
	 * unknown id.
	 */
	private Map<String, ISDSmsReceiveService> mBinders;

	private Map<Integer, MessagingServiceController> controllers;

	/**
	 * Type to a map of registration id to package name; an id is unique within a type, so
	 * registering it again replaces its package.
	 */
	private Map<Integer, Hashtable<String,String>> registrations;
	/**
	 * Scratch reference that registerApp points at each newly created inner map before storing
	 * that map in registrations.
	 */
	private Map<String, String> types;

	private AppRegistrationModel registrationModel;

	/**
	 * Default-constructed and never reassigned in this class; checkIntent copies its fields into
	 * intent extras.
	 */
	private AppInstalledInfo regApp = new AppInstalledInfo();

	private Tracker easyTracker;

	/**
	 * Polling limit for checkControllers: 25 waits of 100 ms, about 2.5 seconds for each callback
	 * that asks to reload.
	 */
	private int waitMax = 25;

	public MessagingServiceModel() {
		init();
	}

	public ISDSmsReceiveService getBinder(String app_id) {
		return (mBinders.get(app_id) == null ? null : mBinders.get(app_id));
	}

	public void setBinder(String app_id, ISDSmsReceiveService binder) {
		mBinders.put(app_id, binder);
	}

	private void init() {
		registrationModel = new AppRegistrationModel(SDSmsManager.getContext());

		// The maps must exist before the registerApp call below, since it writes into
		// registrations.
		controllers = new Hashtable<Integer, MessagingServiceController>();
		types = new Hashtable<String,String>();
		registrations = new Hashtable<Integer, Hashtable<String,String>>();
		mBinders = new Hashtable<String, ISDSmsReceiveService>();
		// Each package with a stored registration is asked to connect again when the model is
		// built.
		for(String pkgName : registrationModel.getRegistrations().keySet()) {
			SDSmsManager.requestConnect(pkgName);
		}

		Log.w(TAG, "sent reconnection intent...");
		// Register this app as the core messaging app
		this.registerApp(6, SDSmsManagerApp.getContext().getString(R.string.sdmm_app_id), SDSmsManagerApp.getContext().getPackageName());

		// Google Analytics
		easyTracker = SDSmsManagerApp.getGaTracker(SDSmsManager.getContext());
		easyTracker.setScreenName("MessagingServiceModel");
		easyTracker.send(new HitBuilders.EventBuilder()
			.setCategory(Consts.gat_PageInfo)
			.setAction(Consts.gatPageView)
			.setLabel("MessagingServiceModel")
			.setValue(1)
			.build());
	}

	public boolean registerApp(int type, String id, String packageName) {
		boolean canRegister = false;
		// Only types 0 to 9 are accepted; anything else is logged, counted as an invalid request
		// in analytics and returns false without touching registrations. Hashtable rejects null,
		// so id and packageName must be non-null.
		if((type >= 0 && type <= 9)) {
			if(SdmmsConsts.DEBUG_APP_LIST) {
				Log.i(TAG, "registerApp type: " + type + " id: " + id + " packageName: " + packageName);
			}
			if(registrations.containsKey(type)) {
				registrations.get(type).put(id, packageName);
			} else {
				// The first registration for a type gets a fresh inner map, and later ones add to
				// it.
				types = new Hashtable<String, String>();
				types.put(id, packageName);
				registrations.put(type, (Hashtable<String, String>) types);
			}
			SDAppList apps = SDSmsManagerApp.getInstalledPackages();
			AppScanInfo app = apps.getPackage(packageName);

			// Types 2, 3, 4, 6, 7 and 8 set a matching flag on the installed-package entry; types
			// 0, 1, 5 and 9 are stored but set no flag.
			switch(type) {
			case 2:
				app.setTypeAntispam(true);
				break;

			case 3:
				app.setTypePlugin(true);
				break;

			case 4:
				app.setTypeAutoresponder(true);
				break;

			case 7:
				app.setTypeBackup(true);
				break;

			case 6:
				app.setTypeMessaging(true);
				break;

			case 8:
				app.setTypeObserver(true);
				break;

			default:
			}

			// Update apps table by installing/enabling/disabling AppScanInfo data.
			apps.updatePackageInstallInfo(SDSmsManager.getContext(), packageName);

			Log.w(TAG, packageName + " is requesting access type: " + type);

			easyTracker = SDSmsManagerApp.getGaTracker(SDSmsManager.getContext());
			easyTracker.setScreenName("MessagingServiceModel");
			easyTracker.send(new HitBuilders.EventBuilder()
					.setCategory(SdmmGAConsts.REGISTRATION_REQUEST)
					.setAction(SdmmGAConsts.PACKAGE_NAME)
					.setLabel(packageName)
					.setValue(1)
					.build());

			canRegister = true;
		} else {
			Log.w(TAG, packageName + " is requesting an invalid access type.");

			easyTracker = SDSmsManagerApp.getGaTracker(SDSmsManager.getContext());
			easyTracker.setScreenName("MessagingServiceModel");
			easyTracker.send(new HitBuilders.EventBuilder()
					.setCategory(SdmmGAConsts.INVALID_REGISTRATION_REQUEST)
					.setAction(SdmmGAConsts.PACKAGE_NAME)
					.setLabel(packageName)
					.setValue(1)
					.build());

			canRegister = false;
		}
		return canRegister;
	};

	/**
	 * Mutates and returns the same intent. SDSmsSdkId is overwritten only when the caller already
	 * set it, while every other extra is always set from regApp; ReceiverName and SmsReceivedClass
	 * both come from mSmsReceivedClass.
	 */
	private Intent checkIntent(Intent intent) {
		if(intent.hasExtra("SDSmsSdkId")) {
			intent.putExtra("SDSmsSdkId", this.regApp.sdsmsID);
		}

		intent.putExtra("SDSmsSdkType", this.regApp.sdsmsType);
		intent.putExtra("PackageName", this.regApp.packageName);
		intent.putExtra("ReceiverName", this.regApp.mSmsReceivedClass);
		intent.putExtra("SendClass", this.regApp.mSendClass);
		intent.putExtra("SendToClass", this.regApp.mSendToClass);
		intent.putExtra("SendMulitpleClass", this.regApp.mSendMulitpleClass);
		intent.putExtra("SendMessageClass", this.regApp.mSendMessageClass);
		intent.putExtra("SmsReceivedClass", this.regApp.mSmsReceivedClass);
		intent.putExtra("SmsDeliverClass", this.regApp.mSmsDeliverClass);
		intent.putExtra("WapPushReceivedClass", this.regApp.mWapPushReceivedClass);
		intent.putExtra("WapPushDeliverClass", this.regApp.mWapPushDeliverClass);
		intent.putExtra("MmsPushClass", this.regApp.mMmsPushClass);
		intent.putExtra("MessageSentClass", this.regApp.mMessageSentClass);
		intent.putExtra("RespondViaMessageClass", this.regApp.mRespondViaMessageClass);

		return intent;
	}

	public boolean isRegistered(int type, String id, String packageName) {
		// True only when the type exists, holds the id, and that id maps to exactly this package.
		return registrations.containsKey(type) && registrations.get(type).containsKey(id) && registrations.get(type).get(id).equals(packageName); 
	}

	/**
	 * Returns the first type whose map contains packageName, or -1 when none does. Hashtable order
	 * is unspecified, so a package registered under several types may yield any of them.
	 */
	public Integer getType(String packageName) {
		for(Integer i : registrations.keySet()) {
			for(String id : registrations.get(i).keySet()) {
				if(registrations.get(i).get(id).equals(packageName)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * This is a live key view of registrations, so it reflects later registrations.
	 */
	public Set<Integer> getTypes() {
		return registrations.keySet();
	}

	/**
	 * The type must already be present in registrations, since get returns null for an unknown
	 * type.
	 */
	public Set<String> getRegistationIds(Integer type) {
		return registrations.get(type).keySet();
	}

	/**
	 * Flattens the package names of all types; a package registered under several types or ids
	 * appears once per entry.
	 */
	public List<String> getAllRegisteredApps() {
		List<String> apps = new ArrayList<String>();
		for(Hashtable<String, String> types : registrations.values()) {
			apps.addAll(types.values());
		}
		return apps;
	}

	/**
	 * Creates the controller for a type on first request and reuses it afterwards; returns null
	 * outside 0 to 9.
	 */
	public MessagingServiceController getControllers(int type) {
		if((type >= 0 && type <= 9)) {
			if(!controllers.containsKey(Integer.valueOf(type))) {
				controllers.put(Integer.valueOf(type), new MessagingServiceController(type));
			}

			return controllers.get(Integer.valueOf(type));
		}
		return null;
	}

	public void checkControllers() {
		// Going through getControllers for every type creates all ten controllers.
		for(int i = 0; i <= 9; i++) {
			MessagingServiceController msc = getControllers(i);
			for(String id : msc.getIds()) {
				// When a callback asks to reload, a reconnect is requested for its package, and
				// this thread then polls until the callback stops asking or the limit is reached.
				if(msc.getCallback(id).reload()) {
					SDSmsManager.requestConnect(msc.getPkgName(id));
					// wait requires this object's monitor, or it throws
					// IllegalMonitorStateException; an interrupt is only printed and still counts
					// as one attempt.
					synchronized (this) {
						int count = 0;
						// Wait up to waitMax * 100 ms for the app to reconnect
						while(msc.getCallback(id).reload() && count < waitMax) {
							try {
								wait(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							count++;
						}
					}
				}
			}
		}
	}

	public String[] testControllers(MessagingServiceListener listener) {
		// Reconnection is requested before any test message is sent.
		SDSmsManagerApp.reconnectApps();

		// Both fake messages carry a test_sdmm marker and a duplicate extra, and the same two
		// Intent objects go to every controller.
		Intent testIntent = FakeSMS.createFakeSms(SdsConsts.SMS_RECEIVED, "8501235555", "SDMM Text Message");
		testIntent.putExtra("test_sdmm", "This is a test message from Super Duper Messaging Manager");
		testIntent.putExtra("duplicate", "duplicate");

		Intent testDeliver = FakeSMS.createFakeSms(SdsConsts.SMS_DELIVER, "8501235555", "SDMM Text Message");
		testDeliver.putExtra("test_sdmm", "This is a test message from Super Duper Messaging Manager");
		testDeliver.putExtra("duplicate", "duplicate");

		for(int i = 0; i <= 9; i++) {
			MessagingServiceController msc = getControllers(i);
			// Type 6, the type init registers for this app, gets the SMS_DELIVER form, while every
			// other type gets SMS_RECEIVED.
			if(i != 6) {
				msc.testSMS(testIntent, listener);
			} else {
				msc.testSMS(testDeliver, listener);
			}
		}
		// Always returns an empty array.
		return new String[] {};
	}
}
