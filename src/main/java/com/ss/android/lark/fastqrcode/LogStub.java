/*
 * Logging sink whose debug and warn methods discard every message.
 */
package com.ss.android.lark.fastqrcode;

public class LogStub {
    public static void logDebug(String tag, String msg) {
    }

    public static void logWarn(String tag, String msg) {
    }
}
