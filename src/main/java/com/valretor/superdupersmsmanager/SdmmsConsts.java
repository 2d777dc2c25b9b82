/*
 * Collects request codes, keys and switches in a class that extends SdsConsts, so anything reached
 * through SdmmsConsts also sees every inherited constant.
 */
package com.valretor.superdupersmsmanager;

import com.valretor.superdupermm.SdsConsts;

/**
 * Request codes, preference keys and debug switches of the messaging manager. The SMS constants
 * and the service debug switches come from SdsConsts.
 */
public class SdmmsConsts extends SdsConsts {

	// Request codes; 0 and 1 are taken by the home screen's welcome and listener setup screens
	public static final int CHANGE_DEF_SMS_SCREEN = 2;
	/**
	 * Request codes must differ from each other and from 0 and 1, since Act_Welcome's
	 * onActivityResult tells its steps apart only by this number.
	 */
	public static final int SCANLIST_SCREEN = 3;
	public static final int INITIAL_SELECT_SCREEN = 4;

	// Bundle and preference keys
	public static final String SCAN_LIST_ID = "ScanListId";
	public static final String VIEWED_SETUP = "viewedSetup";

	public static final boolean PRODUCTION = true;

	// Debugging/Testing switches
	public static final boolean DEBUG_APP_LIST = false;
	public static final boolean DEBUG_DB = false;
	public static final boolean DEBUG_INSTALL = false;
	public static final boolean DEBUG_NEW_DB = false;
	public static final boolean DEBUG_NOTIFICATION = false;
	public static final boolean DEBUG_SCAN = false;
	public static final boolean DEBUG_SCAN_ACT = false;
	public static final boolean DEBUG_SCAN_DB = false;
	public static final boolean DEBUG_TEMP_FILE = false;
	public static final boolean DEBUG_VIEW_ACT = false;
	public static final boolean DEBUG_XML = false;
}
