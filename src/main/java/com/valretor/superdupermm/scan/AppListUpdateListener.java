/*
 * Callbacks that AppListUpdate fires when its server responses have been handled.
 */
package com.valretor.superdupermm.scan;

/**
 * 
 * Source listener for app list update
 * 
 * 
 */


public interface AppListUpdateListener {

	public abstract void getUpdateResponse();
	public abstract void getPackageUpdateResponse();
	public abstract void getSpywareUpdateResponse();
}
