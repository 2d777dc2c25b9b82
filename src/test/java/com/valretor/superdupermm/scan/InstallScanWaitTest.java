/*
 * Holds the scan engine's monitor so that a full scan cannot finish, then starts an install scan.
 * By sampling the state of the install-scan thread, the test checks that the install scan sleeps
 * between checks instead of spinning.
 */
package com.valretor.superdupermm.scan;

import static org.junit.Assert.assertTrue;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.ui.ViewAppsTest;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An install scan that comes while a full scan runs waits for it, a second at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewAppsTest.FiveApps.class)
public class InstallScanWaitTest {

    @Test
    public void anInstallScanSleepsWhileAFullScanRuns() throws Exception {
        StartApp.settle(null);
        SDScanManager scanMgr = SDSmsManagerApp.getScanManager();
        // While this holds the engine, the full scan started here cannot finish.
        synchronized (SDScanEngine.getInstance()) {
            scanMgr.scanNow();
            scanMgr.scanInstallNow("com.example.notes");
            // 300 ms gives the install-scan thread time to start and reach its wait.
            Thread.sleep(300);
            Thread installScan = null;
            // The thread is found by its name. If no thread has that name, installScan stays null
            // and the next loop fails the test with an exception.
            for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("ScanningInstalledApp")) installScan = t;
            int sleeping = 0;
            // The thread state is sampled 10 times, 50 ms apart. TIMED_WAITING is the state during
            // Thread.sleep, while a busy loop would show RUNNABLE. Requiring 8 of 10 samples
            // tolerates samples taken while the thread is between sleeps.
            for (int i = 0; i < 10; i++, Thread.sleep(50)) if (installScan.getState() == Thread.State.TIMED_WAITING) sleeping++;
            assertTrue("the install scan spins instead of waiting: " + sleeping, sleeping >= 8);
        }
        // Once the monitor is released the full scan can finish, and settling lets both scans end
        // before the test does.
        StartApp.settle(null);
    }
}
