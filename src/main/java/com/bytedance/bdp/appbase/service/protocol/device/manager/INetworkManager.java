package com.bytedance.bdp.appbase.service.protocol.device.manager;

/**
 * The device's network: the type of the active connection ("wifi", "2g" to "5g", "unknown" or
 * "none").
 */
public interface INetworkManager {
    String getNetworkType();
}
