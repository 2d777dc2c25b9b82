/*
 * Logs diagnostic messages and reports exceptions as recorded error events. Only
 * traceProductionDebugLog writes to the Android log, under the tag given to the constructor. The
 * other trace methods have empty bodies. traceError and traceFatal both call reportError.
 * reportError first checks that an application context exists and that the configured error level
 * accepts the error type. It then records the error through ErrorManager and appends it as a
 * timestamped ErrorEventItem to the visit detector's event data.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.util.Log;

import com.talvato.android.quinoa.lib.configuration.ConfigFileReader;
import com.talvato.android.quinoa.lib.errors.ErrorEvent;
import com.talvato.android.quinoa.lib.errors.ErrorEventItem;
import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.errors.ErrorSettings;
import com.talvato.android.quinoa.lib.errors.ErrorType;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

/**
 * Quinoa debug/error project trace utility.
 */
public class Tracer
{
    /**
     * Used only as the Android log tag in traceProductionDebugLog; the other trace methods ignore
     * it.
     */
    private final String mSourceClass;

    /**
     * Creates a new tracer with the given source tag
     *
     * @param sourceClass
     */
    public Tracer(String sourceClass)
    {
        mSourceClass = sourceClass;
    }

    /**
     * Verbose trace message; does nothing in this build.
     *
     * @param message
     */
    public void trace(String message)
    {
    }

    /**
     * Warning trace message; does nothing in this build.
     *
     * @param message
     */
    public void traceWarning(String message)
    {
    }

    /**
     * Overload with an exception that has an empty body, so both the message and the exception are
     * dropped.
     */
    public void traceWarning(String message, Exception e)
    {
    }

    /**
     * Will always write the log entry (even if not debugging).
     */
    public void traceProductionDebugLog(String message)
    {
        Log.i(mSourceClass, message);
    }

    /**
     * Records the exception as an error if the error settings allow it.
     *
     * @param ex
     */
    public void traceError(Exception ex)
    {
        reportError(ex, ErrorType.ERROR);
    }

    /**
     * Records the exception as a fatal error if the error settings allow it.
     *
     * @param ex
     */
    public void traceFatal(Exception ex)
    {
        reportError(ex, ErrorType.FATAL);
    }

    private String getExceptionString(Exception e)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        e.printStackTrace(ps);
        ps.flush();
        return baos.toString();
    }

    private void reportError(Exception exception, ErrorType errorType)
    {
        // When no application context is available, the method returns without doing anything, so
        // the error is not recorded anywhere.
        Context context = Sense360.getApplicationContext();

        if (context != null)
        {
            QuinoaContext quinoaContext = new QuinoaContext(context);

            // Settings are built from a new ConfigFileReader on every report, so each error is
            // checked against the current configured level.
            ErrorSettings errorSettings = new ErrorSettings(new ConfigFileReader());

            // Only error types that the configured level marks as valid go on to be recorded; all
            // others are dropped here.
            if (errorSettings.getLevel(quinoaContext).isValid(errorType))
            {
                ErrorManager errorManager = new ErrorManager(quinoaContext);
                // The event returned by the manager is the one written to the event file, so
                // recording must happen before logging.
                ErrorEvent errorEvent = errorManager.recordError(exception, errorType);
                logErrorToEventFile(quinoaContext, errorEvent);
            }
        }
    }

    private void logErrorToEventFile(QuinoaContext quinoaContext, ErrorEvent errorEvent)
    {
        // A detector is built for every call, and the error event item is stamped with the current
        // time.
        VisitDetector visitDetector = VisitDetectorBuilder.build(quinoaContext);
        visitDetector.getEventDataRecorder().onEventOccured(visitDetector, new ErrorEventItem(new Date(), errorEvent));
    }
}
