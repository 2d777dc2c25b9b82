/*
 * Runs the SDK end to end against a QuinoaServer started fresh for each test, whose URL reaches
 * the SDK through a system property. The location and storage permissions are granted up front.
 * Each test calls the public Sense360 entry points, then drives services and alarms through
 * QuinoaDevice. It checks the SDK state, which alarms remain, the saved config file and the
 * requests the server recorded.
 */
package com.talvato.android.quinoa.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import java.io.File;

import com.talvato.android.quinoa.lib.configuration.ConfigDownloadService;
import com.talvato.android.quinoa.lib.configuration.ConfigFileReader;
import com.talvato.android.quinoa.lib.notifications.NotificationCheckerReceiver;
import com.talvato.android.quinoa.server.QuinoaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric applies shadows only to instrumented classes, so ShadowPlayServicesPresent takes
 * effect only because com.google.android.gms.common is listed here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuinoaDevice.ShadowPlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class Sense360Test {
    /**
     * Both are in milliseconds, the unit fireAlarms takes.
     */
    private static final long MINUTE = 60000L;
    private static final long DAY = 86400000L;

    private QuinoaServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = QuinoaServer.start(0);
        // The server is started first because the property takes its URL.
        System.setProperty(QuinoaSettingsManager.SERVER_PROPERTY, mServer.getUrl());
        shadowOf(QuinoaDevice.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty(QuinoaSettingsManager.SERVER_PROPERTY);
    }

    @Test
    public void startSchedulesTheConfigDownloadWhichArmsTheNotificationChecker() {
        // The config's interval changes from 172800 to 3600. The interval asserted at the end,
        // 3600000 ms, shows the value is read as seconds and only after a download.
        mServer.setConfig(mServer.getConfigJson().replace("\"interval\":172800", "\"interval\":3600"));
        assertEquals(Sense360Constants.RESULT_SUCCESS, Sense360.start(QuinoaDevice.app()));
        QuinoaDevice.settle();
        // Before any download, the checker repeats every 172800000 ms, the unchanged value in
        // milliseconds.
        assertEquals(172800000L, QuinoaDevice.alarmFor(NotificationCheckerReceiver.class).getIntervalMs());

        File configFile = ConfigDownloadService.getConfigFilePath(new QuinoaContext(QuinoaDevice.app()));
        // The first download alarm falls within a minute of start, yet its run leaves no config
        // file.
        assertEquals(1, QuinoaDevice.fireAlarms(ConfigDownloadService.class, MINUTE));
        assertFalse(configFile.exists());

        // The second firing, within a day, brings the request count to two and writes the file
        // whose config id and checker interval follow.
        assertEquals(1, QuinoaDevice.fireAlarms(ConfigDownloadService.class, DAY));
        assertEquals(2, mServer.getConfigRequests().size());
        assertEquals(1, new ConfigFileReader().loadFromJson(configFile).getSensorConfigSettings().getConfigId());
        assertEquals(3600000L, QuinoaDevice.alarmFor(NotificationCheckerReceiver.class).getIntervalMs());
    }

    @Test
    public void optOutStopsTheSdkAndStartThenReturnsOptedOut() {
        assertEquals(Sense360Constants.RESULT_SUCCESS, Sense360.start(QuinoaDevice.app()));
        QuinoaDevice.settle();

        Sense360.userOptOut(QuinoaDevice.app());

        assertTrue(Sense360.isUserOptedOut(QuinoaDevice.app()));
        assertFalse(new SdkManager(new QuinoaContext(QuinoaDevice.app())).isSdkStarted());
        assertNull(QuinoaDevice.alarmFor(CollectorService.class));
        assertNull(QuinoaDevice.alarmFor(NotificationCheckerReceiver.class));
        assertNull(QuinoaDevice.alarmFor(ConfigDownloadService.class));
        // While opted out, start refuses with its own code and userOptIn lifts that.
        assertEquals(Sense360Constants.RESULT_PERMANENTLY_STOPPED, Sense360.start(QuinoaDevice.app()));
        assertEquals(Sense360Constants.RESULT_SUCCESS, Sense360.userOptIn(QuinoaDevice.app()));
    }

    @Test
    public void aServerThatDeactivatesTheSdkStopsItAndStartThenReturnsDeactivated() {
        // The served config declares the SDK inactive, which the SDK reads at its first download.
        mServer.setConfig(mServer.getConfigJson().replace("\"is_sdk_active\":true", "\"is_sdk_active\":false"));
        assertEquals(Sense360Constants.RESULT_SUCCESS, Sense360.start(QuinoaDevice.app()));
        QuinoaDevice.settle();

        // Here the firing count is not checked; what matters is that the download ran and stopped
        // the SDK.
        QuinoaDevice.fireAlarms(ConfigDownloadService.class, MINUTE);

        assertFalse(new SdkManager(new QuinoaContext(QuinoaDevice.app())).isSdkStarted());
        // The remote deactivation is remembered, so a new start reports it instead of succeeding.
        assertEquals(Sense360Constants.RESULT_DEACTIVATED_REMOTELY, Sense360.start(QuinoaDevice.app()));
    }

    @Test
    public void startWithoutLocationPermissionReturnsItsCodeAndOnlyChecksTheSdkState() {
        // Takes back the grant made in setUp.
        shadowOf(QuinoaDevice.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        assertEquals(Sense360Constants.RESULT_LOCATION_PERMISSION_DENIED, Sense360.start(QuinoaDevice.app()));

        // Nothing is started, yet a download alarm is still set within a day, and firing it writes
        // no config file.
        assertNull(shadowOf(QuinoaDevice.app()).getNextStartedService());
        assertEquals(1, QuinoaDevice.fireAlarms(ConfigDownloadService.class, DAY));
        assertFalse(ConfigDownloadService.getConfigFilePath(new QuinoaContext(QuinoaDevice.app())).exists());
    }

    @Test
    public void aRevokedPermissionStopsTheSdkAtTheNextKeepAlive() {
        assertEquals(Sense360Constants.RESULT_SUCCESS, Sense360.start(QuinoaDevice.app()));
        QuinoaDevice.settle();
        // Revoked only after a successful start, so the SDK learns of it from its own keep-alive
        // alarm.
        shadowOf(QuinoaDevice.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // The CollectorService alarm falls within two days; after it runs, the SDK is stopped and
        // that alarm is gone.
        assertEquals(1, QuinoaDevice.fireAlarms(CollectorService.class, 2 * DAY));

        assertFalse(new SdkManager(new QuinoaContext(QuinoaDevice.app())).isSdkStarted());
        assertNull(QuinoaDevice.alarmFor(CollectorService.class));
    }

    @Test
    public void aRebootRestartsTheStartedSdk() {
        assertEquals(Sense360Constants.RESULT_SUCCESS, Sense360.start(QuinoaDevice.app()));
        QuinoaDevice.settle();

        QuinoaDevice.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Only the main looper is idled, not settled, so the service the boot receiver starts
        // stays queued and the next line can read it.
        ShadowLooper.idleMainLooper();

        assertEquals(CollectorService.class.getName(), shadowOf(QuinoaDevice.app()).getNextStartedService().getComponent().getClassName());
    }
}
