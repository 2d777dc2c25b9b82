/*
 * Holds a fixed, read-only table of intent action strings for SMS and MMS handling, each mapped to
 * a Filter record, and on construction asks the PackageManager which components answer each one.
 * The constructor walks every key of Filters and builds an Intent whose action is that key. It
 * then queries broadcast receivers, activities and services in turn, taking a class name from each
 * ResolveInfo. Filter is a value holder whose equality and hash cover all three of its fields.
 */
package com.valretor.superdupermm.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDIntentFilters {
    public static String TAG = "SDIntentFilters";
    // Intent actions sent to SMS apps
    public static String NO_FILTERS = "NoFilters";
    public static String ACTION_RESPOND_VIA_MESSAGE = "android.intent.action.RESPOND_VIA_MESSAGE";
    public static String ACTION_SEND = "android.intent.action.SEND";
    public static String ACTION_SENDTO = "android.intent.action.SENDTO";
    /**
     * Both SMS scheme strings are also keys of Filters, so the constructor passes them to the
     * Intent as actions, not as URI schemes.
     */
    public static String SCHEME_SMSTO = "smsto";
    public static String SCHEME_SMS = "sms";
    /**
     * The MMS schemes and DEFAULT_CATEGORY are not keys of Filters, and no Intent built here uses
     * them.
     */
    public static String SCHEME_MMSTO = "mmsto";
    public static String SCHEME_MMS = "mms";
    public static final String DEFAULT_CATEGORY = "android.intent.category.DEFAULT";

    // Telephony broadcast actions
    public static String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    public static String SMS_DELIVERED = "android.provider.Telephony.SMS_DELIVER";
    public static final String WAP_PUSH_DELIVER = "android.provider.Telephony.WAP_PUSH_DELIVER";
    public static final String WAP_PUSH_RECEIVED = "android.provider.Telephony.WAP_PUSH_RECEIVED";

    /**
     * Ten entries, each keyed by the same string that is stored in its Filter's permName;
     * iteration follows HashMap order, which is unspecified.
     */
    public static final Map<String, Filter> Filters;

    static {
        // Build the Filters map
        Map<String, Filter> filter = new HashMap<String, Filter>();
        // Each entry passes the key as the name, with empty strings for description and label.
        filter.put(NO_FILTERS, new Filter(NO_FILTERS, "", ""));

        filter.put(ACTION_RESPOND_VIA_MESSAGE, new Filter(ACTION_RESPOND_VIA_MESSAGE, "", ""));
        filter.put(ACTION_SEND, new Filter(ACTION_SEND, "", ""));
        filter.put(ACTION_SENDTO, new Filter(ACTION_SENDTO, "", ""));
        filter.put(SCHEME_SMSTO, new Filter(SCHEME_SMSTO, "", ""));
        filter.put(SCHEME_SMS, new Filter(SCHEME_SMS, "", ""));

        filter.put(SMS_RECEIVED, new Filter(SMS_RECEIVED, "", ""));
        filter.put(SMS_DELIVERED, new Filter(SMS_DELIVERED, "", ""));
        filter.put(WAP_PUSH_DELIVER, new Filter(WAP_PUSH_DELIVER, "", ""));
        filter.put(WAP_PUSH_RECEIVED, new Filter(WAP_PUSH_RECEIVED, "", ""));
        // The backing HashMap is reachable only from this block, so after wrapping no code can
        // change the map, and put or remove on Filters throws UnsupportedOperationException.
        Filters = Collections.unmodifiableMap(filter);
    }

    public SDIntentFilters(Context context) {
        PackageManager pm = context.getPackageManager();
        // Loop through the entire filters list
        for (String intentFilter : Filters.keySet()) {
            // Collect all receivers under each filter
            Intent intent = new Intent(intentFilter);
            // The Intent carries only an action, with no data URI or category set before these
            // queries.
            List<ResolveInfo> resolves = pm.queryBroadcastReceivers(intent, 3);
            // An empty result list skips the loop; the same Intent object is reused for all three
            // queries of this key.
            if (resolves.size() > 0) {
                for (ResolveInfo resolve : resolves) {
                    // className is reset for each ResolveInfo; activityInfo is checked first, so
                    // serviceInfo is used only when activityInfo is null.
                    String className = null;
                    // Try to get a class name out of the ResolveInfo.
                    // According to Android Docs: One and only one of this and serviceInfo nave out
                    if (resolve.activityInfo != null) {
                        className = resolve.activityInfo.name;
                    } else if (resolve.serviceInfo != null) {
                        className = resolve.serviceInfo.name;
                    }
                    if (resolve != null && resolve.activityInfo != null && className != null) {
                    }
                }
            }

            resolves = pm.queryIntentActivities(intent, 3);
            if (resolves.size() > 0) {
                for (ResolveInfo resolve : resolves) {
                    String className = null;
                    // Try to get a class name out of the ResolveInfo.
                    // According to Android Docs: One and only one of this and serviceInfo nave out
                    if (resolve.activityInfo != null) {
                        className = resolve.activityInfo.name;
                    } else if (resolve.serviceInfo != null) {
                        className = resolve.serviceInfo.name;
                    }
                    if (resolve != null && resolve.activityInfo != null && className != null) {
                    }
                }
            }

            // Service results carry serviceInfo rather than activityInfo, so className comes from
            // the second branch below.
            resolves = pm.queryIntentServices(intent, 4);
            if (resolves.size() > 0) {
                for (ResolveInfo resolve : resolves) {
                    String className = null;
                    // Try to get a class name out of the ResolveInfo.
                    // According to Android Docs: One and only one of this and serviceInfo nave out
                    if (resolve.activityInfo != null) {
                        className = resolve.activityInfo.name;
                    } else if (resolve.serviceInfo != null) {
                        className = resolve.serviceInfo.name;
                    }
                    if (resolve != null && resolve.activityInfo != null && className != null) {
                    }
                }
            }
        }
    }

    /**
     * Its public, mutable fields feed hashCode and equals, so changing one while a Filter sits in
     * a hash-based collection leaves it in the wrong bucket.
     */
    public static class Filter {
        public String permDescr;
        public String permName;
        public String permLbl;

        /**
         * Arguments come in the order name, description, label, unlike the field order; the name
         * goes into permName.
         */
        public Filter(String name, String descr, String lbl) {
            this.permDescr = descr;
            this.permName = name;
            this.permLbl = lbl;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Folds description, label and name in that order with multiplier 31, and nulls add 0;
            // with both empty strings, as in Filters, this gives 31*961 + name.hashCode(), which
            // is 29791 plus the name's hash.
            result = prime * result
                    + ((permDescr == null) ? 0 : permDescr.hashCode());
            result = prime * result
                    + ((permLbl == null) ? 0 : permLbl.hashCode());
            result = prime * result
                    + ((permName == null) ? 0 : permName.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Requires an exact class match, so a subclass instance never equals a plain Filter
            // even when its fields are the same.
            if (getClass() != obj.getClass())
                return false;
            Filter other = (Filter) obj;
            // Each field is compared null-safely: two nulls match, but one null against a value
            // does not, in line with the 0 that hashCode uses for null.
            if (permDescr == null) {
                if (other.permDescr != null)
                    return false;
            } else if (!permDescr.equals(other.permDescr))
                return false;
            if (permLbl == null) {
                if (other.permLbl != null)
                    return false;
            } else if (!permLbl.equals(other.permLbl))
                return false;
            if (permName == null) {
                if (other.permName != null)
                    return false;
            } else if (!permName.equals(other.permName))
                return false;
            return true;
        }
    }
}
