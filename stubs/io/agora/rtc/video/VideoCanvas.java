// Stand-in for the Agora RTC SDK's video canvas (io.agora.rtc, not served in this version): the
// view that a stream is drawn in, and the render modes.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;
    public static final int RENDER_MODE_ADAPTIVE = 3;

    public final View view;

    public VideoCanvas(View view) {
        this.view = view;
    }
}
