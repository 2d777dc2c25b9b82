/*
 * Wraps one integer id given at construction and returns it unchanged.
 */
package com.valretor.superdupermm.data;

public class SDDBConn {
    private Integer connId;
    public SDDBConn(int setId) {
        connId = setId;
    }
    public int getConnId () {
        return connId;
    }

}
