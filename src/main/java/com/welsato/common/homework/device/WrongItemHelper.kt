/*
 * Builds a WrongItem from an image-search result, using the answer box's corner points scaled to
 * the image size. It also turns a local image file into a base64 data URI string. createBase64
 * returns null on any failure.
 */
package com.welsato.common.homework.device

import android.graphics.BitmapFactory

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.homework.device.correction.WrongItem
import com.welsato.common.ui.extutils.bitmapToBase64

import java.io.File

object WrongItemHelper {

    fun toWrongItem(
        imageSearchItem: Pb_SEARCH_SDK.ImageSearchItemV2,
        width: Int,
        height: Int
    ): WrongItem {
        val renderInfo = imageSearchItem.renderBoxList.firstOrNull()
        val correctBox = renderInfo?.correctBox?.firstOrNull()?.box?.points
        // A missing box, or one with other than four points, yields an empty point list with zero
        // width and height rather than an error.
        if (correctBox.isNullOrEmpty() || correctBox.size != 4) {
            return mutableListOf<Pb_SEARCH_SDK.ImageSearchPoint>()
                .let {
                    WrongItem(it, 0.0, 0.0)
                }
        }
        val points = mutableListOf<Pb_SEARCH_SDK.ImageSearchPoint>()
        val correctBoxX = correctBox.map { it.x }
        val correctBoxY = correctBox.map { it.y }
        // Box coordinates are multiplied by the image size: x values 0.1 and 0.5 with width 1000
        // give corners at 100 and 500.
        val widthRef = width.toDouble()
        val heightRef = height.toDouble()
        // Top-left and bottom-right corners of the box, scaled to the image size
        points.add(Pb_SEARCH_SDK.ImageSearchPoint().apply {
            x = correctBoxX.min()!! * widthRef
            y = correctBoxY.min()!! * heightRef
        })
        points.add(Pb_SEARCH_SDK.ImageSearchPoint().apply {
            x = widthRef * correctBoxX.max()!!
            y = heightRef * correctBoxY.max()!!
        })
        // Width and height come from the two corners; in that example 500 minus 100 gives 400.
        val wrongItemWidth = (points[1].x - points[0].x)
        val wrongItemHeight = (points[1].y - points[0].y)
        return WrongItem(points, wrongItemWidth, wrongItemHeight)
    }

    fun createBase64(path: String?): String? {
        if (path.isNullOrBlank()) return null
        // Only absolute paths to existing files are read; anything else returns null.
        if (path.startsWith("/")) {
            val file = File(path)
            if (file.exists()) {
                val bitmap = BitmapFactory.decodeFile(path)
                if (bitmap == null) {
                    ExceptionMonitor.ensureNotReachHere("QuestionCardTemplateData createBase64, catch bitmap is null")
                    return null
                }
                val base64 = bitmapToBase64(bitmap)
                val encodeBase64 = "data:image/webp;base64, $base64"
                // The bitmap is recycled only after encoding, since its pixels are unusable
                // afterwards.
                bitmap.recycle()
                return encodeBase64
            }
        }
        return null
    }
}
