/*
 * Base for Runnable commands that report results to listeners, which are registered and removed
 * through synchronized methods sharing one list.
 */
package com.mivilia.sdk.network;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommand implements Runnable {

    protected List<CommandListener> mListenerList;


    public synchronized void addListener(CommandListener listener) {
        // The list is created lazily, on the first registration.
        if(mListenerList == null) {
            mListenerList = new ArrayList<CommandListener>();
        }
        mListenerList.add(listener);
    }


    public synchronized void removeListener(CommandListener listener) {
        mListenerList.remove(listener);
    }
}
