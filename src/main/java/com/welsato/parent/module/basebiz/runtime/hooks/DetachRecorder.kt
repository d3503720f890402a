package com.welsato.parent.module.basebiz.runtime.hooks

import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Records the image views that the detach hooks (ImageView.onDetachedFromWindow) saw leave their
 * window: the last [MAX_RECORDS] of them, held weakly, so a view that is still referenced after
 * its detach can be found.
 */
object DetachRecorder {
    private const val MAX_RECORDS = 64

    private val records = ArrayDeque<WeakReference<ImageView>>()

    @JvmStatic
    fun recordDetach(view: ImageView) {
        record(view)
    }

    /** Drawee views are recorded like any other image view. */
    @JvmStatic
    fun recordDrawee(view: ImageView) {
        record(view)
    }

    @Synchronized
    private fun record(view: ImageView) {
        records.addLast(WeakReference(view))
        while (records.size > MAX_RECORDS) {
            records.removeFirst()
        }
    }
}
