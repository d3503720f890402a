package com.bytedance.bdp.appbase.errorcode;

/**
 * Checks on network values that the platform defines.
 */
public final class NetErrorUtil {
    private NetErrorUtil() {
    }

    /**
     * A close code a script may send (RFC 6455, 7.4): 1000, or 3000 to 4999.
     */
    public static boolean validateWebSocketCloseCode(int code) {
        return code == 1000 || (code >= 3000 && code <= 4999);
    }
}
