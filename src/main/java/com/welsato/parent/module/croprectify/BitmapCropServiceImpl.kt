/*
 * Crops a bitmap to a four-corner region supplied as fractions of the bitmap's width and height.
 * cropBitmap first tries CropRectifyHelper.cropRectify and, only if that yields null on a
 * non-recycled bitmap, falls back to cutting the corners' axis-aligned bounding box. The fallback
 * chain is cropBitmapFallBack → coordinateTransform and getBounds → cutBitmap. Every method except
 * coordinateTransform first calls PatchProxy.proxy with its own number and, when the reply reports
 * isSupported, returns that reply's result instead of running its body.
 */
package com.welsato.parent.module.croprectify

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.andriod.croprectify.CropRectifyHelper
import com.welsato.parent.module.croprectify.api.IBitmapCropService

@ClaymoreImpl
class BitmapCropServiceImpl : IBitmapCropService {

    /**
     * Shared by every PatchProxy.proxy call in this class; it starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun init() {
        // When the proxy handles the call, super.init() is skipped entirely.
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 14668).isSupported) {
            return
        }
        super.init()
    }

    override fun mustInitInMainThread(): Boolean {
        PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 14672).run {
            // The proxied result must be a Boolean or the cast throws.
            if (isSupported) return result as Boolean
        }
        return super.mustInitInMainThread()
    }

    override fun cropBitmap(
        bitmap: Bitmap,
        leftTopX: Float,
        leftTopY: Float,
        rightTopX: Float,
        rightTopY: Float,
        rightBottomX: Float,
        rightBottomY: Float,
        leftBottomX: Float,
        leftBottomY: Float
    ): Bitmap? {
        // When supported, the proxied result is cast to the non-null Bitmap type, so a null result
        // would throw here.
        PatchProxy.proxy(arrayOf(bitmap, leftTopX, leftTopY, rightTopX, rightTopY, rightBottomX, rightBottomY, leftBottomX, leftBottomY), this, changeQuickRedirect, false, 14670).run {
            if (isSupported) return result as Bitmap
        }
        var imageBitmap: Bitmap? = CropRectifyHelper.cropRectify(bitmap, leftTopX, leftTopY, rightTopX, rightTopY, rightBottomX, rightBottomY, leftBottomX, leftBottomY, true)
        // 降级算法  当原算法裁切不出来时
        if (imageBitmap == null && !bitmap.isRecycled) {
            // The fallback runs only when cropRectify returned null and the source is still
            // usable; a recycled bitmap goes straight to a null return.
            imageBitmap = cropBitmapFallBack(bitmap, leftTopX, leftTopY, rightTopX, rightTopY, rightBottomX, rightBottomY, leftBottomX, leftBottomY)
        }
        // Null when both crops return null; the callers then skip this image.
        return imageBitmap
    }

    /**
     * Ignores perspective and keeps the axis-aligned box around the four corners. On a 1000x500
     * bitmap, corners (0.1,0.2), (0.9,0.1), (0.8,0.9) and (0.2,0.8) map to x 100/900/800/200 and y
     * 100/50/450/400, giving an 800x400 cut at (100,50).
     */
    private fun cropBitmapFallBack(
        srcBitmap: Bitmap,
        leftTopX: Float,
        leftTopY: Float,
        rightTopX: Float,
        rightTopY: Float,
        rightBottomX: Float,
        rightBottomY: Float,
        leftBottomX: Float,
        leftBottomY: Float
    ): Bitmap? {
        PatchProxy.proxy(arrayOf(srcBitmap, leftTopX, leftTopY, rightTopX, rightTopY, rightBottomX, rightBottomY, leftBottomX, leftBottomY), this, changeQuickRedirect, false, 14669).run {
            if (isSupported) return result as Bitmap
        }
        // Each fraction is scaled by the matching dimension: x by width, y by height.
        val left_top = Point(coordinateTransform(leftTopX, srcBitmap.width), coordinateTransform(leftTopY, srcBitmap.height))
        val right_top = Point(coordinateTransform(rightTopX, srcBitmap.width), coordinateTransform(rightTopY, srcBitmap.height))
        val right_bottom = Point(coordinateTransform(rightBottomX, srcBitmap.width), coordinateTransform(rightBottomY, srcBitmap.height))
        val left_bottom = Point(coordinateTransform(leftBottomX, srcBitmap.width), coordinateTransform(leftBottomY, srcBitmap.height))
        val pointList = ArrayList<Point>()
        pointList.add(left_top)
        pointList.add(right_top)
        pointList.add(right_bottom)
        pointList.add(left_bottom)
        val cutRect = getBounds(pointList)
        // Zero width or height happens, for example, when all four corners truncate to the same
        // point; null is returned instead of an empty bitmap.
        if (cutRect.width() == 0 || cutRect.height() == 0) {
            return null
        }
        var cutRectWidth = cutRect.width()
        var cutRectHeight = cutRect.height()
        // The size is clamped to the bitmap, but the origin is not, so the bounds check below
        // still decides.
        if (cutRectWidth >= srcBitmap.width) {
            cutRectWidth = srcBitmap.width
        }
        if (cutRectHeight >= srcBitmap.height) {
            cutRectHeight = srcBitmap.height
        }
        // Rejects regions starting at a negative offset or running past an edge, since
        // Bitmap.createBitmap throws IllegalArgumentException for out-of-range regions.
        if (cutRect.left < 0 || cutRect.top < 0 || cutRect.left + cutRectWidth > srcBitmap.width || cutRect.top + cutRectHeight > srcBitmap.height) {
            return null
        }
        return cutBitmap(srcBitmap, cutRect.left, cutRect.top, cutRectWidth, cutRectHeight)
    }

    private fun cutBitmap(srcBitmap: Bitmap, srcX: Int, srcY: Int, srcWidth: Int, srcHeight: Int): Bitmap {
        PatchProxy.proxy(arrayOf(srcBitmap, srcX, srcY, srcWidth, srcHeight), this, changeQuickRedirect, false, 14667).run {
            if (isSupported) return result as Bitmap
        }
        return Bitmap.createBitmap(srcBitmap, srcX, srcY, srcWidth, srcHeight)
    }

    /**
     * Returns an empty Rect unless exactly four points are given; otherwise it returns the min/max
     * box, with right and bottom set to the largest coordinates.
     */
    private fun getBounds(pointList: List<Point>): Rect {
        PatchProxy.proxy(arrayOf(pointList), this, changeQuickRedirect, false, 14671).run {
            if (isSupported) return result as Rect
        }
        val cutRect = Rect()
        if (pointList.isNullOrEmpty() || pointList.size != 4) {
            return cutRect
        }

        // Seeding the min and max with the first point means that point is compared with itself in
        // the loop, which is harmless.
        var leftMinX = pointList.first().x
        var leftMinY = pointList.first().y
        var rightMaxX = pointList.first().x
        var rightMaxY = pointList.first().y
        pointList.forEach { point ->
            val x = point.x
            val y = point.y
            if (leftMinX >= x) leftMinX = x
            if (leftMinY >= y) leftMinY = y
            if (rightMaxX <= x) rightMaxX = x
            if (rightMaxY <= y) rightMaxY = y
        }
        cutRect.left = leftMinX
        cutRect.top = leftMinY
        cutRect.right = rightMaxX
        cutRect.bottom = rightMaxY
        return cutRect
    }

    /**
     * Truncates toward zero, so 0.3335 × 1000 = 333.5 becomes 333, and a negative fraction gives a
     * negative coordinate.
     */
    private fun coordinateTransform(m: Float, size: Int): Int {
        return (m * size).toInt()
    }

}
