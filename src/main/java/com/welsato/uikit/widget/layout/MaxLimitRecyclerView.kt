/*
 * Caps a RecyclerView's measured size at optional pixel limits read from XML attributes, and
 * paints a vertical fade over its bottom edge. The constructor loads the limits, onMeasure clips
 * the measured size to them, onSizeChanged rebuilds the fade band and gradient from the new size,
 * and dispatchDraw paints that band after the children so it lies on top of them. Each override
 * and property setter first consults PatchProxy and skips its own body when that call reports
 * isSupported.
 */
package com.welsato.uikit.widget.layout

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
import com.welsato.uikit.widget.R

class MaxLimitRecyclerView : RecyclerView {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Band across the full width whose bottom is the view's bottom and whose height is
     * mShaderHeight; onSizeChanged rebuilds it.
     */
    var shaderRect: Rect = Rect()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 26785).isSupported) {
                return
            }
            field = value
        }

    var paint: Paint = Paint()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 26784).isSupported) {
                return
            }
            field = value
        }

    // shader
    var shaderColorStart = Color.argb(0, 255, 255, 255)
    /**
     * The gradient runs from transparent white at the band's top to opaque white at its bottom;
     * colour changes only show after the next onSizeChanged, which builds the shader.
     */
    var shaderColorEnd = Color.argb(255, 255, 255, 255)
    /**
     * A negative limit means no cap, while a limit of 0 is still applied.
     */
    var mMaxHeight = -1
    var mMaxWidth = -1
    var mShaderHeight = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Without attributes every limit stays -1, which means no cap.
        if (attrs == null) return
        var arr: TypedArray? = null
        try {
            arr = context.obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView)
            // styleable indices: 0 = max height, 1 = max width, 2 = shader height
            if (arr.hasValue(R.styleable.MaxLimitRecyclerView_rvMaxHeight)) {
                mMaxHeight = arr.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_rvMaxHeight, -1)
            }
            if (arr.hasValue(R.styleable.MaxLimitRecyclerView_rvMaxWidth)) {
                mMaxWidth = arr.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_rvMaxWidth, -1)
            }
            if (arr.hasValue(R.styleable.MaxLimitRecyclerView_rvShaderHeight)) {
                mShaderHeight = arr.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_rvShaderHeight, -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute throws.
            arr?.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, quickRedirect, false, 26786).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        shaderRect.bottom = h
        // For example, h 400 and mShaderHeight 60 give a band from y 340 to y 400.
        shaderRect.top = h - mShaderHeight
        shaderRect.right = w
        shaderRect.left = 0
        val middle = w.toFloat() / 2
        // The gradient runs vertically along the centre line, and CLAMP keeps the end colours
        // outside the band.
        paint.shader = LinearGradient(middle, shaderRect.top.toFloat(), middle, shaderRect.bottom.toFloat(), shaderColorStart, shaderColorEnd, Shader.TileMode.CLAMP)
        paint.color = Color.RED
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthSpec, heightSpec), this, quickRedirect, false, 26783).isSupported) {
            return
        }
        super.onMeasure(widthSpec, heightSpec)
        // The caps only shrink the size: with mMaxHeight 300, a measured height of 500 becomes
        // 300, while 200 stays 200.
        if (mMaxHeight >= 0 || mMaxWidth >= 0) {
            val heightSize = measuredHeight
            val widthSize = measuredWidth
            setMeasuredDimension(if (mMaxWidth >= 0 && measuredWidth > mMaxWidth) mMaxWidth else widthSize, if (mMaxHeight >= 0 && measuredHeight > mMaxHeight) mMaxHeight else heightSize)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, quickRedirect, false, 26780).isSupported) {
            return
        }
        super.dispatchDraw(canvas)
        // The fade is drawn once the view is at least mMaxHeight tall; with mMaxHeight -1 this
        // always holds, and with mShaderHeight 0 the band is empty.
        if (measuredHeight >= mMaxHeight) {
            canvas?.drawRect(shaderRect, paint)
        }
    }
}
