package com.talvato.android.quinoa.lib.testing.constraints;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Throws IllegalStateException from check() unless the device has a connected network.
 */
public class ConnectedToInternet extends TestingConstraint {

    private final QuinoaContext mQuinoaContext;

    public ConnectedToInternet(QuinoaContext quinoaContext) {
        mQuinoaContext = quinoaContext;
    }

    @Override
    public boolean isValid() {
        ConnectivityManager connectivityManager = mQuinoaContext.getConnectivityManager();
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void fail() {
        throw new IllegalStateException("No internet connection");
    }
}
