// Stand-in for the device-register SDK (com.ss.android.deviceregister, not served): there is no
// registration server here, so it keeps the listeners and flags that the app sets and never calls back.
package com.ss.android.deviceregister;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceRegisterManager {
    private static final CopyOnWriteArrayList<OnDeviceConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean initWithActivity;
    private static volatile boolean newUserMode;

    private DeviceRegisterManager() {
    }

    public interface OnDeviceConfigUpdateListener {
        void onRemoteConfigUpdate(boolean updated, boolean changed);

        void onDeviceRegistrationInfoChanged(String did, String iid);

        void onDidLoadLocally(boolean loaded);
    }

    public static void addOnDeviceConfigUpdateListener(OnDeviceConfigUpdateListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public static void setFlags(boolean initWithActivity, boolean newUserMode) {
        DeviceRegisterManager.initWithActivity = initWithActivity;
        DeviceRegisterManager.newUserMode = newUserMode;
    }
}
