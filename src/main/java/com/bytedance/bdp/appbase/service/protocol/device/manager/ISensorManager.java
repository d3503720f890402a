package com.bytedance.bdp.appbase.service.protocol.device.manager;

/**
 * The compass and the accelerometer, each with one listener for the mini-app's script.
 */
public interface ISensorManager {
    interface CompassListener {
        /** The direction in degrees from north, 0 to 360. */
        void onCompassDataChange(float direction);
    }

    interface AccelerometerListener {
        /** The acceleration along each axis in g. */
        void onAccelerometerDataChange(float x, float y, float z);
    }

    /** False when the device has no such sensor. */
    boolean registerCpApiCompassListener(CompassListener listener);

    void unregisterCpApiCompassListener();

    /** The interval between accelerometer reports, in milliseconds. */
    void setAccelerometerInterval(int interval);

    boolean registerCpApiAccelerometerListener(AccelerometerListener listener);

    void unregisterCpApiAccelerometerListener();
}
