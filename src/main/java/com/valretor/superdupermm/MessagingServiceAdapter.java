/*
 * Extends MessagingServiceListener with per-package tables for sent-test flags and test responses;
 * its testSent and testResponse overrides take a package name and do nothing.
 */
package com.valretor.superdupermm;

import java.util.Hashtable;

/**
 * Class to receive MessagingService information and
 * execute actions
 */

public class MessagingServiceAdapter extends MessagingServiceListener {
    private Hashtable<String,Boolean> responseSent = new Hashtable<>();
    private Hashtable<String,String> testResponse = new Hashtable<>();


    @Override
    public void testSent(String pkg) {

    }

    @Override
    public void testResponse(String pkg , String response) {

    }
}
