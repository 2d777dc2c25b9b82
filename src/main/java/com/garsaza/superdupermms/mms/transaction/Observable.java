package com.garsaza.superdupermms.mms.transaction;

/**
 * What an Observer watches: Observer.update receives the Observable that changed.
 */
public abstract class Observable {
}
