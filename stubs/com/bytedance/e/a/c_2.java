// Stand-in for the short-named service manager entry (not served): hands out a service's
// implementation through the claymore loader.
package com.bytedance.e.a;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;

public final class c_2 {
    private c_2() {
    }

    public static <T> T a(Class<T> service) {
        return ClaymoreServiceLoader.loadFirst(service);
    }
}
