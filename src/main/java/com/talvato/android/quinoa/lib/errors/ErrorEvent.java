/*
 * Describes one recorded error (backtrace, exception class name, message and tags) in a shape that
 * Gson serializes under the keys backtrace, class, message and tags. The constructor folds the SDK
 * version, app version, app id and optional error tag into the tags array, so they are not kept as
 * separate fields. Equality and hashing cover all four serialized fields, and the arrays are
 * compared element by element.
 */
package com.talvato.android.quinoa.lib.errors;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.errors.upload.fields.BacktraceLineField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ErrorEvent {

    @SerializedName("backtrace")
    private final BacktraceLineField[] mBacktrace;
    @SerializedName("class")
    private final String  mErrorClass;
    @SerializedName("message")
    private final String  mErrorMessage;
    @SerializedName("tags")
    private final String[] mTags;

    public ErrorEvent(final BacktraceLineField[] backtrace,
                      final String errorClass,
                      final String errorMessage,
                      final String errorTag,
                      final String sdkVersionName,
                      final String appVersion,
                      final String appId) {
        mBacktrace = backtrace;
        mErrorClass = errorClass;
        mErrorMessage = errorMessage;

        // The three entries are always added in this order. The error tag is appended as a fourth
        // only when it is non-empty, and null counts as empty. With app version 3.1 and a null
        // tag, the result is sdkv:<sdk>, appv:3.1 and the app id, three entries in all.
        final List<String> tags = new ArrayList<>();
        tags.add("sdkv:" + sdkVersionName);
        tags.add("appv:" + appVersion);
        tags.add(appId);

        if (!TextUtils.isEmpty(errorTag)) {
            tags.add(errorTag);
        }

        mTags = tags.toArray(new String[tags.size()]);
    }

    public BacktraceLineField[] getBacktrace() {
        return mBacktrace;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String[] getTags() {
        return mTags;
    }

    public String getErrorClass() {
        return mErrorClass;
    }

    @Override
    public boolean equals(final Object o) {
        boolean isEqual = false;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof ErrorEvent) {
            final ErrorEvent that = (ErrorEvent) o;
            // Arrays.equals checks the lengths and then each pair of elements with equals, so two
            // events built separately with the same content are equal. Two null arrays also count
            // as equal.
            isEqual = (mErrorClass != null ? mErrorClass.equals(that.mErrorClass) : that.mErrorClass == null)
                    && (mErrorMessage != null ? mErrorMessage.equals(that.mErrorMessage) : that.mErrorMessage == null)
                    && Arrays.equals(mTags, that.mTags)
                    && Arrays.equals(mBacktrace, that.mBacktrace);
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = mErrorClass != null ? mErrorClass.hashCode() : 0;
        result = 31 * result + (mErrorMessage != null ? mErrorMessage.hashCode() : 0);
        // Arrays.hashCode is based on content, which matches the element-wise comparison in
        // equals.
        result = 31 * result + (mTags != null ? Arrays.hashCode(mTags) : 0);
        result = 31 * result + (mBacktrace != null ? Arrays.hashCode(mBacktrace) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorEvent{" +
                "mBacktrace=" + Arrays.toString(mBacktrace) +
                ", mErrorClass='" + mErrorClass + '\'' +
                ", mErrorMessage='" + mErrorMessage + '\'' +
                ", mTags=" + Arrays.toString(mTags) +
                '}';
    }
}
