package com.welsato.module.legendvideo.view.layer

import com.ss.android.videoshop.h.a.a_2

/**
 * The one layer of a video view (type 20200203) that the control layers register with, so that
 * their visibility is controlled in one place.
 */
class VisibilityControlLayer : a_2() {
    private val layers = mutableListOf<BaseControlLayer>()

    fun addLayer(layer: BaseControlLayer) {
        if (!layers.contains(layer)) {
            layers.add(layer)
        }
    }

    override fun getLayerType(): Int = 20200203
}
