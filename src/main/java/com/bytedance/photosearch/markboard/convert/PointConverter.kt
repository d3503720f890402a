/*
 * Turns a box's points into scaled PointF values, always producing exactly four points.
 */
package com.bytedance.photosearch.markboard.convert

import android.graphics.PointF
import com.bytedance.photosearch.markboard.drawing.style.scalePoint
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

fun Pb_SEARCH_SDK.BasicBox.convertPoints(
    scaleX: Float,
    scaleY: Float
): MutableList<PointF> {
    return mutableListOf<PointF>().apply {
        // Points are scaled one by one with scalePoint and keep their source order.
        if (points.size == 4) {
            for (i in 0 until points.size) {
                add(points[i].scalePoint(scaleX, scaleY))
            }
        } else {
            // A box without exactly four points becomes four points at the origin
            for (i in 0 until 4) {
                add(PointF(0f, 0f))
            }
        }
    }
}
