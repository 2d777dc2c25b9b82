package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

/**
 * Stops the wait for a wifi reconnection that visit detection may be in.
 */
public class WifiReconnectWaitScheduler {
    private final TimeHelper mTimeHelper;

    public WifiReconnectWaitScheduler(TimeHelper timeHelper) {
        mTimeHelper = timeHelper;
    }

    /**
     * No code of this build starts such a wait, so there is none to stop.
     */
    public void stopWaiting(QuinoaContext quinoaContext) {
    }
}
