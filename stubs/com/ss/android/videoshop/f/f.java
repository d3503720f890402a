// Stand-in for the video-shop player framework's layer event (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): an event code. The view stand-in sends 10003 when
// prepared, 10004 when playing, 10005 when paused and 10006 when completed.
package com.ss.android.videoshop.f;

public class f {
    private final int code;

    public f(int code) {
        this.code = code;
    }

    public int c() {
        return code;
    }
}
