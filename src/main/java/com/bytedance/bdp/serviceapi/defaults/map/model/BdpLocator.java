package com.bytedance.bdp.serviceapi.defaults.map.model;

/**
 * Locates the device through the host's location SDK.
 */
public interface BdpLocator {
    /** Asks for one location; the listener gets it or the error. */
    void getLocation(LocateConfig config, ILocationListener listener);

    /** The options of one locate request (the SDK's defaults). */
    class LocateConfig {
    }

    interface ILocationListener {
        void onLocationChanged(BdpLocation location);

        void onError(Exception exception);
    }
}
