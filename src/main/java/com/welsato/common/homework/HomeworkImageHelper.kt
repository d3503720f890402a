/*
 * Turns a local image file into a base64 data-URI string, and turns an image-search item's
 * four-point cut frame into a pixel bounding box wrapped in a WrongItem. Each method first passes
 * its arguments to PatchProxy under its own id; when the returned patch reports isSupported, its
 * result is returned in place of the body. The object keeps no state besides the redirect field.
 */
package com.welsato.common.homework

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.homework.correction.WrongItem
import com.welsato.common.ui.extutils.bitmapToBase64
import com.welsato.h.model_homework.proto.Model_Homework.Point
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem
import java.io.File

object HomeworkImageHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun loadImageAsBase64(imagePath: String?): String? {
        val patch = PatchProxy.proxy(
            arrayOf<Any?>(imagePath),
            this,
            changeQuickRedirect,
            false,
            1354
        )
        if (patch.isSupported) {
            return patch.result as String?
        }
        if (imagePath.isNullOrBlank()) {
            return null
        }
        var bitmap: Bitmap? = null
        // Only absolute paths to existing files are decoded; relative or missing paths return null
        // without reporting anything.
        if (imagePath.startsWith("/") && File(imagePath).exists()) {
            bitmap = BitmapFactory.decodeFile(imagePath)
        } else {
            return null
        }

        // decodeFile yields null when the file cannot be decoded, and that case is reported to
        // ExceptionMonitor before returning null.
        if (bitmap == null) {
            ExceptionMonitor.ensureNotReachHere("QuestionCardTemplateData createBase64, catch bitmap is null")
            return null
        }

        val base64 = "data:image/webp;base64, ${bitmapToBase64(bitmap)}"
        // The bitmap is recycled after encoding, so it must not be used past this point.
        bitmap.recycle()
        return base64
    }

    fun createWrongItem(imageSearchItem: ImageSearchItem, width: Int, height: Int): WrongItem {
        val patch = PatchProxy.proxy(
            arrayOf(imageSearchItem, width, height),
            this,
            changeQuickRedirect,
            false,
            1355
        )
        if (patch.isSupported) {
            return patch.result as WrongItem
        }
        // 原始题目
        val show = imageSearchItem.cutFrame
        val points = show.points
        // The min/max corners form an axis-aligned box, e.g. x 0.1,0.5,0.5,0.1 and y
        // 0.2,0.2,0.6,0.6 at 1000x800 give (100,160) to (500,480), so w 400 and h 320.
        return if (points != null && points.isNotEmpty() && points.size == 4) {
            val xPoints = points.map {
                it.x
            }
            val yPoints = points.map {
                it.y
            }

            val corners = mutableListOf<Point>()
            Point().let {
                it.x = xPoints.min()!! * width
                it.y = yPoints.min()!! * height
                corners.add(it)
            }
            Point().let {
                it.x = xPoints.max()!! * width
                it.y = yPoints.max()!! * height
                corners.add(it)
            }
            val w = corners[1].x - corners[0].x
            val h = corners[1].y - corners[0].y
            WrongItem(corners, w, h)
        } else {
            // Any other point count gives an empty list with zero size.
            WrongItem(mutableListOf(), 0.0, 0.0)
        }
    }
}
