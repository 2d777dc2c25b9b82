/*
 * Template for started services that wraps each lifecycle callback in a try block and forwards it
 * to an abstract hook, tracing failures instead of throwing them. onCreate sets mTracer and
 * mQuinoaContext and then calls create, and every later callback relies on those two fields.
 * onStartCommand runs startCommand only while the SDK manager reports the SDK started. Otherwise,
 * or on any exception, the service stops itself and returns START_NOT_STICKY.
 */
package com.talvato.android.quinoa.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

public abstract class BaseService extends Service {

    protected Tracer mTracer;
    protected QuinoaContext mQuinoaContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // The tracer is built first so later failures here can be traced, and the context is built
        // before create, which subclasses may use.
        try {
            mTracer = createTracer();
            mQuinoaContext = createQuinoaContext();
            create();

        } catch (Exception ex) {
            mTracer.traceError(ex);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A new SdkManager comes from an overridable factory on every start, so the started
            // check reads current state each time.
            SdkManager sdkManager = getSdkManager(mQuinoaContext);
            if (!sdkManager.isSdkStarted()) {
                mTracer.trace("SDK is in stopped state but service was started. Stopping...");
                stopSelf();

            } else {
                return startCommand(intent, flags, startId);
            }
        } catch (Exception ex) {
            mTracer.traceError(ex);
            stopSelf();
        }
        // Reached only after a stop or a failure; START_NOT_STICKY keeps the system from
        // recreating the service for this start.
        return Service.START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        try {
            mTracer.trace("Received onDestroy");
            destroy();
        } catch (Exception ex) {
            mTracer.traceError(ex);
        } finally {
            // The superclass callback runs in finally, so the platform's own handling still
            // happens when the subclass hook throws.
            super.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        try {
            mTracer.trace("Received onLowMemory");
            lowMemory();
        } catch (Exception ex) {
            mTracer.traceError(ex);
        } finally {
            super.onLowMemory();
        }

    }

    @Override
    public void onTrimMemory(int level) {
        try {
            mTracer.trace("Received onTrimMemory: " + level);
            trimMemory(level);
        } catch (Exception ex) {
            mTracer.traceError(ex);
        } finally {
            super.onTrimMemory(level);
        }
    }

    /**
     * The tag is the simple name of the runtime subclass, for example "CollectorService".
     */
    protected Tracer createTracer() {
        return new Tracer(getClass().getSimpleName());
    }

    protected QuinoaContext createQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    protected QuinoaContext getQuinoaContext() {
        return mQuinoaContext;
    }

    protected SdkManager getSdkManager(QuinoaContext quinoaContext) {
        return new SdkManager(quinoaContext);
    }

    @VisibleForTesting
    Tracer getTracer() {
        return mTracer;
    }

    protected abstract void create();

    protected abstract int startCommand(Intent intent, int flags, int startId);

    protected abstract void trimMemory(int level);

    protected abstract void lowMemory();

    public abstract void destroy();

}
