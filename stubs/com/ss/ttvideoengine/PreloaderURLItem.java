// Stand-in for the video engine SDK's preload item of a plain url (com.ss.ttvideoengine, the
// maker's engine, not served): the cache key, video id, size to preload and urls.
package com.ss.ttvideoengine;

public class PreloaderURLItem {
    public final String key;
    public final String videoId;
    public final long preloadSize;
    public final String[] urls;
    public IPreLoaderItemCallBackListener callBackListener;

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls) {
        this.key = key;
        this.videoId = videoId;
        this.preloadSize = preloadSize;
        this.urls = urls;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        callBackListener = listener;
    }
}
