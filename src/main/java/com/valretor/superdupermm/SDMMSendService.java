package com.valretor.superdupermm;

/**
 * SDMMSendServices - Service for applications using SDMM API
 * sending messages to the core messaging application (application
 * fulfilling the MESSAGING role) for processing & delivery
 */
public class SDMMSendService extends SDSmsSendService {
}
