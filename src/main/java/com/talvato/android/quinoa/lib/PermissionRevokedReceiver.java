package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.content.Intent;

/**
 * Stops the SDK when a permission is revoked, then announces it.
 */
public class PermissionRevokedReceiver extends BaseReceiver {

    public PermissionRevokedReceiver() {
        super("PermissionRevokedReceiver");
    }

    @Override
    public void receive(Context context, Intent intent) {
        // The SDK is stopped before the broadcast, so listeners only see the action after the stop
        // has run.
        mTracer.trace("Stopping SDK and notifying...");
        stopSdk(context);

        // Broadcast that the Sense360 SDK has been stopped because a permission was revoked
        context.sendBroadcast(new Intent("com.talvato.intent.action.PERMISSION_REVOKED"));
    }

    /**
     * Kept as a separate overridable method so that the stop step can be replaced.
     */
    protected void stopSdk(Context context) {
        Sense360.stop(context);
    }
}
