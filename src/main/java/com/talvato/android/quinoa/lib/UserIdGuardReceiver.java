package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.content.Intent;

/**
 * Sends an ordered broadcast intent with action of "com.talvato.intent.action.GET_USER_ID" to the apps
 * that hold "com.talvato.permission.USER_ID".
 *
 * This is to check if there are other apps that have a valid user ID saved.
 */
public class UserIdGuardReceiver extends BaseReceiver
{
    static final String TAG = "UserIdGuardReceiver";

    public UserIdGuardReceiver()
    {
        super(TAG);
    }

    @Override
    public void receive(Context context, Intent intent)
    {
        mTracer.trace("Running UserId Guard");
        QuinoaContext quinoaContext = new QuinoaContext(context);
        getScheduledServiceManager(quinoaContext).saveLastExecutionTime(TAG);

        Intent broadcastIntent = new Intent(UserIdRequestReceiver.ACTION_GET_USER_ID);
        context.sendOrderedBroadcast(broadcastIntent, UserIdRequestReceiver.PERMISSION_USER_ID, new UserIdResultReceiver(), null, 100, null, null);
    }

    protected ScheduledServiceManager getScheduledServiceManager(QuinoaContext quinoaContext)
    {
        return new ScheduledServiceManager(quinoaContext);
    }
}
