/*
 * Builds an AutoTickItem from a box by scaling its points with boxToPoints, ordering them with
 * orderQuadPoints, and wrapping them in an AnchorShape under the given index.
 */
package com.bytedance.photosearch.markboard.item

import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.drawing.style.boxToPoints
import com.bytedance.photosearch.markboard.drawing.style.orderQuadPoints
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

fun Pb_SEARCH_SDK.BasicBox.convertToAutoTickItem(
    index: Int,
    scaleX: Float,
    scaleY: Float
): AutoTickItem {
    val points = boxToPoints(scaleX, scaleY).orderQuadPoints()

    return AutoTickItem(index, AnchorShape(points))
}
