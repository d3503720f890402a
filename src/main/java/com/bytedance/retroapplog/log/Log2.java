/*
 * Thin wrapper over android.util.Log that prefixes every tag with "RetroAppLog" and drops calls
 * with a null message. The throwable overload drops a call only when both the message and the
 * throwable are null.
 */
package com.bytedance.retroapplog.log;

import android.util.Log;

public class Log2 {

    public static void debug(String msg) {
        debug("", msg);
    }

    public static void debug(String tag, String msg) {
        if (msg == null)
            return;

        Log.d(formatTag(tag), msg);
    }

    public static void warn(String tag, String msg) {
        if (msg == null)
            return;

        Log.w(formatTag(tag), msg);
    }

    public static void error(String tag, String msg) {
        if (msg == null)
            return;

        Log.e(formatTag(tag), msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (msg == null && throwable == null)
            return;

        Log.e(formatTag(tag), msg, throwable);
    }

    /**
     * Example: tag "LogMethod" becomes "RetroAppLog LogMethod"; the empty tag from debug(msg)
     * gives "RetroAppLog " with a trailing space.
     */
    private static String formatTag(String tag) {
        return String.format("%s %s", "RetroAppLog", tag);
    }
}
