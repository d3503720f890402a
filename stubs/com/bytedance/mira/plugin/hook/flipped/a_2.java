// Stand-in for the plug-in framework's hidden-API unlock under its short name
// (com.bytedance.mira.plugin.hook.flipped.a_2, the maker's, not served): no plug-in framework runs
// here, so there is nothing to unlock; a() records that it was asked.
package com.bytedance.mira.plugin.hook.flipped;

public final class a_2 {
    private static volatile boolean unlocked;

    private a_2() {
    }

    public static void a() {
        unlocked = true;
    }
}
