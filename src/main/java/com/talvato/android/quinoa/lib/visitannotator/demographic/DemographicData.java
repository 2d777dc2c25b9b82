package com.talvato.android.quinoa.lib.visitannotator.demographic;

/**
 * Demographic data the host app passes on through Sense360.passDemographicData; it is stored as
 * JSON.
 */
public class DemographicData {
}
