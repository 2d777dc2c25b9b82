/*
 * Fetches XML from two fixed server endpoints when the network is available, parses each response
 * with SpaXmlParser and keeps the result in a field. A caller registers a listener, calls
 * getUpdateInfo or getAppListInfo, then reads getUpdateXml or getAppListInfoXml when the matching
 * callback fires.
 */
package com.valretor.superdupermm.xml;

import android.content.Context;
import android.util.Log;

import com.valretor.superdupermm.comms.CommManager;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import java.util.List;

public class SpaXmlCoder {
	private static final String TAG = "SpaXmlCoder";

	private static final String SPA_UPDATE_URL = "http://www.update-host.example/cgi-bin/update.pl";

	private static final String SPA_SPYWARE_URL = "http://www.update-host.example/cgi-bin/spyware_list.pl";
	
	private SpaXmlCoderListener mSpaXmlCoderListener;

	/**
	 * Only ever set to true, by a fetch whose parse returns non-null, so it stays true after the
	 * first success.
	 */
	public boolean haveUpdates = false;
	private List<SpaXmlResultSpywareListInfo> packageInfoResult;
	private SpaXmlResultSpywareListInfo listInfoResult;
	private SpaXmlHttpRetriever httpRetriever;
	private CommManager commManager;
	private Context spaContext;

	public SpaXmlCoder(Context c) {
		this.httpRetriever = new SpaXmlHttpRetriever(c);
		this.commManager = CommManager.getCommManager(c);
		this.spaContext = c;
	}

	public void setSpaXmlCoderListener(SpaXmlCoderListener coderListener) {
		mSpaXmlCoderListener = coderListener;
	}

	public void getUpdateInfo( String did) {
		// Without a network nothing is fetched, no field changes and no callback fires.
		if (this.commManager.networkAvailable()) {
			String url = String.format(SPA_UPDATE_URL, did.replaceAll(" ", "+"));
			String responseXML = this.httpRetriever.retrieve(url);
			this.listInfoResult = SpaXmlParser.parseXmlUpdateResponse(spaContext,
					responseXML);
			// A failed parse still overwrites the earlier result with null but notifies nobody.
			if (this.listInfoResult != null) {
				this.haveUpdates = true;
				if (mSpaXmlCoderListener != null) {
					mSpaXmlCoderListener.getUpdateInfoResponse();
				}
			}
		}
	}

	public void getAppListInfo(String did, String pActionListAppsCode) {
		if (this.commManager.networkAvailable()) {
			String fixedDid = did.replaceAll(" ", "+");
			String url = String.format(SPA_SPYWARE_URL + "?versionCode=" + pActionListAppsCode, fixedDid);
			String responseXML = this.httpRetriever.retrieve(url);
			this.packageInfoResult = SpaXmlParser.parseXmlSpywareListResponse(spaContext,
					responseXML);
			if (this.packageInfoResult != null) {
				this.haveUpdates = true;
			}
			if (SdmmsConsts.DEBUG_SCAN) {
				Log.i(TAG, "getRiskListInfo: complete");
			}
			// Fires even when parsing returned null, so the listener must null-check
			// getAppListInfoXml.
			if (mSpaXmlCoderListener != null) {
				mSpaXmlCoderListener.getAppListInfoResponse();
			}
		}
	}

	public SpaXmlResultSpywareListInfo getUpdateXml() {
		return this.listInfoResult;
	}

	public List<SpaXmlResultSpywareListInfo> getAppListInfoXml() {
		return this.packageInfoResult;
	}
}
