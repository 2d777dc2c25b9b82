/*
 * Looks up the configured error level by reading the saved configuration file, taking the
 * ERROR_UPLOADING general section and its "level" string, and passing that name to
 * ErrorLevel.getByName. A missing piece at any step (no result, no settings, no general sections,
 * or no such section) makes the name null.
 */
package com.talvato.android.quinoa.lib.errors;

import android.support.annotation.Nullable;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloadService;
import com.talvato.android.quinoa.lib.configuration.ConfigFileReader;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigSection;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;

public class ErrorSettings {

    private ConfigFileReader mConfigFileReader;

    public ErrorSettings(final ConfigFileReader configFileReader) {
        mConfigFileReader = configFileReader;
    }

    /**
     * The configuration file is read on each call, and nothing is cached in this class.
     */
    public ErrorLevel getLevel(final QuinoaContext quinoaContext) {
        final String currentLevel = loadLevel(quinoaContext);
        return ErrorLevel.getByName(currentLevel);
    }

    @Nullable
    private String loadLevel(final QuinoaContext quinoaContext) {
        final GeneralConfigSection configSection = loadConfig(quinoaContext);
        return configSection != null ? configSection.getStringValue("level") : null;
    }

    @Nullable
    private GeneralConfigSection loadConfig(final QuinoaContext quinoaContext) {
        // The path comes from ConfigDownloadService for this context. A null result from the
        // reader is handled the same way as a result without settings.
        final ConfigSettingsStatusResult result = mConfigFileReader.loadFromJson(ConfigDownloadService.getConfigFilePath(quinoaContext));

        if (result != null) {
            final SensorConfigSettings configSettings = result.getSensorConfigSettings();
            if (configSettings != null && configSettings.getGeneralSections() != null) {
                // The section is looked up by the type's toString.
                return configSettings.getGeneralSections().get(GeneralConfigType.ERROR_UPLOADING.toString());
            }
        }

        return null;
    }
}
