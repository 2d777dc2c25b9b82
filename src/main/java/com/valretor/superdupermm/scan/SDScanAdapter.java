/*
 * Empty scan callbacks, so subclasses override only the progress, compiling or completion events
 * they need.
 */
package com.valretor.superdupermm.scan;

/**
 * 
 * Source stub for service scan results
 * 
 * 
 */


public abstract class SDScanAdapter implements SDScanListener {

	@Override
	public void updateScanProgress(int totalItems, int itemsCompleted) {
	}
	
	@Override
	public void compilingResults()
	{	
	}
	
	public void scanComplete()
	{
	}

}
