/*
 * Holds the two platform SMS broadcast actions that testControllers uses for fake intents, a
 * preferences file name, and compile-time debug switches that are all turned off.
 */
package com.valretor.superdupermm;

public class SdsConsts {

	public static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
	public static final String SMS_DELIVER = "android.provider.Telephony.SMS_DELIVER";

	public static final String PREFS_NAME = "UserPrefFile";

	// Debugging/Testing switches
	public static final boolean DEBUG_VERIFY_APPS = false;
	public static final boolean DEBUG_SCAN_ENGINE = false;
	public static final boolean DEBUG_SCAN_FILTERS = false;
	public static final boolean DEBUG_SMS_RECEIVE = false;
	public static final boolean DEBUG_SMS_MONITOR = false;
	public static final boolean DEBUG_SERVICE = false;
	public static final boolean DEBUG_SMS_RECEIVER = false;
}
