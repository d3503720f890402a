/*
 * Serves device facts to the app's system-info APIs. The fixed facts (OS name, release, brand,
 * model) are read once, when the service is built, into a RegularDeviceInfo. The changing facts
 * come from a RealtimeDeviceInfo whose methods each query the application context at call time, so
 * two calls may give different values. Both getters return the same instance on every call.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;

import java.util.Locale;

/**
 * The device's information for the app's system-info APIs, read from the system when asked. An
 * app's own implementation may measure its window instead of the screen and keep the battery and
 * wifi state from their broadcasts (onAppCreate).
 */
public class DeviceInfoService extends ContextService<BdpAppContext> {

    /**
     * Build values stay fixed for the process, so reading them once is enough.
     */
    private final RegularDeviceInfo mRegularDeviceInfo =
            new RegularDeviceInfo("Android", Build.VERSION.RELEASE, Build.BRAND, Build.MODEL);

    private final RealtimeDeviceInfo mRealtimeDeviceInfo = new RealtimeDeviceInfo() {
        @SuppressLint("HardwareIds")
        @Override
        public String getDeviceId() {
            String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A missing ANDROID_ID becomes an empty string rather than null.
            return id == null ? "" : id;
        }

        @Override
        public ScreenInfo getScreenInfo() {
            Resources resources = context().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float density = metrics.density;
            // Pixels become dp: 1080 px wide at density 2.75 is 392.7, rounded to 393.
            int width = Math.round(metrics.widthPixels / density);
            int height = Math.round(metrics.heightPixels / density);
            int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // The status bar height comes from the system's dimen resource, also in dp, and is 0
            // when that resource is not found.
            int statusBar = statusBarId > 0 ? Math.round(resources.getDimensionPixelSize(statusBarId) / density) : 0;
            // The safe area is built from 0, the width, the status bar height, the height, and
            // then the width and the height less the status bar.
            SafeArea safeArea = new SafeArea(0, width, statusBar, height, width, height - statusBar);
            // The window size is given as the screen size here; the font size is 16 times the
            // user's font scale, so a scale of 1.15 gives 18.4.
            return new ScreenInfo(width, height, width, height, statusBar, safeArea, density,
                    16f * resources.getConfiguration().fontScale);
        }

        @Override
        public DeviceScore getDeviceScore() {
            // The score is four zeros here.
            return new DeviceScore(0, 0, 0, 0);
        }

        @Override
        public int getBattery() {
            // Passing a null receiver for the sticky battery broadcast returns its last intent
            // without listening; null means no battery state is known, so -1.
            Intent battery = context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return -1;
            }
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Percent by integer division: level 45 of scale 50 gives 90. A missing level or a
            // scale of 0 or less gives -1 and avoids dividing by zero.
            return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
        }

        @Override
        public int getWifiSignal() {
            WifiManager wifi = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null || !wifi.isWifiEnabled()) {
                return 0;
            }
            WifiInfo info = wifi.getConnectionInfo();
            // The RSSI is mapped to 5 levels, so the result ranges from 0 to 4; wifi off, no
            // service or no connection info also give 0.
            return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
        }

        @Override
        public String getLanguage() {
            // Only the first of the user's locales counts: "zh_CN" when it has a country, just
            // "en" when it has none.
            Locale locale = context().getResources().getConfiguration().getLocales().get(0);
            if (locale == null) {
                return null;
            }
            return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage()
                    : locale.getLanguage() + "_" + locale.getCountry();
        }
    };

    public DeviceInfoService(BdpAppContext context) {
        super(context);
    }

    private Context context() {
        return getAppContext().getApplicationContext();
    }

    /** When the app is created; the system is read when asked, so there is nothing to start. */
    public void onAppCreate() {
    }

    public RegularDeviceInfo getRegularDeviceInfo() {
        return mRegularDeviceInfo;
    }

    public RealtimeDeviceInfo getRealtimeDeviceInfo() {
        return mRealtimeDeviceInfo;
    }
}
