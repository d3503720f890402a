// Stand-in for the video-shop player framework's plain layer event (com.ss.android.videoshop,
// the maker's player framework, not rebuilt): an event that carries only its code, or a value.
package com.ss.android.videoshop.f;

public class c_2 extends f {
    public c_2(int code) {
        super(code);
    }

    public c_2(int code, Object params) {
        super(code, params);
    }
}
