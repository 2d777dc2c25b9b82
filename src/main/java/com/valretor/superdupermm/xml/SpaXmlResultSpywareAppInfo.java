/*
 * Holds the three offered version values as text, each under the tag named by the matching static
 * field. hasResult starts false and nothing here sets it.
 */
package com.valretor.superdupermm.xml;

/**
 * The app version the update server offers. The static fields are its XML tag names.
 */
public class SpaXmlResultSpywareAppInfo {

	public static String appUpdateXML = "appUpdateXML";
	public static String appVersionCode = "appVersionCode";
	public static String appVersion = "appVersion";
	public static String appVersionDate = "appVersionDate";

	public String mAppVersionCode;
	public String mAppVersion;
	public String mAppVersionDate;
	public boolean hasResult = false;
}
