/*
 * Pairs a continuous component type with the settings map handled by ConfigSection, so setup data
 * can be looked up per continuous type.
 */
package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.configuration.ConfigSection;

import java.util.Map;

/**
 * Defines a continuous config section used to specify specific setup information
 * associated with a continuous type.
 */
public class ContinuousConfigSection extends ConfigSection {

    private ContinuousComponentType mSectionType;

    public ContinuousConfigSection(ContinuousComponentType sectionType, Map<String, Object> configSettings) {
        super(configSettings);
        mSectionType = sectionType;
    }

    public ContinuousComponentType getSectionType() {
        return mSectionType;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Matches only the exact class, then defers to ConfigSection's equality before comparing
        // the section type by enum identity.
        if (!super.equals(o)) return false;

        ContinuousConfigSection that = (ContinuousConfigSection) o;

        return mSectionType == that.mSectionType;

    }

    @Override
    public int hashCode() {
        // Extends the parent hash with the type, with null contributing 0, mirroring equals.
        int result = super.hashCode();
        result = 31 * result + (mSectionType != null ? mSectionType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the section type; the settings are not printed.
        return "ContinuousConfigSection{" +
                "mSectionType=" + mSectionType +
                '}';
    }
}
