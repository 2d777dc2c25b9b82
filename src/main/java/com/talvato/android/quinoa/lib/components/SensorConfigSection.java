package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.configuration.ConfigSection;

import java.util.Map;

/**
 * Config section of one sensor component of the config's COMPONENTS part.
 */
public class SensorConfigSection extends ConfigSection {

    private final SensorComponentType mSectionType;

    public SensorConfigSection(SensorComponentType sectionType, Map<String, Object> configSettings) {
        super(configSettings);
        mSectionType = sectionType;
    }

    public SensorComponentType getSectionType() {
        return mSectionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return mSectionType == ((SensorConfigSection) o).mSectionType;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (mSectionType != null ? mSectionType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SensorConfigSection{" +
                "mSectionType=" + mSectionType +
                "} " + super.toString();
    }
}
