/*
 * Callback that receives a loaded result of type T and a throwable.
 */
package com.garsaza.superdupermms.mms.util;

public interface ItemLoadedCallback<T> {
    public void onItemLoaded(T result, Throwable exception);
}
