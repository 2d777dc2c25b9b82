/*
 * Pairs XML tag names, held in static fields, with instance fields that hold the values of one
 * package entry. Every value is kept as text, version codes and dates included.
 */
package com.valretor.superdupermm.xml;

/**
 * One package of a registered-apps list. The static fields are its XML tag names.
 */
public class SpaXmlResultAppPackageInfo {

	public static String riskListPackage = "riskListPackage";
	public static String riskListID = "riskListID";
	public static String packageName = "packageName";
	public static String packageAppName = "packageAppName";
	public static String versionCode = "versionCode";
	public static String versionName = "versionName";
	public static String appType = "appType";
	public static String createdByDescr = "createdByDescr";
	public static String otherNames = "otherNames";
	public static String flags = "flags";
	public static String riskDescr = "riskDescr";
	public static String recommendAction = "recommendAction";
	public static String entryDate = "entryDate";
	public static String updateDate = "updateDate";

	/**
	 * mAppListID pairs with the riskListID tag, and each other m-field pairs with the tag of the
	 * same name.
	 */
	public String mAppListID;
	public String mPackageName;
	public String mPackageAppName;
	public String mVersionCode;
	public String mVersionName;
	public String mAppType;
	public String mCreatedByDescr;
	public String mOtherNames;
	public String mFlags;
	public String mRiskDescr;
	public String mRecommendAction;
	public String mEntryDate;
	public String mUpdateDate;
	/**
	 * Starts false and nothing in this class sets it.
	 */
	public boolean hasResult = false;
}
