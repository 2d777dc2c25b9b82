/*
 * Callbacks for a communication outcome; CommStatusAdapter calls resultOK alone on success,
 * otherwise at most one of the others followed by genericError.
 */
package com.valretor.superdupermm.comms;

public interface CommStatusListener {

    void resultOK(String title, String message);
    void hasResult(String title, String message);
    void commError(String title, String message);
    void networkError(String title, String message);
    void serverError(String title, String message);
    void parseError(String title, String message);
    void noNetwork(String title, String message);
    void genericError(String title, String message);

}
