/*
 * A ConfigSection that also carries a GeneralConfigType naming which kind of general section it
 * holds. Equality and hashing take both the inherited map and that type into account.
 */
package com.talvato.android.quinoa.lib.configuration;

import java.util.Map;

public class GeneralConfigSection extends ConfigSection {

    private final GeneralConfigType mSectionType;

    public GeneralConfigSection(final GeneralConfigType sectionType, final Map<String, Object> configSettings) {
        super(configSettings);
        mSectionType = sectionType;
    }

    public GeneralConfigType getSectionType() {
        return mSectionType;
    }

    @Override
    public boolean equals(final Object o) {
        boolean isEqual = true;

        // Equal only if the other object is a GeneralConfigSection, the inherited map comparison
        // passes, and both section types are the same reference.
        if (this != o) {
            if (!(o instanceof GeneralConfigSection)) {
                isEqual = false;
            } else if (!super.equals(o)) {
                isEqual = false;
            } else {
                final GeneralConfigSection that = (GeneralConfigSection) o;
                if (mSectionType != that.mSectionType) {
                    isEqual = false;
                }
            }

        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        final int result = super.hashCode();
        // The map hash times 31 plus the type's hash, with 0 when the type is null.
        return result * 31 + (mSectionType != null ? mSectionType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GeneralConfigSection{" +
                "mSectionType=" + mSectionType +
                "} " + super.toString();
    }
}
