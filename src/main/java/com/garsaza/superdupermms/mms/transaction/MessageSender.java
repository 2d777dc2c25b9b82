package com.garsaza.superdupermms.mms.transaction;

import com.google.android.mms.MmsException;

/**
 * The <code>MessageSender</code> interface is used to send some kind
 * of <code>MessageSender</code> (e.g. text message, multi-media
 * message) over the network.
 */
public interface MessageSender {
    /**
     * Joins several recipient addresses into one string, for example "a;b;c" for three recipients.
     */
    static final String RECIPIENTS_SEPARATOR = ";";

    /**
     * @param threadId
     * @return True if the messages have been queued to the telephony layer for sending.
     * @throws MmsException 
     * 
     */
    public boolean sendMessage(long threadId) throws MmsException;

}
