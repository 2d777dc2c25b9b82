/*
 * An immutable pair: the message and status set in the constructor cannot be changed, since there
 * are no setters.
 */
package com.mivilia.sdk.helpers;

/**
 * A server reply in short: its body, or the error text, and its HTTP status (-1 when no reply came).
 */
public class SimpleMessageHelper {

    private String mMessage;
    private int mStatus;

    public SimpleMessageHelper(String message, int status) {
        mMessage = message;
        mStatus = status;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }
}
