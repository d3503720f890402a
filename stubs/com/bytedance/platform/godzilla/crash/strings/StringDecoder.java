// Stand-in for the crash library's string hook (com.bytedance.platform.godzilla, not served): the
// build-time hook for `new String(bytes)` in BdpResponse; builds the response text in UTF-8.
package com.bytedance.platform.godzilla.crash.strings;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
