package com.valretor.superdupermm.data;

/**
 * Callbacks for each sent or received message, for messages skipped as unprocessable, and for
 * content changes at a data location.
 */
public interface SDSmsCheckListener {
    public void smsSent(SDMessage sdMessage);
    public void smsReceived(SDMessage sdMessage);
    public void smsIgnoreReceived(SDMessage sdMessage);         //Message can't be processed, so ignore
    public void smsIgnoreSent(SDMessage sdMessage);             //Message can't be processed, so ignore
    public void smsSentContentChange(String DataLocation);      // notify listeners that data has changed
    public void smsReceivedContentChange(String DataLocation);  // notify listeners that data has changed
}
