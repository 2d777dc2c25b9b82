/*
 * Holds one sensor configuration, identified by an id and a name, as three groups of sections.
 * Sensor and continuous sections sit in insertion-ordered lists, and general sections sit in a map
 * keyed by their type's string form. Callers construct the object with the id and name, then fill
 * it through the add methods. The getters return the live collections, so changes made through
 * them alter this object and its equality and hash. equals and hashCode both cover the id, the
 * name and all three collections.
 */
package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.configuration.GeneralConfigSection;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorConfigSettings {
    private final int mConfigId;
    private final String mName;
    private List<SensorConfigSection> mSensorSections = new ArrayList<SensorConfigSection>();
    private Map<String, GeneralConfigSection> mGeneralSections = new HashMap<String, GeneralConfigSection>();
    private List<ContinuousConfigSection> mContinuousSections = new ArrayList<ContinuousConfigSection>();

    public SensorConfigSettings(final int configId, final String name) {
        this.mConfigId = configId;
        this.mName = name;
    }

    public int getConfigId() {
        return mConfigId;
    }

    public List<SensorConfigSection> getSensorSections() {
        return mSensorSections;
    }

    public Map<String, GeneralConfigSection> getGeneralSections() {
        return mGeneralSections;
    }

    public List<ContinuousConfigSection> getContinuousSections() {
        return mContinuousSections;
    }

    public String getName() {
        return mName;
    }

    /**
     * Duplicate component types are allowed, and each call appends another section to the list.
     */
    public void addSensorSection(final SensorComponentType componentType, final Map<String, Object> sectionSettings) {
        mSensorSections.add(new SensorConfigSection(componentType, sectionSettings));
    }

    /**
     * Keyed by componentType.toString(), so adding the same type twice replaces the earlier
     * section instead of keeping both.
     */
    public void addGeneralSection(final GeneralConfigType componentType, final Map<String, Object> sectionSettings) {
        mGeneralSections.put(componentType.toString(), new GeneralConfigSection(componentType, sectionSettings));
    }

    public void addContinuousSection(final ContinuousComponentType componentType, final Map<String, Object> sectionSettings) {
        mContinuousSections.add(new ContinuousConfigSection(componentType, sectionSettings));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SensorConfigSettings that = (SensorConfigSettings) o;

        // The two lists compare element by element in order, so the same sections added in a
        // different order make two settings unequal. The map compares without regard to insertion
        // order.
        if (mConfigId != that.mConfigId) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mSensorSections != null ? !mSensorSections.equals(that.mSensorSections) : that.mSensorSections != null)
            return false;
        if (mGeneralSections != null ? !mGeneralSections.equals(that.mGeneralSections) : that.mGeneralSections != null)
            return false;
        return !(mContinuousSections != null ? !mContinuousSections.equals(that.mContinuousSections) : that.mContinuousSections != null);

    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals checks with the multiply-by-31 scheme, so equal
        // settings hash alike. Adding a section changes the hash, which matters while the object
        // sits in a hash-based collection.
        int result = mConfigId;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mSensorSections != null ? mSensorSections.hashCode() : 0);
        result = 31 * result + (mGeneralSections != null ? mGeneralSections.hashCode() : 0);
        result = 31 * result + (mContinuousSections != null ? mContinuousSections.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SensorConfigSettings{" +
                "mConfigId=" + mConfigId +
                ", mName='" + mName + '\'' +
                ", mSensorSections=" + mSensorSections +
                ", mGeneralSections=" + mGeneralSections +
                ", mContinuousSections=" + mContinuousSections +
                '}';
    }

}
