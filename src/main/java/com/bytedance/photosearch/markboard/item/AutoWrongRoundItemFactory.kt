/*
 * Builds an AutoWrongRoundItem from two boxes: the receiver becomes the click anchor and
 * correctBox the mark anchor, each scaled by the same factors and ordered by orderQuadPoints
 * first.
 */
package com.bytedance.photosearch.markboard.item

import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.drawing.style.boxToPoints
import com.bytedance.photosearch.markboard.drawing.style.orderQuadPoints
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

fun Pb_SEARCH_SDK.BasicBox.convertToAutoWrongRoundItem(
    index: Int,
    scaleX: Float,
    scaleY: Float,
    correctBox: Pb_SEARCH_SDK.BasicBox
): AutoWrongRoundItem {
    return AutoWrongRoundItem(
        index,
        AnchorShape(boxToPoints(scaleX, scaleY).orderQuadPoints()),
        AnchorShape(correctBox.boxToPoints(scaleX, scaleY).orderQuadPoints())
    )
}
