// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the downloader of shared files.
package com.bytedance.ug.sdk.share.api.a;

import com.bytedance.ug.sdk.share.api.callback.f;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface c_2 {
    void a(ShareContent content, String name, String dir, String url, f callback);

    /** Cancels the download of the url into dir. */
    void a(ShareContent content, String name, String dir, String url);
}
