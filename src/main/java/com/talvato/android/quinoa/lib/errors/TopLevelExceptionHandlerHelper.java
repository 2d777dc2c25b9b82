package com.talvato.android.quinoa.lib.errors;

import com.talvato.android.quinoa.lib.Tracer;

/**
 * Records uncaught exceptions as fatal errors, then hands them on to the handler that was in place.
 */
public class TopLevelExceptionHandlerHelper {
    private static final Tracer TRACER = new Tracer("TopLevelExceptionHandler");

    /**
     * Installs the handler once; later calls keep the one in place.
     */
    public static synchronized void createTopLevelExceptionHandler() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof TopLevelExceptionHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new TopLevelExceptionHandler(previous));
    }

    private static class TopLevelExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler mPrevious;

        TopLevelExceptionHandler(Thread.UncaughtExceptionHandler previous) {
            mPrevious = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                TRACER.traceFatal(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
            } finally {
                if (mPrevious != null) {
                    mPrevious.uncaughtException(thread, throwable);
                }
            }
        }
    }
}
