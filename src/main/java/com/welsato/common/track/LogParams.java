/*
 * Wraps a String-keyed HashMap holding tracking values. It offers chainable typed put methods, two
 * merge modes (incoming replaces, or existing kept), typed getters that fall back to a default,
 * and conversion to a JSONObject. Event and PageInfo store all their fields in instances of this
 * class. The map is unsynchronized and exposed live through getAll and keySet.
 */
package com.welsato.common.track;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LogParams implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A HashMap, so key order in toJson output does not follow insertion order.
     */
    private Map<String, Object> map;

    public LogParams() {
        this.map = new HashMap();
    }

    /**
     * Returns a new empty bag on each call, unless a patch supplies one.
     */
    public static LogParams get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2667);
        return proxy.isSupported ? (LogParams) proxy.result : new LogParams();
    }

    /**
     * Plain put overwrites any existing value. The first-write-wins rule lives in the callers' has
     * checks, not here.
     */
    public LogParams put(String str, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, value}, this, changeQuickRedirect, false, 2675);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        this.map.put(str, value);
        return this;
    }

    public LogParams put(String str, int value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(value)}, this, changeQuickRedirect, false, 2679);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        this.map.put(str, Integer.valueOf(value));
        return this;
    }

    public LogParams put(String str, double value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Double(value)}, this, changeQuickRedirect, false, 2671);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        this.map.put(str, Double.valueOf(value));
        return this;
    }

    public LogParams put(String str, long value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Long(value)}, this, changeQuickRedirect, false, 2680);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        this.map.put(str, Long.valueOf(value));
        return this;
    }

    public LogParams put(String str, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2681);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        this.map.put(str, Boolean.valueOf(z));
        return this;
    }

    public LogParams put(String str, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 2668);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        this.map.put(str, obj);
        return this;
    }

    /**
     * The incoming bag wins: this {a:1} merged with {a:2, b:3} gives {a:2, b:3}. A null argument
     * is ignored.
     */
    public LogParams putAllWithReplace(LogParams logParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logParams}, this, changeQuickRedirect, false, 2673);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        if (logParams == null) {
            return this;
        }
        this.map.putAll(logParams.map);
        return this;
    }

    /**
     * Existing keys win: this {a:1} merged with {a:2, b:3} gives {a:1, b:3}. A key stored with a
     * null value counts as present and is not filled.
     */
    public LogParams putAllIfNotExit(LogParams logParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logParams}, this, changeQuickRedirect, false, 2672);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        if (logParams == null) {
            return this;
        }
        Set<String> keySet = logParams.map.keySet();
        if (keySet.isEmpty()) {
            return this;
        }
        for (String str : keySet) {
            if (!this.map.containsKey(str)) {
                this.map.put(str, logParams.map.get(str));
            }
        }
        return this;
    }

    public String getString(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2674);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A missing key returns null. A non-String value throws ClassCastException, which is
        // caught and turned into null.
        try {
            return (String) this.map.get(str);
        } catch (Exception unused) {
            return null;
        }
    }

    public double getDouble(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2665);
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        try {
            // Only a value stored as Double is returned. After put("k", 3) the value is an
            // Integer, the cast fails and the result is 0.0. A missing key unboxes null, and that
            // exception also yields 0.0.
            return ((Double) this.map.get(str)).doubleValue();
        } catch (Exception unused) {
            return 0.0d;
        }
    }

    public int getInt(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2678);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            // Requires an Integer: after put("k", 3L) the value is a Long, so this returns 0. A
            // missing key also gives 0.
            return ((Integer) this.map.get(str)).intValue();
        } catch (Exception unused) {
            return 0;
        }
    }

    public long getLong(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2669);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        try {
            // Requires a Long; Integer, missing or other values give 0.
            return ((Long) this.map.get(str)).longValue();
        } catch (Exception unused) {
            return 0L;
        }
    }

    public boolean getBoolean(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2666);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            // Requires a Boolean; anything else, or a missing key, gives false.
            return ((Boolean) this.map.get(str)).booleanValue();
        } catch (Exception unused) {
            return false;
        }
    }

    public Object get(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2677);
        return proxy.isSupported ? proxy.result : this.map.get(str);
    }

    public Set<String> keySet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2670);
        // A live view of the map's keys, not a copy.
        return proxy.isSupported ? (Set) proxy.result : this.map.keySet();
    }

    public Map<String, Object> getAll() {
        // Returns the backing map itself, so changes write straight into this bag.
        return this.map;
    }

    public boolean has(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2683);
        // Uses containsKey, so a key mapped to null still reports true.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.map.containsKey(str);
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2676).isSupported) {
            return;
        }
        this.map.clear();
    }

    public void remove(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2684).isSupported) {
            return;
        }
        this.map.remove(str);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2682);
        return proxy.isSupported ? (String) proxy.result : this.map.toString();
    }

    public JSONObject toJson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2685);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        // Builds a fresh shallow JSONObject on each call, and nested values go in as they are.
        // Android's JSONObject.put drops a key whose value is null and throws JSONException for
        // NaN or infinite numbers; such entries are skipped silently and the rest are kept.
        JSONObject jsonObject = new JSONObject();
        Set<String> keySet = this.map.keySet();
        if (!keySet.isEmpty()) {
            for (String str : keySet) {
                try {
                    jsonObject.put(str, this.map.get(str));
                } catch (JSONException unused) {
                }
            }
        }
        return jsonObject;
    }
}
