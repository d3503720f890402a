// Stand-in for the preload-cache SDK's section tracer (com.bytedance.news.preload.cache.utils):
// a section of the trace, when b_2 turned tracing on.
package com.bytedance.news.preload.cache.utils;

import androidx.core.os.TraceCompat;

public final class PerformanceTracer {
    private PerformanceTracer() {
    }

    public static void begin(String section) {
        if (b_2.a()) {
            TraceCompat.beginSection(section);
        }
    }

    public static void end() {
        if (b_2.a()) {
            TraceCompat.endSection();
        }
    }

    public static void beginSection(String section) {
        begin(section);
    }

    public static void endSection() {
        end();
    }
}
