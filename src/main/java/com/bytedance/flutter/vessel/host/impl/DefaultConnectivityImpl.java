/*
 * Reports the device's network type to Flutter and answers connectivity and Wi-Fi name queries.
 * Constructing it registers a broadcast receiver on the application context for connectivity and
 * Wi-Fi state actions. Each broadcast re-reads the active network through checkConnectivity, which
 * maps it to wifi, mobile or none and stores that ordinal. setNetworkType posts a
 * Connectivity.typeChanged event only when the stored value changes, so repeated broadcasts with
 * the same result send nothing. The static getNetworkType(Context) grades the connection more
 * finely, from 2G to 5G, but it neither changes the stored value nor posts events.
 */
package com.bytedance.flutter.vessel.host.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.bytedance.flutter.vessel.bridge.VesselBridgeManager;
import com.bytedance.flutter.vessel.host.api.device.IHostConnectivityService;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;

public class DefaultConnectivityImpl implements IHostConnectivityService {

    /**
     * The ordinals are the values sent to Flutter and returned by checkConnectivity: wifi 0,
     * mobile 1, none 2. Reordering these constants changes those values.
     */
    private enum ConnectivityResult {
        wifi,
        mobile,
        none,
    }

    /**
     * Each constant carries its own code, returned by getValue, which is separate from its
     * ordinal.
     */
    private enum NetworkType {
        UNKNOWN(-1),
        NONE(0),
        WIFI(1),
        MOBILE_2G(2),
        MOBILE_3G(3),
        MOBILE_4G(4),
        MOBILE_5G(5);

        NetworkType(int value) {
            nativeInt = value;
        }

        public int getValue() {
            return this.nativeInt;
        }

        final int nativeInt;
    }

    private final ConnectivityManager mConnectivityManager;
    private final WifiManager mWifiManager;

    /**
     * Prevents a second registration by this instance only.
     */
    private boolean mIsReceiverRegisted = false;

    private final Context mContext;

    /**
     * Starts at none (2), so a first check that also finds none posts no event.
     */
    private int mNetworkType = ConnectivityResult.none.ordinal();

    public DefaultConnectivityImpl(Context context) {
        this.mContext = context;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerReceiver(context);
    }

    @Override
    public int checkConnectivity() {
        ConnectivityResult result = ConnectivityResult.none;
        try {
            NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
            // A network that exists but is not connected counts as none.
            if (networkInfo != null && networkInfo.isConnected()) {
                result = getNetworkType(networkInfo.getType());
            }
        }catch (Exception e) {}
        setNetworkType(result.ordinal());
        return result.ordinal();
    }

    /**
     * WiMAX and Ethernet are reported as wifi, dial-up mobile as mobile, and any other type, such
     * as Bluetooth or VPN, as none.
     */
    private static ConnectivityResult getNetworkType(int networkType) {
        switch (networkType) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
            case ConnectivityManager.TYPE_ETHERNET:
                return ConnectivityResult.wifi;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
                return ConnectivityResult.mobile;
            default:
                return ConnectivityResult.none;
        }
    }

    /**
     * Uses isAvailable rather than isConnected, so it can grade a network that is not yet
     * connected. No active network gives NONE, any thrown error also gives NONE, and a type other
     * than Wi-Fi or mobile, such as Ethernet, gives UNKNOWN.
     */
    public static NetworkType getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                int netType = info.getType();
                if (ConnectivityManager.TYPE_WIFI == netType) {
                    return NetworkType.WIFI;
                } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Radio types that are not listed fall to the default and are graded as 2G,
                    // the same as the listed 2G types.
                    switch (telephonyManager.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return NetworkType.MOBILE_5G;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            // On Android P and later, an LTE connection also counts as 5G when
                            // isNRConnected reports an NR link; below P it is always 4G.
                            if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
                                if (isNRConnected(telephonyManager)) {
                                    return NetworkType.MOBILE_5G;
                                }
                            }
                            return NetworkType.MOBILE_4G;
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        case 19: // LTE carrier aggregation, hidden constant
                            return NetworkType.MOBILE_4G;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return NetworkType.MOBILE_3G;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            return NetworkType.MOBILE_2G;
                        default:
                            return NetworkType.MOBILE_2G;
                    }
                } else {
                    return NetworkType.UNKNOWN;
                }
            }
        } catch (Throwable e) {
            return NetworkType.NONE;
        }
        return NetworkType.NONE;
    }

    private static boolean isNRConnected(TelephonyManager telephonyManager) {
        boolean isNRConnected = false;
        try {
            // Calls getServiceState on the manager's runtime class, then scans the returned
            // state's own declared methods for either of the two NR status names. Only the first
            // match is invoked before the loop stops.
            Class<?> cls = Class.forName(telephonyManager.getClass().getName());
            Method method = cls.getDeclaredMethod("getServiceState");
            Object obj = method.invoke(telephonyManager);

            Class<?> cls1 = Class.forName(obj.getClass().getName());
            Method[] methods = cls1.getDeclaredMethods();
            for (Method item : methods) {
                if (item.getName().equals("getNrStatus") || item.getName().equals("getNrState")) {
                    item.setAccessible(true);
                    int nStatus = (Integer) item.invoke(obj);
                    // NR state 3 means connected
                    if (nStatus == 3) {
                        isNRConnected = true;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Any reflection failure, including a missing method or a null state, is printed and
            // leaves the result false.
            e.printStackTrace();
        }
        return isNRConnected;
    }

    @Override
    public String getWifiName() {
        // A readable SSID comes back wrapped in double quotes; for example, "\"MyNet\"" becomes
        // MyNet below.
        WifiInfo wifiInfo = mWifiManager != null ? mWifiManager.getConnectionInfo() : null;
        String name = wifiInfo != null ? wifiInfo.getSSID() : null;
        if (name != null) {
            // When the name cannot be read, the Wi-Fi network's connected state chooses between
            // the permission message and the not-connected message.
            if ("<unknown ssid>".equals(name)) {
                name = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() ? "no permission." : "wifi is not connected.";
            } else {
                name = name.replaceAll("\"", "");
            }
        }
        return name;
    }

    /**
     * All three actions lead to the same re-check. checkConnectivity already stores its result, so
     * the outer setNetworkType sees an equal value and posts nothing.
     */
    class NetworkConnectChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                setNetworkType(checkConnectivity());
            } else if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                setNetworkType(checkConnectivity());
            } else if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                setNetworkType(checkConnectivity());
            }
        }
    }

    private void registerReceiver(Context context) {
        if (!mIsReceiverRegisted) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                // The receiver is registered on the application context, so it is not tied to an
                // activity's lifetime.
                context.getApplicationContext().registerReceiver(new NetworkConnectChangeReceiver(), filter);
                mIsReceiverRegisted = true;
            }
        }
    }

    /**
     * Public, so callers can also set the value directly. For example, a change from none (2) to
     * wifi (0) stores 0 and posts {"type":0} under Connectivity.typeChanged, with a null first
     * argument.
     */
    public void setNetworkType(int networkType) {
        if(mNetworkType != networkType) {
            mNetworkType = networkType;
            JsonObject object = new JsonObject();
            object.addProperty("type", networkType);
            VesselBridgeManager.postEventToFlutter(null, "Connectivity.typeChanged", object);
        }
    }
}
