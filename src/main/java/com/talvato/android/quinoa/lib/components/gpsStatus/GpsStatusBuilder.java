package com.talvato.android.quinoa.lib.components.gpsStatus;

import com.talvato.android.quinoa.lib.PermissionChecker;
import com.talvato.android.quinoa.lib.PermissionUtils;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorComponentBuilder;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.UnableToBuildSensorProducerException;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;
import com.talvato.android.quinoa.lib.helpers.TimeIntervalHelper;

public class GpsStatusBuilder implements ISensorComponentBuilder
{
    @Override
    public ISensorEventProducer build(final ConfigSection configSection, final AppContext appContext, final QuinoaContext quinoaContext)
    {
        // get the interval info from the configSection
        Long pollingInterval = configSection.getLongValue("interval");

        // use a default of 0
        if (pollingInterval == null)
        {
            pollingInterval = 0L;
        }
        // check it's not a negative value
        else if (pollingInterval < 0L)
        {
            // Only negative values are rejected; zero passes.
            throw new RuntimeException("interval must be greater than zero");
        }

        // GPS status requires location permission
        if (!getPermissionChecker().isLocationGranted(quinoaContext.getContext()))
        {
            throw new UnableToBuildSensorProducerException("Location permission is required");
        }

        // get a time interval helper from the interval values
        final int interval = pollingInterval.intValue();
        final TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(interval);

        // get a gps status event producer from the interval helper, app context and quinoa context
        return new GpsStatusEventProducer(appContext, quinoaContext, timeIntervalHelper);
    }

    PermissionChecker getPermissionChecker()
    {
        return new PermissionChecker(new PermissionUtils(), false);
    }
}
