package com.welsato.parent.plugin.publish.imageedit.base

import android.view.MotionEvent
import android.view.View

/** What a tool shows over the editor's surface; it gets the touches made on that surface. */
interface EditSurface {
    fun onSurfaceTouch(v: View?, event: MotionEvent): Boolean
}
