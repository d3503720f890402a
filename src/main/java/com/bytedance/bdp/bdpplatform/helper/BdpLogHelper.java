/*
 * Passes info, warning and error messages with their tags straight to BdpLogger, adding nothing.
 */
package com.bytedance.bdp.bdpplatform.helper;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

/**
 * The platform layer's log: hands on to BdpLogger.
 */
public final class BdpLogHelper {
    private BdpLogHelper() {
    }

    public static void i(String tag, String msg) {
        BdpLogger.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        BdpLogger.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        BdpLogger.e(tag, msg);
    }
}
