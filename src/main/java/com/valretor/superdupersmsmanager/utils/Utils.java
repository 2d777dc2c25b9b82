/*
 * Version checks compare the running SDK level, so hasKitKat is true on KitKat and every later
 * release. isDefaultSmsApp gives false when the device reports no default SMS package.
 */
package com.valretor.superdupersmsmanager.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Telephony;

public class Utils {

	public static boolean hasKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean hasJellyBeanMR2() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
	}

	/**
	 * True when this package is the device's default SMS app.
	 */
	public static boolean isDefaultSmsApp(Context context) {
		return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
	}
}
