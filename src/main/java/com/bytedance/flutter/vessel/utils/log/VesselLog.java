/*
 * Static logging facade that prefixes each tag with "Vessel." and forwards to a replaceable ILog
 * backend, which starts as AndroidLog. Logging stays off until openLog(true) is called. While it
 * is off, or when the backend has been set to null, each call is dropped before any message
 * formatting happens.
 */
package com.bytedance.flutter.vessel.utils.log;

import android.util.Log;

public class VesselLog {

    /**
     * May be replaced or set to null through setImpl. Null silences all output, just as disabling
     * does.
     */
    private static ILog impl = new AndroidLog();
    /**
     * Starts false, so nothing is logged until openLog(true).
     */
    private static boolean enabled = false;

    public static void setImpl(ILog impl) {
        VesselLog.impl = impl;
    }

    public static void openLog(boolean enabled) {
        VesselLog.enabled = enabled;
    }

    public static void d(String tag, String message, Object... args) {
        if (enabled && impl != null) {
            impl.d("Vessel." + tag, format(message, args));
        }
    }

    public static void i(String tag, String message, Object... args) {
        if (enabled && impl != null) {
            impl.i("Vessel." + tag, format(message, args));
        }
    }

    public static void w(String tag, String message, Object... args) {
        if (enabled && impl != null) {
            impl.w("Vessel." + tag, format(message, args));
        }
    }

    public static void e(String tag, String message, Object... args) {
        if (enabled && impl != null) {
            impl.e("Vessel." + tag, format(message, args));
        }
    }

    /**
     * The throwable goes to the backend's three-argument e. AndroidLog drops the whole entry when
     * the throwable is null.
     */
    public static void e(String tag, String message, Throwable throwable, Object... args) {
        if (enabled && impl != null) {
            impl.e("Vessel." + tag, format(message, args), throwable);
        }
    }

    /**
     * The message is used as a String.format pattern only when arguments are given. Example:
     * ("id=%d", [5]) gives "id=5". With no arguments, a literal "%" in the message is passed
     * through unchanged.
     */
    private static String format(String message, Object[] args) {
        if (args == null || args.length == 0) {
            return message;
        } else {
            return String.format(message, args);
        }
    }


    /**
     * Writes to android.util.Log. A call with a null tag or message is ignored instead of being
     * passed on.
     */
    public static class AndroidLog implements ILog {


        @Override
        public void d(String tag, String message) {
            if (tag == null || message == null) {
                return;
            }
            Log.d(tag, message);
        }

        @Override
        public void i(String tag, String message) {
            if (tag == null || message == null) {
                return;
            }
            Log.i(tag, message);
        }

        @Override
        public void w(String tag, String message) {
            if (tag == null || message == null) {
                return;
            }
            Log.w(tag, message);
        }

        @Override
        public void e(String tag, String message) {
            if (tag == null || message == null) {
                return;
            }
            Log.e(tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable throwable) {
            // Unlike the two-argument form, this one also returns early when the throwable is
            // null, so the message is not logged at all.
            if (tag == null || message == null || throwable == null) {
                return;
            }
            Log.e(tag, message, throwable);
        }
    }

}
