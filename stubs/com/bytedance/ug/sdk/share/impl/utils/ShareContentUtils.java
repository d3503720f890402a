// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the content's preparation and share
// token. There is no token service here, so neither changes the content.
package com.bytedance.ug.sdk.share.impl.utils;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public final class ShareContentUtils {
    public static void prepare(ShareContent content) {
    }

    public static void handleToken(ShareContent content, String token) {
    }
}
