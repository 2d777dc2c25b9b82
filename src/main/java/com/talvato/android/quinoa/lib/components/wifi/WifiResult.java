package com.talvato.android.quinoa.lib.components.wifi;

import com.google.gson.annotations.SerializedName;

/**
 * One access point of a wifi scan; the bssid and ssid come obfuscated and the level is a 0..99
 * bucket.
 */
public class WifiResult {
    @SerializedName("bssid")
    private final String mBssid;
    @SerializedName("ssid")
    private final String mSsid;
    @SerializedName("capabilities")
    private final String mCapabilities;
    @SerializedName("frequency")
    private final int mFrequency;
    @SerializedName("level")
    private final int mLevel;

    public WifiResult(String bssid, String ssid, String capabilities, int frequency, int level) {
        mBssid = bssid;
        mSsid = ssid;
        mCapabilities = capabilities;
        mFrequency = frequency;
        mLevel = level;
    }
}
