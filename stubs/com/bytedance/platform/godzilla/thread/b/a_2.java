// Stand-in for the switch of the maker's thread-optimizing library (godzilla, not served): the
// optimization is off, so callers make their plain threads.
package com.bytedance.platform.godzilla.thread.b;

public class a_2 {
    public static int b;

    public static boolean a() {
        return false;
    }
}
