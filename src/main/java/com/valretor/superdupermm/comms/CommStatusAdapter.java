/*
 * Holds one outcome set through result() and, when run as a Runnable, passes it to the
 * CommStatusListener callbacks that a subclass supplies. Callers store the bit flags, title and
 * message first, then run it; run reads only what result last stored.
 */
package com.valretor.superdupermm.comms;

public abstract class CommStatusAdapter implements Runnable, CommStatusListener {

    public static int GENERIC_ERROR = 2;
    public static int NO_CONNECTION = 4;
    public static int COMM_ERROR = 8;
    public static int NETWORK_ERROR = 16;
    public static int SERVER_ERROR = 32;
    public static int PARSE_ERROR = 64;
    public static int HAS_RESULT = 128;
    public static int RESULT_OK = 256;

    private String TAG = "CommStatusAdapter";

    private int mResultType = 0;
    private String mMessage = "";
    private String mTitle = "";


    @Override
    public void run() {

        // RESULT_OK is tested first, so any outcome with that bit set calls resultOK alone,
        // whatever other bits it carries.
        if ((mResultType & RESULT_OK) == RESULT_OK) {

            resultOK(mTitle, mMessage);

        } else {

            // Among the other bits, only the highest one set picks a callback: 128|16 calls
            // hasResult, not networkError. With none of these set, as with 0 or GENERIC_ERROR
            // alone, only genericError runs.
            if ((mResultType & HAS_RESULT) == HAS_RESULT) {

                hasResult(mTitle, mMessage);

            } else if ((mResultType & PARSE_ERROR) == PARSE_ERROR) {

                parseError(mTitle, mMessage);

            } else if ((mResultType & SERVER_ERROR) == SERVER_ERROR) {

                serverError(mTitle, mMessage);

            } else if ((mResultType & NETWORK_ERROR) == NETWORK_ERROR) {

                networkError(mTitle, mMessage);

            } else if ((mResultType & COMM_ERROR) == COMM_ERROR) {

                commError(mTitle, mMessage);

            } else if ((mResultType & NO_CONNECTION) == NO_CONNECTION) {

                noNetwork(mTitle, mMessage);

            }
            // every non-OK outcome is also reported as a generic error
            genericError(mTitle, mMessage);
        }
    }

    /**
     * Only stores the values; nothing is dispatched until run is called.
     */
    public void result(int resultType, String title, String message) {
        mMessage = message;
        mTitle = title;
        mResultType = resultType;
    }

}
