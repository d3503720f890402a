/*
 * Reserves a fixed-size box in text and draws a SizedBitmapDrawable into it. Construction asks
 * LatexPlatform.renderer to load the URL, with backups, at the drawable's size. On success the
 * result is scaled into the drawable's own bitmap; on failure the failed flag is set. While
 * failed, draw paints the placeholder over a background-filled bitmap, and the click span retries
 * the load instead of notifying the listener. getSize and draw share computeVerticalOffset, so the
 * line metrics and the drawn position agree.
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
import com.edu.ev.latex.android.callback.ImageLoadCallback
import com.edu.ev.latex.android.callback.SpanTextListener
import com.edu.ev.latex.common.platform.LatexPlatform
import kotlin.math.min

/**
 * 图片
 */
open class ImageSpan2 constructor(
    private val mDrawable: SizedBitmapDrawable,
    @JvmField val imageUrl: String,
    private val backupUrls: List<String>,
    private val imageType: ImageType,
    private val alignment: Int = ALIGN_BASELINE
) : ReplacementSpan() {
    companion object {
        /**
         * Any alignment value other than ALIGN_BASELINE_BOTTOM takes the centring branch of
         * computeVerticalOffset.
         */
        const val ALIGN_BASELINE = 2
        const val ALIGN_BASELINE_BOTTOM = 1
    }

    /**
     * These are captured once and sent to the loader as the requested image size.
     */
    private val width = mDrawable.width
    private val height = mDrawable.height
    /**
     * 是否加载失败
     */
    private var failed = false

    /**
     * 占位图，加载失败时居中绘制，背景由LatexPlatform.backgroundColor填充
     */
    private var placeholder: Drawable? = null

    private var listener: SpanTextListener? = null

    fun getBitmapDrawable(): SizedBitmapDrawable {
        return mDrawable
    }

    fun setFailed(value: Boolean) {
        failed = value
    }

    fun isFailed(): Boolean {
        return failed
    }

    fun setPlaceholder(drawable: Drawable?) {
        placeholder = drawable
    }

    fun setListener(listener: SpanTextListener?) {
        this.listener = listener
    }

    fun getListener(): SpanTextListener? {
        return listener
    }

    /**
     * A tap on a failed image retries the load; otherwise the listener, if set, receives this span
     * and its URL.
     */
    private val clickSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            if (this@ImageSpan2.isFailed()) {
                retry()
            } else {
                this@ImageSpan2.getListener()?.onTextSpan(this@ImageSpan2, imageUrl)
            }
        }
    }

    fun getClickSpan(): ClickableSpan {
        return clickSpan
    }

    /**
     * 刷新图片重试
     */
    fun retry() {
        // Guarded so that taps on an image that loaded or is still loading do not start another
        // request.
        if (!failed) return

        // 清除失败标志
        failed = false

        // 擦除之前的错误图标
        this.mDrawable.clearBitmap()

        // Redraws the cleared bitmap while the new request runs. LightBitmapDrawable's clearBitmap
        // does nothing, so for that type the old placeholder stays visible.
        this.mDrawable.invalidateSelf()
        loadImage()
    }

    /**
     * Declared after width and height because Kotlin runs initializers in declaration order, so
     * both values are set before the request is made.
     */
    init {
        // 直接加载图片
        loadImage()
    }

    private fun loadImage() {
        // With no renderer no request is made, and the bitmap keeps its background fill with
        // failed still false.
        LatexPlatform.renderer?.loadImage(
            imageUrl,
            width, height,
            backupUrls,
            object : ImageLoadCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    try {
                        // A null bitmap is routed into the catch block and only logged. It neither
                        // sets failed nor changes the drawable.
                        bitmap ?: throw NullPointerException()
                        getBitmapDrawable().getBitmap().eraseColor(Color.TRANSPARENT)
                        val c = Canvas(getBitmapDrawable().getBitmap())
                        c.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                        // The loaded bitmap is stretched to fill the whole target bitmap, whatever
                        // its aspect ratio, and the filter smooths that scaling.
                        c.drawBitmap(bitmap, null, Rect(0, 0, c.getWidth(), c.getHeight()), null)
                        getBitmapDrawable().invalidateSelf()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(error: Throwable?) {
                    // The placeholder appears from the next draw, because drawPlaceholder checks
                    // this flag.
                    setFailed(true)
                    getBitmapDrawable().invalidateSelf()
                    (error as java.lang.Throwable?)?.printStackTrace()
                }
            }
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // When metrics are requested, they are widened to the image box so the line grows to fit
        // it. With ascent -12, descent 4 and an image height of 30, the top is (16 - 30) / 2 - 12
        // = -19 and the bottom is 11, so both share centre -4. The width is returned in either
        // case.
        return fm?.let {
            val metricsInt = paint.fontMetricsInt
            val top = computeVerticalOffset(metricsInt)
            val bottom = top + mDrawable.height
            fm.ascent = top
            fm.top = top
            fm.descent = bottom
            fm.bottom = bottom
            mDrawable.width
        } ?: mDrawable.width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        offsetX: Float,
        top: Int,
        offsetY: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fontMetricsInt = paint.fontMetricsInt
        // offsetY is the baseline, so y is the image's top edge.
        val y = offsetY + computeVerticalOffset(fontMetricsInt)
        mDrawable.setBounds(offsetX.toInt(), y, offsetX.toInt() + mDrawable.width, y + mDrawable.height)
        mDrawable.draw(canvas)

        // This runs after the drawable has been drawn, so the placeholder painted into the bitmap
        // shows on the next frame, which invalidateSelf requests.
        drawPlaceholder()
    }

    private fun computeVerticalOffset(fontMetricsInt: Paint.FontMetricsInt): Int {
        val fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent
        val drHeight = mDrawable.height
        return when (alignment) {
            // Font metrics are ignored in this branch. Height 30 with depth 5 gives top -25, so
            // the image ends 5 pixels below the baseline.
            ALIGN_BASELINE_BOTTOM -> -mDrawable.height + mDrawable.depth
            else -> (fontHeight - drHeight) / 2 + fontMetricsInt.ascent
        }
    }

    /**
     * 绘制占位图
     */
    private fun drawPlaceholder() {
        // 进行占位图处理，背景由LatexPlatform.backgroundColor填充
        if (placeholder != null && failed) {
            try {
                // The placeholder is capped to the image size and then centred. A 48x48
                // placeholder in a 100x50 image lands at (26, 1).
                val drawableWidth = min(placeholder!!.intrinsicWidth, mDrawable.width)
                val drawableHeight = min(placeholder!!.intrinsicHeight, mDrawable.height)
                placeholder!!.setBounds(0, 0, drawableWidth, drawableHeight)
                val drawableBounds: Rect = placeholder!!.getBounds()
                drawableBounds.offsetTo(
                    (mDrawable.width - drawableWidth) / 2,
                    (mDrawable.height - drawableHeight) / 2
                )
                val canvas = Canvas(mDrawable.getBitmap())
                canvas.setDrawFilter(
                    PaintFlagsDrawFilter(
                        0,
                        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                    )
                )
                // The bitmap is filled with the background before drawing, which wipes any partial
                // content.
                mDrawable.getBitmap().eraseColor(LatexPlatform.backgroundColor)
                placeholder!!.draw(canvas)
                mDrawable.invalidateSelf()
            } catch (ex: Throwable) {
                (ex as java.lang.Throwable).printStackTrace()
            }
        }
    }
}
