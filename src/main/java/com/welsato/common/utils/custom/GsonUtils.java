/*
 * Wraps one shared Gson instance for converting objects to and from JSON, plus a helper that
 * builds a single-quoted key/value string by hand. Each conversion goes through getGson(), which
 * creates the instance on first use, and each method returns a PatchProxy result first when
 * isSupported is set.
 */
package com.welsato.common.utils.custom;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class GsonUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once by getGson() and shared by all conversions.
     */
    private static Gson sGson;

    /**
     * synchronized makes concurrent first calls create only one Gson.
     */
    public synchronized static Gson getGson() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3302);
        if (proxyResult.isSupported) {
            return (Gson) proxyResult.result;
        }
        if (sGson == null) {
            sGson = new Gson();
        }
        return sGson;
    }

    public static <T> T from(String src, Class<T> cls) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{src, cls}, null, changeQuickRedirect, true, 3299);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        // Malformed JSON reaches the caller as Gson's JsonSyntaxException.
        return getGson().fromJson(src, cls);
    }

    public static <T> String toJson(T src) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, 3303);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getGson().toJson(src);
    }

    public static Map<String, String> jsonToMap(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 3300);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // The anonymous TypeToken subclass captures Map<String, String> at runtime, so Gson knows
        // the key and value types despite erasure.
        return (Map<String, String>) getGson().fromJson(str, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static String pack(String[] keys, String[] values) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keys, values}, null, changeQuickRedirect, true, 3301);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null arrays or mismatched lengths give null rather than a partial string; two empty
        // arrays give "{}".
        if (keys == null || values == null || keys.length != values.length) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        for (int i = 0; i < keys.length; i++) {
            // Entries are inserted as-is between single quotes: keys {"a","b"} with values
            // {"1","2"} give {'a':'1','b':'2'}, and a null element prints as null.
            sb.append(String.format("'%s':'%s'", keys[i], values[i]));
            // A comma goes only between entries, never after the last.
            if (i != keys.length - 1) sb.append(',');
        }
        sb.append('}');
        return sb.toString();
    }
}
