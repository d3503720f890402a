// Stand-in for the crash library's string hook (com.bytedance.platform.godzilla, not served): builds
// the string as the platform does.
package com.bytedance.platform.godzilla.crash.knot;

import java.nio.charset.StandardCharsets;

public final class StringKnot {
    private StringKnot() {
    }

    public static String newString(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, StandardCharsets.UTF_8);
    }
}
