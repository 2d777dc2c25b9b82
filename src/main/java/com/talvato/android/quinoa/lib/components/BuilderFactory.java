package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.components.accelerometer.AccelerometerEventBuilder;
import com.talvato.android.quinoa.lib.components.activity.ActivityEventBuilder;
import com.talvato.android.quinoa.lib.components.ambienttemperature.AmbientTemperatureEventBuilder;
import com.talvato.android.quinoa.lib.components.barometer.BarometerEventBuilder;
import com.talvato.android.quinoa.lib.components.battery.BatteryBuilder;
import com.talvato.android.quinoa.lib.components.battery.BatteryEventBuilder;
import com.talvato.android.quinoa.lib.components.bluetooth.BluetoothEventBuilder;
import com.talvato.android.quinoa.lib.components.continuous.PassiveLocationEventBuilder;
import com.talvato.android.quinoa.lib.components.deviceInfo.DeviceInfoBuilder;
import com.talvato.android.quinoa.lib.components.geomagneticfield.GeomagneticFieldEventBuilder;
import com.talvato.android.quinoa.lib.components.gpsStatus.GpsStatusBuilder;
import com.talvato.android.quinoa.lib.components.gravity.GravityEventBuilder;
import com.talvato.android.quinoa.lib.components.gyroscope.GyroscopeEventBuilder;
import com.talvato.android.quinoa.lib.components.light.LightEventBuilder;
import com.talvato.android.quinoa.lib.components.linearacceleration.LinearAccelerationEventBuilder;
import com.talvato.android.quinoa.lib.components.location.FusedLocationEventBuilder;
import com.talvato.android.quinoa.lib.components.location.LocationGpsBuilder;
import com.talvato.android.quinoa.lib.components.location.LocationNetworkBuilder;
import com.talvato.android.quinoa.lib.components.location.LocationPassiveBuilder;
import com.talvato.android.quinoa.lib.components.orientation.OrientationEventBuilder;
import com.talvato.android.quinoa.lib.components.places.PlacesEventBuilder;
import com.talvato.android.quinoa.lib.components.proximity.ProximityEventBuilder;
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
     * throws, so a type added to SensorComponentType needs a case here too. A null type throws
     * NullPointerException at the switch.
     */
    public ISensorComponentBuilder createBuilder(SensorComponentType sensorType) {
        ISensorComponentBuilder componentBuilder = null;
        switch (sensorType) {
            // The network, GPS and passive providers each get their own builder class.
            case LOCATION_NETWORK_PROVIDER:
                componentBuilder = new LocationNetworkBuilder();
                break;
            case LOCATION_GPS_PROVIDER:
                componentBuilder = new LocationGpsBuilder();
                break;
            case LOCATION_PASSIVE_PROVIDER:
                componentBuilder = new LocationPassiveBuilder();
                break;
            // BATTERY and BATTERY_EVENT are separate types with separate builders.
            case BATTERY:
                componentBuilder = new BatteryBuilder();
                break;
            case WIFI:
                componentBuilder = new WifiBuilder();
                break;
            case GPS_STATUS:
                componentBuilder = new GpsStatusBuilder();
                break;
            case DEVICE_INFO:
                componentBuilder = new DeviceInfoBuilder();
                break;
            case BATTERY_EVENT:
                componentBuilder = new BatteryEventBuilder();
                break;
            case ACTIVITY:
                componentBuilder = new ActivityEventBuilder();
                break;
            // FUSED_LOCATION has its own builder, distinct from the three provider-based location
            // builders above.
            case FUSED_LOCATION:
                componentBuilder = new FusedLocationEventBuilder();
                break;
            case BAROMETER:
                componentBuilder = new BarometerEventBuilder();
                break;
            case PLACES:
                componentBuilder = new PlacesEventBuilder();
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
            case PROXIMITY:
                componentBuilder = new ProximityEventBuilder();
                break;
            case ORIENTATION:
                componentBuilder = new OrientationEventBuilder();
                break;
            // The enum constant and the builder are named differently here, MAGNETIC_FIELD and
            // GeomagneticFieldEventBuilder.
            case MAGNETIC_FIELD:
                componentBuilder = new GeomagneticFieldEventBuilder();
                break;
            case BLUETOOTH:
                componentBuilder = new BluetoothEventBuilder();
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
            // TEMPERATURE and AMBIENT_TEMPERATURE are distinct constants mapped to distinct
            // builders.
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
            // Fails loudly rather than returning null, so callers never receive a null builder.
            default:
                throw new RuntimeException("No clue what to do with: '" + sensorType + "'");
        }
        return componentBuilder;
    }

    /**
     * Overload for ContinuousComponentType, chosen by the argument's static type. Only
     * PASSIVE_LOCATION is handled and every other constant throws.
     */
    public ContinuousComponentBuilder createBuilder(ContinuousComponentType sensorType) {
        ContinuousComponentBuilder componentBuilder = null;
        switch (sensorType) {

            // This constant is separate from LOCATION_PASSIVE_PROVIDER in the other overload, and
            // its builder comes from the continuous package.
            case PASSIVE_LOCATION:
                componentBuilder = new PassiveLocationEventBuilder();
                break;
            default:
                throw new RuntimeException("No clue what to do with: '" + sensorType + "'");
        }
        return componentBuilder;
    }
}
