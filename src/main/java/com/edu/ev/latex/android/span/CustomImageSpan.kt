/*
 * Shows a remotely loaded image inline in text as a ReplacementSpan whose size comes from the
 * BitmapHolderDrawable it wraps. Construction starts a load through Platform.imageLoader. A
 * successful load paints the fetched bitmap into the holder's own bitmap, and a failed load sets
 * the shared failed flag. getSize and draw both place the image with computeVerticalOffset, so the
 * reserved line metrics match where the image is drawn. While failed, each draw repaints the
 * holder with the error color and any drawable that was set, and a click through getClickSpan
 * retries the load instead of notifying the listener.
 */
package com.edu.ev.latex.android.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.View
import com.edu.ev.latex.android.ImageType
import com.edu.ev.latex.android.image.ImageLoadCallback
import com.edu.ev.latex.android.image.ImageSpanClickListener
import com.edu.ev.latex.common.platform.Platform
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class CustomImageSpan(val image: BitmapHolderDrawable, @JvmField val imageUrl: String, private val backupUrls: List<String>, private val imageType: ImageType, private val alignment: Int = Companion.ALIGN_CENTER) : ReplacementSpan() {
    companion object {
        const val ALIGN_BASELINE = 1
        const val ALIGN_CENTER = 2
    }

    private var drawable: Drawable? = null

    /**
     * Captured once at construction and sent to the loader as the requested size, while layout and
     * drawing read image.imageWidth() again each time.
     */
    private val width = image.imageWidth()

    private val height = image.imageHeight()

    private var failed = false

    /**
     * Runs after width, height and failed are set, because properties initialize in declaration
     * order, but before clickListener and clickSpan exist.
     */
    init {
        loadImage()
    }

    private var clickListener: ImageSpanClickListener? = null

    fun setFailed(failed: Boolean) {
        this.failed = failed
    }

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }

    fun setClickListener(listener: ImageSpanClickListener?) {
        clickListener = listener
    }

    fun getClickListener(): ImageSpanClickListener? = clickListener

    fun getClickSpan(): ClickableSpan {
        return clickSpan;
    }

    private val clickSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            if (isFailed()) {
                retry()
            } else {
                clickListener?.onImageClick(this@CustomImageSpan, imageUrl)
            }
        }
    }

    fun isFailed() = failed

    fun retry() {
        // Does nothing unless a load failed; otherwise it clears the flag, resets the holder and
        // loads again, so the error fill stops being painted.
        if (!failed) return
        failed = false

        image.reset()
        image.invalidateSelf()

        loadImage()
    }

    private fun loadImage() {
        Platform.imageLoader()?.load(imageUrl, width, height, backupUrls, object : ImageLoadCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                try {
                    // A null bitmap throws here and is caught below, which leaves the holder
                    // unchanged and failed unset.
                    bitmap!!

                    // Clearing first keeps earlier content, such as the error fill, from showing
                    // through transparent pixels.
                    image.bitmap.eraseColor(Color.TRANSPARENT)
                    val canvas = Canvas(image.bitmap)
                    canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                    // A null source rect takes the whole fetched bitmap and stretches it over the
                    // full holder without keeping its aspect ratio.
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
                    image.invalidateSelf()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: Throwable?) {
                failed = true
                image.invalidateSelf()
                e?.printStackTrace()
            }
        })
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // With no metrics to fill in, only the width is reported.
        if (fm == null) {
            return image.imageWidth()
        }

        val fontMetricsInt = paint.fontMetricsInt

        val top = computeVerticalOffset(fontMetricsInt)
        val bottom = top + image.imageHeight()

        // The image's top and bottom relative to the baseline become ascent/top and
        // descent/bottom, so the line is exactly as tall as the image; for example, centered with
        // ascent -20, descent 5 and height 30 gives (-5)/2 - 20 = -22 and bottom 8.
        fm.ascent = top
        fm.top = fm.ascent
        fm.descent = bottom
        fm.bottom = fm.descent

        return image.imageWidth()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fontMetricsInt = paint.fontMetricsInt
        // y is the baseline, so adding the same offset used in getSize puts the image inside the
        // space that was reserved.
        val finalTop = y + computeVerticalOffset(fontMetricsInt)

        image.setBounds(x.toInt(), finalTop, x.toInt() + image.imageWidth(), finalTop + image.imageHeight())
        image.draw(canvas)

        // Paints into the holder bitmap after it was drawn in this pass, so this pass still shows
        // the earlier contents.
        renderDrawable()
    }

    private fun computeVerticalOffset(fmi: Paint.FontMetricsInt): Int {
        // Any value other than ALIGN_BASELINE centers the image between ascent and descent.
        return when (alignment) {
            // The image's bottom sits depth pixels below the baseline; for example, height 30 and
            // depth 6 give top -24.
            ALIGN_BASELINE -> {
                // the image's depth lies below the baseline
                -image.imageHeight() + image.depth()
            }
            else -> {
                (fmi.descent - fmi.ascent - image.imageHeight()) / 2 + fmi.ascent
            }
        }
    }

    private fun renderDrawable() {
        // Only a failed load that has a drawable set paints the placeholder.
        if (drawable == null || !failed) return

        try {
            val drawable = drawable!!
            // The drawable is clamped to the image size and centered; for example, an image of
            // 100x40 with a 24x24 drawable gives bounds 38,8 to 62,32.
            val dw = Math.min(drawable.intrinsicWidth, image.imageWidth())
            val dh = Math.min(drawable.intrinsicHeight, image.imageHeight())

            drawable.setBounds(0, 0, dw, dh)
            drawable.bounds.offsetTo((image.imageWidth() - dw) / 2, (image.imageHeight() - dh) / 2)

            val canvas = Canvas(image.bitmap)
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // The whole holder bitmap is filled with the error color beneath the drawable.
            image.bitmap.eraseColor(Platform.errorImageColor())
            drawable.draw(canvas)
            image.invalidateSelf()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ImageSpanAlignment
}
