// Stand-in for the AppLog SDK (com.ss.android.common.applog): the server's device id and install id
// are the ones that the device registration (DeviceRegisterManager) took from the server's answer,
// or that setServerDeviceId was given ("" before); setting the device id tells the config-update
// listeners.
package com.ss.android.common.applog;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static volatile String serverDeviceId = "";
    private static volatile String installId = "";
    private static final List<ConfigUpdateListenerEnhanced> listeners = new CopyOnWriteArrayList<>();
    private static volatile android.os.Bundle customerHeader;

    private static volatile long userId;

    private AppLog() {
    }

    public static String getServerDeviceId() {
        return serverDeviceId;
    }

    /**
     * No account SDK signs a user in here: the user id is the one that the app sets, "" until then.
     */
    public static String getUserId() {
        return userId == 0L ? "" : String.valueOf(userId);
    }

    public static void setUserId(long id) {
        userId = id;
    }

    /** The install id of the device registration's answer ("" before). */
    public static String getInstallId() {
        return installId;
    }

    public static void setInstallId(String id) {
        installId = id == null ? "" : id;
    }

    /** The registration takes no app id from its answer here, so the app has none (0). */
    public static int getAppId() {
        return 0;
    }

    /** The registration takes no client id from its answer here (""). */
    public static String getClientId() {
        return "";
    }

    /** No analytics server here: the event goes to the Android log. */
    public static void onEvent(android.content.Context context, String category, String tag, String label,
                               long value, long extValue, JSONObject extJson) {
        android.util.Log.i("AppLog", category + " " + tag + " " + label + " " + value + " " + extValue + " " + extJson
                + (customerHeader == null ? "" : " " + customerHeader));
    }

    /** The app's own header fields (the bound device, the chosen child) that go with each event. */
    public static void setCustomerHeader(android.os.Bundle headers) {
        customerHeader = headers;
    }

    private static String sessionKey = "";

    /** The session key that the app's login hands in ("" until then). */
    public static String getSessionKey() {
        return sessionKey;
    }

    static void setSessionKey(String key) {
        sessionKey = key == null ? "" : key;
    }

    public static void setServerDeviceId(String id) {
        serverDeviceId = id == null ? "" : id;
        for (ConfigUpdateListenerEnhanced listener : listeners) {
            listener.onConfigUpdate();
        }
    }

    static void addConfigUpdateListener(ConfigUpdateListenerEnhanced listener) {
        listeners.add(listener);
    }

    public interface ConfigUpdateListenerEnhanced {
        void handleConfigUpdate(JSONObject config);

        void onConfigUpdate();

        void onRemoteConfigUpdate(boolean success);
    }

    /** Returns at once: the device registration tells its listeners when its answer comes. */
    public static void tryWaitDeviceInit() {
    }

    /** The ids that this machine has, under their parameter names. */
    public static void getSSIDs(java.util.Map<String, String> ids) {
        ids.put("device_id", getServerDeviceId());
        ids.put("install_id", getInstallId());
    }

    /** No analytics server here: the log entry goes to the Android log. */
    public static void recordMiscLog(android.content.Context context, String type, org.json.JSONObject log) {
        android.util.Log.i("AppLog", type + " " + log);
    }

    /** The switches that the app gives for event v3, recovery and encryption of the logs. */
    public interface ILogEncryptConfig {
        boolean getEventV3Switch();

        boolean getRecoverySwitch();

        boolean getEncryptSwitch();
    }
}
