// Stand-in for the settings SDK's SettingsManager (com.bytedance.news.common.settings, not served):
// keeps the last settings that arrived and the listeners that want to hear of new ones. There is
// no settings server: updateSettings reads the app settings JSON from the file that the system
// property "parent.settings" names (none: {}) and tells the listeners from the main looper.
// obtain(ISettings interface) answers each method from the key of the same name, through Gson.
package com.bytedance.news.common.settings;

import android.content.Context;
import com.bytedance.news.common.settings.api.SettingsData;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsManager {
    private static final CopyOnWriteArrayList<c_2> listeners = new CopyOnWriteArrayList<>();
    private static volatile SettingsData latest;

    private SettingsManager() {
    }

    /** The settings that arrived last, or null before any did. */
    public static SettingsData obtainSettingsFast(Context context) {
        return latest;
    }

    /** mainThread: whether the listener wants its calls on the main thread (all calls are, here). */
    public static void registerListener(c_2 listener, boolean mainThread) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static void updateSettings(boolean immediately) {
        JSONObject json = new JSONObject();
        String path = System.getProperty("parent.settings");
        if (path != null && new File(path).isFile()) {
            try {
                json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                android.util.Log.w("SettingsManager", "bad settings file " + path, e);
            }
        }
        final SettingsData data = new SettingsData(json);
        latest = data;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (c_2 listener : listeners) {
                listener.a(data);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> settings) {
        Gson gson = new Gson();
        return (T) Proxy.newProxyInstance(settings.getClassLoader(), new Class<?>[]{settings}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(settings, args);
            }
            SettingsData data = latest;
            Object value = data == null || data.getAppSettings() == null ? null : data.getAppSettings().opt(method.getName());
            String text = value == null ? "{}" : value.toString();
            Class<?> type = method.getReturnType();
            if (type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class) {
                if (value == null) {
                    text = type == boolean.class ? "false" : type == String.class ? "\"\"" : "0";
                } else if (type == String.class) {
                    return value.toString();
                }
            }
            return gson.fromJson(text, method.getGenericReturnType());
        });
    }
}
