package com.talvato.android.quinoa.lib.playservices;

/**
 * Delivers messages to its callbacks once a Google API client is connected.
 */
public interface ISenseGoogleApiClient<T> {
    void send(T message);

    void addCallback(ISenseGoogleApiClientCallback<T> callback);
}
