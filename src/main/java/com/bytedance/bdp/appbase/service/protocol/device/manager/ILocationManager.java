package com.bytedance.bdp.appbase.service.protocol.device.manager;

/**
 * The device's location switches.
 */
public interface ILocationManager {
    boolean isGpsProviderEnable();
}
