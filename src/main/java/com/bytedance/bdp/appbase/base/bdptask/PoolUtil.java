/*
 * Keeps bounded lists of TracePoint records, newest first, for task tracing and formats them as
 * text. In debug mode it also mirrors points into Android systrace sections through TraceCompat.
 * Debug mode is worked out once and cached, and the list cap traceCount is fixed from it during
 * class initialisation. Each list method here locks the list on itself. Per-thread section state
 * lives in sInSectionCount: tracePointSectionStart opens an outer section, appendTrace nests a
 * begin/end pair inside it, and tracePointSectionEnd closes what is still open, so start and end
 * must be paired on the same thread.
 */
package com.bytedance.bdp.appbase.base.bdptask;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.os.TraceCompat;

import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class PoolUtil {
    /**
     * Per-thread TracePoint list, visible to the package; the methods below take their list as an
     * argument instead of reading this field.
     */
    static ThreadLocal<LinkedList<TracePoint>> sThreadTrace = new ThreadLocal<>();
    /**
     * Non-null on a thread only between tracePointSectionStart and tracePointSectionEnd, and
     * counts the TraceCompat sections this class has open on that thread.
     */
    private static ThreadLocal<AtomicInteger> sInSectionCount = new ThreadLocal<>();

    /**
     * Null until isDebug has resolved it once, then a cached true or false.
     */
    private static Boolean debug;

    /**
     * Resolves once, in this order: the info service's debug flag; true for one specific host
     * package name; or, on the "local_test" channel, true when a debug.flag file exists in the
     * external cache dir. Failures here, such as a null context service, are swallowed and leave
     * the value false.
     */
    static boolean isDebug() {
        if (debug == null) {
            BdpInfoService service = BdpManager.getInst().getService(BdpInfoService.class);
            if (service != null) {
                debug = service.isDebugMode();
            } else {
                debug = false;
            }
            if (!debug) {
                try {
                    Context app = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
                    if ("com.bytedance.miniapp.app".equals(app.getPackageName())) {
                        debug = true;
                    } else if (TextUtils.equals(BdpAppInfoUtil.getInstance().getChannel(), "local_test")) {
                        String mPath = app.getExternalCacheDir() + "/";
                        if (new File(mPath + "debug.flag").exists()) {
                            debug = true;
                        }
                    }
                    if (debug) {
                        // Turns on app-level tracing through a hidden android.os.Trace method by
                        // reflection, so TraceCompat sections are recorded; debug is already true
                        // before this call, so a failure does not undo it.
                        Class.forName("android.os.Trace")
                                .getDeclaredMethod("setAppTracingAllowed", boolean.class).invoke(null, true);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return debug;
    }

    /**
     * Calls isDebug while the class initialises, so the debug check runs on first use of PoolUtil;
     * the cap is 150 points in debug and 15 otherwise.
     */
    private static final int traceCount = isDebug() ? 150 : 15;

    static String getClzName(Class<?> clz) {
        return clz.getName();
    }

    static void appendTrace(LinkedList<TracePoint> trace, TracePoint tracePoint) {
        // Points whose event type is disabled never reach the list or systrace.
        if (!TracePoint.isEnable(tracePoint.event)) {
            return;
        }

        addNewPointToList(trace, tracePoint);

        if (isDebug()) {
            AtomicInteger inSectionCount = sInSectionCount.get();
            // Only inside an open section, since beginSection throws otherwise; the pair leaves
            // the count where it was, e.g. 1 to 2 and back to 1, and shows the point as a nested
            // zero-length slice.
            if (inSectionCount != null) {
                beginSection(tracePoint);
                endSection();
            }
        }
    }

    static void addNewPointToList(LinkedList<TracePoint> trace, TracePoint tracePoint) {
        // Points with empty trace text are never stored.
        if (TextUtils.isEmpty(tracePoint.trace)) {
            return;
        }
        synchronized (trace) {
            // With the cap at 15, adding a 16th point puts it at the head and drops the oldest
            // from the tail, so size returns to 15.
            trace.addFirst(tracePoint);
            // keep only the newest traceCount points
            if (trace.size() > traceCount) {
                trace.removeLast();
            }
        }
    }

    /**
     * Appends at the tail in list order, checking the size before each add; e.g. with cap 15 and
     * 14 points present, two points are added (sizes 15 and 16) before the loop breaks.
     */
    static void insertTraceLast(LinkedList<TracePoint> trace, List<TracePoint> pointList) {
        synchronized (trace) {
            for (TracePoint point : pointList) {
                if (trace.size() > traceCount) {
                    break;
                }
                trace.addLast(point);
            }
        }
    }

    /**
     * Opens the thread's outer section: the count starts at 0 and beginSection raises it to 1; a
     * second start before tracePointSectionEnd throws.
     */
    static void tracePointSectionStart(TracePoint tracePoint) {
        if (!isDebug()) {
            return;
        }
        AtomicInteger count = sInSectionCount.get();
        if (count != null) {
            throw new IllegalStateException("TracePointSectionStart is not zero count:" + count.get());
        }
        sInSectionCount.set(new AtomicInteger(0));
        beginSection(tracePoint);
    }

    static void tracePointSectionEnd() {
        if (!isDebug()) {
            return;
        }
        AtomicInteger count = sInSectionCount.get();
        // A count of 2 means one extra section is still open, so it is closed before the outer
        // one; no section state, or a count above 2, throws.
        if (count == null || count.get() > 2) {
            throw new IllegalStateException("TracePointSectionEnd can not be " + count);
        }
        if (count.get() == 2) {
            endSection();
        }
        endSection();
        // Clears the thread's state so the next tracePointSectionStart is allowed.
        sInSectionCount.remove();
    }

    /**
     * Replaces the contents wholesale, without the cap or the empty-trace filter.
     */
    static void setTraceList(LinkedList<TracePoint> trace, List<TracePoint> pointList) {
        synchronized (trace) {
            trace.clear();
            trace.addAll(pointList);
        }
    }

    /**
     * In debug, each line carries the time of day, process name, thread id and name, and timing;
     * otherwise it carries only the event name, trace and sub.
     */
    static String getTraceString(LinkedList<TracePoint> trace) {
        StringBuilder builder = new StringBuilder();
        synchronized (trace) {
            long lastTime = 0;
            long firstTime = 0;
            for (TracePoint point : trace) {
                builder.append("\n>> ");
                if (isDebug()) {
                    builder.append("[");
                    try {
                        // A formatting failure drops only the time field for that point.
                        String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date(point.getTime()));
                        builder.append("time=").append(time);
                    } catch (Throwable ignored) {
                    }
                    builder.append(",pName=").append(point.getPName());
                    builder.append(",tid=").append(point.getTid());
                    // The first printed point seeds both timers; elapse is the gap to the previous
                    // printed point and total the gap to the first, e.g. times 1000, 1200, 1500
                    // print elapse 0/200/300 and total 0/200/500.
                    if (lastTime == 0) {
                        lastTime = point.getTime();
                        firstTime = point.getTime();
                    }
                    builder.append(",elapse=").append(point.getTime() - lastTime);
                    builder.append(",total=").append(point.getTime() - firstTime);
                    lastTime = point.getTime();
                    builder.append(",tName=").append(point.getTName());
                    builder.append("] ").append(point.getEventKeyName()).append(":");
                    if (!TextUtils.isEmpty(point.sub)) {
                        builder.append("(").append(point.sub).append(")");
                    }
                    builder.append(point.trace);
                } else {
                    builder.append(point.getEventKeyName()).append(":");
                    builder.append(point.trace);
                    // Outside debug, sub follows the trace text instead of preceding it.
                    if (!TextUtils.isEmpty(point.sub)) {
                        builder.append("(").append(point.sub).append(")");
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Trace texts only, one ">> " line per point, with no leading newline.
     */
    static String getSimpleTrace(LinkedList<TracePoint> trace) {
        StringBuilder builder = new StringBuilder();
        synchronized (trace) {
            for (TracePoint point : trace) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(">> ");
                builder.append(point.trace);
            }
        }
        return builder.toString();
    }

    /**
     * Builds the label "eventKey:(sub)trace", with "Empty Trace" standing in for empty trace text.
     */
    static void beginSection(TracePoint point) {
        if (!isDebug()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(point.getEventKeyName()).append(":");
        if (!TextUtils.isEmpty(point.sub)) {
            builder.append("(").append(point.sub).append(")");
        }
        if (TextUtils.isEmpty(point.trace)) {
            builder.append("Empty Trace");
        } else {
            builder.append(point.trace);
        }
        String label = builder.toString();
        // Android's Trace rejects section names longer than 127 characters, so labels are capped
        // at 120.
        if (label.length() > 120) {
            label = label.substring(0, 120);
        }
        AtomicInteger count = sInSectionCount.get();
        // Throws before opening any section, so TraceCompat calls stay matched with the count.
        if (count == null) {
            throw new IllegalStateException("Plz call tracePointSectionEnd first");
        } else {
            count.getAndIncrement();
        }
        TraceCompat.beginSection(label);
    }

    static void endSection() {
        if (!isDebug()) {
            return;
        }
        AtomicInteger atomicInteger = sInSectionCount.get();
        // Like beginSection, it throws outside a started section instead of closing a TraceCompat
        // section that has no matching begin.
        if (atomicInteger == null) {
            throw new IllegalStateException("Plz call tracePointSectionEnd first");
        } else {
            atomicInteger.getAndDecrement();
        }
        TraceCompat.endSection();
    }
}
