/*
 * Do-nothing future whose isDone always returns true; setting the flag and cancelling change
 * nothing.
 */
package com.garsaza.superdupermms.mms.util;

import android.net.Uri;

public class NullItemLoadedFuture implements ItemLoadedFuture {
    @Override
    public void setIsDone(boolean done) { }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public void cancel(Uri uri) { }
}
