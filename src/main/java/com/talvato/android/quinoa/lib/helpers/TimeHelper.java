/*
 * Reports the device's current offset from GMT in seconds.
 */
package com.talvato.android.quinoa.lib.helpers;

import java.util.TimeZone;

/**
 * Time zone information of the device.
 */
public class TimeHelper {

    /**
     * The current offset of the device's time zone from GMT, daylight saving included.
     */
    public long getGMTOffsetInSeconds() {
        // getOffset gives milliseconds, so UTC+5:30 gives 19800000, which becomes 19800.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000L;
    }
}
