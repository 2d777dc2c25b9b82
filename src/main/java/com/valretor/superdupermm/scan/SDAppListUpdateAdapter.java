/*
 * Empty progress callback, so subclasses can implement SDAppListUpdateListener without overriding
 * it.
 */
package com.valretor.superdupermm.scan;

/**
 * 
 * Source stub for service scan results
 * 
 * 
 */


public abstract class SDAppListUpdateAdapter implements SDAppListUpdateListener {

	@Override
	public void updateScanProgress(int totalItems, int itemsCompleted) {
	}

}
