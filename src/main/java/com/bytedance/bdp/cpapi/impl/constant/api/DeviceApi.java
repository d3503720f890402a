/*
 * Declares six empty static nested classes under DeviceApi as grouping names; none holds fields or
 * methods.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class DeviceApi {

    public static class Camera {
    }

    public static class Screen {
    }

    public static class Sound {
    }

    public static class DeviceInfo {
    }

    public static class Vibrator {
    }

    public static class NetworkState {
    }
}
