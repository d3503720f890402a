package com.bytedance.flutter.vessel.host.api.device;

/**
 * The device's network as the Flutter side asks for it.
 */
public interface IHostConnectivityService {
    int checkConnectivity();

    String getWifiName();
}
