/*
 * Callbacks a stroke receives at its start, on each recorded move, and when it ends.
 */
package com.bytedance.em.drawingboard

import com.bytedance.em.drawingboard.bean.GraffitiWrapper

interface OnGraffitiDrawingListener {
    fun onStart(graffiti: GraffitiWrapper)

    fun onMove(graffiti: GraffitiWrapper)


    fun onEnd(graffiti: GraffitiWrapper)


}
