/*
 * Stand-in for the droidprism carrier database's APN (not served): a carrier's MMS access point.
 */
package com.droidprism;

public class APN {
    public String mmsc;
    public String proxy;
    public int port;

    APN(String mmsc, String proxy, int port) {
        this.mmsc = mmsc;
        this.proxy = proxy;
        this.port = port;
    }
}
