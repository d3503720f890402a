/*
 * Start-up parameters stored as string-keyed entries in a HashMap, with setters that put under
 * fixed keys and getters that read them back with a cast. Setters return this so calls can be
 * chained. Getters fall back to null, 0 or an empty string when a key is missing.
 */
package com.bytedance.bdp.bdpbase.core;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.bdp.bdpbase.core.container.BdpAppContainer;

import java.util.HashMap;

public class BdpStartUpParam extends HashMap<String, Object> {

    /**
     * 降级链接
     */
    public BdpStartUpParam setFallback(String fallbackUrl) {
        put("key_fallback_url", fallbackUrl);
        return this;
    }

    public String getFallbackUrl(){
        if(containsKey("key_fallback_url")){
            // The cast throws ClassCastException if a non-String value was put under this key
            // directly through the map.
            return (String) get("key_fallback_url");
        }
        return null;
    }

    public BdpStartUpParam setExtras(Bundle extras) {
        put("key_extras", extras);
        return this;
    }

    public BdpStartUpParam setAppContainer(BdpAppContainer AppContainer) {
        put("key_app_container", AppContainer);
        return this;
    }

    public BdpAppContainer getAppContainer() {
        if (containsKey("key_app_container"))
            return (BdpAppContainer) get("key_app_container");
        return null;
    }

    public BdpStartUpParam setLocalMeta(Object attrs) {
        put("key_local_meta", attrs);
        return this;
    }

    public Object getLocalMeta() {
        if (containsKey("key_local_meta"))
            return get("key_local_meta");
        return null;
    }

    /**
     * 添加net meta参数
     */
    public BdpStartUpParam setNetMeta(Object attrs) {
        put("key_net_meta", attrs);
        return this;
    }

    public Object getNetMeta() {
        if (containsKey("key_net_meta")) {
            return get("key_net_meta");
        }
        return null;
    }

    public BdpStartUpParam setAssignedTechType(int type) {
        put("key_assigned_tech_type", type);
        return this;
    }

    public int getAssignedTechType() {
        if (containsKey("key_assigned_tech_type")) {
            Object type = get("key_assigned_tech_type");
            // Returns 0 both when the key is absent and when the stored value is not an Integer,
            // so a stored 0 cannot be told apart from no value.
            if (type instanceof Integer) return (int) type;
        }
        return 0;
    }

    public Bundle getExtras() {
        if (containsKey("key_extras"))
            return (Bundle) get("key_extras");
        return null;
    }

    public BdpStartUpParam setAppStatusListener(BdpAppStatusListener listener) {
        put("key_app_status_listener", listener);
        return this;
    }

    public BdpAppStatusListener getAppStatusListener() {
        if (containsKey("key_app_status_listener"))
            return (BdpAppStatusListener) get("key_app_status_listener");
        return null;
    }

    public BdpStartUpParam setStartMode(String mode) {
        put("key_start_mode", mode);
        return this;
    }

    public String getStartMode() {
        // Any stored object is turned into text with toString; a missing key or a null value
        // yields an empty string rather than null.
        if (containsKey("key_start_mode")) {
            Object type = get("key_start_mode");
            if (null != type) return type.toString();
        }
        return "";
    }

    public BdpStartUpParam setPluginName(String pluginName) {
        put("key_plugin_name", pluginName);
        return this;
    }

    public String getPluginName() {
        if (containsKey("key_plugin_name")) {
            Object plugName = get("key_plugin_name");
            if (null != plugName) return plugName.toString();
        }
        return "";
    }

    public BdpStartUpParam setPluginInstallContext(Context context) {
        put("key_plugin_install_context", context);
        return this;
    }

    public Context getPluginInstallContext() {
        if (containsKey("key_plugin_install_context")) {
            Object context = get("key_plugin_install_context");
            // A null stored value also returns null, while a non-Context value would throw
            // ClassCastException here.
            if (null != context) return (Context) context;
        }
        return null;
    }

    public <T> T getValue(String key) {
        // Unchecked cast: the type is fixed by the caller's assignment, so a mismatch fails there
        // with ClassCastException, and a missing key gives null.
        return (T) get(key);
    }
}
