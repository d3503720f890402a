// Stand-in for the sign-in SDK's service registry (com.bytedance.sdk.account, not rebuilt): the
// one-key login needs a carrier, which no machine here has, so its service answers every call with
// the carrier's "unavailable" error. A test may register its own service.
package com.bytedance.sdk.account.platform.a;

import com.bytedance.sdk.account.platform.api.IOnekeyLoginService;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private c_2() {
    }

    public static synchronized <T> T a(Class<T> type) {
        Object service = services.get(type);
        if (service == null && type == IOnekeyLoginService.class) {
            service = new NoCarrier();
        }
        return type.cast(service);
    }

    public static synchronized <T> void a(Class<T> type, T service) {
        services.put(type, service);
    }

    private static final class NoCarrier implements IOnekeyLoginService {
        @Override
        public void a(a_2 callback) {
            callback.c(new b_2("-1", "carrier unavailable"));
        }

        @Override
        public void b(com.bytedance.sdk.account.platform.i callback) {
            callback.a(new b_2("-1", "carrier unavailable"));
        }
    }
}
