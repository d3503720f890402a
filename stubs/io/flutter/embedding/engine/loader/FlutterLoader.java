// Stand-in for Flutter's loader (io.flutter, an engine that is not rebuilt): no native library or snapshot is
// loaded; initialisation only records the context and reports its step to the monitor callback.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    private static final FlutterLoader INSTANCE = new FlutterLoader();
    private Context context;
    private boolean initialized;

    public static FlutterLoader getInstance() {
        return INSTANCE;
    }

    public void startInitialization(Context applicationContext) {
        startInitialization(applicationContext, new Settings());
    }

    public void startInitialization(Context applicationContext, Settings settings) {
        if (context != null) {
            return;
        }
        long start = System.currentTimeMillis();
        context = applicationContext.getApplicationContext();
        if (settings != null && settings.monitorCallback != null) {
            settings.monitorCallback.onMonitor("startInitialization", System.currentTimeMillis() - start);
        }
    }

    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        startInitialization(applicationContext);
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }

    public String findAppBundlePath() {
        return context == null ? "flutter_assets" : context.getFilesDir() + "/flutter_assets";
    }

    public String getLookupKeyForAsset(String asset) {
        return "flutter_assets/" + asset;
    }

    public String getLookupKeyForAsset(String asset, String packageName) {
        return getLookupKeyForAsset("packages/" + packageName + "/" + asset);
    }

    public static class Settings {
        private MonitorCallback monitorCallback;

        public void setMonitorCallback(MonitorCallback callback) {
            monitorCallback = callback;
        }
    }

    public interface MonitorCallback {
        void onMonitor(String event, long duration);
    }
}
