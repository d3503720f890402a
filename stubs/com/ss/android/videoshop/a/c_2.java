// Stand-in for the video-shop player framework's engine factory (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): the view creates its engine through it.
package com.ss.android.videoshop.a;

import android.content.Context;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.e.b_2;
import com.ss.ttvideoengine.TTVideoEngine;

public interface c_2 {
    TTVideoEngine a(Context context, int engineType, b_2 entity, VideoContext videoContext);
}
