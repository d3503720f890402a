// Stand-in for the video engine SDK's preload listener (com.ss.ttvideoengine, the maker's engine,
// not served): hears a preload item's progress as a PreLoaderItemCallBackInfo.
package com.ss.ttvideoengine;

public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
