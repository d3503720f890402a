// Stand-in for the string helper of the maker's crash-protection library (godzilla, not served):
// it builds a String from chars or bytes, as its callers expect.
package com.bytedance.platform.godzilla.crash.b;

public class a_2 {
    public static String a(char[] src) {
        return new String(src);
    }

    public static String a(byte[] src) {
        return new String(src);
    }

    public static String a(char[] src, int start, int len) {
        return new String(src, start, len);
    }
}
