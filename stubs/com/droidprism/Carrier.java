/*
 * Stand-in for the droidprism carrier database's Carrier (not served): looks a carrier up by mcc
 * and mnc in a small table it holds, and gives its MMS APN and its email gateways.
 */
package com.droidprism;

public class Carrier {
    // mcc, mnc, mmsc, MMS proxy, proxy port, SMS email gateway, MMS email gateway
    private static final Object[][] CARRIERS = {
        { 310, 260, "http://mms.msg.eng.t-mobile.com/mms/wapenc", null, 0, "tmomail.net", "tmomail.net" },
        { 310, 410, "http://mmsc.mobile.att.net", "proxy.mobile.att.net", 80, "txt.att.net", "mms.att.net" },
        { 311, 480, "http://mms.vtext.com/servlets/mms", null, 0, "vtext.com", "vzwpix.com" },
        { 310, 120, "http://mms.sprintpcs.com", "68.28.31.7", 80, "messaging.sprintpcs.com", "pm.sprint.com" },
        { 311, 230, "http://pix.cspire.com", null, 0, "cspire1.com", "cspire1.com" },
    };

    private final Object[] row;

    private Carrier(Object[] row) {
        this.row = row;
    }

    public static Carrier getCarrier(String mcc, String mnc) {
        return getCarrier(Integer.parseInt(mcc), Integer.parseInt(mnc));
    }

    public static Carrier getCarrier(int mcc, int mnc) {
        for (Object[] row : CARRIERS) {
            if ((Integer) row[0] == mcc && (Integer) row[1] == mnc) {
                return new Carrier(row);
            }
        }
        return null;
    }

    /** A new APN each call, so a caller may change its fields. */
    public APN getAPN() {
        return new APN((String) row[2], (String) row[3], (Integer) row[4]);
    }

    public String getsmsemail() {
        return (String) row[5];
    }

    public String getmmsemail() {
        return (String) row[6];
    }
}
