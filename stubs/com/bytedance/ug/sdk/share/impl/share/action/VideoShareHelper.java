// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a video share: the video is downloaded, then sent to the channel app with the system's send intent.
package com.bytedance.ug.sdk.share.impl.share.action;

import android.content.Intent;
import android.net.Uri;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.impl.callback.VideoDownloadCallback;
import com.bytedance.ug.sdk.share.impl.manager.ShareContext;
import com.bytedance.ug.sdk.share.impl.media.VideoHandler;
import com.bytedance.ug.sdk.share.impl.utils.AppUtils;

import java.io.File;

public final class VideoShareHelper {
    private static final VideoShareHelper INSTANCE = new VideoShareHelper();

    public static VideoShareHelper getInstance() {
        return INSTANCE;
    }

    public boolean share(final ShareContent content) {
        if (content.getVideoUrl() == null) {
            return false;
        }
        new VideoHandler().downloadVideo(content, new VideoDownloadCallback() {
            @Override
            public void onSuccess(String localVideo) {
                Intent intent = new Intent(Intent.ACTION_SEND).setType("video/*")
                        .setPackage(AppUtils.packageOf(content.getShareChanelType()))
                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(localVideo)));
                AppUtils.start(ShareContext.getInstance().getContext(), intent);
            }

            @Override
            public void onFailed() {
                ShareResult.sendShareStatus(10066, content);
            }
        });
        return true;
    }
}
