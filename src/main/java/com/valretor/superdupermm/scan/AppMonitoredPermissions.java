/*
 * Holds the table name and column names for the monitored app permissions table.
 */
package com.valretor.superdupermm.scan;

public class AppMonitoredPermissions {

	/** Table names and column names of permission appPermissions tables */
	public static final String APP_PERMISSION_TBL = "AppPermissions";
	public static final String[] APP_PERMISSION_COLUMNS = { "permission_ID", "permission_DESCR", "permission_LBL", "permission_name_TXT", "permission_protection_level_NUM" };

}
