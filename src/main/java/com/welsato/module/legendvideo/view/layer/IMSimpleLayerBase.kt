package com.welsato.module.legendvideo.view.layer

import android.widget.FrameLayout
import com.ss.android.videoshop.h.a.a_2

/** The chat media preview's layer over a video: it adds no views and handles no player event. */
open class IMSimpleLayerBase : a_2() {
    /** The layer's root view, once a subclass makes one. */
    lateinit var mRoot: FrameLayout
}
