/*
 * Gives the mini-app's device calls a base with two built-in managers and abstract hooks. The
 * vibrate manager and the network manager are anonymous objects made with the service and returned
 * by their getters. Each looks up its system service from the application context on every call,
 * so nothing is cached between calls. Scanning, brightness, volume and the screen manager are left
 * to the subclass, which reports a scan's outcome through ScanCodeResultListener.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult;
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult;
import com.bytedance.bdp.appbase.service.protocol.device.manager.INetworkManager;
import com.bytedance.bdp.appbase.service.protocol.device.manager.IScreenManager;
import com.bytedance.bdp.appbase.service.protocol.device.manager.IVibrateManager;

/**
 * The device as a mini-app reaches it: the vibrator and the network type from the system, and
 * what needs the app's activity (scan code, screen brightness and keep-on, media volume) from the
 * app's implementation.
 */
public abstract class DeviceService extends ContextService<BdpAppContext> {

    /**
     * The outcome of scanCode: a result with its scan type, a cancel, or no scanner support.
     */
    public interface ScanCodeResultListener {
        void onScanSuccess(String result, String scanType);

        void onScanCancel();

        void onNotSupport();
    }

    private final IVibrateManager mVibrateManager = new IVibrateManager() {
        private Vibrator vibrator() {
            return (Vibrator) getAppContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        @Override
        public boolean isVibratorEnable() {
            Vibrator vibrator = vibrator();
            // Enabled only when the vibrator service exists and the hardware has a vibrator.
            return vibrator != null && vibrator.hasVibrator();
        }

        @Override
        public void vibrate(long milliseconds) {
            Vibrator vibrator = vibrator();
            // When the service is missing the call does nothing and reports no error.
            if (vibrator != null) {
                vibrator.vibrate(milliseconds);
            }
        }
    };

    private final INetworkManager mNetworkManager = new INetworkManager() {
        @Override
        public String getNetworkType() {
            Context context = getAppContext().getApplicationContext();
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No connectivity service, no active network or no capabilities all give "none".
            NetworkCapabilities capabilities = connectivity == null ? null
                    : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
            if (capabilities == null) {
                return "none";
            }
            // Wifi is checked first, so a network with both wifi and cellular transports reports
            // "wifi"; one with neither transport, such as ethernet, gives "unknown".
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "wifi";
            }
            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "unknown";
            }
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDataNetworkType needs READ_PHONE_STATE, so without that permission, or without a
            // telephony service, the type is "unknown" and the call is not made.
            if (telephony == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "unknown";
            }
            // The radio technology maps to a generation: EDGE gives "2g", HSPAP "3g", LTE "4g", NR
            // "5g", and any other value, including an unknown type, "unknown".
            switch (telephony.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                default:
                    return "unknown";
            }
        }
    };

    public DeviceService(BdpAppContext context) {
        super(context);
    }

    public IVibrateManager getVibrateManager() {
        return mVibrateManager;
    }

    public INetworkManager getNetworkManager() {
        return mNetworkManager;
    }

    /**
     * The outcome reaches the listener, not a return value.
     */
    public abstract void scanCode(ScanCodeResultListener listener);

    /** value from 0 to 1. */
    public abstract void setScreenBrightness(float value, ResultCallback callback);

    /** From 0 to 1; null when it can't be read. */
    public abstract Float getScreenBrightness();

    /** The media volume, from 0 to 1. */
    public abstract BaseOperateResult setSystemVolume(float volume);

    public abstract DataFetchResult<Float> getSystemVolume();

    public abstract IScreenManager getScreenManager();
}
