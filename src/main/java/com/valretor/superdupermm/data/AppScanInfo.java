/*
 * Holds one scanned package as a mutable record and defines the schema used to store it in the
 * ScanItem table. Index constants, the SCAN_ITEMS_COLUMNS name array and two derived strings
 * (column definitions and a select list) tie the fields to table columns. Most methods are get/set
 * pairs that test, set or clear a single bit in one of five int words: pkgFlgs, featureFlgs,
 * sdsPermsFlgs, appCats and userFlgs. The status setters keep SAFE, UNKNOWN, UNKNOWN_HIGH_RISK,
 * UNSAFE and WATCH_LIST mutually exclusive in appCats, and the user setters do the same for the
 * USR_ bits while stamping userDt. The old_onList methods then weigh userDt against listDt to
 * decide which classification counts.
 */
package com.valretor.superdupermm.data;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.provider.BaseColumns;
import android.util.Log;

import com.valretor.superdupermm.scan.AppUsesPermissions;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Instances are plain holders: every field can be written directly or through the bit accessors,
 * and nothing in this class reads or writes the database itself. The static schema strings serve
 * whatever code builds the table and its queries.
 */
public class AppScanInfo {
	/**
	 * Instance log tag. print() and old_onListWatchlist log under it, while print(String) places
	 * it inside the message text.
	 */
	private String TAG = "PkgScanItem";

	/**
	 * Leaves every field at its declared default: zeros, empty strings, a null icon and pkgPerms,
	 * and a fresh AppUsesPermissions.
	 */
	public AppScanInfo() {
	}

	/**
	 * Table name that goes with SCAN_ITEMS_COLUMNS, ALL_DB_COLUMNS and ALL_COLUMNS.
	 */
	public static final String  SCAN_ITEMS_TBL = "ScanItem";

	// cursor column indexes into SCAN_ITEMS_COLUMNS
	public static final int _id = 0; 
	/**
	 * Each index constant must equal the position of its name in SCAN_ITEMS_COLUMNS, because both
	 * column strings look names up through these constants. A new column needs its name added to
	 * the array at the same index.
	 */
	public static final int si_scan_ID = 1; 
	public static final int si_package_ID = 2; 
	public static final int si_version_CD = 3; 
	public static final int si_category_ID = 4; 
	public static final int si_list_TS = 5; 
	/**
	 * Index 6 resolves to the column name si_name_TXT, not si_pkg_name_TXT. The SQL always uses
	 * the array entry, so the constant's spelling never reaches the database.
	 */
	public static final int si_pkg_name_TXT = 6;
	public static final int si_app_name_TXT = 7; 
	public static final int si_version_name_TXT = 8;
	public static final int si_shared_user_ID = 9; 
	public static final int si_shared_user_LBL = 10; 
	
	// When the packages were installed
	public static final int si_install_TS = 11; 
	public static final int si_update_TS = 12; 
	public static final int si_uninstall_TS = 13; 
	public static final int si_entry_TS = 14; 

	public static final int si_sms_receiver_priority_num = 15; 

	public static final int si_risk_category_Flg = 16; 
	public static final int si_assigned_perm_type = 17; 

	public static final int si_sds_priority = 18; 
	public static final int si_user_priority = 19;
	public static final int si_feature_flgs = 20; 

	public static final int si_flags = 21; 
	public static final int si_user_flags = 22;
	public static final int si_user_TS = 23; 

	public static final int si_sms_received_receiver = 24;
	public static final int si_sms_delivered_receiver = 25;
	public static final int si_wap_push_deliver_receiver = 26;
	public static final int si_sms_respond_via_message = 27;
	public static final int si_sms_send = 28;
	/**
	 * In the array, index 29 holds the column name si_wap_send_to.
	 */
	public static final int si_sms_send_to = 29;
	public static final int si_sms_to = 30;
	public static final int si_sms = 31;
	public static final int si_mms_to = 32;
	public static final int si_mms = 33;
	public static final int si_wap_push_received_receiver = 34;
	/**
	 * Last index, 35, so SCAN_ITEMS_COLUMNS holds 36 names. Only this column gets a DEFAULT in
	 * ALL_DB_COLUMNS.
	 */
	public static final int si_perms_flags = 35;
	//end cursor values

