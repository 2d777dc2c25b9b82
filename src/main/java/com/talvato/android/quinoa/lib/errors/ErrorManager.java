/*
 * Keeps the most recent errors in SharedPreferences as one Gson-serialized queue, so they persist
 * until collected. recordError reads the stored queue, appends an event built from the exception,
 * drops the oldest entry beyond MAX_ERRORS and writes the queue back. getErrorsAndClear returns
 * everything stored and deletes it. Both run under one static lock, so their read-modify-write
 * cycles never interleave within the process, whichever instance makes the call.
 */
package com.talvato.android.quinoa.lib.errors;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.errors.upload.fields.BacktraceLineField;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class ErrorManager {

    static final String ERROR_STORE = "sense360_errors";
    static final String ERROR_KEY = "errors";
    /**
     * Caps both the number of stored events and the number of backtrace frames kept for each
     * event.
     */
    static final int MAX_ERRORS = 5;

    private static final Type errorEventType = new TypeToken<ArrayDeque<ErrorEvent>>(){}.getType();
    /**
     * Static, so every ErrorManager in the process shares this one lock.
     */
    private static final Object LOCK = new Object();

    private final String mAppId;
    private final String mAppVersion;
    private final SharedPreferences mReader;

    public ErrorManager(final QuinoaContext quinoaContext) {
        mReader = quinoaContext.getSharedPreferences(ERROR_STORE);
        mAppId = quinoaContext.getAppId();
        mAppVersion = quinoaContext.getAppVersion();
    }

    public ErrorEvent recordError(final Exception exception, final ErrorType errorType) {
        synchronized (LOCK) {
            final Queue<ErrorEvent> errors = getExistingErrors();
            // The SDK version placed in the tags is this fixed literal.
            final ErrorEvent errorEvent = convertToErrorEvent(exception, errorType, "2.5.2", mAppVersion, mAppId);

            errors.add(errorEvent);

            // Adding to a queue that already holds 5 makes it 6 long, so one remove takes the
            // oldest event from the head and keeps the newest 5.
            if (errors.size() > MAX_ERRORS) {
                errors.remove();
            }

            storeErrors(errors);
            return errorEvent;
        }
    }

    public ErrorEvent[] getErrorsAndClear() {
        synchronized (LOCK) {
            final Queue<ErrorEvent> errorQueue = getExistingErrors();
            // The key is removed with a synchronous commit while the lock is still held, so an
            // error recorded afterwards starts a fresh queue and is not lost between the read and
            // the delete.
            mReader.edit().remove(ERROR_KEY).commit();

            final ErrorEvent[] errorEvents = new ErrorEvent[errorQueue.size()];
            return errorQueue.toArray(errorEvents);
        }
    }

    private Queue<ErrorEvent> getExistingErrors() {
        final String queueSerialized = mReader.getString(ERROR_KEY, "");
        // An empty string, which is also what a missing key returns, yields a new empty deque.
        // Otherwise Gson rebuilds the ArrayDeque written by storeErrors, oldest event first.
        return !TextUtils.isEmpty(queueSerialized) ? (Queue<ErrorEvent>) GlobalGson.INSTANCE.fromJson(queueSerialized, errorEventType) : new ArrayDeque<ErrorEvent>(MAX_ERRORS);
    }

    private ErrorEvent convertToErrorEvent(final Exception ex,
                                           final ErrorType errorType,
                                           final String sdkVersion,
                                           final String appVersion,
                                           final String appId) {
        final BacktraceLineField[] backtrace = convertBacktrace(ex.getStackTrace());
        // The error type's prefix goes directly in front of the message. A null message becomes
        // the text "null" after the prefix.
        final String errorMessage = errorType.getPrefix() + ex.getMessage();

        return new ErrorEvent(backtrace,
                ex.getClass().getSimpleName(),
                errorMessage,
                errorType.getTag(),
                sdkVersion,
                appVersion,
                appId);
    }

    private BacktraceLineField[] convertBacktrace(final StackTraceElement[] stackTraceElements) {
        // Starts one frame earlier than the first com.talvato frame, keeping the call it made. A
        // first match at 3 gives frames 2 to 6. No match, or a match at 0, starts at 0.
        int index = findFirstSense360Index(stackTraceElements);
        if (index > 0) {
            index--;
        }

        int numberofLines = 0;
        final List<BacktraceLineField> errorsList = new ArrayList<>(MAX_ERRORS * 2);

        // At most MAX_ERRORS frames are copied, fewer if the trace ends first, and an empty trace
        // gives an empty array.
        while (index < stackTraceElements.length && numberofLines < MAX_ERRORS) {
            final StackTraceElement element = stackTraceElements[index];
            errorsList.add(new BacktraceLineField(element.getFileName(), Integer.toString(element.getLineNumber()), element.getMethodName()));

            numberofLines++;
            index++;
        }

        final BacktraceLineField[] backtraceLineFields = new BacktraceLineField[errorsList.size()];
        return errorsList.toArray(backtraceLineFields);
    }

    // Returns 0 when no frame belongs to com.talvato
    private int findFirstSense360Index(final StackTraceElement[] stackTrace) {
        int index = 0;

        for (; index < stackTrace.length; index++) {
            final StackTraceElement element = stackTrace[index];
            if (element.getClassName().startsWith("com.talvato")) {
                return index;
            }
        }

        return 0;
    }

    private void storeErrors(final Queue<ErrorEvent> errorsToStore) {
        final SharedPreferences.Editor editor = mReader.edit();
        final String serializedErrors = GlobalGson.INSTANCE.toJson(errorsToStore);

        editor.putString(ERROR_KEY, serializedErrors);
        // commit writes synchronously, so the stored queue is persisted before recordError
        // returns.
        editor.commit();
    }
}
