// Stand-in for the AppLog SDK's agent (com.ss.android.common.applog): init registers the device
// (DeviceRegisterManager) at the URL config's register address; the server's device id, as AppLog
// has it; no analytics server here, so the activity sessions that pages report are written to logcat.
package com.ss.android.common.applog;

public final class TeaAgent {
    private TeaAgent() {
    }

    /**
     * The config's customer header goes to AppLog and the device registers; no analytics server
     * here, so the rest is logged.
     */
    public static void init(TeaConfig config) {
        AppLog.setCustomerHeader(config.customerHeader);
        android.util.Log.i("TeaAgent", "init, anonymous " + config.anonymous + ", release build " + config.releaseBuild
                + ", log to " + (config.urlConfig == null ? null : java.util.Arrays.toString(config.urlConfig.sendLogUrls)));
        if (config.urlConfig != null && config.urlConfig.deviceRegisterUrls.length > 0) {
            com.ss.android.deviceregister.DeviceRegisterManager.register(config.urlConfig.deviceRegisterUrls[0]);
        }
    }

    public static void setConfigUpdateListener(AppLog.ConfigUpdateListenerEnhanced listener) {
        AppLog.addConfigUpdateListener(listener);
    }

    public static String getServerDeviceId() {
        return AppLog.getServerDeviceId();
    }

    public static String getSessionKey() {
        return AppLog.getSessionKey();
    }

    public static void setSessionKey(String key) {
        AppLog.setSessionKey(key);
    }

    public static String getInstallId() {
        return AppLog.getInstallId();
    }

    public static void onActivityCreate(android.app.Activity activity) {
        android.util.Log.v("TeaAgent", "create " + activity.getClass().getSimpleName());
    }

    public static void onResume(android.content.Context context) {
        android.util.Log.v("TeaAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void activeUser(android.content.Context context) {
        android.util.Log.v("TeaAgent", "active user in " + context.getClass().getSimpleName());
    }

    public static void onPause(android.content.Context context) {
        android.util.Log.v("TeaAgent", "pause " + context.getClass().getSimpleName());
    }

    /** No analytics server here: the log entry goes to the Android log. */
    public static void recordMiscLog(android.content.Context context, String type, org.json.JSONObject log) {
        android.util.Log.i("TeaAgent", type + " " + log);
    }
}
