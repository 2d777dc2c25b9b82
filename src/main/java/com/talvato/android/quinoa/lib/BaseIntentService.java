/*
 * Base for intent services that runs the subclass's handleIntent on each intent and traces any
 * Exception or IncompatibleClassChangeError through a tracer tagged with the service name, instead
 * of letting it escape.
 */
package com.talvato.android.quinoa.lib;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class BaseIntentService extends IntentService {

    protected final Tracer mTracer;

    public BaseIntentService(String name) {
        super(name);
        mTracer = new Tracer(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            handleIntent(intent);
        } catch (Exception ex) {
            mTracer.traceError(ex);
        } catch (IncompatibleClassChangeError error) {
            mTracer.traceError(new Exception(error));
        }
    }

    protected abstract void handleIntent(Intent intent);

    protected Context getContext() {
        return getApplicationContext();
    }

}
