// Stand-in for the video-shop player framework's command (com.ss.android.videoshop, the maker's
// player framework, not rebuilt): a command code and its parameter.
package com.ss.android.videoshop.b;

public class b_2 {
    private final int code;
    private final Object params;

    public b_2(int code, Object params) {
        this.code = code;
        this.params = params;
    }

    public int a() {
        return code;
    }

    public Object b() {
        return params;
    }
}
