/*
 * Holds error-reporting keys and forwards error events to Flurry with each field made non-null and
 * limited in length.
 */
package com.valretor.superdupersmsmanager.utils;

import com.flurry.android.FlurryAgent;
import com.valretor.superdupersmsmanager.SdmmsConsts;

public class ErrorReporting {

    /**
     * Cap applied to each of the three strings that onErrorFlurry passes to Flurry.
     */
    private static final int FLURRY_VALUE_LENGTH_LIMIT = 255;
    public static final String ACRA_CRASH_REPORT_KEY = "";
    public static final String FLURRY_APP_KEY;

    static {
        if (SdmmsConsts.PRODUCTION) {
        } else {
        }
        FLURRY_APP_KEY = "YOUR_FLURRY_APP_KEY";
    }

    public static void onError(String tag, Exception ex) {
        if (ex != null) {
            if (SdmmsConsts.PRODUCTION) {
            } else {
            }
        }
    }

    public static void onErrorFlurry(String eventId, String message, String errorClass) {
        // All three arguments go through the same null conversion and then the 255 limit before
        // FlurryAgent.onError receives them.
        FlurryAgent.onError(StringUtils.truncate(StringUtils.convertNullToEmpty(eventId), FLURRY_VALUE_LENGTH_LIMIT),
                StringUtils.truncate(StringUtils.convertNullToEmpty(message), FLURRY_VALUE_LENGTH_LIMIT),
                StringUtils.truncate(StringUtils.convertNullToEmpty(errorClass), FLURRY_VALUE_LENGTH_LIMIT));
    }

}
