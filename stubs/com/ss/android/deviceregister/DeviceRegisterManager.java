// Stand-in for the device-register SDK (com.ss.android.deviceregister, not served): registers the
// device with the stand-in server (the path of the URL config's register address, under the
// rpc.base.url setting), keeps the device and install ids of its answer where AppLog reads them and
// tells the listeners that the app sets; with no answer the ids stay empty.
package com.ss.android.deviceregister;

import com.bytedance.common.utility.NetworkClient;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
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

    /**
     * Posts the device's header (the common parameters) to the register address's path on the
     * server of rpc.base.url, through the app's network client, on a thread of its own; an answer's
     * "device_id" and "install_id" become the ids.
     */
    public static void register(String registerUrl) {
        final String url = System.getProperty("rpc.base.url", "http://127.0.0.1:8765").replaceAll("/+$", "")
                + android.net.Uri.parse(registerUrl).getPath();
        new Thread(() -> {
            String did = "";
            String iid = "";
            try {
                Map<String, String> header = new LinkedHashMap<>();
                NetUtil.putCommonParamsWithLevel(header, false, null);
                byte[] body = new JSONObject().put("header", new JSONObject(header)).toString().getBytes(StandardCharsets.UTF_8);
                JSONObject answer = new JSONObject(NetworkClient.getDefault().post(url, body, false, "application/json; charset=utf-8", false));
                did = answer.optString("device_id");
                iid = answer.optString("install_id");
            } catch (Exception e) {
                android.util.Log.w("DeviceRegister", "no registration from " + url + ": " + e);
            }
            boolean registered = !did.isEmpty();
            if (registered) {
                AppLog.setInstallId(iid);
                AppLog.setServerDeviceId(did);
                for (OnDeviceConfigUpdateListener listener : listeners) {
                    listener.onDeviceRegistrationInfoChanged(did, iid);
                }
            }
            for (OnDeviceConfigUpdateListener listener : listeners) {
                listener.onRemoteConfigUpdate(registered, registered);
            }
        }, "device-register").start();
    }
}
