/*
 * Describes a screen for tracking. It holds a name, a params bag created eagerly and an extras bag
 * created on first use. Event.addPageInfo copies the name as page along with params, while
 * Event.addFromPageInfo copies the name as from_page along with extras. addParams methods keep the
 * first value for a key. The addOrReplace methods overwrite, each with its own rule for empty or
 * null input.
 */
package com.welsato.common.track;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONObject;

public class PageInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until getExtras creates it.
     */
    private LogParams extras;
    private String pageName;
    private LogParams params;

    /**
     * Private, so create(String) is the only way to obtain an instance.
     */
    private PageInfo() {
        this.params = LogParams.get();
    }

    public static PageInfo create(String str) {
        // The name may be null or empty. Event then skips the page or from_page key, because its
        // string addParams ignores empty values.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2690);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageName = str;
        return pageInfo;
    }

    public PageInfo setPageName(String str) {
        this.pageName = str;
        return this;
    }

    public String getPageName() {
        return this.pageName;
    }

    public LogParams getParams() {
        return this.params;
    }

    public LogParams getExtras() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2694);
        if (proxy.isSupported) {
            return (LogParams) proxy.result;
        }
        // Lazy creation: after the first call, this always returns the same non-null bag (unless
        // patched).
        if (this.extras == null) {
            this.extras = LogParams.get();
        }
        return this.extras;
    }

    public PageInfo addParams(String str, int value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(value)}, this, changeQuickRedirect, false, 2686);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        // First write wins, as in Event.addParams.
        if (!this.params.has(str)) {
            this.params.put(str, value);
        }
        return this;
    }

    public PageInfo addParams(String str, long value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Long(value)}, this, changeQuickRedirect, false, 2691);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        if (!this.params.has(str)) {
            this.params.put(str, value);
        }
        return this;
    }

    public PageInfo addParams(String str, double value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Double(value)}, this, changeQuickRedirect, false, 2696);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        if (!this.params.has(str)) {
            this.params.put(str, value);
        }
        return this;
    }

    public PageInfo addParams(String str, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2688);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        if (!this.params.has(str)) {
            this.params.put(str, z);
        }
        return this;
    }

    public PageInfo addParams(String str, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, value}, this, changeQuickRedirect, false, 2692);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        // Skips both existing keys and null or empty values.
        if (!this.params.has(str) && !TextUtils.isEmpty(value)) {
            this.params.put(str, value);
        }
        return this;
    }

    public PageInfo addOrReplaceParams(String str, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, value}, this, changeQuickRedirect, false, 2693);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        // Overwrites, but null or empty input keeps the old value: with {tab: "a"},
        // addOrReplaceParams("tab", "") leaves "a" in place.
        if (!TextUtils.isEmpty(value)) {
            this.params.put(str, value);
        }
        return this;
    }

    public PageInfo addOrReplaceParamsNoCheck(String str, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, value}, this, changeQuickRedirect, false, 2695);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        // No check: addOrReplaceParamsNoCheck("tab", "") stores "". A null is stored too, and
        // LogParams.toJson then drops that key.
        this.params.put(str, value);
        return this;
    }

    public PageInfo addOrReplaceParams(String str, Serializable serializable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, serializable}, this, changeQuickRedirect, false, 2687);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        // A null argument keeps any old value; anything else overwrites.
        if (serializable != null) {
            this.params.put(str, serializable);
        }
        return this;
    }

    public PageInfo addParams(LogParams logParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logParams}, this, changeQuickRedirect, false, 2697);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        // Existing keys win; a null bag is ignored.
        this.params.putAllIfNotExit(logParams);
        return this;
    }

    public PageInfo addParams(JSONObject jsonObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2689);
        if (proxy.isSupported) {
            return (PageInfo) proxy.result;
        }
        if (jsonObject == null) {
            return this;
        }
        // One try block wraps the whole loop, so the first failing key stops the copy. Keys copied
        // before it stay, unlike Event.addParams(JSONObject), which skips only the failing key.
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!this.params.has(next)) {
                    this.params.put(next, jsonObject.get(next));
                }
            }
        } catch (Exception unused) {
        }
        return this;
    }
}
