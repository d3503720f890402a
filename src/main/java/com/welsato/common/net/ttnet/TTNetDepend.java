/*
 * Supplies the networking library with app context, app id, host and domain settings, and
 * preference storage. It is a lazily created singleton that InitTTNetHelper installs through
 * TTNetInit.setTTNetDepend. Provider reads and writes all go through one preferences file, so
 * values written by saveMapToProvider come back through the typed getters. Several callbacks are
 * empty, and several settings are fixed constants or freshly built collections.
 */
package com.welsato.common.net.ttnet;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.apm.ApmAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ttnet.ITTNetDepend;
import com.welsato.common.base.NCAppContext;
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesProvider;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.common.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TTNetDepend implements ITTNetDepend {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile makes the double-checked creation in inst publish a fully constructed instance to
     * other threads.
     */
    private volatile static TTNetDepend sInstance;

    private TTNetDepend() {
    }

    /**
     * method for instantiating a single TTNetDepend
     *
     * @return instance of TTNetDepend
     */
    public static TTNetDepend inst() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2344);
        if (proxy.isSupported) {
            return (TTNetDepend) proxy.result;
        }
        // The unlocked check avoids taking the lock once the instance exists, and the second check
        // inside the lock stops two threads from each creating one.
        if (sInstance == null) {
            synchronized (TTNetDepend.class) {
                if (sInstance == null) {
                    sInstance = new TTNetDepend();
                }
            }
        }

        return sInstance;
    }

    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2340);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        // Returns the application context from NCAppContext, whatever context the library holds.
        return NCAppContext.getAppContext();
    }

    public void onAppConfigUpdated(Context appContext, JSONObject appConfig) {
        if (PatchProxy.proxy(new Object[]{appContext, appConfig}, this, changeQuickRedirect, false, 2341).isSupported) {
            return;
        }
        // Forwards the whole config to ApmAgent under the "api_all" log type; appContext is not
        // used.
        ApmAgent.monitorCommonLog("api_all", appConfig);
    }

    @Override
    public void mobOnEvent(Context context, String s, String s1, JSONObject jsonObject) {
    }

    @Override
    public void monitorLogSend(String logType, JSONObject logJson) {
    }

    public void onColdStartFinish() {
    }

    public String executeGet(int maxLength, String url) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(maxLength), url}, this, changeQuickRedirect, false, 2342);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Delegates directly to NetworkUtils with the same length limit and URL.
        return NetworkUtils.executeGet(maxLength, url);
    }

    public void onNetConfigUpdate(JSONObject config, boolean localData) {
    }

    /**
     * Both flags are hard-coded to true.
     */
    public boolean isPrivateApiAccessEnabled() {
        return true;
    }

    public boolean isCronetPluginInstalled() {
        return true;
    }

    public int checkHttpRequestException(Throwable throwable, String[] urls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{throwable, urls}, this, changeQuickRedirect, false, 2336);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Returns whatever NetUtil classifies for the throwable and URLs.
        return NetUtil.checkHttpRequestException(throwable, urls);

    }

    public int getProviderInt(Context context, String key, int defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, new Integer(defaultValue)}, this, changeQuickRedirect, false, 2337);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // All provider reads and writes use the same "demo" file with Context.MODE_PRIVATE, so values stored by
        // saveMapToProvider are what these getters return. Reading a key stored as another type
        // throws ClassCastException.
        return SharedPreferencesProvider.getSharedPreferences(context, "demo", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    @Override
    public String getProviderString(Context context, String key, String defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, defaultValue}, this, changeQuickRedirect, false, 2339);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns defaultValue when the key is absent.
        return SharedPreferencesProvider.getSharedPreferences(context, "demo", Context.MODE_PRIVATE).getString(key, defaultValue);

    }

    @Override
    public Map<String, String> getHostReverseMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2338);
        if (proxy.isSupported) {
            return (Map<String, String>) proxy.result;
        }
        // A new empty map on every call, so no host reverse mapping is ever supplied.
        return new HashMap<>();
    }

    /**
     * Writes each supported value under its key and then calls apply, which commits
     * asynchronously. Example: {"a":1,"b":2.5} stores only "a" as an int, because Double values
     * are silently skipped. A null map writes nothing and skips apply, and any exception is
     * swallowed.
     */
    public void saveMapToProvider(Context context, Map<String, ?> pairs) {

        if (PatchProxy.proxy(new Object[]{context, pairs}, this, changeQuickRedirect, false, 2343).isSupported) {
            return;
        }
        try {
            SharedPreferences sp = SharedPreferencesProvider.getSharedPreferences(context, "demo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            if (pairs != null) {
                for (Map.Entry<String, ?> item : pairs.entrySet()) {
                    Object v = item.getValue();
                    if (v instanceof Integer) {
                        // The casts unbox the value already checked by instanceof.
                        editor.putInt(item.getKey(), (int) v);
                    } else if (v instanceof Long) {
                        editor.putLong(item.getKey(), (long) v);
                    } else if (v instanceof Float) {
                        editor.putFloat(item.getKey(), (float) v);
                    } else if (v instanceof Boolean) {
                        editor.putBoolean(item.getKey(), (boolean) v);
                    } else if (v instanceof String) {
                        editor.putString(item.getKey(), (String) v);
                    }
                }

                editor.apply();
            }
        } catch (Throwable ignored) {
        }

    }

    @Override
    public String[] getConfigServers() {
        // Three fixed config server hosts, returned as a new array on each call.
        return new String[]{"dmo-lf.service.example", "dmo-hl.service.example", "dmo-lq.service.example"};
    }

    @Override
    public String getCdnHostSuffix() {
        // The CDN suffix and the host suffix are the same value.
        return ".service.example";
    }

    @Override
    public String getHostSuffix() {
        return ".service.example";
    }

    @Override
    public String getApiIHostPrefix() {
        return "api";
    }

    public ArrayList<String> getCookieFlushPathList() {
        // Returns null rather than an empty list.
        return null;
    }

    public String getShareCookieMainDomain() {
        return "service.example";
    }

    @Override
    public Map<String, String> getTTNetServiceDomainMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2345);
        if (proxy.isSupported) {
            return (Map<String, String>) proxy.result;
        }
        // Built fresh on each call, with the same two service entries every time.
        Map<String, String> result = new HashMap<>();
        result.put("httpdns", "dig.httpdns.example");
        result.put("netlog", "crash.netlog.example");
        return result;
    }

    public int getAppId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2335);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The app id comes from NCAppContext on each call and is not cached here.
        return NCAppContext.getInstance().getAid();
    }
}
