/*
 * Maps a component type enum to a freshly constructed builder for that sensor family, using one
 * switch per enum. One overload covers sensor component types and returns an
 * ISensorComponentBuilder; the other covers continuous component types and returns a
 * ContinuousComponentBuilder. The factory holds no state, so one instance can be shared and called
 * repeatedly. Java selects the overload from the argument's static type, and a bare null literal
 * matches both, which is a compile-time ambiguity.
 */
package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.components.accelerometer.AccelerometerEventBuilder;
import com.talvato.android.quinoa.lib.components.activity.ActivityEventBuilder;
import com.talvato.android.quinoa.lib.components.ambienttemperature.AmbientTemperatureEventBuilder;
import com.talvato.android.quinoa.lib.components.barometer.BarometerEventBuilder;
import com.talvato.android.quinoa.lib.components.continuous.PassiveLocationEventBuilder;
import com.talvato.android.quinoa.lib.components.gpsStatus.GpsStatusBuilder;
import com.talvato.android.quinoa.lib.components.gravity.GravityEventBuilder;
import com.talvato.android.quinoa.lib.components.gyroscope.GyroscopeEventBuilder;
import com.talvato.android.quinoa.lib.components.light.LightEventBuilder;
import com.talvato.android.quinoa.lib.components.linearacceleration.LinearAccelerationEventBuilder;
import com.talvato.android.quinoa.lib.components.relativehumidity.RelativeHumidityEventBuilder;
import com.talvato.android.quinoa.lib.components.rotationvector.RotationVectorEventBuilder;
import com.talvato.android.quinoa.lib.components.significantmotion.SignificantMotionEventBuilder;
import com.talvato.android.quinoa.lib.components.stepcounter.StepCounterEventBuilder;
import com.talvato.android.quinoa.lib.components.temperature.TemperatureEventBuilder;
import com.talvato.android.quinoa.lib.components.wifi.WifiBuilder;

/**
 * BuilderFactory produces {@link ISensorComponentBuilder}s for a given {@link SensorComponentType}
 */
public class BuilderFactory {

    /**
     * Returns a new builder on every call. A constant without a case reaches the default and
     * throws: so do the sensor families that this build has no producer for. A null type throws
     * NullPointerException at the switch.
     */
    public ISensorComponentBuilder createBuilder(SensorComponentType sensorType) {
        // Each case that reaches the return assigns a builder, so the initial null is never
        // returned; the only way out without a builder is the default's exception.
        ISensorComponentBuilder componentBuilder = null;
        // Adding a constant to SensorComponentType needs a matching case here, or calls with that
        // constant fail at run time with the default's RuntimeException.
        switch (sensorType) {
            case WIFI:
                componentBuilder = new WifiBuilder();
                break;
            case GPS_STATUS:
                componentBuilder = new GpsStatusBuilder();
                break;
            case ACTIVITY:
                componentBuilder = new ActivityEventBuilder();
                break;
            case BAROMETER:
                componentBuilder = new BarometerEventBuilder();
                break;
            case ACCELEROMETER:
                componentBuilder = new AccelerometerEventBuilder();
                break;
            case LIGHT:
                componentBuilder = new LightEventBuilder();
                break;
            case GYROSCOPE:
                componentBuilder = new GyroscopeEventBuilder();
                break;
            case LINEAR_ACCELERATION:
                componentBuilder = new LinearAccelerationEventBuilder();
                break;
            case GRAVITY:
                componentBuilder = new GravityEventBuilder();
                break;
            case RELATIVE_HUMIDITY:
                componentBuilder = new RelativeHumidityEventBuilder();
                break;
            case TEMPERATURE:
                componentBuilder = new TemperatureEventBuilder();
                break;
            case AMBIENT_TEMPERATURE:
                componentBuilder = new AmbientTemperatureEventBuilder();
                break;
            case ROTATION_VECTOR:
                componentBuilder = new RotationVectorEventBuilder();
                break;
            case STEP_COUNTER:
                componentBuilder = new StepCounterEventBuilder();
                break;
            case SIGNIFICANT_MOTION:
                componentBuilder = new SignificantMotionEventBuilder();
                break;
            default:
                throw new RuntimeException("No clue what to do with: '" + sensorType + "'");
        }
        return componentBuilder;
    }

    /**
     * Only PASSIVE_LOCATION produces a builder, and each call returns a new
     * PassiveLocationEventBuilder. Every other continuous type throws a RuntimeException naming
     * the type, and a null type throws NullPointerException at the switch.
     */
    public ContinuousComponentBuilder createBuilder(ContinuousComponentType sensorType) {
        ContinuousComponentBuilder componentBuilder = null;
        switch (sensorType) {

            case PASSIVE_LOCATION:
                componentBuilder = new PassiveLocationEventBuilder();
                break;
            default:
                // The message embeds the constant's toString, so a log shows which type had no
                // builder.
                throw new RuntimeException("No clue what to do with: '" + sensorType + "'");
        }
        return componentBuilder;
    }
}
