/*
 * A RecyclerView that caps its measured width and height at limits read from XML attributes, and
 * paints a vertical gradient band over the bottom of its content. The constructor fills
 * mMaxHeight, mMaxWidth and mShaderHeight. onSizeChanged then places shaderRect from the new size
 * and mShaderHeight and builds the gradient shader on paint. dispatchDraw draws that rect after
 * the children, unless the measured height is below mMaxHeight. Every override first passes its
 * arguments to PatchProxy.proxy and skips its body when the result is reported as supported.
 */
package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.R

class MaxLimitRecyclerView : RecyclerView {
    /**
     * -1 means no cap. onMeasure clamps only when the value is not -1.
     */
    var mMaxHeight = -1
    var mMaxWidth = -1
    /**
     * Height in pixels of the gradient band at the bottom edge. A value of 0 makes the band empty.
     */
    var mShaderHeight = 0
    /**
     * Assignment goes through PatchProxy first, and a supported result keeps the old rect.
     * onSizeChanged mutates the existing rect instead of assigning one, so this setter is not
     * reached there.
     */
    var shaderRect: Rect = Rect()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14264).isSupported) {
                return
            }
            field = value
        }
    var paint = Paint()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14263).isSupported) {
                return
            }
            field = value
        }
    /**
     * The gradient runs from fully transparent white at the band's top to opaque white at the
     * bottom edge, so content fades toward white.
     */
    var shaderColorStart = Color.argb(0, 255, 255, 255)
    var shaderColorEnd = Color.argb(255, 255, 255, 255)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        // Without attrs, as when the view is created in code, all three values keep their
        // defaults.
        if (attrs != null) {
            var typedArray: TypedArray? = null
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView)
                if (typedArray.hasValue(R.styleable.MaxLimitRecyclerView_rvMaxHeight)) {
                    mMaxHeight =
                        typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_rvMaxHeight, -1)
                }
                if (typedArray.hasValue(R.styleable.MaxLimitRecyclerView_rvMaxWidth)) {
                    mMaxWidth =
                        typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_rvMaxWidth, -1)
                }
                if (typedArray.hasValue(R.styleable.MaxLimitRecyclerView_rvShaderHeight)) {
                    mShaderHeight =
                        typedArray.getDimensionPixelOffset(
                            R.styleable.MaxLimitRecyclerView_rvShaderHeight,
                            -1
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Recycled in finally so the TypedArray is released even when reading an attribute
                // throws.
                typedArray?.recycle()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(w, h, oldw, oldh),
                this,
                changeQuickRedirect,
                false,
                14265
            ).isSupported
        ) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: w=1080, h=600 and mShaderHeight=60 give the rect left 0, top 540, right 1080,
        // bottom 600.
        shaderRect.bottom = h
        shaderRect.top = h - mShaderHeight
        shaderRect.right = w
        shaderRect.left = 0

        // 设置阴影渐变
        val cx: Float = w / 2.toFloat()
        // Start and end x are both half the width, so the gradient is purely vertical from
        // shaderRect.top to shaderRect.bottom. CLAMP extends the end colours beyond that span.
        val ix: Float = shaderRect.top.toFloat()
        val cy: Float = w / 2.toFloat()
        val iy = shaderRect.bottom.toFloat()
        val linearGradient = LinearGradient(
            cx,
            ix,
            cy,
            iy,
            shaderColorStart,
            shaderColorEnd,
            Shader.TileMode.CLAMP
        )
        paint.shader = linearGradient
        paint.color = Color.RED
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(widthSpec, heightSpec),
                this,
                changeQuickRedirect,
                false,
                14262
            ).isSupported
        ) {
            return
        }
        super.onMeasure(widthSpec, heightSpec)
        // With neither cap set, the measurement from super is kept unchanged.
        if (mMaxHeight < 0 && mMaxWidth < 0) {
            return
        }
        val measuredHeight = measuredHeight
        val measuredWidth = measuredWidth
        // Clamps after super.onMeasure whatever the measure specs were. For example, measured 900
        // with mMaxHeight 500 gives 500, and measured 300 keeps 300.
        val height =
            if (measuredHeight > mMaxHeight && mMaxHeight != -1) mMaxHeight else measuredHeight
        val width = if (measuredWidth > mMaxWidth && mMaxWidth != -1) mMaxWidth else measuredWidth
        setMeasuredDimension(width, height)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 14261).isSupported) {
            return
        }
        // Drawn after super.dispatchDraw so the band lies on top of the children.
        super.dispatchDraw(canvas)
        // The band is skipped while the content is shorter than the cap. With mMaxHeight at -1
        // this check never returns early, so the band is drawn whenever canvas is non-null.
        if (measuredHeight < mMaxHeight) {
            return
        }
        if (canvas == null) {
            return
        }
        canvas.drawRect(shaderRect, paint)
    }

    companion object {
        /**
         * Static, so one value is shared by every instance and passed to each PatchProxy.proxy
         * call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
