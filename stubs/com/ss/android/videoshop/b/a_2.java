// Stand-in for the video-shop player framework's layer command (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): a command code and its parameter, which a layer hands
// to its host (207 resume, 208 pause, 209 seek to the given position, 214 replay, 217 set speed,
// 103 enter and 104 leave full screen).
package com.ss.android.videoshop.b;

public class a_2 extends b_2 {
    public a_2(int code) {
        super(code, null);
    }

    public a_2(int code, Object params) {
        super(code, params);
    }
}
