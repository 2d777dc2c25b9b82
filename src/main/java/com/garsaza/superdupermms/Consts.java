/*
 * String constants that callers pass when they log a page view; no logic here.
 */
package com.garsaza.superdupermms;

/**
 * Analytics category and action of a page view.
 */
public class Consts {
	public static final String gat_PageInfo = "page_info";
	public static final String gatPageView = "page_view";
}
