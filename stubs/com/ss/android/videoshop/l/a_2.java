// Stand-in for the video-shop player framework's play settings (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): the resolution to start at, a flag, and the duration of
// a local video.
package com.ss.android.videoshop.l;

import com.ss.ttvideoengine.Resolution;

public class a_2 {
    Resolution resolution;
    boolean flag;
    int localDuration;

    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(Resolution resolution) {
        this.resolution = resolution;
        return this;
    }

    public a_2 c(boolean flag) {
        this.flag = flag;
        return this;
    }

    public a_2 a(int localDuration) {
        this.localDuration = localDuration;
        return this;
    }

    public Resolution getResolution() {
        return resolution;
    }
}
