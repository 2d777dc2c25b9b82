package com.talvato.android.quinoa.lib.playservices;

import com.google.android.gms.common.api.GoogleApiClient;
import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Handles a message with a connected Google API client.
 */
public interface ISenseGoogleApiClientCallback<T> {
    void connected(QuinoaContext context, GoogleApiClient googleApiClient, T message);
}
