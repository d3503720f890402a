// Stand-in for the video engine SDK's preload item of a video id (com.ss.ttvideoengine, the
// maker's engine, not served): the id, resolution, size, api version and the listener that builds
// the play-info request.
package com.ss.ttvideoengine;

public class PreloaderVidItem {
    public final String vid;
    public final Resolution resolution;
    public final long preloadSize;
    public int mApiVersion;
    public PreloaderVidItemListener mListener;
    public IPreLoaderItemCallBackListener callBackListener;

    public PreloaderVidItem(String vid, Resolution resolution, long preloadSize, boolean preloadNow) {
        this.vid = vid;
        this.resolution = resolution;
        this.preloadSize = preloadSize;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        callBackListener = listener;
    }
}
