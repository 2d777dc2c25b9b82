package com.garsaza.superdupermms.mms.transaction;

/**
 * A simple Observer pattern class. The Observer will be notified by calling their
 * update() when something happens.
 */
public interface Observer {
    /**
     * Receives the Observable that changed, so one observer can watch several.
     */
    public void update(Observable observable);
}
