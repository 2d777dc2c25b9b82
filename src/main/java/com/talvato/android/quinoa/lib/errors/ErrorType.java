package com.talvato.android.quinoa.lib.errors;

/**
 * Kinds of recorded errors. The prefix goes before the message; a non-empty tag is added to the
 * error's tags.
 */
public enum ErrorType {
    ERROR("", ""),
    FATAL("Fatal: ", "fatal");

    private final String mPrefix;
    private final String mTag;

    ErrorType(String prefix, String tag) {
        mPrefix = prefix;
        mTag = tag;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public String getTag() {
        return mTag;
    }
}
