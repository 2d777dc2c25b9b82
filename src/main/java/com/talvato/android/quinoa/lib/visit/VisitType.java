package com.talvato.android.quinoa.lib.visit;

/**
 * How a visit came about; FAKE marks visits made up for testing.
 */
public enum VisitType {
    FAKE
}
