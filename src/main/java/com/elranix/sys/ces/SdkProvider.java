/*
 * Stores what the app gives the SDK: report URLs by type, a session, device and install ids, and
 * an on/off state. The two create factories differ only in the key, where a numeric id becomes its
 * decimal string (42 gives "42"). Each setter is synchronized on the instance, so writes from
 * several threads don't interleave.
 */
package com.elranix.sys.ces;

import android.content.Context;

import com.elranix.sys.ces.out.ISdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the SDK instance for StcSDKFactory; it keeps what the app sets on it.
 */
public class SdkProvider implements ISdk {
    private final Context context;
    private final String appKey;
    private final int flags;
    private final Map<Integer, String> urls = new HashMap<>();
    private String session;
    private String deviceId;
    private String installId;
    private boolean smrState;

    private SdkProvider(Context context, String appKey, int flags) {
        // Only the application context is kept, so no activity is held; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.appKey = appKey;
        this.flags = flags;
    }

    public static ISdk create(Context context, long id, int flags) {
        return new SdkProvider(context, String.valueOf(id), flags);
    }

    public static ISdk create(Context context, String key, int flags) {
        return new SdkProvider(context, key, flags);
    }

    @Override
    public synchronized void setUrlInterface(int type, String url) {
        // One URL per type: setting a type again replaces its earlier URL.
        urls.put(type, url);
    }

    @Override
    public synchronized void setSession(String session) {
        this.session = session;
    }

    @Override
    public synchronized void setParams(String deviceId, String installId) {
        this.deviceId = deviceId;
        this.installId = installId;
    }

    @Override
    public synchronized void setSmrState(boolean enabled) {
        this.smrState = enabled;
    }
}
