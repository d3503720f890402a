/*
 * Defines the media operations a host exposes as a service: image and video selection with result
 * callbacks, and creation of a file-chooser handler bound to an activity.
 */
package com.bytedance.bdp.appbase.media;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpMediaService extends IBdpService {

    /**
     * maxSelectNum limits how many images may be picked; the two flags control album and camera
     * sources.
     */
    void chooseImage(Activity activity, int maxSelectNum, boolean canChooseFromAlbum, boolean canTakePhoto, BdpChooseImageCallback callback);

    void chooseVideo(Activity activity, int maxSelectNum, boolean canChooseFromAlbum, boolean canTakePhoto, BdpChooseVideoCallback callback);

    /**
     * 创建文件选择处理者
     */
    BdpFileChooseHandler createChooseFileHandler(Activity activity);

}
