/*
 * Declares the name of the app's SDMM_SDK custom permission as a constant.
 */
package com.valretor.superdupermessagingmanager;

public final class Manifest {

    public static final class permission {
        public static final String SDMM_SDK = "com.valretor.superdupermessagingmanager.permission.SDMM_SDK";
    }
}
