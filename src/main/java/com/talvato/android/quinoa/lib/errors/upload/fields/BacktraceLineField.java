package com.talvato.android.quinoa.lib.errors.upload.fields;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an error's backtrace, as it is uploaded.
 */
public class BacktraceLineField {
    @SerializedName("file")
    private final String mFile;
    @SerializedName("number")
    private final String mNumber;
    @SerializedName("method")
    private final String mMethod;

    public BacktraceLineField(final String file, final String number, final String method) {
        mFile = file;
        mNumber = number;
        mMethod = method;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BacktraceLineField)) return false;
        final BacktraceLineField that = (BacktraceLineField) o;
        return (mFile != null ? mFile.equals(that.mFile) : that.mFile == null)
                && (mNumber != null ? mNumber.equals(that.mNumber) : that.mNumber == null)
                && (mMethod != null ? mMethod.equals(that.mMethod) : that.mMethod == null);
    }

    @Override
    public int hashCode() {
        int result = mFile != null ? mFile.hashCode() : 0;
        result = 31 * result + (mNumber != null ? mNumber.hashCode() : 0);
        result = 31 * result + (mMethod != null ? mMethod.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return mFile + ":" + mNumber + " in " + mMethod;
    }
}
