// Stand-in for the RTC SDK's render target (com.ss.video.rtc.engine, the maker's RTC engine, not
// rebuilt): the view or surface that a user's video is drawn into, its render mode and user, and
// whether it shows a screen share. The SDK's own engine draws only into its video views.
package com.ss.video.rtc.engine;

public class VideoCanvas {
    public Object view;
    public int renderMode;
    public String uid;
    public boolean isScreen;

    public VideoCanvas() {
    }

    public VideoCanvas(Object view, int renderMode, String uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    /** The SDK's own engine can draw into it: a user and one of the engine's video views. */
    public boolean isValid() {
        return uid != null && view instanceof com.ss.video.rtc.engine.view.VideoView;
    }
}
