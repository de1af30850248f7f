/*
 * Turns accelerometer and magnetic-field readings into a compass heading plus tilt for one
 * callback. A single shared instance is created on first request, and startListening registers
 * both sensors with it. Each sensor event replaces the latest reading of its type and recomputes
 * orientation from the pair. setCallback must be called before events arrive, because
 * onSensorChanged invokes the callback directly.
 */
package com.zendelia.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Manages Device orientation.
 */
public class DeviceOrientationManager implements SensorEventListener {

    public interface Callback {
        void onOrientationChanged(float azimuth, float pitch, float roll);
    }

    /**
     * Lazily created by getInstance and kept afterwards; later calls ignore their context
     * argument.
     */
    private static DeviceOrientationManager instance;
    private final Context context;
    private final SensorManager sensorManager;

    /**
     * Latest raw reading of each sensor, replaced whole on every event; both start as zero
     * vectors.
     */
    private float[] accelerometerValues;
    private float[] magneticValues;
    private float azimuth;

    private Callback mCallback = null;

    private DeviceOrientationManager(Context context) {
        this.context = context;
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        accelerometerValues = new float[3];
        magneticValues = new float[3];
    }

    /**
     * Returns the device orientation manager instance.
     * @param context the context
     * @return DeviceOrientationManager the device orientation manager instance
     */
    public static DeviceOrientationManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceOrientationManager(context);
        }
        return instance;
    }

    /**
     * Set the callback
     * @param callback the callback
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Starts the device orientation manager.
     */
    public void startListening() {
        // Both sensors report to this same listener, and onSensorChanged tells them apart by
        // sensor type.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Stops the device orientation manager.
     */
    public void stopListening() {
        sensorManager.unregisterListener(this);
    }

    /**
     * Sensor event listener
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = new float[3];
        float[] R = new float[16];
        float[] I = new float[16];
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticValues = event.values.clone();
                break;
        }
        if(accelerometerValues != null && magneticValues != null) {
            // Returns false when the readings cannot form a rotation, for example in free fall,
            // and then no callback is made.
            boolean success = SensorManager.getRotationMatrix(R, I, accelerometerValues, magneticValues);
            if(success) {
                SensorManager.getOrientation(R, values);
                // getOrientation yields radians, and only azimuth is converted, so pitch and roll
                // stay in radians; a heading of -30 degrees becomes 330 below, keeping it within 0
                // to 360.
                azimuth = (float)Math.toDegrees(values[0]);
                float pitch = values[1];
                float roll = values[2];
                if (azimuth < 0) {
                    azimuth += 360;
                }

                // Remaps pitch and roll to the screen axes: at 90 degrees the reported pitch is
                // -roll and roll is -pitch, at 180 pitch is unchanged and roll negated, and any
                // other rotation swaps them unsigned.
                int rotationProvided = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                if(rotationProvided == Surface.ROTATION_0) {
                    mCallback.onOrientationChanged(azimuth, pitch * -1.0f, roll);
                } else if(rotationProvided == Surface.ROTATION_90) {
                    mCallback.onOrientationChanged(azimuth, roll * -1.0f, pitch * -1.0f);
                } else if(rotationProvided == Surface.ROTATION_180) {
                    mCallback.onOrientationChanged(azimuth, pitch, roll * -1.0f);
                } else {
                    mCallback.onOrientationChanged(azimuth, roll, pitch);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Do nothing.
    }
}
