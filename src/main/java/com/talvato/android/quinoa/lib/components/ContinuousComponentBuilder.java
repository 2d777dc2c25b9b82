package com.talvato.android.quinoa.lib.components;

/**
 * Builds a producer of the config's CONTINUOUS part, which runs for as long as the continuous
 * events service does.
 */
public interface ContinuousComponentBuilder extends ISensorComponentBuilder {
}
