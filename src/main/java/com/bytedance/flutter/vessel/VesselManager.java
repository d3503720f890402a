/*
 * A process-wide singleton that the host uses to start the Flutter loader, store the application
 * context and common app info, and register bridge methods. init must run before getContext
 * returns a context; until then VesselEnvironment.isApkDebuggable reports false.
 * startInitialization can be called on its own and reports loader timings through VesselMonitor.
 * The register calls are static and go straight to VesselBridgeManager.
 */
package com.bytedance.flutter.vessel;

import android.content.Context;

import com.bytedance.flutter.vessel.bridge.VesselBridgeManager;
import com.bytedance.flutter.vessel.common.VesselRuntimeException;
import com.bytedance.flutter.vessel.monitor.VesselMonitor;
import com.bytedance.flutter.vessel.panel.EntryItem;
import com.bytedance.flutter.vessel.panel.QRScanner;
import com.bytedance.flutter.vessel.utils.ThreadUtil;
import com.bytedance.transbridge.core.IBridgeMethod;
import com.bytedance.transbridgefluimpl.models.BridgeMethods;

import io.flutter.embedding.engine.loader.FlutterLoader;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VesselManager {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads; the lock is taken only while the instance is still null.
     */
    private static volatile VesselManager sInstance;
    private Context mContext;
    private QRScanner mQRScanner;
    private List<EntryItem> mCustomItemInfo;

    public static VesselManager getInstance() {
        if (sInstance == null) {
            synchronized (VesselManager.class) {
                if (sInstance == null) {
                    sInstance = new VesselManager();
                }
            }
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Start initialization.
     *
     * @param applicationContext is the Android application context for the app that owns this
     *                           process.
     * @param settings           optimization settings for init flutter, if not provide, pass null.
     */
    public void startInitialization(final Context applicationContext, final FlutterLoader.Settings settings) {
        // A null settings argument is replaced with a default object so the monitor callback has
        // somewhere to attach.
        FlutterLoader.Settings tmpSettings = settings;
        if (settings == null) {
            tmpSettings = new FlutterLoader.Settings();
        }
        // Each loader phase is reported as one metric named "Init_" plus the event. For example,
        // event "load" with 120 gives {"Init_load": 120} under flutter_vessel_analysis; a JSON
        // failure is only printed.
        tmpSettings.setMonitorCallback(new FlutterLoader.MonitorCallback() {
            @Override
            public void onMonitor(String event, long duration) {
                try {
                    JSONObject metricJson = new JSONObject();
                    metricJson.put("Init_" + event, duration);
                    VesselMonitor.getInstance().monitorEvent("flutter_vessel_analysis", null, metricJson, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Copied to a final local because the Runnable below captures it.
        final FlutterLoader.Settings finalSettings = tmpSettings;
        ThreadUtil.asyncMain(new Runnable() {
            @Override
            public void run() {
                // The loader start runs inside the Runnable handed to ThreadUtil.asyncMain, not
                // directly in this method.
                FlutterLoader.getInstance().startInitialization(applicationContext, finalSettings);
            }
        });
    }

    /**
     * 初始化
     *
     * @param context   上下文
     * @param extraArgs 其他参数
     */
    public void init(Context context, Map<String, String> extraArgs) {
        if (context == null) {
            // A null context is rejected before any state changes.
            throw new VesselRuntimeException("application cannot be empty");
        }
        mContext = context;
        VesselEnvironment.addCommonAppInfo(extraArgs);
        // Global bridge methods are registered after the context and app info are in place.
        VesselBridgeManager.registerGlobalMethods();
    }

    /**
     * Static, so hosts can register bridge methods without calling getInstance.
     */
    public static void register(String name, IBridgeMethod method) {
        VesselBridgeManager.register(name, method);
    }

    public static void register(String name, Class<? extends IBridgeMethod> bridgeClass) {
        VesselBridgeManager.register(name, bridgeClass);
    }

    public static void register(String name, BridgeMethods.ComposeMethod method, Class<? extends BridgeMethods.ComposeMethod> bridgeClass) {
        VesselBridgeManager.register(name, method, bridgeClass);
    }

    /**
     * Byte-code packages to warm up for an engine; none are listed, so no warm-up runs.
     */
    public String getByteCodeWarmUpPkgListStr(String viewToken) {
        return null;
    }

    /** The host's QR scanner for the info panel, or null. */
    public QRScanner getQRScanner() {
        return mQRScanner;
    }

    /** The host's own rows of the info panel, or null. */
    public List<EntryItem> getCustomItemInfo() {
        return mCustomItemInfo;
    }
}
