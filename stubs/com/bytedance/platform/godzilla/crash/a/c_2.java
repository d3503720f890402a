// Stand-in for the crash-protection SDK's helper (com.bytedance.platform.godzilla.crash.a): not
// rebuilt; b() turns it on.
package com.bytedance.platform.godzilla.crash.a;

public final class c_2 {
    public static volatile boolean on;

    public void b() {
        on = true;
    }
}
