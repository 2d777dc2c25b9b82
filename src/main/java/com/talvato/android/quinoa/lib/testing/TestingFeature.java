package com.talvato.android.quinoa.lib.testing;

import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;

import java.util.Arrays;
import java.util.List;

/**
 * Base class for any piece of testing functionality
 */
public abstract class TestingFeature {

    private final List<TestingConstraint> mConstrains;

    protected TestingFeature(TestingConstraint... constraints) {
        // Wraps the varargs array as a fixed-size list. With no constraints, start() goes straight
        // to proceed().
        mConstrains = Arrays.asList(constraints);
    }

    /**
     * Check any constraints defined by child classes via the constructor
     * and then proceed with any testing functionality defined for the
     * subclass via {@link #proceed()}
     */
    public final void start() {
        // Checked in constructor order. A fail() that throws stops start() before proceed() runs.
        for(TestingConstraint testingConstraint : mConstrains) {
            testingConstraint.check();
        }
        proceed();
    }

    /**
     * Defines any testing functionality once all test {@link com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint}
     * have passed
     */
    protected abstract void proceed();
}
