/*
 * Holds the installed versions, fixed at construction, and the offered versions, set afterwards.
 * The offered ones stay null until their setters run, and this class has no getters for them.
 */
package com.valretor.superdupermm.xml;

/**
 * The app and app list versions installed here, and the ones the update server offers.
 */
public class SpaXmlUpdateInfo {

	private String appVersion;
	private String appListVersion;
	private String appVersionAvailable;
	private String appListVersionAvailable;

	public SpaXmlUpdateInfo(String appVersion, String appListVersion) {
		this.appVersion = appVersion;
		this.appListVersion = appListVersion;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getAppListVersion() {
		return appListVersion;
	}

	public void setAppVersionAvailable(String version) {
		appVersionAvailable = version;
	}

	public void setAppListVersionAvailable(String version) {
		appListVersionAvailable = version;
	}
}
