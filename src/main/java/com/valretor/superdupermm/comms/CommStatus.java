/*
 * Empty public class with no fields or methods to call.
 */
package com.valretor.superdupermm.comms;

public class CommStatus {
}
