// Stand-in for the JS bridge SDK's monitor holder (com.bytedance.sdk.bridge): a(monitor) sets it (null: none).
package com.bytedance.sdk.bridge.c_2;

public final class a {
    private static volatile a_2 monitor;

    private a() {
    }

    public static void a(a_2 m) {
        monitor = m;
    }
}
