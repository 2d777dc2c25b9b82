/*
 * Gathers one list's header values, the offered app version and the list's package entries into
 * one object. appVersionInfo and packageInfo are created empty with each instance, so entries can
 * be added without a null check.
 */
package com.valretor.superdupermm.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * One registered-apps list from the update server, with its packages. The static fields are the
 * XML tag names of the list replies.
 */
public class SpaXmlResultSpywareListInfo {

	public static String riskListXML = "riskListXML";
	public static String riskListUpdateXML = "riskListUpdateXML";
	public static String riskListInfo = "riskListInfo";
	public static String riskListID = "riskListID";
	public static String riskListType = "riskListType";
	public static String riskListDate = "riskListDate";
	public static String riskListMinAppVersion = "riskListMinAppVersion";
	public static String riskListDownloadDate = "riskListDownloadDate";

	/**
	 * Starts empty rather than null, so a fresh instance prints an empty id in toString, while the
	 * other header fields print as null until set.
	 */
	public String mAppListID = "";
	public String mRiskListType;
	public String mRiskListDate;
	public String mRiskListMinAppVersion;
	public String mRiskListDownloadDate;
	public boolean hasResult = false;

	public SpaXmlResultSpywareAppInfo appVersionInfo = new SpaXmlResultSpywareAppInfo();
	public List<SpaXmlResultAppPackageInfo> packageInfo = new ArrayList<SpaXmlResultAppPackageInfo>();

	@Override
	public String toString() {
		// Reports the package count instead of the packages themselves, keeping the text one line
		// long.
		return "list " + mAppListID + " type " + mRiskListType + " date " + mRiskListDate + " packages " + packageInfo.size();
	}
}
