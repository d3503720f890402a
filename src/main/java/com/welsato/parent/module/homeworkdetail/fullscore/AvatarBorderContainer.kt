/*
 * Draws child views in a FrameLayout and then strokes a 3dp outline over them whose corner radii
 * are half the view's width and height, so a square view gets a circle border. The paint is set up
 * once at construction, and every draw rebuilds the path from the current size.
 */
package com.welsato.parent.module.homeworkdetail.fullscore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.utils.ResUtils

/**
 * 画一个圆形边
 */
class AvatarBorderContainer : FrameLayout{
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    private val rect: RectF = RectF()


    /**
     * Stroke width in pixels. A stroke is centred on its path, so half of it is inset on each side
     * to keep the whole line inside the view.
     */
    private val strokeWidth = dp2px(3f).toFloat()

    init {
        strokePaint.color = ResUtils.color(R.color.homeworkdetail_full_score_avatar_border_color)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
    }

    public override fun dispatchDraw(canvas: Canvas?) {
        // If PatchProxy reports the call as handled, all normal drawing is skipped, including the
        // children.
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 20911).isSupported) {
            return
        }

        // Children are drawn first so the border lands on top of them.
        super.dispatchDraw(canvas)
        // For a 100x100 px view with a 9px stroke, rect spans 4.5 to 95.5 on both axes.
        rect.set(strokeWidth/2, strokeWidth/2, width.toFloat() - strokeWidth/2, height.toFloat() - strokeWidth/2)
        path.reset()
        // Radii of half the view width and height round the rect into an oval, which is a circle
        // when the view is square.
        path.addRoundRect(rect, width.toFloat()/2, height.toFloat()/2, Path.Direction.CW)
        canvas?.drawPath(path, strokePaint)

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
