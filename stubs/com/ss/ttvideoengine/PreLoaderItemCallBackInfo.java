// Stand-in for the video engine SDK's preload progress (com.ss.ttvideoengine, the maker's engine,
// not served): its key (1 url infos known, 2 done, 3 failed, 5 cancelled) and the url infos.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;

public class PreLoaderItemCallBackInfo {
    private final int key;
    public List<VideoInfo> usingUrlInfos;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
