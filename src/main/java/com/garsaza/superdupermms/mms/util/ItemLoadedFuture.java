/*
 * Handle on a load: sets and reads completion, cancels by Uri.
 */
package com.garsaza.superdupermms.mms.util;

import android.net.Uri;

public interface ItemLoadedFuture {
    public void setIsDone(boolean done);
    public boolean isDone();
    public void cancel(Uri uri);
}
