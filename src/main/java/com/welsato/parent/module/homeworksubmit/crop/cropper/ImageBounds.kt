package com.welsato.parent.module.homeworksubmit.crop.cropper

/**
 * Reads the box around an image's four corners, given as x0, y0, x1, y1, x2, y2, x3, y3 in view
 * coordinates (CropImageView.imageBounds). A rotated image's corners come in any order.
 */
object ImageBounds {

    fun left(points: FloatArray): Float = minOf(points[0], points[2], points[4], points[6])

    fun top(points: FloatArray): Float = minOf(points[1], points[3], points[5], points[7])

    fun right(points: FloatArray): Float = maxOf(points[0], points[2], points[4], points[6])

    fun bottom(points: FloatArray): Float = maxOf(points[1], points[3], points[5], points[7])
}
