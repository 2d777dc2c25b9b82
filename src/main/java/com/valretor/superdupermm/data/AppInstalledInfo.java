/*
 * Holds string fields for a package name and a set of class names, plus the schema of a SQL table
 * named AppInstalledInfo. The pkg_ constants are positions in PACKAGE_STATUS_INFO_COLUMNS, so
 * pkg_name_TXT (3) selects "pkg_name_TXT". ALL_COLUMNS joins every name in index order, and
 * ALL_DB_COLUMNS builds the column definitions with types and constraints. Adding a column means
 * changing the index constant, the array and both strings together.
 */
package com.valretor.superdupermm.data;

public class AppInstalledInfo {

    /**
     * Instance fields start as empty strings rather than null, so a fresh object can be read
     * without null checks.
     */
    public String sdsmsID = "";
    public String packageName = "";

    public String mSendClass = "";

    public String mSendToClass = "";

    public String mSendMulitpleClass = "";

    public String mSendMessageClass = "";

    public String mSmsReceivedClass = "";

    public String mSmsDeliverClass = "";

    public String mWapPushReceivedClass = "";

    public String mWapPushDeliverClass = "";

    public String mMmsPushClass = "";

    public String mMessageSentClass = "";

    public String mRespondViaMessageClass = "";

    /**
     * Starts at 10 unless a caller assigns another value.
     */
    public int sdsmsType = 10;

	/**
	 * Name of the table whose columns are described below.
	 */
	public static final String PACKAGE_STATUS_TBL = "AppInstalledInfo";
	
	  /**
	   * Each constant is the array index of the column with the same name. They run from 0 to 32
	   * with no gaps, matching the 33 entries of PACKAGE_STATUS_INFO_COLUMNS.
	   */
	  public static final int pkg_ID = 0;
	  public static final int pkg_version_CD = 1;
	  public static final int pkg_category_ID = 2;
	  public static final int pkg_name_TXT = 3;
	  public static final int pkg_app_name_TXT = 4;
	  public static final int pkg_version_name_TXT = 5;
	  public static final int pkg_shared_user_ID = 6;
	  public static final int pkg_shared_user_LBL = 7;
	  public static final int pkg_install_TS = 8;
	  public static final int pkg_update_TS = 9;
	  public static final int pkg_uninstall_TS = 10;
	  public static final int pkg_entry_TS = 11;
	  public static final int pkg_sms_receiver_priority_num = 12;
	  public static final int pkg_risk_category_Flg = 13;
	  public static final int pkg_assigned_perm_type = 14;
	  public static final int pkg_sds_priority = 15;
	  public static final int pkg_user_priority = 16;
	  public static final int pkg_feature_flgs = 17;
	  public static final int pkg_flags = 18;
	  public static final int pkg_user_flags = 19;
	  public static final int pkg_user_TS = 20;
	  public static final int pkg_sms_received_receiver = 21;
	  public static final int pkg_sms_delivered_receiver = 22;
	  public static final int pkg_wap_push_deliver_receiver = 23;
	  public static final int pkg_sms_respond_via_message = 24;
	  public static final int pkg_sms_send = 25;
	  public static final int pkg_sms_send_to = 26;
	  public static final int pkg_sms_to = 27;
	  public static final int pkg_sms = 28;
	  public static final int pkg_mms_to = 29;
	  public static final int pkg_mms = 30;
	  public static final int pkg_wap_push_received_receiver = 31;
	  public static final int pkg_perms_flags = 32;
	
		
	 /**
	  * Entries must stay in the order of the index constants above. Moving one changes which name
	  * every constant and both joined strings refer to.
	  */
	 public static final String[] PACKAGE_STATUS_INFO_COLUMNS = new String[]{
"pkg_ID",
"pkg_version_CD",
"pkg_category_ID",
"pkg_name_TXT",
"pkg_app_name_TXT",
"pkg_version_name_TXT",
"pkg_shared_user_ID",
"pkg_shared_user_LBL",
"pkg_install_TS",
"pkg_update_TS",
"pkg_uninstall_TS",
"pkg_entry_TS",
"pkg_sms_receiver_priority_num",
"pkg_risk_category_Flg",
"pkg_assigned_perm_type",
"pkg_sds_priority",
"pkg_user_priority",
"pkg_feature_flgs",
"pkg_flags",
"pkg_user_flags",
"pkg_user_TS",
"pkg_sms_received_receiver",
"pkg_sms_delivered_receiver",
"pkg_wap_push_deliver_receiver",
"pkg_sms_respond_via_message",
"pkg_sms_send",
"pkg_sms_send_to",
"pkg_sms_to",
"pkg_sms",
"pkg_mms_to",
"pkg_mms",
"pkg_wap_push_received_receiver",
"pkg_perms_flags"
    };
	 
	 /**
	  * Joins indices 0 through 32 in array order with ", " and no trailing separator, giving
	  * "pkg_ID, pkg_version_CD, ..."; a new column must be appended here by hand.
	  */
	 public static final String ALL_COLUMNS = 
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[1] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[2] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[4] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[5] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[6] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[7] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[8] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[9] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[10] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[11] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[12] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[13] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[14] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[15] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[16] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[17] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[19] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[20] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[21] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[22] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[23] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[24] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[25] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[26] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[27] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[28] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[29] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[30] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[31] + ", " +
	AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[32];
	
	
	 /**
	  * pkg_ID is the autoincrementing integer key. The table's column order differs from the
	  * array, so reading a row by the pkg_ index constants lines up only when the query lists
	  * ALL_COLUMNS, not *. The last entry ends in a space, not a comma, so the whole string can be
	  * wrapped in parentheses directly.
	  */
	 public static final String ALL_DB_COLUMNS = AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0] + " INTEGER primary key autoincrement, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[1] + " INTEGER NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[2] + " INTEGER NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3] + " TEXT NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[4] + " TEXT NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[5] + " TEXT NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[6] + " INTEGER, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[7] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[8] + " LONG NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[9] + " LONG, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[10] + " LONG, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[11] + " LONG NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[12] + " INTEGER, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[13] + " INTEGER NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[14] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[15] + " INTEGER, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[16] + " INTEGER, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[17] + " INTEGER NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18] + " INTEGER NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[19] + " INTEGER NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[32] + " INTEGER NOT NULL, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[20] + " LONG, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[21] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[22] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[23] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[31] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[24] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[25] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[26] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[27] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[28] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[29] + " TEXT, " +
			 AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[30] + " TEXT " ;
	 
	
}
