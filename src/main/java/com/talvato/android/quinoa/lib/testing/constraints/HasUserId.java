/*
 * Constraint that passes only when a UserDataManager built from the stored QuinoaContext reports a
 * user id; otherwise check() ends in an IllegalStateException.
 */
package com.talvato.android.quinoa.lib.testing.constraints;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.UserDataManager;

public class HasUserId extends TestingConstraint {

    private final QuinoaContext mQuinoaContext;

    public HasUserId(QuinoaContext quinoaContext) {
        mQuinoaContext = quinoaContext;
    }

    @Override
    public boolean isValid() {
        return getUserDataManager().hasUserId();
    }

    @Override
    public void fail() {
        throw new IllegalStateException("No user id available");
    }

    /**
     * A new manager is created on each call; subclasses may override this to supply another.
     */
    protected UserDataManager getUserDataManager() {
        return new UserDataManager(mQuinoaContext);
    }
}
