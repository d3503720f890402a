// Stand-in for the video-shop player framework's play configurer (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): the view asks it which stream of a video to play.
package com.ss.android.videoshop.a;

import com.bytedance.common.utility.NetworkUtils;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

public interface e {
    boolean a(NetworkUtils.NetworkType networkType);

    VideoInfo a(VideoRef videoRef);

    boolean b(VideoRef videoRef);
}
