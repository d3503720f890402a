/*
 * Keeps the crop tool's turn, mirror and ratio, and builds a turned or mirrored preview from the
 * engine's picture. Each turn, mirror, reset or ratio change, and each resize of the crop view,
 * resets CropView's box through setRatio. The box is in CropView's pixels, and pictureArea gives
 * where the preview is drawn there, so isModified and save both measure the box against it. save
 * turns and mirrors the engine's picture, crops it by the box as fractions of that area, then
 * writes it.
 */
package com.welsato.parent.plugin.publish.imageedit.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import com.ss.android.vesdk.VEImage
import com.welsato.parent.plugin.publish.imageedit.base.EditController
import com.welsato.parent.plugin.publish.imageedit.util.GeometryUtils

/**
 * The crop tool's edits: a turn in quarter turns, a mirror, and the crop box that CropView draws
 * over the picture. Saving applies them to the engine's picture in that order.
 */
class VECropController(
    image: VEImage,
    override val renderConfig: RectF,
    private val cropView: CropView
) : EditController(image), CropView.CropDragListener {
    private var rotation = 0
    private var flipped = false
    private var ratio = CropFunction.CropRatio.RFREE
    /**
     * The picture as drawn, with rotation and flip applied; updatePreview rebuilds it.
     */
    private var preview: Bitmap? = image.picture

    /** Told when a drag has moved the crop box. */
    var cropChangedListener: ((RectF) -> Unit)? = null

    init {
        cropView.cropDragListener = this
        cropView.addOnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
            if (r - l != or - ol || b - t != ob - ot) setRatio(ratio)
        }
    }

    override fun preview(): Bitmap? = preview

    /** Where the picture is drawn, in the crop view's pixels. */
    fun pictureArea(): RectF {
        val picture = preview ?: return RectF()
        val room = RectF(renderConfig.left, renderConfig.top, cropView.width - renderConfig.right, cropView.height - renderConfig.bottom)
        return GeometryUtils.fitCenter(room, picture.width, picture.height)
    }

    /** Sets the box to the largest one of this ratio in the middle of the picture (all of it when free). */
    fun setRatio(ratio: CropFunction.CropRatio) {
        this.ratio = ratio
        cropView.setCropRatio(ratio)
        val area = pictureArea()
        if (ratio != CropFunction.CropRatio.RFREE && !area.isEmpty) {
            // Half the box width is the smaller of the area's width and the width its height
            // allows at this width:height ratio. Example: a 1000x500 area at ratio 1 gives w = h =
            // 250, a centred 500x500 box.
            val w = minOf(area.width(), area.height() * ratio.ratio) / 2
            val h = w / ratio.ratio
            area.set(area.centerX() - w, area.centerY() - h, area.centerX() + w, area.centerY() + h)
        }
        cropView.setCropArea(area)
    }

    fun rotate() {
        // Adding 270 steps the value through 0, 270, 180, 90 and back to 0 on successive calls.
        rotation = (rotation + 270) % 360
        updatePreview()
    }

    fun flip() {
        flipped = !flipped
        updatePreview()
    }

    fun reset() {
        rotation = 0
        flipped = false
        // Reset also sets the ratio back to free, so the box covers the whole picture again.
        updatePreview(CropFunction.CropRatio.RFREE)
    }

    fun cropArea(): RectF = cropView.getCropArea()

    override fun isModified(): Boolean {
        if (rotation != 0 || flipped) return true
        val area = pictureArea()
        val box = cropView.getCropArea()
        // A box edge within one pixel of the picture's edge counts as unchanged.
        val tolerance = 1f
        return Math.abs(box.left - area.left) > tolerance || Math.abs(box.top - area.top) > tolerance ||
            Math.abs(box.right - area.right) > tolerance || Math.abs(box.bottom - area.bottom) > tolerance
    }

    override fun save(path: String): Boolean {
        val area = pictureArea()
        if (area.isEmpty) return false
        val box = cropView.getCropArea()
        image.rotate(rotation, flipped)
        // The crop is given as fractions of the drawn area, 0 to 1 for a box inside it. Example:
        // area x 100 to 500 and box left 200 give (200 - 100) / 400 = 0.25.
        image.crop(
            RectF(
                (box.left - area.left) / area.width(),
                (box.top - area.top) / area.height(),
                (box.right - area.left) / area.width(),
                (box.bottom - area.top) / area.height()
            )
        )
        return image.save(path)
    }

    private fun updatePreview(newRatio: CropFunction.CropRatio = ratio) {
        val picture = image.picture
        preview = if (picture == null || (rotation == 0 && !flipped)) {
            picture
        } else {
            val matrix = Matrix().apply {
                if (flipped) postScale(-1f, 1f)
                postRotate(rotation.toFloat())
            }
            Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, matrix, true)
        }
        // Listeners hear of the new preview before setRatio fits the box to the new picture shape.
        previewListener?.invoke()
        setRatio(newRatio)
    }

    override fun canDrag(): Boolean = preview != null

    override fun getCropBounds(view: View): RectF = pictureArea()

    override fun getLimitArea(): RectF {
        val side = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, cropView.resources.displayMetrics)
        return RectF(0f, 0f, side, side)
    }

    override fun onDragStart() {
    }

    override fun onDragEnd(region: RectF) {
        cropChangedListener?.invoke(region)
    }
}
