/*
 * Checks whether a vibrator exists, then vibrates for some milliseconds.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

/**
 * The device's vibrator.
 */
public interface IVibrateManager {
    boolean isVibratorEnable();

    void vibrate(long milliseconds);
}
