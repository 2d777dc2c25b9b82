package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson target of the "config" object of a download: its id, name and the settings sections.
 */
class SensorConfigDownloadResponse {
    @SerializedName("id")
    private Integer mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("settings")
    private Map<String, Object> mSettings;

    public Integer getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Map<String, Object> getSettings() {
        return mSettings;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SensorConfigDownloadResponse)) return false;
        final SensorConfigDownloadResponse that = (SensorConfigDownloadResponse) o;
        return (mId != null ? mId.equals(that.mId) : that.mId == null)
                && (mName != null ? mName.equals(that.mName) : that.mName == null)
                && (mSettings != null ? mSettings.equals(that.mSettings) : that.mSettings == null);
    }

    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mSettings != null ? mSettings.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SensorConfigDownloadResponse{"
                + "mId=" + mId
                + ", mName='" + mName + '\''
                + ", mSettings=" + mSettings
                + '}';
    }
}
