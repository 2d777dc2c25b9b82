package com.talvato.android.quinoa.lib.playservices;

import com.google.android.gms.common.api.Api;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.playservices.activity.ActivityClientHandlerV2;
import com.talvato.android.quinoa.lib.playservices.activity.IActivityClientHandler;
import com.talvato.android.quinoa.lib.playservices.location.ILocationClientHandler;
import com.talvato.android.quinoa.lib.playservices.location.LocationClientHandlerV2;

/**
 * Gives the Google API clients and the activity and location handlers built on them.
 */
public class SenseGoogleApiFactory {

    public <T> ISenseGoogleApiClient<T> getSenseGoogleApiClient(QuinoaContext context, String tracePrefix, Api... apis) {
        return SenseGoogleApiClient.create(context, tracePrefix, apis);
    }

    public IActivityClientHandler getActivityClientHandler(QuinoaContext context) {
        return ActivityClientHandlerV2.getInstance(context);
    }

    public ILocationClientHandler getLocationClientHandler(QuinoaContext context) {
        return LocationClientHandlerV2.getInstance(context);
    }
}