	public static final String[] SCAN_ITEMS_COLUMNS = new String[] {
			BaseColumns._ID,				//0
			"si_scan_ID",					//1 
			"si_package_ID",				//2
			"si_version_CD",				//3 version code
			"si_category_ID",				//4
			"si_list_TS",					//5
			"si_name_TXT",					//6 package name
			"si_app_name_TXT",				//7 application name
			"si_version_name_TXT",			//8
			"si_shared_user_ID",			//9 shared user ID
			"si_shared_user_LBL",			//10 shared user label
			"si_install_TS",				//11
			"si_update_TS",					//12
			"si_uninstall_TS",				//13
			"si_entry_TS",					//14
			"si_sms_receiver_priority_num",	//15
			"si_risk_category_Flg",			//16 categories group (multiple categories) @see static below
			"si_assigned_perm_type",		//17
			"si_sds_priority",				//18
			"si_user_priority",				//19
			"si_feature_flgs",				//20
			"si_flags",						//21
			"si_user_flags",				//22 user category flags @see static below
			"si_user_TS",					//23
			"si_sms_received_receiver",		//24
			"si_sms_delivered_receiver",	//25
			"si_wap_push_deliver_receiver",	//26
			"si_sms_respond_via_message",	//27
			"si_sms_send",					//28
			"si_wap_send_to",				//29
			"si_sms_to",					//30
			"si_sms",						//31
			"si_mms_to",					//32
			"si_mms",						//33
			"si_wap_push_received_receiver",//34
			"si_perms_flags",				//35
	};
	/**
	 * Builds the column-definition list for a CREATE TABLE in SQLite syntax, in array order 0 to
	 * 35. Every NOT NULL column without a default, such as si_install_TS or si_flags, must be
	 * supplied on each insert; only si_perms_flags falls back to 0. SQLite's affinity rules give
	 * the LONG columns NUMERIC affinity, which still stores whole millisecond values as integers.
	 */
	public static final String  ALL_DB_COLUMNS = SCAN_ITEMS_COLUMNS[_id] + " INTEGER primary key autoincrement, "
			+ SCAN_ITEMS_COLUMNS[si_scan_ID] + " INTEGER NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_package_ID] + " INTEGER NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_version_CD] + " INTEGER NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_category_ID] + " INTEGER, "
			+ SCAN_ITEMS_COLUMNS[si_list_TS] + " LONG NOT NULL, " 
			+ SCAN_ITEMS_COLUMNS[si_pkg_name_TXT] + " TEXT NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_app_name_TXT] + " TEXT NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_version_name_TXT] + " TEXT NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_shared_user_ID] + " LONG NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_shared_user_LBL] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_install_TS] + " LONG NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_update_TS] + " LONG, "
			+ SCAN_ITEMS_COLUMNS[si_uninstall_TS] + " LONG, "
			+ SCAN_ITEMS_COLUMNS[si_entry_TS] + " LONG NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_sms_receiver_priority_num] + " INTEGER, "
			+ SCAN_ITEMS_COLUMNS[si_risk_category_Flg] + " INTEGER NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_assigned_perm_type] + " INTEGER, "
			+ SCAN_ITEMS_COLUMNS[si_sds_priority] + " INTEGER, "
			+ SCAN_ITEMS_COLUMNS[si_user_priority] + " INTEGER, "
			+ SCAN_ITEMS_COLUMNS[si_feature_flgs] + " INTEGER NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_flags] + " INTEGER NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_user_flags] + " INTEGER NOT NULL, "
			+ SCAN_ITEMS_COLUMNS[si_user_TS] + " LONG, "
			+ SCAN_ITEMS_COLUMNS[si_sms_received_receiver] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_sms_delivered_receiver] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_wap_push_deliver_receiver] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_sms_respond_via_message] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_sms_send] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_sms_send_to] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_sms_to] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_sms] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_mms_to] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_mms] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_wap_push_received_receiver] + " TEXT, "
			+ SCAN_ITEMS_COLUMNS[si_perms_flags] + " INTEGER NOT NULL DEFAULT 0 ";

	/**
	 * Comma-separated select list of all 36 columns. It follows the array order up to
	 * si_user_flags, then places si_perms_flags at position 23 and the wap push received receiver
	 * before the deliver one. From position 23 onward, a result built from this string therefore
	 * has its columns at positions other than the index constants.
	 */
	public static final String ALL_COLUMNS = SCAN_ITEMS_COLUMNS[_id] + ", "
			+ SCAN_ITEMS_COLUMNS[si_scan_ID] + ", "
			+ SCAN_ITEMS_COLUMNS[si_package_ID] + ", "
			+ SCAN_ITEMS_COLUMNS[si_version_CD] + ", " 
			+ SCAN_ITEMS_COLUMNS[si_category_ID] + ", " 
			+ SCAN_ITEMS_COLUMNS[si_list_TS] + ", " 
			+ SCAN_ITEMS_COLUMNS[si_pkg_name_TXT] + ", " 
			+ SCAN_ITEMS_COLUMNS[si_app_name_TXT] + ", " 
			+ SCAN_ITEMS_COLUMNS[si_version_name_TXT]  + ", " 
			+ SCAN_ITEMS_COLUMNS[si_shared_user_ID] + ", "
			+ SCAN_ITEMS_COLUMNS[si_shared_user_LBL]+ ", "
			+ SCAN_ITEMS_COLUMNS[si_install_TS] + ", "
			+ SCAN_ITEMS_COLUMNS[si_update_TS] + ", "
			+ SCAN_ITEMS_COLUMNS[si_uninstall_TS] + ", "
			+ SCAN_ITEMS_COLUMNS[si_entry_TS] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sms_receiver_priority_num] + ", "
			+ SCAN_ITEMS_COLUMNS[si_risk_category_Flg] + ", "
			+ SCAN_ITEMS_COLUMNS[si_assigned_perm_type] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sds_priority] + ", "
			+ SCAN_ITEMS_COLUMNS[si_user_priority] + ", "
			+ SCAN_ITEMS_COLUMNS[si_feature_flgs] + ", "
			+ SCAN_ITEMS_COLUMNS[si_flags] + ", "
			+ SCAN_ITEMS_COLUMNS[si_user_flags] + ", "
			+ SCAN_ITEMS_COLUMNS[si_perms_flags] + ", "
			+ SCAN_ITEMS_COLUMNS[si_user_TS] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sms_received_receiver] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sms_delivered_receiver] + ", "
			+ SCAN_ITEMS_COLUMNS[si_wap_push_received_receiver] + ", "
			+ SCAN_ITEMS_COLUMNS[si_wap_push_deliver_receiver] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sms_respond_via_message] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sms_send] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sms_send_to] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sms_to] + ", "
			+ SCAN_ITEMS_COLUMNS[si_sms] + ", "
			+ SCAN_ITEMS_COLUMNS[si_mms_to] + ", "
			+ SCAN_ITEMS_COLUMNS[si_mms];

	/**
	 * Logs a multi-line summary at info level under the caller's tag. The parameter hides the
	 * field, so this.TAG is what appears inside the message. listDt and userDt are printed as raw
	 * millisecond values.
	 */
	public void print(String TAG) {
		Log.i(TAG, this.TAG + " appName: " + appName + " - pkgName: " + pkgName + "\n versionName: " + versionName + " versionCode: " + versionCode +  "\n listDt: " + listDt + " userDt: " + userDt + "\n");
	}
	/**
	 * Logs one tab-separated line (app name, package name, version name, version code) under the
	 * instance tag.
	 */
	public void print() {
		Log.i(TAG, appName + "\t" + pkgName + "\t" + versionName + "\t" + versionCode);
	}

	/**
	 * Defaults to 0, a value SQLite's autoincrement never hands out because it starts at 1.
	 */
	public int _ID = 0;
	public  int     pkgId = 0; //applicationInfo pkgId identifier
    public  int     versionCode = 0;
    public  int     appCatId = 0;			//app category id to help group apps
    /**
     * Holds three groups of bits: the status bits SAFE to NEW_INSTALL (bits 1 to 6), the TYPE_
     * bits (7 to 21) and the CATEGORY_ bits (25 to 31). While CATEGORY_FILES is set, the sign bit
     * is set and the word reads as negative.
     */
    public  int     appCats = 0; 		//flgs set for category group (risk or general @see static)
    public  int     recPriority = 0;
	/**
	 * Through the setters here it holds only USR_SAFE, USR_UNSAFE or USR_WATCH_LIST, and those
	 * setters keep at most one of the three set.
	 */
	public  int     userFlgs = 0;		//user category updates
	public  int     appListId = 0;
	public  int     scanListId = 0;
	public  int     assigned_perm_type = 0;
	public  int     sds_priority = 0;
	public  int     user_priority = 0;
	/**
	 * Holds the group from UNINSTALLED (bit 8) to SDMM_UNKNOWN (bit 30). Several of these values
	 * equal TYPE_ values; for example, UNINSTALLED and TYPE_REGISTERED_APP are both 0x100, so
	 * pkgFlgs must be tested only with its own constants.
	 */
	public  int     pkgFlgs = 0;		//send/received/scheme flags @see static below
	/**
	 * Holds user_assigned_priority through listens_sms_delivered, bits 0 to 5.
	 */
	public int featureFlgs = 0;
    /**
     * Holds SDSMS_PERM_SEND and SDSMS_PERM_WRITE. getPermsFlgs and setPermsFlgs read and write it
     * as a whole word.
     */
    public int sdsPermsFlgs = 0;
	
    /**
     * Has its own getter and setter and is not linked to recPriority.
     */
    public  int     smsReceiverPriority = 0;
	public	String	appName = "";			//label
	public  String  pkgName = "";			//name
	public  String  versionName = "";
    public  String  permFound = "";
    public  String  reqPermFound = "";
    public  String  pkgType = "";
    public  String  pkgCreatedBy = "";
    public  String  pkgOtherNames = "";
    public  String  riskDescr = "";
    public  String  recommendAction = "";
	public  String  sharedUserId = "";
	public  String  sharedUserLbl = "";
	/**
	 * Receiver and scheme strings start empty rather than null, so string calls on a freshly built
	 * object need no null check.
	 */
	public  String  smsReceivedReceiver = "";
	public  String  smsDeliveredReceiver = "";
	public  String  wapPushReceivedReceiver = "";
	public  String  wapPushDeliverReceiver = "";
	public  String  smsRespondViaMessage = "";
	public  String  smsSend = "";
	public  String  smsSendTo = "";
	public  String  smsTo = ""; 
	public  String  sms = "";
	public  String  mmsTo = "";
	public  String  mms = "";
    /**
     * Millisecond timestamps, each defaulting to 0.
     */
    public long installDt = 0;
    public long entryDt = 0;
    public long updateDt = 0;
	/**
	 * setUsrDate stamps this whenever a user setter actually flips its flag. The old_onList
	 * methods treat a userDt greater than listDt as the user's choice being newer.
	 */
	public long userDt = 0;		//last user classification change
	public long listDt = 0;
	public long uninstallDt = 0;
	/**
	 * Separate from the INSTALLED bit. isInstalledApp and setInstalledApp read and write pkgFlgs
	 * and never touch this field.
	 */
	public boolean installedApp = false;
	/**
	 * Neither icon nor pkgPerms appears in the schema, and both start null.
	 */
	public Drawable        icon;
    public PackageInfo     pkgPerms;
	/**
	 * Used only in the debug logging of old_onListWatchlist. A long passed to format(Object) is
	 * boxed to a Long, which DateFormat accepts as a Number of milliseconds.
	 */
	DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
	public AppUsesPermissions usesPerms = new AppUsesPermissions();

    /**
     * Bits for featureFlgs. The two priority bits are independent: setting one never sets the
     * other.
     */
    public static final int user_assigned_priority = 0x00000001;
    public static final int use_user_assigned_priority =  0x00000002;

    public static final int rebroadcast_sms_received = 0x00000004;
	public static final int rebroadcast_sms_delivered = 0x00000008;

	/**
	 * Lives in featureFlgs. The SMS_DEFAULT bit in pkgFlgs, read by isKitKatDefaultSMS, is a
	 * separate flag.
	 */
	public static final int kitkat_sms_default_eligible = 0x00000010;

	public static final int listens_sms_delivered = 0x00000020;

	/**
	 * Bits for sdsPermsFlgs only. SDSMS_PERM_WRITE has the same value as SAFE and USR_SAFE.
	 */
	public static final int SDSMS_PERM_SEND = 0x00000001;
	public static final int SDSMS_PERM_WRITE = 0x00000002;


	/**
	 * Status bits for appCats. setSafe, setUnknown, setHighRisk, setUnsafe and setWatchlist each
	 * clear the other four when setting their own, so after such a true call exactly one of these
	 * five is set. No constant here uses bit 0.
	 */
	public static int SAFE = 0x00000002;
	public static int UNKNOWN = 0x00000004; 
	public static int UNSAFE = 0x00000008; 
	public static int UNKNOWN_HIGH_RISK = 0x00000010;
	public static int WATCH_LIST = 0x00000020;
	public static int NEW_INSTALL = 0x00000040;

	/**
	 * TYPE_ bits for appCats, bits 7 to 21. They sit above NEW_INSTALL at bit 6, so they never
	 * collide with the status bits.
	 */
	public static int TYPE_SYS_APP = 0x00000080;
	public static int TYPE_REGISTERED_APP = 0x00000100;
	public static int TYPE_SYSRESERVED = 0x00000200;
	public static int TYPE_SECURE = 0x00000400;
	public static int TYPE_SMS_PREMIUM = 0x00000800;
	public static int TYPE_ANTISPAM = 0x00001000;
	public static int TYPE_PLUGIN = 0x00002000;
	public static int TYPE_AUTORESPONDER = 0x00004000;
	public static int TYPE_SMS_RECEIVED = 0x00008000;
	public static int TYPE_MESSAGING_PREMIUM = 0x00010000;
	public static int TYPE_MESSAGING = 0x00020000;
	public static int TYPE_BACKUP = 0x00040000;
	public static int TYPE_UNREGISTERED = 0x00080000;
	public static int TYPE_OBSERVER = 0x00100000;
	public static int TYPE_TRACKED = 0x00200000;

	/**
	 * Leading zeros do not change a hex literal, so 0x0002000000 is bit 25. CATEGORY_FILES,
	 * 0x80000000, is bit 31 and equals Integer.MIN_VALUE as an int. The masked equality test in
	 * isCategoryFiles still works, because the AND yields that same negative value.
	 */
	public static int CATEGORY_SMS = 0x0002000000;
	public static int CATEGORY_PHONE = 0x0004000000;
	public static int CATEGORY_LOC = 0x0008000000;
	public static int CATEGORY_EMAIL = 0x0010000000;
	public static int CATEGORY_CAMERA = 0x0020000000;
	public static int CATEGORY_MIC = 0x0040000000;
	public static int CATEGORY_FILES = 0x80000000;

	/**
	 * Bits for userFlgs. The values 2, 4 and 8 coincide with SAFE, UNKNOWN and UNSAFE in appCats,
	 * so they must be tested only against userFlgs.
	 */
	public static int USR_SAFE = 0x00000002;
	public static int USR_UNSAFE = 0x00000004;
	public static int USR_WATCH_LIST = 0x00000008;

	/**
	 * Bits for pkgFlgs, starting at bit 8.
	 */
	public static int UNINSTALLED = 0x00000100;
	public static int INSTALLED = 0x00000200;
	public static int SMS_RECEIVED = 0x00000400;
	public static int SMS_DELIVERED = 0x00000800;
	public static int SMS_KITKAT = 0x00001000;
	public static int SMS_PRE_KITKAT = 0x00002000;
	public static int SMS_DEFAULT= 0x00004000;
	public static int SMS_REGISTERED = 0x00008000;
	public static int SMS_BLOCK_REGISTERED = 0x00010000;
	public static int SMS_APP = 0x00020000;
	public static int SMS_OTHER = 0x00040000;
	public static int SMS_NONE = 0x00080000;
	//flags scheme 
	public static int RESPOND_VIA_MSG = 0x00100000;
	/**
	 * RESPOND_VIA_MSG, SMS_SEND and SMS_SENDTO are each paired with a _DEFAULT bit, and the two in
	 * a pair are set independently.
	 */
	public static int RESPOND_VIA_MSG_DEFAULT = 0x00200000;
	public static int SMS_SEND = 0x00400000;
	public static int SMS_SEND_DEFAULT = 0x00800000;
	public static int SMS_SENDTO = 0x01000000;
	public static int SMS_SENDTO_DEFAULT = 0x02000000;
	/**
	 * Scheme bits for mms:, mmsto:, sms: and smsto:, read by the scheme accessors below.
	 */
	public static int MMS_SCHEME = 0x04000000;
	public static int MMSTO_SCHEME = 0x08000000;
	public static int SMS_SCHEME = 0x10000000;
	public static int SMSTO_SCHEME = 0x20000000;
	/**
	 * no flags matched
	 */
	public static int SDMM_UNKNOWN = 0x40000000;

	/**
	 * Get properties for any advanced SMS features
	 * @return True if this app responds via message
	 *         false if it does not
	 */
	//flag scheme
	public boolean getRespondViaMessage()
	{
		//true = yes, false = no
		return((this.pkgFlgs & RESPOND_VIA_MSG) == RESPOND_VIA_MSG);
	}
	/**
	 * Sets RESPOND_VIA_MSG with OR when true and clears it with AND NOT when false, leaving every
	 * other pkgFlgs bit unchanged. A second call with the same value has no effect. Most boolean
	 * setters in this class follow this pattern; the status and user setters are the exceptions.
	 */
	public void setRespondViaMessage(boolean respondViaMsg)
	{
		if (respondViaMsg) {
			this.pkgFlgs |= RESPOND_VIA_MSG;
		} else {
			this.pkgFlgs &= ~RESPOND_VIA_MSG;
		}
	}
	/**
	 * Get properties for any advanced SMS features
	 * @return True if this app responds via message as the default
	 */
	public boolean getRespondViaMessageDefault()
	{
		//true = yes, false = no
		return((this.pkgFlgs & RESPOND_VIA_MSG_DEFAULT) == RESPOND_VIA_MSG_DEFAULT);
	}

	/**
	 * Independent of RESPOND_VIA_MSG: marking the default does not also mark the capability, and
	 * clearing it leaves the capability set.
	 */
	public void setRespondViaMessageDefault(boolean respondViaMsgDefault)
	{
		if (respondViaMsgDefault) {
			this.pkgFlgs |= RESPOND_VIA_MSG_DEFAULT;
		} else {
			this.pkgFlgs &= ~RESPOND_VIA_MSG_DEFAULT;
		}
	}

	/**
	 * @return True if this app has the send feature flag set
	 */
	public boolean getSmsSend() {
		//true = yes, false = no
		return ((this.pkgFlgs & SMS_SEND) == SMS_SEND);
	}

	/**
	 * Example: pkgFlgs 0x00000400 (SMS_RECEIVED) becomes 0x00400400 after setSmsSend(true), and
	 * returns to 0x00000400 after setSmsSend(false).
	 */
	public void setSmsSend(boolean smsSend)
	{
		if (smsSend) {
			this.pkgFlgs |= SMS_SEND;
		} else {
			this.pkgFlgs &= ~SMS_SEND;
		}
	}

	/**
	 * @return True if this app's send feature is the default
	 */
	public boolean getSmsSendDefault()
	{
		//true = yes, false = no
		return((this.pkgFlgs & SMS_SEND_DEFAULT) == SMS_SEND_DEFAULT);
	}

	/**
	 * Changes only SMS_SEND_DEFAULT, bit 23, whatever the parameter is called.
	 */
	public void setSmsSendDefault(boolean respondViaMsgDefault)
	{
		if (respondViaMsgDefault) {
			this.pkgFlgs |= SMS_SEND_DEFAULT;
		} else {
			this.pkgFlgs &= ~SMS_SEND_DEFAULT;
		}
	}

	/**
	 * @return True if this app supports sms/mms/sendTo send features
	 */
	public boolean getSmsSendto()
	{
		// With a single-bit mask, comparing the masked value to the mask is the same as testing
		// that bit for nonzero.
		return((this.pkgFlgs & SMS_SENDTO) == SMS_SENDTO);
	}
	/**
	 * Set sms/mms/sendTo send features
	 */
	public void setSmsSendto(boolean smsSendto) {
		if (smsSendto) {
			this.pkgFlgs |= SMS_SENDTO;
		} else {
			this.pkgFlgs &= ~SMS_SENDTO;
		}
	}

	/**
	 * @return True if this app's sendto send feature is the default
	 */
	public boolean getSmsSendtoDefault()
	{
		//true = yes, false = no
		return((this.pkgFlgs & SMS_SENDTO_DEFAULT) == SMS_SENDTO_DEFAULT);
	}

	/**
	 * Changes only SMS_SENDTO_DEFAULT, bit 25. SMS_SENDTO keeps its own state.
	 */
	public void setSmsSendtoDefault(boolean smsSendto)
	{
		if (smsSendto) {
			this.pkgFlgs |= SMS_SENDTO_DEFAULT;
		} else {
			this.pkgFlgs &= ~SMS_SENDTO_DEFAULT;
		}
	}

	/**
	 * @return True if this app responds to sms:
	 *         false otherwise
	 */
	public boolean getSmsScheme()
	{
		// Tests bit 28 of pkgFlgs. SMSTO_SCHEME, bit 29, is tested separately by getSmstoScheme.
		return((this.pkgFlgs & SMS_SCHEME) == SMS_SCHEME);
	}

	public void setSmsScheme(boolean smsScheme)
	{
		if (smsScheme) {
			this.pkgFlgs |= SMS_SCHEME;
		} else {
			this.pkgFlgs &= ~SMS_SCHEME;
		}
	}

	/**
	 * @return True if this app responds to smsto:
	 *         false otherwise
	 */
	public boolean getSmstoScheme()
	{
		return((this.pkgFlgs & SMSTO_SCHEME) == SMSTO_SCHEME);
	}

	public void setSmstoScheme(boolean smstoScheme)
	{
		if (smstoScheme) {
			this.pkgFlgs |= SMSTO_SCHEME;
		} else {
			this.pkgFlgs &= ~SMSTO_SCHEME;
		}
	}

	/**
	 * @return True if this app responds to mms:
	 *         false otherwise
	 */
	public boolean getMmsScheme()
	{
		// MMS_SCHEME and MMSTO_SCHEME are bits 26 and 27. Each setter below changes only its own
		// bit.
		return((this.pkgFlgs & MMS_SCHEME) == MMS_SCHEME);
	}

	public void setMmsScheme(boolean mmsScheme)
	{
		if (mmsScheme) {
			this.pkgFlgs |= MMS_SCHEME;
		} else {
			this.pkgFlgs &= ~MMS_SCHEME;
		}
	}

	/**
	 * @return True if this app responds to mmsto:
	 *         false otherwise
	 */
	public boolean getMmstoScheme()
	{
		return((this.pkgFlgs & MMSTO_SCHEME) == MMSTO_SCHEME);
	}

	public void setMmstoScheme(boolean mmstoScheme)
	{
		if (mmstoScheme) {
			this.pkgFlgs |= MMSTO_SCHEME;
		} else {
			this.pkgFlgs &= ~MMSTO_SCHEME;
		}
	}

	/**
	 * Whole-word accessors. setFeatureFlgs replaces all six feature bits at once, overriding
	 * anything the bit setters below have done.
	 */
	public int getFeatureFlgs() {
		return featureFlgs;
	}

	public void setFeatureFlgs(int featureFlgs) {
		this.featureFlgs = featureFlgs;
	}

	/**
	 * Reads and writes sdsPermsFlgs whole, including the bits that getPermSend and getPermWrite
	 * test.
	 */
	public int getPermsFlgs() {
		return sdsPermsFlgs;
	}

	public void setPermsFlgs(int permsFlgs) {
		this.sdsPermsFlgs = permsFlgs;
	}

	public int getSmsReceiverPriority() {
		return smsReceiverPriority;
	}

	public void setSmsReceiverPriority(int smsReceiverPriority) {
		this.smsReceiverPriority = smsReceiverPriority;
	}

    /**
     * @return True if this app has a user assigned priority instead of the SDS assigned one
     */
    public boolean getUserAssignedPriority()
    {

        // Tests only user_assigned_priority. Whether the user priority should be used is a
        // separate bit, read by getUseUserAssignedPriority.
        return((this.featureFlgs & AppScanInfo.user_assigned_priority) == AppScanInfo.user_assigned_priority);
    }

    public void setUserAssignedPriority(boolean userAssignedPriority)
    {
        if (userAssignedPriority) {
            this.featureFlgs |= AppScanInfo.user_assigned_priority;
        } else {
            this.featureFlgs &= ~AppScanInfo.user_assigned_priority;
        }
    }

    /**
     * @return True if the user assigned priority should be used
     */
    public boolean getUseUserAssignedPriority()
    {
        // Tests bit 1 of featureFlgs and is independent of the bit-0 test above.
        return((this.featureFlgs & AppScanInfo.use_user_assigned_priority) == AppScanInfo.use_user_assigned_priority);
	}

    public void setUseUserAssignedPriority(boolean useUserAssignedPriority)
    {
        if (useUserAssignedPriority) {
            this.featureFlgs |= AppScanInfo.use_user_assigned_priority;
        } else {
            this.featureFlgs &= ~AppScanInfo.use_user_assigned_priority;
        }
    }

	/**
	 * @return True if this app uses rebroadcast_sms_received
	 */
	public boolean getRebroadcastSmsReceived()
	{
		// Bit 2 of featureFlgs. The delivered counterpart uses bit 3, and setting one leaves the
		// other unchanged.
		return((this.featureFlgs & AppScanInfo.rebroadcast_sms_received) == AppScanInfo.rebroadcast_sms_received);
	}

	public void setRebroadcastSmsReceived(boolean rebroadcastSmsReceived)
	{

		if (rebroadcastSmsReceived) {
			this.featureFlgs |= AppScanInfo.rebroadcast_sms_received;
		} else {
			this.featureFlgs &= ~AppScanInfo.rebroadcast_sms_received;
		}
	}

	/**
	 * @return True if this app uses rebroadcast_sms_delivered
	 */
	public boolean getRebroadcastSmsDelivered()
	{
		return((this.featureFlgs & AppScanInfo.rebroadcast_sms_delivered) == AppScanInfo.rebroadcast_sms_delivered);
	}

	public void setRebroadcastSmsDelivered(boolean rebroadcastSmsDelivered)
	{

		if (rebroadcastSmsDelivered) {
			this.featureFlgs |= AppScanInfo.rebroadcast_sms_delivered;
		} else {
			this.featureFlgs &= ~AppScanInfo.rebroadcast_sms_delivered;
		}
	}

	/**
	 * @return True if this app is eligible to be the KitKat default SMS app
	 */
	public boolean getKitkatSmsDefaultEligible()
	{
		// Reads featureFlgs, not pkgFlgs. Compare isKitKatSMS and isKitKatDefaultSMS, which test
		// pkgFlgs bits.
		return((this.featureFlgs & AppScanInfo.kitkat_sms_default_eligible) == AppScanInfo.kitkat_sms_default_eligible);
	}

	public void setKitkatSmsDefaultEligible(boolean kitkatSmsDefaultEligible)
	{
		if (kitkatSmsDefaultEligible) {
			this.featureFlgs |= AppScanInfo.kitkat_sms_default_eligible;
		} else {
			this.featureFlgs &= ~AppScanInfo.kitkat_sms_default_eligible;
		}
	}

	/**
	 * @return True if this app listens for delivered SMS
	 */
	public boolean getListensSmsDelivered()
	{
		// Bit 5 of featureFlgs. The pkgFlgs bit SMS_DELIVERED, tested by hasFilterSMSDelivered, is
		// separate.
		return((this.featureFlgs & AppScanInfo.listens_sms_delivered) == AppScanInfo.listens_sms_delivered);
	}

	public void setListensSmsDelivered(boolean listensSmsDelivered)
	{

		if (listensSmsDelivered) {
			this.featureFlgs |= AppScanInfo.listens_sms_delivered;
		} else {
			this.featureFlgs &= ~AppScanInfo.listens_sms_delivered;
		}
	}

    /**
     * Util method for the application to identify SDSMS Send permission...
     */
	public boolean getPermSend() {

        // Tests bit 0 of sdsPermsFlgs.
        return ((this.sdsPermsFlgs & AppScanInfo.SDSMS_PERM_SEND) == AppScanInfo.SDSMS_PERM_SEND);
    }

    public void setPermSend(boolean permSend)
    {
        if (permSend) {
            this.sdsPermsFlgs |= AppScanInfo.SDSMS_PERM_SEND;
        } else {
            this.sdsPermsFlgs &= ~AppScanInfo.SDSMS_PERM_SEND;
        }
    }

    /**
     * Util method for the application to identify SDSMS Write permission...
     */
    public boolean getPermWrite()
    {

        // Tests bit 1 of sdsPermsFlgs, which is independent of the send bit.
        return((this.sdsPermsFlgs & AppScanInfo.SDSMS_PERM_WRITE) == AppScanInfo.SDSMS_PERM_WRITE);
    }
    public void setPermWrite(boolean permWrite)
    {
        if (permWrite) {
            this.sdsPermsFlgs |= AppScanInfo.SDSMS_PERM_WRITE;
        } else {
            this.sdsPermsFlgs &= ~AppScanInfo.SDSMS_PERM_WRITE;
        }
    }

	/**
	 * SMS_RECEIVED has the same value, 0x400, as TYPE_SECURE, so this bit is meaningful only in
	 * pkgFlgs.
	 */
	public void setFilterSMSReceived(boolean sms_received)
	{
		if (sms_received) {
			this.pkgFlgs |= SMS_RECEIVED;
		} else {
			this.pkgFlgs &= ~SMS_RECEIVED;
		}
	}

	public boolean hasFilterSMSReceived()
	{
		return((this.pkgFlgs & SMS_RECEIVED) == SMS_RECEIVED);
	}

	public void setFilterSMSDelivered(boolean sms_delivered)
	{
		if (sms_delivered) {
			this.pkgFlgs |= SMS_DELIVERED;
		} else {
			this.pkgFlgs &= ~SMS_DELIVERED;
		}
	}

	public boolean hasFilterSMSDelivered()
	{
		return((this.pkgFlgs & SMS_DELIVERED) == SMS_DELIVERED);
	}

	/**
	 * SMS_KITKAT is bit 12. The pre-KitKat bit is bit 13, and neither setter clears the other.
	 */
	public void setKitKatSMS(boolean sms_kikat)
	{
		if (sms_kikat) {
			this.pkgFlgs |= SMS_KITKAT;
		} else {
			this.pkgFlgs &= ~SMS_KITKAT;
		}
	}

	public boolean isKitKatSMS()
	{
		return((this.pkgFlgs & SMS_KITKAT) == SMS_KITKAT);
	}

	/**
	 * Sets the pkgFlgs SMS_DEFAULT bit, independent of kitkat_sms_default_eligible in featureFlgs.
	 */
	public void setKitKatDefaultSMS(boolean sms_default)
	{
		if (sms_default) {
			this.pkgFlgs |= SMS_DEFAULT;
		} else {
			this.pkgFlgs &= ~SMS_DEFAULT;
		}
	}

	public boolean isKitKatDefaultSMS()
	{
		return((this.pkgFlgs & SMS_DEFAULT) == SMS_DEFAULT);
	}

	public void setPreKitKatSMS(boolean sms_prekikat)
	{
		if (sms_prekikat) {
			this.pkgFlgs |= SMS_PRE_KITKAT;
		} else {
			this.pkgFlgs &= ~SMS_PRE_KITKAT;
		}
	}

	public boolean isPreKitKatSMS()
	{
		return((this.pkgFlgs & SMS_PRE_KITKAT) == SMS_PRE_KITKAT);
	}
	/**
	 * SMS_REGISTERED and SMS_BLOCK_REGISTERED are bits 15 and 16, and each setter changes only its
	 * own bit.
	 */
	public void setSmsRegistered(boolean sms_registered)
	{
		if (sms_registered) {
			this.pkgFlgs |= SMS_REGISTERED;
		} else {
			this.pkgFlgs &= ~SMS_REGISTERED;
		}
	}
	public boolean isSmsRegistered()
	{
		return((this.pkgFlgs & SMS_REGISTERED) == SMS_REGISTERED);
	}
	public void setSmsBlockRegistered(boolean sms_block_registered)
	{
		if (sms_block_registered) {
			this.pkgFlgs |= SMS_BLOCK_REGISTERED;
		} else {
			this.pkgFlgs &= ~SMS_BLOCK_REGISTERED;
		}
	}
	public boolean isSmsBlockRegistered()
	{
		return((this.pkgFlgs & SMS_BLOCK_REGISTERED) == SMS_BLOCK_REGISTERED);
	}


	/**
	 * SMS_APP, SMS_OTHER and SMS_NONE are set independently; setting one does not clear the
	 * others.
	 */
	public void setSmsApp(boolean sms_app)
	{
		if (sms_app) {
			this.pkgFlgs |= SMS_APP;
		} else {
			this.pkgFlgs &= ~SMS_APP;
		}
	}

	public boolean isSmsApp()
	{
		return((this.pkgFlgs & SMS_APP) == SMS_APP);
	}

	public void setSmsOtherApp(boolean sms_other)
	{
		if (sms_other) {
			this.pkgFlgs |= SMS_OTHER;
		} else {
			this.pkgFlgs &= ~SMS_OTHER;
		}
	}

	public boolean isSmsOtherApp()
	{
		return((this.pkgFlgs & SMS_OTHER) == SMS_OTHER);
	}

	public void setSmsNoneApp(boolean sms_none)
	{
		if (sms_none) {
			this.pkgFlgs |= SMS_NONE;
		} else {
			this.pkgFlgs &= ~SMS_NONE;
		}
	}

	/**
	 * @return true if the app is flagged as having no SMS features
	 */
	public boolean isSmsNoneApp()
	{
		return((this.pkgFlgs & SMS_NONE) == SMS_NONE);
	}

	/**
	 * SDMM_UNKNOWN is bit 30, the highest pkgFlgs constant, and no pkgFlgs constant uses bit 31.
	 */
	public void setSdmmUnknown(boolean sms_unknown)
	{
		if (sms_unknown) {
			this.pkgFlgs |= SDMM_UNKNOWN;
		} else {
			this.pkgFlgs &= ~SDMM_UNKNOWN;
		}
	}

	public boolean isSdmmUnknownType()
	{
		return((this.pkgFlgs & SDMM_UNKNOWN) == SDMM_UNKNOWN);
	}

	/**
	 * @return true if the package has a corresponding app installed
	 */
	public boolean isInstalledApp()
	{
		// Reads the INSTALLED bit in pkgFlgs, not the installedApp field.
		return((this.pkgFlgs & INSTALLED) == INSTALLED);
	}

	public void setInstalledApp(boolean isInstalledApp)
	{
		if (isInstalledApp) {
			this.pkgFlgs |= INSTALLED;
		} else {
			this.pkgFlgs &= ~INSTALLED;
		}
	}

	public boolean isUninstalled()
	{
		return((this.pkgFlgs & UNINSTALLED) == UNINSTALLED);
	}

	/**
	 * UNINSTALLED and INSTALLED are separate bits, and each setter changes only its own.
	 */
	public void setUNINSTALLED(boolean uninstalled)
	{
		if (uninstalled) {
			this.pkgFlgs |= UNINSTALLED;
		} else {
			this.pkgFlgs &= ~UNINSTALLED;
		}
	}
	/**
	 * Sets all category flags at once
	 * @param categories
	 */
	public void setTypeTracked(int categories)
	{

		// Unlike the boolean overload, this replaces the whole appCats word, so the status, TYPE_
		// and CATEGORY_ bits all take the new value. Example: passing 0x00200000 (TYPE_TRACKED
		// alone) also clears SAFE and any other bit set before.
		this.appCats = categories;
	}
	/**
	 * Returns the whole appCats word, so callers get the status and TYPE_ bits mixed in with the
	 * CATEGORY_ bits.
	 */
	public int getCategories()
	{

		return this.appCats;
	}

	public void setTypeTracked(boolean type_tracked)
	{
		if (type_tracked) {
			this.appCats |= TYPE_TRACKED;
		} else {
			this.appCats &= ~TYPE_TRACKED;
		}
	}

	/**
	 * Tests bit 21, the highest TYPE_ bit.
	 */
	public boolean isTypeTracked()
	{
		return((this.appCats & TYPE_TRACKED) == TYPE_TRACKED);
	}

	public void setTypeRegistered(boolean type_registered)
	{
		if (type_registered) {
			this.appCats |= TYPE_REGISTERED_APP;
		} else {
			this.appCats &= ~TYPE_REGISTERED_APP;
		}
	}

	public boolean isTypeRegistered()
	{
		return((this.appCats & TYPE_REGISTERED_APP) == TYPE_REGISTERED_APP);
	}

	public void setTypeSysReserved(boolean type_res)
	{
		if (type_res) {
			this.appCats |= TYPE_SYSRESERVED;
		} else {
			this.appCats &= ~TYPE_SYSRESERVED;
		}
	}

	/**
	 * Besides its own use, this test feeds the exclusions in isTypeSMSReceived and
	 * isTypeMessaging.
	 */
	public boolean isTypeSysReserved()
	{
		return((this.appCats & TYPE_SYSRESERVED) == TYPE_SYSRESERVED);
	}

	public void setTypeSecure(boolean type_secure)
	{
		if (type_secure) {
			this.appCats |= TYPE_SECURE;
		} else {
			this.appCats &= ~TYPE_SECURE;
		}
	}

	public boolean isTypeSecure()
	{
		return((this.appCats & TYPE_SECURE) == TYPE_SECURE);
	}

	public void setTypeSMSPremium(boolean sms_premium)
	{
		if (sms_premium) {
			this.appCats |= TYPE_SMS_PREMIUM;
		} else {
			this.appCats &= ~TYPE_SMS_PREMIUM;
		}
	}

	public  boolean isTypeSMSPremium()
	{
		return((this.appCats & TYPE_SMS_PREMIUM) == TYPE_SMS_PREMIUM);
	}

	public  void setTypeAntispam(boolean antispam)
	{
		if (antispam) {
			this.appCats |= TYPE_ANTISPAM;
		} else {
			this.appCats &= ~TYPE_ANTISPAM;
		}
	}
	
	public  boolean isTypeAntispam()
	{
		return((this.appCats & TYPE_ANTISPAM) == TYPE_ANTISPAM);
	}
	
	public void setTypePlugin(boolean plugin)
	{
		if (plugin) {
			this.appCats |= TYPE_PLUGIN;
		} else {
			this.appCats &= ~TYPE_PLUGIN;
		}
	}
	
	public  boolean isTypePlugin()
	{
		return((this.appCats & TYPE_PLUGIN) == TYPE_PLUGIN);
	}
	
	public  void setTypeAutoresponder(boolean autoresponder)
	{
		if (autoresponder) {
			this.appCats |= TYPE_AUTORESPONDER;
		} else {
			this.appCats &= ~TYPE_AUTORESPONDER;
		}
	}
	
	public  boolean isTypeAutoResponder()
	{
		return((this.appCats & TYPE_AUTORESPONDER) == TYPE_AUTORESPONDER);
	}
	
	public void setTypeSMSReceived(boolean sms_only)
	{
		if (sms_only) {
			this.appCats |= TYPE_SMS_RECEIVED;
		} else {
			this.appCats &= ~TYPE_SMS_RECEIVED;
		}
	}

	public boolean isTypeSMSReceived()
	{
		// Uses the non-short-circuit &, so both helper tests always run. The result is true only
		// when TYPE_SMS_RECEIVED is set and neither TYPE_SYSRESERVED nor TYPE_SECURE is. Example:
		// appCats 0x8000 gives true, while 0x8400 gives false because TYPE_SECURE is also set.
		return(((this.appCats & TYPE_SMS_RECEIVED) == TYPE_SMS_RECEIVED)
				& ( !isTypeSysReserved()  &  !isTypeSecure()));
	}

	public void setTypeMsgPremium(boolean msg_premium)
	{
		if (msg_premium) {
			this.appCats |= TYPE_MESSAGING_PREMIUM;
		} else {
			this.appCats &= ~TYPE_MESSAGING_PREMIUM;
		}
	}

	
	public boolean isTypeMsgPremium()
	{
		// Unlike isTypeMessaging, this has no exclusion for reserved or secure types.
		return((this.appCats & TYPE_MESSAGING_PREMIUM) == TYPE_MESSAGING_PREMIUM);
	}
	
	public void setTypeMessaging(boolean msg_type)
	{
		if (msg_type) {
			this.appCats |= TYPE_MESSAGING;
		} else {
			this.appCats &= ~TYPE_MESSAGING;
		}
	}
	
	public boolean isTypeMessaging()
	{
		// Same exclusion as isTypeSMSReceived. Example: 0x20000 alone gives true, while 0x20200
		// gives false because TYPE_SYSRESERVED is set.
		return(((this.appCats & TYPE_MESSAGING) == TYPE_MESSAGING)
				 & (!isTypeSysReserved()  &  !isTypeSecure()));
	}
	
	public void setTypeBackup(boolean backup)
	{
		if (backup) {
			this.appCats |= TYPE_BACKUP;
		} else {
			this.appCats &= ~TYPE_BACKUP;
		}
	}
	
	public boolean isTypeBackup()
	{
		return((this.appCats & TYPE_BACKUP) == TYPE_BACKUP);
	}
	
	public void setTypeUnregistered(boolean unregistered)
	{
		if (unregistered) {
			this.appCats |= TYPE_UNREGISTERED;
		} else {
			this.appCats &= ~TYPE_UNREGISTERED;
		}
	}
	public boolean isTypeUnregistered()
	{
		// Tests bit 19. It is separate from TYPE_REGISTERED_APP, so both can be set at once.
		return((this.appCats & TYPE_UNREGISTERED) == TYPE_UNREGISTERED);
	}
	
	public void setTypeObserver(boolean observer)
	{
		if (observer) {
			this.appCats |= TYPE_OBSERVER;
		} else {
			this.appCats &= ~TYPE_OBSERVER;
		}
	}
	
	public boolean isTypeObserver()
	{
		return((this.appCats & TYPE_OBSERVER) == TYPE_OBSERVER);
	}
	
	public void setCategoryFiles(boolean file_risk)
	{
		if (file_risk) {
			// CATEGORY_FILES is the sign bit, so appCats is negative whenever this is set.
			this.appCats |= CATEGORY_FILES;
		} else {
			this.appCats &= ~CATEGORY_FILES;
		}
	}
	
	public boolean isCategoryFiles()
	{
		return((this.appCats & CATEGORY_FILES) == CATEGORY_FILES);
	}


	public void setCategoryMic(boolean mic_risk)
	{
		if (mic_risk) {
			this.appCats |= CATEGORY_MIC;
		} else {
			this.appCats &= ~CATEGORY_MIC;
		}
	}
	
	/**
	 * Bit 30 of appCats, the highest bit below the sign bit.
	 */
	public boolean isCategoryMic()
	{
		return((this.appCats & CATEGORY_MIC) == CATEGORY_MIC);
	}

	public void setCategoryCamera(boolean camera_risk)
	{
		if (camera_risk) {
			this.appCats |= CATEGORY_CAMERA;
		} else {
			this.appCats &= ~CATEGORY_CAMERA;
		}
	}
	
	public boolean isCategoryCamera()
	{
		return((this.appCats & CATEGORY_CAMERA) == CATEGORY_CAMERA);
	}
	
	public void setCategoryEmail(boolean email_risk)
	{
		if (email_risk) {
			this.appCats |= CATEGORY_EMAIL;
		} else {
			this.appCats &= ~CATEGORY_EMAIL;
		}
	}
	public boolean isCategoryEmail()
	{
		return((this.appCats & CATEGORY_EMAIL) == CATEGORY_EMAIL);
	}
	
	public void setCategoryLocation(boolean loc_risk)
	{
		if (loc_risk) {
			this.appCats |= CATEGORY_LOC;
		} else {
			this.appCats &= ~CATEGORY_LOC;
		}
	}
	
	public boolean isCategoryLocation()
	{
		return((this.appCats & CATEGORY_LOC) == CATEGORY_LOC);
	}

	public void setCategoryPhone(boolean phone_risk)
	{
		if (phone_risk) {
			this.appCats |= CATEGORY_PHONE;
		} else {
			this.appCats &= ~CATEGORY_PHONE;
		}
	}
	
	public boolean isCategoryPhone()
	{
		return((this.appCats & CATEGORY_PHONE) == CATEGORY_PHONE);
	}

	public void setCategorySMS(boolean sms_risk)
	{
		if (sms_risk) {
			this.appCats |= CATEGORY_SMS;
		} else {
			this.appCats &= ~CATEGORY_SMS;
		}
	}
	
	public boolean isCategorySMS()
	{
		// CATEGORY_SMS, bit 25, is the lowest category bit. With TYPE_TRACKED at bit 21, bits 22
		// to 24 of appCats have no constant.
		return((this.appCats & CATEGORY_SMS) == CATEGORY_SMS);
	}
	
	/**
	 * Checks if the app is (still) on the watch list
	 * @return true if the user watch-listed it more recently than the list date,
	 *         otherwise the list flag when the list is at least as recent as the user change
	 */
	public boolean old_onListWatchlist()
	{
		 // Starts true, and each branch can only lower it or keep it. Trace: userDt 5000 and
		 // listDt 3000 with USR_WATCH_LIST set gives true; the same dates without that flag give
		 // false; userDt 0 and listDt 3000 give whatever the WATCH_LIST bit in appCats says.
		 boolean onListWatchlist = true;
		 // Debug-only logging, so df is used only when SdmmsConsts.DEBUG_SCAN is true.
		 if(SdmmsConsts.DEBUG_SCAN) Log.i(TAG, "onListWatchlist: userDt: " + userDt + " : " + df.format(userDt));
		 if(SdmmsConsts.DEBUG_SCAN) Log.i(TAG, "onListWatchlist: listDt: " + listDt + " : " + df.format(listDt));

		// A user change newer than the list wins. A tie goes to the list, because the test is
		// strictly greater.
		if (isUserWatchlist() && userDt > listDt) {
			onListWatchlist = true;
		} else if (userDt > listDt) {
			onListWatchlist = false;
		} else if ((appCats & WATCH_LIST) != WATCH_LIST) {
			onListWatchlist = false;
		}
         return onListWatchlist;
    }

    public boolean old_onListUnsafe()
    {
        boolean onListUnsafe = true;
        // Same shape as old_onListWatchlist but with USR_UNSAFE and UNSAFE: a newer user choice
        // decides alone, and otherwise the UNSAFE bit in appCats decides.
        if (isUserUnsafe() && userDt > listDt) {
			onListUnsafe = true;
        } else if (userDt > listDt) {
			onListUnsafe = false;
		} else if ((appCats & UNSAFE) != UNSAFE) {
			onListUnsafe = false;
		}
        return onListUnsafe;
    }

    public boolean old_onListHighRisk()
    {
        boolean onListHighRisk = true;
        // No user flag can put an app on this list: any user change newer than listDt returns
        // false, and otherwise UNKNOWN_HIGH_RISK in appCats decides. Example: userDt 0, listDt 100
        // and appCats 0x10 give true; with both dates left at 0 the bit decides.
        if (userDt > listDt) {
			onListHighRisk = false;
		} else if ((appCats & UNKNOWN_HIGH_RISK) == UNKNOWN_HIGH_RISK) {
			onListHighRisk = true;
		} else {
			onListHighRisk = false;
		}
        return onListHighRisk;
    }

    public boolean old_onListUnknown()
    {
        boolean onListUnknown = true;
		// Same logic as old_onListHighRisk, but using the UNKNOWN bit, 0x4.
		if (userDt > listDt) {
			onListUnknown = false;
		} else if ((appCats & UNKNOWN) == UNKNOWN) {
			onListUnknown = true;
		} else {
			onListUnknown = false;
		}
        return onListUnknown;
    }

    public boolean old_onListSafe()
    {
        boolean onListSafe = true;
		// Same shape as old_onListUnsafe, with USR_SAFE and SAFE.
		if (isUserSafe() && userDt > listDt) {
			onListSafe = true;
		} else if (userDt > listDt) {
			onListSafe = false;
		} else if ((appCats & SAFE) != SAFE) {
			onListSafe = false;
		}
        return onListSafe;
    }


	/**
	 * NEW_INSTALL, bit 6, is left alone by setSafe and the other status setters, so it survives
	 * reclassification. Among the methods here, only this setter and setTypeTracked(int) change
	 * it.
	 */
	public void setNewInstall(boolean new_install)
	{
		if (new_install) {
			this.appCats |= NEW_INSTALL;
		} else {
			this.appCats &= ~NEW_INSTALL;
		}
	}

	public boolean isNewInstall()
	{
		return((this.appCats & NEW_INSTALL) == NEW_INSTALL);
	}

	/**
	 * Stamps the current wall-clock time in milliseconds. The Calendar's default time zone does
	 * not affect getTimeInMillis.
	 */
	private void setUsrDate() {
		this.userDt = Calendar.getInstance().getTimeInMillis();
	}

	public void setUserSafe(boolean usr_safe) {
		// XOR is true only when the requested state differs from the current one, so userDt moves
		// only on a real change. Example: with USR_WATCH_LIST set, setUserSafe(true) stamps userDt
		// and leaves userFlgs at 2; calling it again stamps nothing.
		if (isUserSafe() ^ usr_safe) setUsrDate();
		if (usr_safe) {
			this.userFlgs |= USR_SAFE;
			// Clearing the other two user flags keeps the three mutually exclusive. setUserUnsafe
			// and setUserWatchlist do the same for their flags.
			this.userFlgs = this.userFlgs & ~USR_WATCH_LIST;
			this.userFlgs = this.userFlgs & ~USR_UNSAFE;
		} else {
			// Clearing drops only USR_SAFE and does not restore any other user flag.
			this.userFlgs = this.userFlgs & ~USR_SAFE;
		}
	}

	public boolean isUserSafe() {
		return((this.userFlgs & USR_SAFE) == USR_SAFE);
	}

    public void setUserUnsafe(boolean usr_unsafe) {
		// The XOR looks only at USR_UNSAFE. So setUserUnsafe(true) on a watch-listed app stamps
		// userDt once, because that bit flips, and drops USR_WATCH_LIST without a second stamp.
		if (isUserUnsafe() ^ usr_unsafe) setUsrDate();
		if (usr_unsafe) {
			this.userFlgs |= USR_UNSAFE;
			this.userFlgs = this.userFlgs & ~USR_WATCH_LIST;
			this.userFlgs = this.userFlgs & ~USR_SAFE;
			
		} else {
			this.userFlgs = this.userFlgs & ~USR_UNSAFE;
		}
	}

	public  boolean isUserUnsafe() {
		return((this.userFlgs & USR_UNSAFE) == USR_UNSAFE);
	}

	public void setUserWatchlist(boolean usr_watchlist) {
		// Stamps before changing the bits, so the XOR compares against the old state.
		if(isUserWatchlist() ^ usr_watchlist) {
			setUsrDate();
		}
		if (usr_watchlist) {
			this.userFlgs |= USR_WATCH_LIST;
			this.userFlgs = this.userFlgs & ~USR_UNSAFE;
			this.userFlgs = this.userFlgs & ~USR_SAFE;
		} else {
			this.userFlgs = this.userFlgs & ~USR_WATCH_LIST;
		}
	}
	public  boolean isUserWatchlist() {
		return((this.userFlgs & USR_WATCH_LIST) == USR_WATCH_LIST);
	}
	/**
	 * @return returns true if the user has assigned any of the defined flgs
	 */
	public  boolean isUserClassified() {
		// With the setters above, userFlgs is 0, 2, 4 or 8, so this is true exactly when one user
		// flag is set.
		return (this.userFlgs > 0);
	}

	/**
	 * For rules based processing / safe listing
	 */
	public void setSafe(boolean safe) {
		// Setting true clears UNSAFE, WATCH_LIST, UNKNOWN and UNKNOWN_HIGH_RISK and leaves the
		// TYPE_, CATEGORY_ and NEW_INSTALL bits untouched. Example: appCats 0x00200048
		// (TYPE_TRACKED, UNSAFE, NEW_INSTALL) becomes 0x00200042.
		if (safe) {
			this.appCats |= SAFE;
			this.appCats = this.appCats & ~UNSAFE;
			this.appCats = this.appCats & ~WATCH_LIST;
			this.appCats = this.appCats & ~UNKNOWN;
			this.appCats = this.appCats & ~UNKNOWN_HIGH_RISK;
		} else {
			// Clearing SAFE sets no other status, so the app can be left with none of the five.
			this.appCats = this.appCats & ~SAFE;
		}
	}

	public boolean isSafe() {
		return((this.appCats & SAFE) == SAFE);
	}

	public void setUnknown(boolean unknown) {
		// Example: appCats 0x00000012 (SAFE and UNKNOWN_HIGH_RISK) becomes 0x00000004 after
		// setUnknown(true).
		if (unknown) {
			this.appCats |= UNKNOWN;
			this.appCats = this.appCats & ~UNKNOWN_HIGH_RISK;
			this.appCats = this.appCats & ~WATCH_LIST;
			this.appCats = this.appCats & ~UNSAFE;
			this.appCats = this.appCats & ~SAFE;
		} else {
			this.appCats = this.appCats & ~UNKNOWN;
		}
	}

	public boolean isUnknown() {
		return((this.appCats & UNKNOWN) == UNKNOWN);
	}

	public void setHighRisk(boolean high_risk) {
		// Unlike the other four status setters, setting true here also clears UNKNOWN, whose value
		// 0x4 equals USR_UNSAFE in userFlgs; userFlgs itself is not touched.
		if (high_risk) {
			this.appCats |= UNKNOWN_HIGH_RISK;
			this.appCats = this.appCats & ~WATCH_LIST;
			this.appCats = this.appCats & ~SAFE;
			this.appCats = this.appCats & ~UNSAFE;
			this.appCats = this.appCats & ~UNKNOWN;
		} else {
			this.appCats = this.appCats & ~UNKNOWN_HIGH_RISK;
		}
	}

	public boolean isHighRisk() {
		return((this.appCats & UNKNOWN_HIGH_RISK) == UNKNOWN_HIGH_RISK);
	}

	public void setUnsafe(boolean unsafe) {
		// Only the rule-based appCats bits change. The user's USR_UNSAFE flag stays as it was, and
		// old_onListUnsafe weighs the two by date.
		if (unsafe) {
			this.appCats |= UNSAFE;
			this.appCats = this.appCats & ~WATCH_LIST;
			this.appCats = this.appCats & ~UNKNOWN_HIGH_RISK;
			this.appCats = this.appCats & ~UNKNOWN;
			this.appCats = this.appCats & ~SAFE;
		} else {
			this.appCats = this.appCats & ~UNSAFE;
		}
	}

	public boolean isUnsafe() {
		return((this.appCats & UNSAFE) == UNSAFE);
	}

	public void setWatchlist(boolean watchlist) {
		// Example: appCats 0x00000042 (SAFE, NEW_INSTALL) becomes 0x00000060, keeping NEW_INSTALL.
		if (watchlist) {
			this.appCats |= WATCH_LIST;
			this.appCats = this.appCats & ~UNSAFE;
			this.appCats = this.appCats & ~UNKNOWN_HIGH_RISK;
			this.appCats = this.appCats & ~UNKNOWN;
			this.appCats = this.appCats & ~SAFE;
		} else {
			this.appCats = this.appCats & ~WATCH_LIST;
		}
	}

	public boolean isWatchlist() {
		return((this.appCats & WATCH_LIST) == WATCH_LIST);
	}

	public void setSysApp(boolean sysapp) {
		// TYPE_SYS_APP is bit 7, just above NEW_INSTALL, and the status setters leave it alone.
		if (sysapp) {
			this.appCats |= TYPE_SYS_APP;
		} else {
			this.appCats = this.appCats & ~TYPE_SYS_APP;
		}
	}

	public boolean isSysApp() {
		return((this.appCats & TYPE_SYS_APP) == TYPE_SYS_APP);
	}

}
