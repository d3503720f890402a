// Stand-in for the video-shop player framework's progress event (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): code 200, a() the position and b() the duration in ms.
package com.ss.android.videoshop.event;

public class ProgressChangeEvent extends com.ss.android.videoshop.f.f {
    private final long position;
    private final long duration;

    public ProgressChangeEvent(long position, long duration) {
        super(200);
        this.position = position;
        this.duration = duration;
    }

    public long a() {
        return position;
    }

    public long b() {
        return duration;
    }
}
