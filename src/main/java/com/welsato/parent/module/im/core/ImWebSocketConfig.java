package com.welsato.parent.module.im.core;

/**
 * The IM's use of the app's websocket channel: whether it is on, and the service id that marks the
 * IM's frames on the channel.
 */
public final class ImWebSocketConfig {
    public static final ImWebSocketConfig INSTANCE = new ImWebSocketConfig();

    private static final int SERVICE_ID = 5;

    private static volatile boolean wsEnabled = true;

    private ImWebSocketConfig() {
    }

    public static void setWsEnabled(boolean enabled) {
        wsEnabled = enabled;
    }

    public static boolean isWsEnabled() {
        return wsEnabled;
    }

    public int getServiceId() {
        return SERVICE_ID;
    }
}
