/*
 * Callbacks through which a scan reports progress, result compilation and completion.
 */
package com.valretor.superdupermm.scan;

public interface SDScanListener {
    void compilingResults ();
    void updateScanProgress (int total, int complete);
    void scanComplete (String pkgName, String action);
}
