// Stand-in for the crash-guard library's string decoder, that a build hook puts in place of
// new String(bytes): it decodes the bytes as UTF-8.
package com.bytedance.platform.godzilla.crash.strings;

import java.nio.charset.StandardCharsets;

public class StringDecoder {
    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
