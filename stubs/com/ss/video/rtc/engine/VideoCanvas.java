// Stand-in for the RTC SDK's render target (com.ss.video.rtc.engine, the maker's RTC engine, not
// rebuilt): the view or surface that a user's video is drawn into, its render mode and user.
package com.ss.video.rtc.engine;

public class VideoCanvas {
    public Object view;
    public int renderMode;
    public String uid;

    public VideoCanvas() {
    }

    public VideoCanvas(Object view, int renderMode, String uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
