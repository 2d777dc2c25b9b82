package com.talvato.android.quinoa.lib.errors;

import com.talvato.android.quinoa.lib.Tracer;

import java.io.IOException;

/**
 * Traces a failed request: a network failure, which is expected while offline, only as a warning;
 * anything else as an error.
 */
public class HttpExceptionHandler {

    public void handle(Tracer tracer, Exception exception) {
        if (exception instanceof IOException) {
            tracer.traceWarning("Request failed", exception);
        } else {
            tracer.traceError(exception);
        }
    }
}
