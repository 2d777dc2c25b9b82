/*
 * An immutable value holding a survey notification as read from JSON. The SerializedName keys map
 * id, title, text, ticker and url, and equals, hashCode and toString all use these same five
 * fields.
 */
package com.talvato.android.quinoa.lib.notifications;

import com.google.gson.annotations.SerializedName;

/**
 * The survey notification the config carries: what it shows and the page a click opens.
 */
public class QuinoaNotification {
    /**
     * Gson fills these final fields through reflection, so the names in SerializedName must match
     * the config's keys.
     */
    @SerializedName("id")
    private final String mId;
    @SerializedName("title")
    private final String mTitle;
    @SerializedName("text")
    private final String mText;
    @SerializedName("ticker")
    private final String mTicker;
    @SerializedName("url")
    private final String mUrl;

    /**
     * The constructor does no checks; QuinoaNotificationValidator decides whether a value can be
     * shown.
     */
    public QuinoaNotification(String id, String title, String text, String ticker, String url) {
        mId = id;
        mTitle = title;
        mText = text;
        mTicker = ticker;
        mUrl = url;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public String getTicker() {
        return mTicker;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Two notifications are equal only when all five fields match, with two nulls counting as
        // equal.
        if (this == o) return true;
        if (!(o instanceof QuinoaNotification)) return false;
        QuinoaNotification that = (QuinoaNotification) o;
        return (mId != null ? mId.equals(that.mId) : that.mId == null)
                && (mTitle != null ? mTitle.equals(that.mTitle) : that.mTitle == null)
                && (mText != null ? mText.equals(that.mText) : that.mText == null)
                && (mTicker != null ? mTicker.equals(that.mTicker) : that.mTicker == null)
                && (mUrl != null ? mUrl.equals(that.mUrl) : that.mUrl == null);
    }

    @Override
    public int hashCode() {
        // Combines the same five fields, with null counted as 0 and the usual factor 31, so equal
        // objects give equal hashes.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + (mTicker != null ? mTicker.hashCode() : 0);
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all five fields in quotes; a null field shows as 'null'.
        return "QuinoaNotification{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mText='" + mText + '\'' +
                ", mTicker='" + mTicker + '\'' +
                ", mUrl='" + mUrl + '\'' +
                '}';
    }
}
