// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the image loader.
package com.bytedance.ug.sdk.share.api.a;

import com.bytedance.ug.sdk.share.api.callback.c_2;

public interface e {
    void a(String url, c_2 callback);
}
