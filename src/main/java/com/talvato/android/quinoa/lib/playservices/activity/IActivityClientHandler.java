/*
 * Start, stop and stop-if-never-started requests for activity recognition monitoring.
 */
package com.talvato.android.quinoa.lib.playservices.activity;

public interface IActivityClientHandler {

    void startMonitoringActivity(long detectionInterval);
    void stopMonitoringActivity();
    void stopMonitoringActivityIfNotStarted();
}
