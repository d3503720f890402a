// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the image-load callback: a(bitmap) when loaded, a() when not.
package com.bytedance.ug.sdk.share.api.callback;

import android.graphics.Bitmap;

public interface c_2 {
    void a(Bitmap bitmap);

    void a();
}
