// Stand-in for the security SDK (com.ss.sys.ces.out.StcSDKFactory): the anti-fraud service is not
// rebuilt. One SDK object per app id keeps what it is told (report URLs, session, device ids,
// SMR switch) and reports nothing.
package com.ss.sys.ces.out;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StcSDKFactory {
    private static final Map<Integer, Sdk> sdks = new ConcurrentHashMap<>();

    private StcSDKFactory() {
    }

    public static ISdk getSDK(Context context, int appId, int mode) {
        return sdks.computeIfAbsent(appId, id -> new Sdk());
    }

    static final class Sdk implements ISdk {
        final Map<Integer, String> urls = new ConcurrentHashMap<>();
        volatile String session;
        volatile String deviceId;
        volatile String installId;
        volatile boolean smr;

        @Override
        public void setUrlInterface(int type, String url) {
            urls.put(type, url);
        }

        @Override
        public void setSession(String session) {
            this.session = session;
        }

        @Override
        public void setParams(String deviceId, String installId) {
            this.deviceId = deviceId;
            this.installId = installId;
        }

        @Override
        public void setSmrState(boolean enabled) {
            smr = enabled;
        }
    }
}
