/*
 * Keeps both tables' column names in arrays and joins each array into a comma-separated string.
 * The package table's column definitions are built from the same array, so names and definitions
 * cannot drift apart.
 */
package com.valretor.superdupersmsmanager;

import android.text.TextUtils;

/**
 * Schema of the registered-apps list (table RiskList) and of its packages (table
 * RiskListPackage), whose primary key is the list id and the package number.
 */
public class RegisteredApps {

	// RiskList column indexes
	public static final int risk_list_ID = 0;
	/**
	 * Indexes into REGISTERED_APPS_COLUMNS, so risk_list_type_CD = 1 selects rl_risk_list_type_CD.
	 * These must change together with the array order.
	 */
	public static final int risk_list_type_CD = 1;
	public static final int risk_list_min_app_version_CD = 2;
	public static final int risk_list_creation_TS = 3;
	public static final int risk_list_download_TS = 4;

	public static final String[] REGISTERED_APPS_COLUMNS = new String[] {
		"rl_risk_list_ID",
		"rl_risk_list_type_CD",
		"rl_min_app_version_CD",
		"rl_creation_TS",
		"rl_download_TS"
	};

	/**
	 * Joined once at class load, giving "rl_risk_list_ID, rl_risk_list_type_CD, ..." in array
	 * order.
	 */
	public static final String ALL_APPS_COLUMNS = TextUtils.join(", ", REGISTERED_APPS_COLUMNS);

	public static final String[] REGISTERED_APP_COLUMNS = new String[] {
		"rlp_risk_list_ID",
		"rlp_package_ID",
		"rlp_app_name_TXT",
		"rlp_version_CD",
		"rlp_version_name_TXT",
		"rlp_app_type_TXT",
		"rlp_created_by_TXT",
		"rlp_other_names_TXT",
		"rlp_flags",
		"rlp_risk_descr_TXT",
		"rlp_recommend_action_TXT",
		"rlp_entry_TS",
		"rlp_update_TS"
	};

	public static final String ALL_APP_COLUMNS = TextUtils.join(", ", REGISTERED_APP_COLUMNS);

	/**
	 * Column definitions only, with no table name or key clause. List id, package id, app name and
	 * flags are NOT NULL, and flags default to 0.
	 */
	public static final String ALL_APP_DB_COLUMNS =
		REGISTERED_APP_COLUMNS[0] + " INTEGER NOT NULL, " +
		REGISTERED_APP_COLUMNS[1] + " INTEGER NOT NULL, " +
		REGISTERED_APP_COLUMNS[2] + " TEXT NOT NULL, " +
		REGISTERED_APP_COLUMNS[3] + " INTEGER, " +
		REGISTERED_APP_COLUMNS[4] + " TEXT, " +
		REGISTERED_APP_COLUMNS[5] + " TEXT, " +
		REGISTERED_APP_COLUMNS[6] + " TEXT, " +
		REGISTERED_APP_COLUMNS[7] + " TEXT, " +
		REGISTERED_APP_COLUMNS[8] + " INTEGER NOT NULL DEFAULT 0, " +
		REGISTERED_APP_COLUMNS[9] + " TEXT, " +
		REGISTERED_APP_COLUMNS[10] + " TEXT, " +
		REGISTERED_APP_COLUMNS[11] + " LONG, " +
		REGISTERED_APP_COLUMNS[12] + " LONG";
}
