// Stand-in for the plugin framework's logger: writes to the Android log.
package com.bytedance.frameworks.plugin.log;

import android.util.Log;

public class PluginLogger {
    public static void error(String tag, Throwable e) {
        Log.e(tag, "plugin error", e);
    }
}
