// Stand-in for the crash-protection SDK's crash portrait (com.bytedance.platform.godzilla.common):
// what a crash to be caught looks like (process, class, method, thread, app version, update
// version, message, exception class, OS version).
package com.bytedance.platform.godzilla.common;

public final class c_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public String g;
    public String h;
    public int i;

    @Override
    public String toString() {
        return "CrashPortrait{process=" + a + ", class=" + b + ", method=" + c + ", thread=" + d
                + ", appVersion=" + e + ", updateVersion=" + f + ", message=" + g
                + ", throwable=" + h + ", os=" + i + "}";
    }
}
