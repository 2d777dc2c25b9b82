package com.garsaza.superdupermms.mms.transaction;

/**
 * The class <code>AbstractRetryScheme</code> is an interface to retry after a
 * transient failure. It returns the interval to retry delivery.
 */
public abstract class AbstractRetryScheme {
    /**
     * Bit flags: OUTGOING is 1 and INCOMING is 2, so the two can be combined in one int.
     */
    public static final int OUTGOING = 1;
    public static final int INCOMING = 1 << 1;

    protected int mRetriedTimes;

    public AbstractRetryScheme(int retriedTimes) {
        mRetriedTimes = retriedTimes;
    }

    /**
     * Return the retry limit.
     */
    public abstract int getRetryLimit();

    /**
     * Return the next time waiting interval in ms.
     */
    public abstract long getWaitingInterval();
}
