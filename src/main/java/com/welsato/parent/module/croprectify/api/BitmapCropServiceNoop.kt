/*
 * Crops a bitmap to the axis-aligned box around four corner points given as fractions of its width
 * and height. cropBitmap turns each fraction into a pixel with coordinateTransform, collects the
 * four points, gets their bounding rectangle from getBounds, limits its size to the bitmap and
 * cuts it out with Bitmap.createBitmap. Null comes back when the box is empty or reaches past the
 * bitmap's edges.
 */
package com.welsato.parent.module.croprectify.api

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect

import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class BitmapCropServiceNoop : IBitmapCropService {
    override fun init() {
        super.init()
    }

    override fun mustInitInMainThread(): Boolean {
        return super.mustInitInMainThread()
    }

    override fun cropBitmap(
        bitmap: Bitmap, topLeftX: Float, topLeftY: Float, topRightX: Float, topRightY: Float,
        bottomLeftX: Float, bottomLeftY: Float, bottomRightX: Float, bottomRightY: Float
    ): Bitmap? {
        // For example, topLeftX 0.25 on a 400-pixel-wide bitmap gives x 100; y fractions scale by
        // the height instead.
        val topLeftPoint = Point(coordinateTransform(topLeftX, bitmap.width),coordinateTransform(topLeftY, bitmap.height))
        val topRightPoint = Point(coordinateTransform(topRightX, bitmap.width),coordinateTransform(topRightY, bitmap.height))
        val bottomLeftPoint = Point(coordinateTransform(bottomLeftX, bitmap.width),coordinateTransform(bottomLeftY, bitmap.height))
        val bottomRightPoint = Point(coordinateTransform(bottomRightX, bitmap.width),coordinateTransform(bottomRightY, bitmap.height))
        val rectList = arrayListOf<Point>()
        rectList.add(topLeftPoint)
        rectList.add(topRightPoint)
        rectList.add(bottomLeftPoint)
        rectList.add(bottomRightPoint)
        val cropRect = getBounds(rectList)
        // A box with no width or height means all four points share an x or a y, and no crop is
        // made.
        if (cropRect.width() == 0 || cropRect.height() == 0)
            return null;

        var width: Int = cropRect.width()
        var height: Int = cropRect.height()
        // Only the size is clamped here, so a box starting at x 10 with width 400 on a 400-pixel
        // bitmap ends at 410 and fails the check below.
        width = if(width >= bitmap.width) bitmap.width else width
        height = if(height >= bitmap.height) bitmap.height else height
        if (cropRect.left >= 0 && cropRect.top >= 0 && cropRect.left + width <= bitmap.width && cropRect.top + height <= bitmap.height) {
            return cutBitmap(bitmap,cropRect.left,cropRect.top,width,height);
        }
        return null
    }

    private fun cutBitmap( bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(bitmap,x, y, width, height);
    }

    private fun getBounds(pointList: List<Point>): Rect {
        val bounciest = Rect()
        // Any list without exactly four points yields an empty Rect, which cropBitmap turns into
        // null.
        if (pointList.isEmpty() || pointList.size != 4) {
            return bounciest
        }
        var minX = pointList.first().x
        var minY = pointList.first().y
        var maxX = pointList.first().x
        var maxY = pointList.first().y
        for (point in pointList) {
            val x = point.x
            val y = point.y
            if (minX >= x) {
                minX = x
            }
            if (minY >= y) {
                minY = y
            }
            if (maxX <= x) {
                maxX = x
            }
            if (maxY <= y) {
                maxY = y
            }
        }
        bounciest.left = minX
        bounciest.top = minY
        bounciest.right = maxX
        bounciest.bottom = maxY
        return bounciest
    }

    private fun coordinateTransform( coordinate: Float, resolution: Int): Int {
        // toInt truncates toward zero, so 0.999 times 100 gives 99, and negative fractions give
        // negative pixels that fail the bounds check.
        return (coordinate * resolution).toInt()
    }
}
