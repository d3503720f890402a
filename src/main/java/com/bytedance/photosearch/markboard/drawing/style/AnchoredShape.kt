/*
 * Open shape passing an index and two anchors to MarkPair, where the mark anchor defaults to the
 * click anchor.
 */
package com.bytedance.photosearch.markboard.drawing.style

import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.anchor.MarkPair

/**
 * @description 支持锚点对的Shape
 */
open class AnchoredShape(
    index: Int,
    clickAnchor: AnchorShape,
    markAnchor: AnchorShape = clickAnchor
) : MarkPair(index, clickAnchor, markAnchor) {

    companion object
}
