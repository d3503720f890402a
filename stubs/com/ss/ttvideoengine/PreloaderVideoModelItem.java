// Stand-in for the video engine SDK's preload item (com.ss.ttvideoengine, not served).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

/**
 * preloadNow is stored, but nothing in these stubs acts on it.
 */
public class PreloaderVideoModelItem {
    public final VideoModel videoModel;
    public final Resolution resolution;
    public final long preloadSize;
    public final boolean preloadNow;
    public IPreLoaderItemCallBackListener callBackListener;

    public PreloaderVideoModelItem(VideoModel videoModel, Resolution resolution, long preloadSize, boolean preloadNow) {
        this.videoModel = videoModel;
        this.resolution = resolution;
        this.preloadSize = preloadSize;
        this.preloadNow = preloadNow;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        callBackListener = listener;
    }
}
