/*
 * Broadcast receiver that turns server-sent force-start and force-stop actions, and any other
 * broadcast it gets, into calls on Sense360. Start and stop are guarded by the stored started
 * flag, read through a fresh SdkManager, so a repeated action does nothing. Every other action
 * installs the top-level exception handler before restarting. The SDK calls sit behind protected
 * methods that a subclass can override.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.content.Intent;

import com.talvato.android.quinoa.lib.errors.TopLevelExceptionHandlerHelper;

public class RestartReceiver extends BaseReceiver {
    public static final String ACTION_FORCE_START = "com.talvato.android.quinoa.lib.intent.action.FORCE_START";
    public static final String ACTION_FORCE_STOP = "com.talvato.android.quinoa.lib.intent.action.FORCE_STOP";

    public RestartReceiver() {
        super("RestartReceiver");
    }

    @Override // com.talvato.android.quinoa.lib.BaseReceiver
    public void receive(Context context, Intent intent) {
        // A null intent is ignored with no trace.
        if (intent != null) {
            this.mTracer.trace("On Receive - package=" + context.getPackageName() + ",action=" + intent.getAction());
            if (ACTION_FORCE_START.equals(intent.getAction())) {
                SdkManager sdkManager = getSdkManager(context);
                if (!sdkManager.isSdkStarted()) {
                    this.mTracer.trace("Starting SDK via server");
                    // Passing false skips scheduling the device-info and SDK-state check task that
                    // the public start would queue.
                    startSdk(context);
                    return;
                }
                return;
            } else if (ACTION_FORCE_STOP.equals(intent.getAction())) {
                SdkManager sdkManager = getSdkManager(context);
                if (sdkManager.isSdkStarted()) {
                    this.mTracer.trace("Stopping SDK via server");
                    stopSdk(context);
                    return;
                }
                return;
            } else {
                // Reached for any other action, including a null action; restart starts the SDK
                // only if the started flag is set, which it is by default.
                createTopLevelExceptionHandler();
                restartSdk(context);
            }
        }
    }

    protected void startSdk(Context context) {
        Sense360.start(context, false);
    }

    protected void stopSdk(Context context) {
        Sense360.stop(context);
    }

    protected void restartSdk(Context context) {
        Sense360.restart(context);
    }

    protected void createTopLevelExceptionHandler() {
        TopLevelExceptionHandlerHelper.createTopLevelExceptionHandler();
    }

    protected SdkManager getSdkManager(Context context) {
        QuinoaContext quinoaContext = new QuinoaContext(context);
        return new SdkManager(quinoaContext);
    }
}
