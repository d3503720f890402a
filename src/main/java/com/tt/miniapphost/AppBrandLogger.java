/*
 * Sends the host's log lines to a logger the host sets with setLogger or, while none is set, to
 * BdpLogger. Each level method reads the volatile field once into a local, so a logger set or
 * cleared on another thread can't turn null between the check and the call. For a set logger the
 * message parts are joined into one string; BdpLogger gets them as they are. stacktrace bypasses
 * both and writes straight to Android's log.
 */
package com.tt.miniapphost;

import android.util.Log;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

/**
 * The mini-app host's log: the framework's log (BdpLogger) under the host's name.
 */
public final class AppBrandLogger {
    /** Where the log goes once the host's log is set (MiniAppLogHelper); until then BdpLogger. */
    public interface ILogger {
        void logD(String tag, String msg);

        void logW(String tag, String msg);

        void logE(String tag, String msg);

        void logE(String tag, String msg, Throwable throwable);

        void logI(String tag, String msg);

        void flush();
    }

    private static volatile ILogger sLogger;

    private AppBrandLogger() {
    }

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    /**
     * Each part is followed by one space, then the ends are trimmed: ("a", 1, null) gives "a 1
     * null"; no parts give an empty string.
     */
    private static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            sb.append(msg).append(' ');
        }
        return sb.toString().trim();
    }

    public static void d(String tag, Object... msgs) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.logD(tag, join(msgs));
        } else {
            BdpLogger.d(tag, msgs);
        }
    }

    public static void i(String tag, Object... msgs) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.logI(tag, join(msgs));
        } else {
            BdpLogger.i(tag, msgs);
        }
    }

    public static void w(String tag, Object... msgs) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.logW(tag, join(msgs));
        } else {
            BdpLogger.w(tag, msgs);
        }
    }

    public static void e(String tag, Object... msgs) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.logE(tag, join(msgs));
        } else {
            BdpLogger.e(tag, msgs);
        }
    }

    public static void eWithThrowable(String tag, String msg, Throwable throwable) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.logE(tag, msg, throwable);
        } else {
            BdpLogger.e(tag, msg, throwable);
        }
    }

    /**
     * Writes one line "\tat <frame>" per frame at the given priority; a null trace writes an empty
     * message.
     */
    public static void stacktrace(int priority, String tag, StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        Log.println(priority, tag, sb.toString());
    }
}
