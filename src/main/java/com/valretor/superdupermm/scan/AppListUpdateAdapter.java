/*
 * Empty listener callbacks, so subclasses override only the app list update events they need.
 */
package com.valretor.superdupermm.scan;

/**
 * 
 * Source stub for app list update
 * 
 * 
 */

public abstract class AppListUpdateAdapter implements AppListUpdateListener {

	@Override
	public void getUpdateResponse() {
	}

	@Override
	public void getPackageUpdateResponse() {
	}

	@Override
	public void getSpywareUpdateResponse() {
	}
}
