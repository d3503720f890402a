/*
 * A three-step seek bar with progress 0, 1 and 2, whose track is drawn by hand. The track is a
 * wedge that widens from a thin left end to a thick right end, with round caps and a narrow white
 * notch at the horizontal center. onSizeChanged builds the full wedge path, and onDraw paints the
 * full track first and then the part for the current progress, each inside its own layer. The
 * standard thumb is drawn last on top. The view is its own change listener and passes each
 * progress value to onPaintWidthChanged.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.extutils.getDrawable2

/**
 * 画笔粗细SeekBar
 */
class PaintWidthSeekBar : AppCompatSeekBar, SeekBar.OnSeekBarChangeListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The thin-end width, thick-end width, their average and the notch width all come from
     * dp2pxFloat. midWidth is the wedge height used at the center for progress 1.
     */
    private val thinWidth = dp2pxFloat(2f)
    private val thickWidth = dp2pxFloat(6f)
    private val midWidth = (thinWidth + thickWidth) / 2
    private val splitWidth = dp2pxFloat(2f)
    /**
     * These stay 0 until onSizeChanged sets them from the view width. Each end's center sits one
     * radius inside its edge.
     */
    private var leftX = 0f
    private var rightX = 0f
    private var leftRadius = 0f
    private var rightRadius = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPath = Path()
    /**
     * SRC_ATOP paints only where pixels already exist in the layer, so the white notch cuts
     * through the track without filling the empty area around it.
     */
    private val srcAtopMode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    /**
     * Rebuilt from the current width and height on every drawProgress call.
     */
    private var midPath = Path()
    private var paintWidthListener: ((progress: Int) -> Unit)? = null
    /**
     * Wraps the private listener field. onDetachedFromWindow clears it, so a reattached view needs
     * it assigned again.
     */
    var onPaintWidthChanged: ((progress: Int) -> Unit)?
        get() = paintWidthListener
        set(value) {
            paintWidthListener = value
        }

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // All constructors chain here. The property initializers run before this body, so paint
        // and the widths are ready for initView.
        initView()
    }

    private fun initView() {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20771)
            if (patchProxy.isSupported) {
                return
            }
        }
        // The transparent progress drawable hides the stock track so that only the custom drawing
        // shows. Turning off splitTrack keeps the track from being cut around the thumb.
        progressDrawable = ColorDrawable(Color.TRANSPARENT)
        thumb = getDrawable2(R.drawable.homeworkdetail_device_paint_width_seekbar_thumb)
        splitTrack = false
        paint.style = Paint.Style.FILL
        // Three positions in total: 0 for thin, 1 for middle and 2 for thick.
        max = 2
        // The view listens to itself. Calling setOnSeekBarChangeListener from outside would
        // replace this listener, and onPaintWidthChanged would stop firing.
        setOnSeekBarChangeListener(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, changeQuickRedirect, false, 20776)
            if (patchProxy.isSupported) {
                return
            }
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // Example with thin 6 px, thick 18 px, w = 300 and h = 60: leftX = 3 and rightX = 291. The
        // path points are (3,27), (291,21), (291,39) and (3,33). The FILL style closes the shape
        // implicitly.
        leftRadius = thinWidth / 2
        rightRadius = thickWidth / 2
        leftX = leftRadius
        rightX = w - rightRadius
        val hf = h / 2f

        trackPath.reset()
        trackPath.run {
            moveTo(leftX, hf - thinWidth / 2f)
            lineTo(rightX, hf - thickWidth / 2f)
            lineTo(rightX, hf + thickWidth / 2f)
            lineTo(leftX, hf + thinWidth / 2f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 20777)
            if (patchProxy.isSupported) {
                return
            }
        }
        // The full track goes down first and the progress is drawn over it. super.onDraw comes
        // last so the thumb ends up on top.
        drawFullTrack(canvas)
        drawProgress(canvas)
        super.onDraw(canvas)
    }

    /**
     * 绘制灰色的全程进度条
     */
    private fun drawFullTrack(canvas: Canvas) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 20768)
            if (patchProxy.isSupported) {
                return
            }
        }
        // The separate layer limits SRC_ATOP to the track drawn here. Restoring the layer
        // composites the result onto the canvas.
        val saveLayer = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        paint.color = getColor(R.color.color_f1f1f1)
        canvas.drawPath(trackPath, paint)
        canvas.drawCircle(leftX, height / 2f, leftRadius, paint)
        canvas.drawCircle(rightX, height / 2f, rightRadius, paint)

        //处理中间的缺口
        paint.xfermode = srcAtopMode
        paint.color = Color.WHITE
        val halfSplitWidth = splitWidth / 2f
        val halfThickWidth = thickWidth / 2f
        val xc = width / 2f
        val yc = height / 2f

        canvas.drawRect(
            xc - halfSplitWidth,
            yc - halfThickWidth,
            xc + halfSplitWidth,
            yc + halfThickWidth,
            paint
        )
        paint.xfermode = null
        canvas.restoreToCount(saveLayer)
    }

    /**
     * 更新中等进度条的Path
     */
    private fun updateMidPath() {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20774)
            if (patchProxy.isSupported) {
                return
            }
        }
        // It uses the width and height at draw time and leftX from onSizeChanged, so it is valid
        // only after a size has been set.
        midPath.reset()
        val hf = height / 2f
        val xc = width / 2f
        midPath.run {
            moveTo(leftX, hf - thinWidth / 2f)
            lineTo(xc, hf - midWidth / 2f)
            lineTo(xc, hf + midWidth / 2f)
            lineTo(leftX, hf + thinWidth / 2f)
        }
    }

    /**
     * 绘制当前进度
     */
    private fun drawProgress(canvas: Canvas) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 20773)
            if (patchProxy.isSupported) {
                return
            }
        }
        val saveLayer = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        updateMidPath()
        paint.color = getColor(R.color.color_ddd)
        canvas.drawCircle(leftX, height / 2f, leftRadius, paint)
        // Progress 0 draws only the left cap. Progress 1 draws the wedge up to the center at
        // midWidth. Progress 2 draws the whole wedge and the right cap. Any other value draws just
        // the left cap.
        when (progress) {
            1 -> {
                canvas.drawPath(midPath, paint)
            }
            2 -> {
                canvas.drawPath(trackPath, paint)
                canvas.drawCircle(rightX, height / 2f, rightRadius, paint)
            }
        }

        //处理中间的缺口
        paint.xfermode = srcAtopMode
        paint.color = Color.WHITE
        val halfSplitWidth = splitWidth / 2f
        val halfThickWidth = thickWidth / 2f
        val xc = width / 2f
        val yc = height / 2f

        // The same notch is cut into the progress layer, so it stays visible wherever progress
        // covers the center.
        canvas.drawRect(
            xc - halfSplitWidth,
            yc - halfThickWidth,
            xc + halfSplitWidth,
            yc + halfThickWidth,
            paint
        )
        paint.xfermode = null
        canvas.restoreToCount(saveLayer)

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(seekBar), this, changeQuickRedirect, false, 20778)
            if (patchProxy.isSupported) {
                return
            }
        }
    }

    /**
     * fromUser is ignored, so changes made in code reach the listener just as touch changes do.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(
                arrayOf<Any>(seekBar, progress, if (fromUser) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                20775
            )
            if (patchProxy.isSupported) {
                return
            }
        }
        paintWidthListener?.invoke(progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(seekBar), this, changeQuickRedirect, false, 20770)
            if (patchProxy.isSupported) {
                return
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20779)
            if (patchProxy.isSupported) {
                return
            }
        }
        super.onDetachedFromWindow()
        // Dropping the listener on detach means a detached bar no longer calls back into its
        // owner.
        paintWidthListener = null
    }
}
