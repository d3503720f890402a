// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a share's video, downloaded before it is sent.
package com.bytedance.ug.sdk.share.impl.media;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.callback.VideoDownloadCallback;

public class VideoHandler {
    public void downloadVideo(ShareContent content, VideoDownloadCallback callback) {
        MediaDownload.fetch(content.getVideoUrl(), "share_video_" + Integer.toHexString(content.getVideoUrl().hashCode()) + ".mp4", path -> {
            if (path != null) {
                callback.onSuccess(path);
            } else {
                callback.onFailed();
            }
        });
    }
}
