// Stand-in for the crash library's string hook under its short name (com.bytedance.platform.godzilla,
// not served): builds the string as the platform does.
package com.bytedance.platform.godzilla.crash.knot;

import java.nio.charset.Charset;

public final class ImageEditContract {
    private ImageEditContract() {
    }

    public static String createString(byte[] bytes, Charset charset) {
        return new String(bytes, charset);
    }
}
