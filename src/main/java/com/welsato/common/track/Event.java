/*
 * Builds one tracking event: a name plus its own LogParams bag, filled through chained calls and
 * then sent through EventLogger. Every method first asks PatchProxy whether a replacement is
 * active, and if isSupported is true it returns proxy.result instead of running its body. The
 * addParams overloads keep the first value written for a key, so later calls never overwrite it
 * and the most specific values must be added first. addPageInfo and addFromPageInfo copy a
 * PageInfo's name and one of its bags into the event. log hands the event to EventLogger, either
 * through a handler chain or directly.
 */
package com.welsato.common.track;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {
    /**
     * Static and non-final, and passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the event name without checks, so it is null when create() is used and name(String)
     * is never called.
     */
    public String name;
    /**
     * A fresh bag per event. getParams returns this live object, so changes made through it are
     * part of what gets sent.
     */
    private LogParams params;

    private Event() {
        this.params = LogParams.get();
    }

    public static Event create() {
        // The same guard opens every proxied method: a supported proxy result short-circuits the
        // real body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2649);
        return proxy.isSupported ? (Event) proxy.result : new Event();
    }

    public static Event create(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2657);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        Event event = new Event();
        event.name = str;
        return event;
    }

    public Event name(String str) {
        this.name = str;
        return this;
    }

    public LogParams getParams() {
        return this.params;
    }

    public Event addParams(String str, int value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(value)}, this, changeQuickRedirect, false, 2652);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        // First write wins: addParams("x", 1).addParams("x", 2) leaves x = 1.
        if (!this.params.has(str)) {
            this.params.put(str, value);
        }
        return this;
    }

    public Event addParams(String str, long value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Long(value)}, this, changeQuickRedirect, false, 2658);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        if (!this.params.has(str)) {
            this.params.put(str, value);
        }
        return this;
    }

    public Event addParams(String str, double value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Double(value)}, this, changeQuickRedirect, false, 2656);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        if (!this.params.has(str)) {
            this.params.put(str, value);
        }
        return this;
    }

    public Event addParams(String str, boolean z) {
        // The boolean is boxed as a Byte 1 or 0 only for the proxy argument array; the bag still
        // receives the boolean itself.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2648);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        if (!this.params.has(str)) {
            this.params.put(str, z);
        }
        return this;
    }

    public Event addParams(String str, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, value}, this, changeQuickRedirect, false, 2654);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        // A null or empty string is skipped, which leaves the key free for a later addParams call.
        if (!this.params.has(str) && !TextUtils.isEmpty(value)) {
            this.params.put(str, value);
        }
        return this;
    }

    public Event addParams(JSONObject jsonObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2659);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        if (jsonObject == null) {
            return this;
        }
        // Each JSON key is copied only if it is absent here. A JSONException from get skips that
        // one key and the loop goes on.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            if (!this.params.has(next)) {
                try {
                    this.params.put(next, jsonObject.get(next));
                } catch (JSONException unused) {
                }
            }
        }
        return this;
    }

    public Event addParams(LogParams logParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logParams}, this, changeQuickRedirect, false, 2650);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        // Existing keys win over the incoming bag; putAllIfNotExit returns early on null.
        this.params.putAllIfNotExit(logParams);
        return this;
    }

    public Event addFromPageInfo(PageInfo pageInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pageInfo}, this, changeQuickRedirect, false, 2655);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        if (pageInfo != null) {
            // from_page is added before the extras, so an extras entry named from_page is ignored.
            // getExtras creates an empty bag if none exists, so the merge always has a non-null
            // source.
            addParams("from_page", pageInfo.getPageName());
            addParams(pageInfo.getExtras());
        }
        return this;
    }

    public Event addPageInfo(PageInfo pageInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pageInfo}, this, changeQuickRedirect, false, 2660);
        if (proxy.isSupported) {
            return (Event) proxy.result;
        }
        if (pageInfo != null) {
            // Unlike addFromPageInfo, this copies the page's params rather than its extras, under
            // the key page.
            addParams("page", pageInfo.getPageName());
            addParams(pageInfo.getParams());
        }
        return this;
    }

    public void log(ITrackHandler handler) {
        if (PatchProxy.proxy(new Object[]{handler}, this, changeQuickRedirect, false, 2653).isSupported) {
            return;
        }
        // Runs the handler chain before sending; see EventLogger.log(ITrackHandler, Event).
        EventLogger.log(handler, this);
    }

    public void log() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2651).isSupported) {
            return;
        }
        // No handler chain, and any Throwable from the sender is swallowed inside EventLogger.
        EventLogger.log(this);
    }
}
