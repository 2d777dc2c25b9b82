package com.talvato.android.quinoa.lib.visit;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The form of the arrival and departure times of visit events, in UTC.
 */
public class VisitEventItem {
    public static final DateFormat VISIT_DATE_FORMAT = createVisitDateFormat();

    private static DateFormat createVisitDateFormat() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
