// Stand-in for the network library's body to read (com.bytedance.retrofit2.mime, not served).
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
