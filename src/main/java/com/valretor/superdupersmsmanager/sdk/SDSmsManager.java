/*
 * Tracks outstanding connection requests in a concurrent set. requestConnect adds a package and
 * broadcasts the reload action to it. isWaitingForServices drops every package whose callback
 * passes a test and is not reloading, then reports whether any remain. The other methods query the
 * package manager and telephony about the manager app and this app's own SMS receivers.
 */
package com.valretor.superdupersmsmanager.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Telephony;

import com.valretor.superdupermm.MessagingServiceController;
import com.valretor.superdupermm.MessagingServiceModel;
import com.valretor.superdupermm.SDSmsReceiveCallback;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The messaging manager's SDK side as this app uses it: the app's context, connection requests
 * to the apps that register with the manager, and the manager's SMS state.
 */
public class SDSmsManager {

	public static final String SDSMS_PACKAGE_NAME = "com.valretor.superdupermessagingmanager";
	public static final String ACTION_RELOAD_CONNECTION = "com.valretor.superdupersms.RELOAD_CONNECTION";

	/** The apps asked to connect that have not registered a working callback since. */
	private static final Set<String> sConnecting = ConcurrentHashMap.newKeySet();

	public static Context getContext() {
		return SDSmsManagerApp.getContext();
	}

	/**
	 * Asks the app to (re)connect to the messaging service. The manager itself is not waited for:
	 * its model registers it when it starts.
	 */
	public static void requestConnect(String pkgName) {
		// This app's own package receives the broadcast but is never tracked, so it never keeps
		// isWaitingForServices true.
		if (!pkgName.equals(getContext().getPackageName())) {
			sConnecting.add(pkgName);
		}
		Intent intent = new Intent(ACTION_RELOAD_CONNECTION);
		// setPackage limits delivery to receivers in that one package.
		intent.setPackage(pkgName);
		getContext().sendBroadcast(intent);
	}

	public static void requestReconnect(String pkgName) {
		requestConnect(pkgName);
	}

	/**
	 * True while an app asked to connect has registered no working callback since.
	 */
	public static boolean isWaitingForServices() {
		MessagingServiceModel model = SDSmsManagerApp.getMessagingServiceModel();
		// Controller types 0 through 9 are polled, ten in all.
		for (int type = 0; type <= 9; type++) {
			MessagingServiceController controller = model.getControllers(type);
			for (String id : controller.getIds()) {
				SDSmsReceiveCallback callback = controller.getCallback(id);
				// A package leaves the set only when its callback's test reply contains success
				// and reload returns false. A package with no controller in those types stays, so
				// an app that never registers keeps this method returning true.
				if (callback.testCallbackConnection("success").contains("success") && !callback.reload()) {
					sConnecting.remove(controller.getPkgName(id));
				}
			}
		}
		return !sConnecting.isEmpty();
	}

	public static void checkConnections() {
		SDSmsManagerApp.reconnectApps();
	}

	/**
	 * True when the manager is installed as another app. This app is the manager itself, so its
	 * screens ask for the default SMS role on their own.
	 */
	public static boolean isSdsmsIntstalled() {
		if (SDSMS_PACKAGE_NAME.equals(getContext().getPackageName())) {
			return false;
		}
		try {
			getContext().getPackageManager().getPackageInfo(SDSMS_PACKAGE_NAME, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isSdsmsDefaultSmsApp() {
		return SDSMS_PACKAGE_NAME.equals(Telephony.Sms.getDefaultSmsPackage(getContext()));
	}

	/**
	 * True when this app takes the default SMS app's SMS_DELIVER broadcast.
	 */
	public static boolean hasDeliverSms() {
		return hasReceiver(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
	}

	/**
	 * True when this app takes no SMS_RECEIVED broadcast, so messages reach it under its own action.
	 */
	public static boolean hasReceiveSmsBroadcastDisabled() {
		return !hasReceiver(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
	}

	/**
	 * The manager asks for the default SMS role from its home screen.
	 */
	public static void notifySetDefaultSms(Context context) {
		// getLaunchIntentForPackage gives null when the package is missing or has no launcher
		// activity; nothing is started then.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(SDSMS_PACKAGE_NAME);
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	private static boolean hasReceiver(String action) {
		Intent intent = new Intent(action).setPackage(getContext().getPackageName());
		// True when this package declares at least one receiver for the action.
		return !getContext().getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty();
	}
}
