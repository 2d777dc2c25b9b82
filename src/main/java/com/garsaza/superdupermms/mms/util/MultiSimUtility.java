package com.garsaza.superdupermms.mms.util;

import android.content.Context;

public class MultiSimUtility {
    public static final String ORIGIN_SUB_ID = "origin_sub_id";

    /**
     * @return the current sub for data
     */
    public static int getCurrentDataSubscription(Context context) {
        // Always reports subscription 0, whatever context is passed.
        return 0;
    }
}
