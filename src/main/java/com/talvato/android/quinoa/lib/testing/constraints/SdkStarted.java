/*
 * Constraint that passes only when a SdkManager built from the stored QuinoaContext reports the
 * SDK started; otherwise check() throws an IllegalStateException.
 */
package com.talvato.android.quinoa.lib.testing.constraints;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;

public class SdkStarted extends TestingConstraint {

    private final QuinoaContext mQuinoaContext;

    public SdkStarted(QuinoaContext quinoaContext) {
        mQuinoaContext = quinoaContext;
    }

    @Override
    public boolean isValid() {
        return getSdkManager().isSdkStarted();
    }

    @Override
    public void fail() {
        throw new IllegalStateException("Sense360 not started");
    }

    /**
     * Builds a new manager per call; subclasses may override it.
     */
    protected SdkManager getSdkManager() {
        return new SdkManager(mQuinoaContext);
    }
}
