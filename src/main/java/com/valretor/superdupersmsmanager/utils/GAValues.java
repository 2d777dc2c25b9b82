/*
 * Holds string keys for install data, installed apps and APN events. The fields are public static
 * and not final, so any code can reassign them.
 */
package com.valretor.superdupersmsmanager.utils;

public class GAValues {

	public static String INSTALL_DATA = "install_data";
	public static String INSTALL_APPS = "installed_apps";
	public static String INSTALL_HMT_FREE = "hmt_free_installed";
	public static String INSTALL_HMT_PAID = "hmt_paid_installed";
	public static String INSTALL_HMT_NONE = "hmt_none_installed";
	public static String APN_INFO = "apn_info";
	public static String SIM_OPERATOR_MISSING = "sim_operator_missing";
	public static String NETWORK_OPERATOR_NOT_FOUND = "network_operator_not_found";
	public static String APN_MISSING = "apn_missing";
}
