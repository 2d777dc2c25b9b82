package com.valretor.superdupermm.data;

/**
 * Action codes are grouped in tens. The ones digit is the operation (1 send, 2 receive, 3 update,
 * 4 delete) and the tens digit is the state.
 */
public class SDMessageAction   {
    //************************************************************************
    // pre allow actions
    public static final int NO_ACTION			=  0; //empty message action

    //************************************************************************
    // post transaction (alloed) actions
    public static final int AUTHORIZED_SEND			=  1;
    public static final int AUTHORIZED_RECEIVE		=  2;
    public static final int AUTHORIZED_UPDATE		=  3;
    public static final int AUTHORIZED_DELETE		=  4;

    //************************************************************************
    // post ask user transaction (denied or allowed) actions
    public static final int UNAUTHORIZED_SEND	  = 11;
    public static final int UNAUTHORIZED_RECEIVE  = 12;
    public static final int UNAUTHORIZED_UPDATE	  = 13;
    public static final int UNAUTHORIZED_DELETE	  = 14;

    //************************************************************************
    // in a attempt type state
    public static final int ATTEMPTED_SEND        = 21;
    public static final int ATTEMPTED_RECEIVE	  = 22;
    public static final int ATTEMPTED_UPDATE	  = 23;
    public static final int ATTEMPTED_DELETE	  = 24;
}
