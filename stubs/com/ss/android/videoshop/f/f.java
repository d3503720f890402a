// Stand-in for the video-shop player framework's layer event (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): an event code (c()) and its parameter (d()). The view
// stand-in sends 111 prepared, 104 play start, 105 playing, 106 paused, 102 completed,
// 113 error, 200 progress change; layers send their own codes to each other.
package com.ss.android.videoshop.f;

public class f {
    private final int code;
    private final Object params;

    public f(int code) {
        this(code, null);
    }

    public f(int code, Object params) {
        this.code = code;
        this.params = params;
    }

    public int c() {
        return code;
    }

    public Object d() {
        return params;
    }
}
