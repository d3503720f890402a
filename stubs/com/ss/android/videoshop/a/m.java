// Stand-in for the video-shop player framework's state inquirer (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): what a listener may ask the player about its state.
package com.ss.android.videoshop.a;

import android.util.SparseArray;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;

public interface m {
    /** Duration in ms. */
    int a();

    /** Current position in ms. */
    int b();

    /** Whether it is playing. */
    boolean c();

    /** Whether playback has completed. */
    boolean d();

    /** The streams of the current video model, one per resolution. */
    SparseArray<VideoInfo> f();

    /** The resolution that playback was started or last switched to. */
    Resolution g();

    /** The resolution now playing. */
    Resolution h();

    /** The playback parameters (speed). */
    PlaybackParams i();

    /** Whether the player is prepared. */
    boolean j();

    /** Whether the view is full screen. */
    boolean e();

    /** The level now playing; under Auto, the level that Auto has settled on. */
    Resolution getAutoResolution();

    /** The streams of the current video model (as f()). */
    SparseArray<VideoInfo> getVideoInfos();
}
