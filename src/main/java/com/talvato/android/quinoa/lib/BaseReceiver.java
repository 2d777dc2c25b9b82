/*
 * Subclasses put their work in receive; onReceive calls it and sends any Exception to a Tracer
 * named by the subclass's tag.
 */
package com.talvato.android.quinoa.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the SDK's receivers: runs receive and traces any exception instead of letting it escape.
 * It does not check the started flag, so a force start still reaches a stopped SDK.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    protected final Tracer mTracer;

    public BaseReceiver(String tag) {
        mTracer = new Tracer(tag);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            receive(context, intent);
        } catch (Exception ex) {
            // Only Exception is caught; an Error still propagates to the caller.
            mTracer.traceError(ex);
        }
    }

    public abstract void receive(Context context, Intent intent);
}
