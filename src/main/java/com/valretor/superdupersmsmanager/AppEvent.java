/*
 * Lists the event table's column names in column order, with the id at index 0.
 */
package com.valretor.superdupersmsmanager;

/**
 * Columns of the app event table (AppEventTbl): id, package, description and flags.
 */
public class AppEvent {

	public static final String[] APP_EVENT_COLUMNS = new String[] {
		"app_event_ID",
		"app_event_pkg_TXT",
		"app_event_descr_TXT",
		"app_event_flags"
	};
}
