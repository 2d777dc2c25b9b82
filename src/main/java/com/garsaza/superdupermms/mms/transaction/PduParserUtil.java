/*
 * Reads the carrier config flag for MMS content-disposition parsing, defaulting to true when the
 * carrier sets none.
 */
package com.garsaza.superdupermms.mms.transaction;

import android.telephony.SmsManager;

public class PduParserUtil {
    public static boolean shouldParseContentDisposition() {
    	return SmsManager.getDefault().getCarrierConfigValues()
                .getBoolean(SmsManager.MMS_CONFIG_SUPPORT_MMS_CONTENT_DISPOSITION, true);
    }
}
