package com.talvato.android.quinoa.lib;

/**
 * The server endpoints of the SDK. They are settings: the JVM property "quinoa.server" gives the
 * server's base url, by default this machine's port 8360, where stubs' QuinoaServer answers.
 */
public class QuinoaSettingsManager {
    static final String SERVER_PROPERTY = "quinoa.server";
    static final String DEFAULT_SERVER = "http://localhost:8360";

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final QuinoaSettingsManager INSTANCE = new QuinoaSettingsManager();

    public static QuinoaSettingsManager getInstance() {
        return INSTANCE;
    }

    public String getConfigurationEndpoint() {
        return getServer() + "/config";
    }

    public String getNotificationEventUploadEndpoint() {
        return getServer() + "/notification_event";
    }

    public String getEventUploadEndpoint() {
        return getServer() + "/events";
    }

    public String getErrorUploadEndpoint() {
        return getServer() + "/errors";
    }

    private String getServer() {
        // The property is read on every call, so changing it at runtime affects the next endpoint
        // built.
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }
}
