package com.talvato.android.quinoa.lib.testing.constraints;

/**
 * Base class representing a constraint which checks a defined condition before testing functionality is initiated
 */
public abstract class TestingConstraint {

    /**
     * Check to see if this constraint {@link #isValid()} and if not,
     * <i>fail</i> with appropriate means for the subclass via {@link #fail()}
     */
    public void check() {
        // fail() runs only when isValid() returns false. If fail() returns without throwing,
        // check() returns normally and the caller continues.
        if (!isValid()) {
            fail();
        }
    }

    /**
     * @return true if this constraint is valid, otherwise false if it is not
     */
    protected abstract boolean isValid();

    /**
     * Defines failure functionality for the subclass
     */
    protected abstract void fail();
}
