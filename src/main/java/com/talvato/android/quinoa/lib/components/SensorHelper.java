/*
 * Wraps the Android SensorManager to look up default sensors by type and to attach or detach
 * listeners. The manager is fetched from the QuinoaContext's system services on every call rather
 * than cached. Continuous sensors use registerListener and unregisterListener. One-shot trigger
 * sensors such as significant motion use requestTriggerSensor and cancelTriggerSensor. Each
 * listener method unwraps the SensorWrapper and passes its underlying Sensor, so a stop call must
 * use the same listener and sensor as the matching start call.
 */
package com.talvato.android.quinoa.lib.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEventListener;
import android.os.Build;
import android.os.Handler;

import com.talvato.android.quinoa.lib.QuinoaContext;

public class SensorHelper {

    private final QuinoaContext mContext;

    public SensorHelper(final QuinoaContext context) {
        this.mContext = context;
    }

    public SensorManager getSensorManager() {
        return (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * getDefaultSensor returns null when the device lacks that type, and the wrapper is built
     * around it regardless. A non-null wrapper therefore does not prove the sensor exists.
     */
    public SensorWrapper getSensor(final int type) {
        return new SensorWrapper(getSensorManager().getDefaultSensor(type));
    }

    public SensorWrapper getBarometer() {
        return getSensor(Sensor.TYPE_PRESSURE);
    }

    public SensorWrapper getAccelerometer() {
        return getSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public SensorWrapper getLight() {
        return getSensor(Sensor.TYPE_LIGHT);
    }

    public SensorWrapper getGyroscope() {
        return getSensor(Sensor.TYPE_GYROSCOPE);
    }

    public SensorWrapper getProximity() {
        return getSensor(Sensor.TYPE_PROXIMITY);
    }

    public SensorWrapper getOrientation() {
        return getSensor(Sensor.TYPE_ORIENTATION);
    }

    public SensorWrapper getGeomagneticField() {
        return getSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public SensorWrapper getLinearAcceleration() {
        return getSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    }

    public SensorWrapper getGravity() {
        return getSensor(Sensor.TYPE_GRAVITY);
    }

    public SensorWrapper getRelativeHumidity() {
        return getSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
    }

    public SensorWrapper getTemperature() {
        return getSensor(Sensor.TYPE_TEMPERATURE);
    }

    public SensorWrapper getAmbientTemperature() {
        return getSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
    }

    public SensorWrapper getRotationVector() {
        return getSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    /**
     * TargetApi only silences the lint check and adds no runtime guard. The step counter and
     * significant motion types date from API level 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SensorWrapper getStepCounter() {
        return getSensor(Sensor.TYPE_STEP_COUNTER);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SensorWrapper getSignificantMotion() {
        return getSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
    }

    public void registerListener(final SensorEventListener listener,
                                 final SensorWrapper sensor,
                                 final int samplingPeriodUs,
                                 final Handler handler) {

        // samplingPeriodUs is in microseconds, and the handler decides which thread the listener's
        // callbacks run on.
        getSensorManager().registerListener(listener, sensor.getSensor(), samplingPeriodUs, handler);
    }

    public void unregisterListener(final SensorEventListener listener,
                                   final SensorWrapper sensor) {

        // Detaches the listener from this one sensor only, so it stays registered for any other
        // sensors it was added to.
        getSensorManager().unregisterListener(listener, sensor.getSensor());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void requestTriggerSensor(final TriggerEventListener listener,
                                     final SensorWrapper sensorWrapper) {

        // A trigger sensor fires once and then disarms itself, so another event needs a fresh
        // request.
        getSensorManager().requestTriggerSensor(listener, sensorWrapper.getSensor());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void cancelTriggerSensor(final TriggerEventListener listener,
                                    final SensorWrapper sensorWrapper) {

        // Cancels a pending trigger request made with this same listener and sensor.
        getSensorManager().cancelTriggerSensor(listener, sensorWrapper.getSensor());
    }

}
