// Stand-in for the switch of the maker's thread-optimizing library (godzilla, not served): the
// optimization is off, so callers make their plain threads.
package com.bytedance.platform.godzilla.thread.b;

public class a_2 {
    /** The stack size that optimized threads would get (NamedThreadFactory, createHandlerThread). */
    public static long b;

    public static boolean a() {
        return false;
    }
}
