// Stand-in for the video engine SDK's listener of a video-id preload (com.ss.ttvideoengine, the
// maker's engine, not served): the play-info url and auth for the id, and the streams found.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Map;

public interface PreloaderVidItemListener {
    String apiString(Map<String, String> param, String vid, int apiVersion);

    String authString(String vid, int apiVersion);

    void onUsingUrlInfos(List<VideoInfo> urlInfos);
}
