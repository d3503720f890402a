// Stand-in for the agile logger (com.ss.android.agilelogger.ALog): each line goes to logcat and,
// once init() has run, is appended to a daily file in the app's files/alog folder.
package com.ss.android.agilelogger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ALog {
    private static volatile File dir;
    private static volatile int level = Log.VERBOSE;
    public static volatile a_2 sConfig;

    private ALog() {
    }

    public static void setsPackageClassName(String name) {
    }

    public static void setDebug(boolean debug) {
    }

    public static synchronized void init(a_2 config) {
        File d = config.dir();
        if (d.isDirectory() || d.mkdirs()) {
            dir = d;
        }
        level = config.level;
        sConfig = config;
    }

    /** Logs are written from Java here: there are no native log functions (0). */
    public static long getALogWriteFuncAddr() {
        return 0L;
    }

    public static long getAlogNativeFlushFuncAddr() {
        return 0L;
    }

    public static long getAlogNativeLogStoreDirFuncAddr() {
        return 0L;
    }

    /** No native functions ever load here, so the callback is never called. */
    public static void addNativeFuncAddrCallback(java.util.function.LongConsumer callback) {
    }

    public static boolean isInitSuccess() {
        return dir != null;
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, "V", tag, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, "D", tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, "I", tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, "W", tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, "E", tag, msg);
    }

    public static void flush() {
    }

    public static void forceLogSharding() {
    }

    /** The log files last written between the two times (milliseconds). */
    public static List<String> getALogFiles(long startTime, long endTime) {
        List<String> files = new ArrayList<>();
        File d = dir;
        File[] all = d == null ? null : d.listFiles();
        if (all != null) {
            for (File f : all) {
                if (f.lastModified() >= startTime && f.lastModified() <= endTime) {
                    files.add(f.getAbsolutePath());
                }
            }
        }
        return files;
    }

    private static synchronized void write(int priority, String letter, String tag, String msg) {
        if (priority < level) {
            return;
        }
        Log.println(priority, tag == null ? "ALog" : tag, msg == null ? "" : msg);
        File d = dir;
        if (d == null) {
            return;
        }
        Date now = new Date();
        File f = new File(d, new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        try (FileWriter w = new FileWriter(f, true)) {
            w.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + letter + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // the line stays in logcat
        }
    }
}
