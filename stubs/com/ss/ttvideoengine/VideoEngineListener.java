// Stand-in for the video engine SDK's listener (com.ss.ttvideoengine, not served). Playback
// states: 0 stopped, 1 playing, 2 paused, 3 error; load states: 1 playable, 2 stalled, 3 error.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public interface VideoEngineListener {
    void onPlaybackStateChanged(TTVideoEngine engine, int playbackState);

    void onLoadStateChanged(TTVideoEngine engine, int loadState);

    void onVideoSizeChanged(TTVideoEngine engine, int width, int height);

    void onBufferingUpdate(TTVideoEngine engine, int percent);

    void onPrepare(TTVideoEngine engine);

    void onPrepared(TTVideoEngine engine);

    void onRenderStart(TTVideoEngine engine);

    void onStreamChanged(TTVideoEngine engine, int type);

    void onCompletion(TTVideoEngine engine);

    void onError(Error error);

    void onVideoStatusException(int status);
}
