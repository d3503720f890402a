// Stand-in for TTNet's utilities (com.bytedance.ttnet.utils.TtnetUtil): a failure's stack trace as text.
package com.bytedance.ttnet.utils;

import android.util.Log;

public final class TtnetUtil {
    private TtnetUtil() {
    }

    public static String outputThrowableStackTrace(Throwable t) {
        return t == null ? null : Log.getStackTraceString(t);
    }
}
