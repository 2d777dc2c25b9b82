/*
 * Callback that receives progress as a total count and a completed count.
 */
package com.valretor.superdupermm.scan;

/**
 * 
 * Source listener for service scan results
 * 
 * 
 */


public interface SDAppListUpdateListener {

	public abstract void updateScanProgress(int totalItems, int itemsCompleted);

}
