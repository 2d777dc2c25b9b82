/*
 * Holds the table name and column names for the app category table.
 */
package com.valretor.superdupermm.scan;

public class AppCategory {

	/** Table names and column names of category tables */
	public static final String CATEGORY_TBL = "Category";
	public static final String[] CATEGORY_COLUMNS = { "category_ID", "category_DESCR", "category_name_TXT", "category_level_NUM" };

}
