/*
 * Looks up MMS connection settings (MMSC, proxy, port) in two ways: from the droidprism carrier
 * database keyed by operator code, and from the device's APN rows in the telephony content
 * provider. The context-based getAPN reads the operator code, resolves a carrier APN, patches it
 * for a few hard-coded codes, and reports lookups that end without an MMSC as analytics events.
 * getMMSApns builds one SdmmAPN per matching provider row.
 */
package com.garsaza.superdupermms.mms.transaction;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.droidprism.APN;
import com.droidprism.Carrier;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.utils.GAValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransactionAPN
{
    public static final Uri CONTENT_URI = Uri.parse("content://telephony/carriers");
    public static String TAG = "TransactionAPN";

    /**
     * Returns the carrier's APN, or null when the carrier is unknown or has none; unlike the
     * context overload, it applies no overrides and sends no analytics.
     */
    public static APN getAPN(String mcc, String mnc)
    {
		Carrier carrier = Carrier.getCarrier(mcc, mnc);
        if (carrier != null)
        {
            APN apn = carrier.getAPN();
            if (apn != null)
            {
                return apn;
            }
        }
		return null;
    }

	/**
	 * Uses the SIM operator and falls back to the network operator only when that is empty. Returns
	 * null when neither is known or no carrier APN matches.
	 */
	public static APN getAPN(Context c)
	{
		APN apn = null;
        TelephonyManager tel = (TelephonyManager)c.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOp = tel.getSimOperator();
        Log.w(TAG, "networkOperator: " + networkOp);

        // An empty SIM operator is itself reported as an event, labelled with the network operator
        // when one is found and with a not-found marker otherwise.
        if(TextUtils.isEmpty(networkOp))
        {
            Tracker tracker = SDSmsManagerApp.getGaTracker(c);
            networkOp = tel.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOp))
            {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(GAValues.APN_INFO)
                        .setAction(GAValues.SIM_OPERATOR_MISSING)
                        .setLabel(networkOp)
                        .setValue(1).build());
            }
            else
            {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(GAValues.APN_INFO)
                        .setAction(GAValues.SIM_OPERATOR_MISSING)
                        .setLabel(GAValues.NETWORK_OPERATOR_NOT_FOUND)
                        .setValue(1).build());
            }
        }

		if(!TextUtils.isEmpty(networkOp))
		{
			// The first three digits are the MCC and the rest the MNC; for example "311490" gives
			// mcc 311 and mnc 490, and "310012" gives mnc 12, since parseInt drops leading zeros
			// too.
			int mcc = Integer.parseInt(networkOp.substring(0, 3));
			int mnc = Integer.parseInt(networkOp.substring(3).replaceFirst("^0{1,2}(?=.)", ""));

			Carrier carrier = Carrier.getCarrier(mcc, mnc);
			if (carrier != null)
			{
				// The email lookup results are discarded; if getsmsemail throws, getmmsemail runs
				// instead, and the APN is read either way.
				try
				{
					carrier.getsmsemail();
				}
				catch (Exception ex)
				{
					carrier.getmmsemail();
				}
				apn = carrier.getAPN();
			}

            // Overrides change the returned APN object itself and run before the missing-MMSC
            // check, so an override that sets mmsc suppresses that event.
            if (apn != null && networkOp.equals("311580"))
            {
                apn.mmsc = "mmsc1.uscc.net/mmsc/MMS";
            }
            else if (apn != null && networkOp.equals("311230"))
            {
				apn.mmsc = "pix.cspire.com/servlets/mms";
				apn.proxy = "66.175.144.91";
				apn.port = 80;
            }

            // For these two codes a missing APN gets its own event, labelled with the code plus a
            // suffix, and the general check below reports it again.
            if (networkOp.equals("310120") || networkOp.equals("311490"))
            {
                if (apn != null)
                {
                    apn.mmsc = "http://mms.sprintpcs.com/servlets/mms";
                }
                else
                {
                    Tracker tracker = SDSmsManagerApp.getGaTracker(c);
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(GAValues.APN_INFO)
                            .setAction(GAValues.APN_MISSING)
                            .setLabel(networkOp + "-SprintMMS")
                            .setValue(1).build());
                }
            }

			if(apn != null)
			{
                Log.w(TAG, "networkOperator a.mmsc: " + apn.mmsc);
			}


            // An APN with no MMSC counts as missing but is still returned. The first label uses
            // the parsed numbers, so "310012" is sent as "310:12"; a second event with the raw
            // code follows only when the carrier was found.
            if (apn == null || apn.mmsc == null)
            {
                Tracker tracker = SDSmsManagerApp.getGaTracker(c);
                tracker.send(new HitBuilders.EventBuilder()
					.setCategory(GAValues.APN_INFO)
					.setAction(GAValues.APN_MISSING)
					.setLabel(mcc + ":" + mnc)
					.setValue(1).build());

                if (carrier != null)
                {
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(GAValues.APN_INFO)
                            .setAction(GAValues.APN_MISSING)
                            .setLabel(networkOp)
                            .setValue(1).build());
                }
            }
		}
		return apn;
	}

     /************************************************************************************************
     * FUNCTION     SdmmAPN - public static class
     * USE          Store the SDMM APN info
     ***********************************************************************************************/
    public static class SdmmAPN {
        private static SdmmAPN mInstance = null;

        public String MMSProxy = "";
        public String MMSPort = "";
        public String MMSCenterUrl = "";


        private SdmmAPN() {
        }

        /**
         * Lazily creates one shared instance on the first call; it is separate from the objects
         * getMMSApns creates for each row.
         */
        public static SdmmAPN getInstance() {
            if (mInstance == null)
                mInstance = new SdmmAPN();

            return mInstance;
        }
    }

    public static List<SdmmAPN> getMMSApns(Context c) 
    {
        Cursor apnCursor = c.getContentResolver().query(Uri.withAppendedPath(CONTENT_URI, "current"), null, null, null, null);
        // A null cursor yields an empty list rather than null.
        if (apnCursor == null) {
            return Collections.emptyList();
        } else {
            List<SdmmAPN> results = new ArrayList<>();
            if (apnCursor.moveToFirst()) {
                do {
                    String type = apnCursor.getString(apnCursor.getColumnIndex("type"));
                    // Only rows whose type is exactly "*" or "mms", ignoring case, are kept, so a
                    // combined type list such as "default,mms" is skipped.
                    if (!TextUtils.isEmpty(type) && (type.equalsIgnoreCase("*") || type.equalsIgnoreCase("mms"))) {
                        String mmsc = apnCursor.getString(apnCursor.getColumnIndex("mmsc"));
                        String mmsProxy = apnCursor.getString(apnCursor.getColumnIndex("mmsproxy"));
                        String mmsPort = apnCursor.getString(apnCursor.getColumnIndex("mmsport"));

                        SdmmAPN sdmmAPN = new SdmmAPN();

                        // Column values are copied as read, so a field can be null despite the
                        // empty-string defaults.
                        sdmmAPN.MMSCenterUrl = mmsc;
                        sdmmAPN.MMSProxy = mmsProxy;
                        sdmmAPN.MMSPort = mmsPort;

                        results.add(sdmmAPN);
                    }
                } while (apnCursor.moveToNext());
            }

            apnCursor.close();

            return results;
        }
    }
}
