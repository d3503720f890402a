// Stand-in for the video-shop player framework's buffering event (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): code 108, a() the buffered percentage.
package com.ss.android.videoshop.event;

public class BufferUpdateEvent extends com.ss.android.videoshop.f.f {
    private final int percent;

    public BufferUpdateEvent(int percent) {
        super(108, percent);
        this.percent = percent;
    }

    public int a() {
        return percent;
    }
}
