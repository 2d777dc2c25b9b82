package com.talvato.android.quinoa.lib.errors;

/**
 * The config's error uploading level: which error types are recorded. ERROR records all of them.
 */
public enum ErrorLevel {
    NONE,
    FATAL,
    ERROR;

    /**
     * An unknown or missing level gives ERROR.
     */
    public static ErrorLevel getByName(String name) {
        for (ErrorLevel level : values()) {
            if (level.name().equalsIgnoreCase(name)) {
                return level;
            }
        }
        return ERROR;
    }

    public boolean isValid(ErrorType errorType) {
        return this == ERROR || (this == FATAL && errorType == ErrorType.FATAL);
    }
}
