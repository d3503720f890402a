/*
 * Declares four empty static nested classes, including its own NetworkState, which is separate
 * from DeviceApi's.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class DeviceApiCn {

    public static class Sensor {
    }

    public static class CaptureScreen {
    }

    public static class Clipboard {
    }

    public static class NetworkState {
    }
}
