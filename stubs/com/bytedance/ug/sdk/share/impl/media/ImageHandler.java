// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a share's image: a local file is used as it is, a remote one is downloaded first.
package com.bytedance.ug.sdk.share.impl.media;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.callback.ImageDownloadCallback;

import java.io.File;

public class ImageHandler {
    public boolean isLocalImage(String imageUrl) {
        return imageUrl != null && !imageUrl.startsWith("http://") && !imageUrl.startsWith("https://") && new File(imageUrl).exists();
    }

    public void downloadImage(ShareContent content, ImageDownloadCallback callback, boolean showDialog) {
        MediaDownload.fetch(content.getImageUrl(), "share_image_" + Integer.toHexString(content.getImageUrl().hashCode()), path -> {
            if (path != null) {
                callback.onSuccess(path);
            } else {
                callback.onFailed();
            }
        });
    }
}
