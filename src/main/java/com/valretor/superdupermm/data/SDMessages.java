/*
 * Holds the messages table name and its column names, with the standard BaseColumns _ID key first.
 */
package com.valretor.superdupermm.data;

import android.provider.BaseColumns;

public class SDMessages {

    public static final String MESSAGES_TBL     = "MessagesTbl";

    public static final String[] MESSAGES_COLUMNS = {
            BaseColumns._ID,
            "old_msg_id",
            "msg_txt",
            "msg_timestamp",
            "msg_data_location_txt",
            "msg_flgs"};
}
