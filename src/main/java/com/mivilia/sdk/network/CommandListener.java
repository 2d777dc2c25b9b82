/*
 * Callback through which a command hands its result object to interested code.
 */
package com.mivilia.sdk.network;

public interface CommandListener {
    public void notify(Object data);
}
