/*
 * Places children left to right in rows, moving to a new row when the next child would pass the
 * width, with rows stacked and top-aligned. onMeasure also rewrites each child's right and bottom
 * margins, and onLayout reads those margins back with the same wrap test, so layout depends on a
 * prior measure. The generateLayoutParams overrides supply MarginLayoutParams, which both passes
 * cast to. Each override first asks PatchProxy and returns early when the result reports
 * isSupported.
 */
package com.welsato.parent.module.dictationtool.chinesewordlist

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.ui.extutils.dp2px

class ChineseFlowLayout : ViewGroup {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * 负责设置子控件的测量模式和大小 根据所有子控件设置自己的宽和高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                15876
            ).isSupported
        ) {
            return
        }
        // View.onMeasure runs first, so measuredWidth already holds a width from the spec (its
        // size for EXACTLY or AT_MOST) when the margin below reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        var lineHeight = 0
        var lineWidth = 0
        var viewLineWidth = 0
        var viewLineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            //测量每一个child的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            //得到child的lp

            val cMargin =
                ((measuredWidth.toFloat() / 5 - 50f.dp2px().toFloat()).toInt())
            val lp = child.layoutParams as MarginLayoutParams
            // cMargin spreads the spacing over five columns. With measuredWidth at 1000 px and 50
            // dp at 150 px, cMargin is 1000/5 - 150 = 50, so a 150 px child takes 200 px and five
            // fit in a row. Narrow widths give a negative value, which is clamped to 0.
            lp.rightMargin = if (cMargin > 0) cMargin else 0
            lp.bottomMargin = 16f.dp2px()
            //当前child占用的宽度
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            //当前child占用的高度
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            viewLineWidth = viewLineWidth + childWidth

            // The child that overflows opens a new row: the finished row's tallest height is added
            // to lineHeight, and the new row starts with this child's size. A first child wider
            // than the whole width still gets a row of its own.
            if (viewLineWidth > sizeWidth) {
                lineWidth = Math.max(viewLineWidth - childWidth, childWidth)
                lineHeight += viewLineHeight
                //重置高度及宽度 顶部对齐
                viewLineHeight = childHeight
                viewLineWidth = childWidth
            } else {
                viewLineHeight = Math.max(viewLineHeight, childHeight)
            }

            // The open row is added only after the last child. With no children the loop is
            // skipped and the height is 0.
            if (i == childCount - 1) {
                lineHeight += viewLineHeight
                lineWidth = Math.max(lineWidth, viewLineWidth)
            }
        }
        // The width is always the spec size, whatever the children need.
        setMeasuredDimension(sizeWidth, lineHeight)
    }

    //放置所有的子view，按照每行的规则摆放
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (changed) 1 else 0).toByte(), l, t, r, b),
                this,
                changeQuickRedirect,
                false,
                15877
            ).isSupported
        ) {
            return
        }
        var lineWidth = 0
        var lineHeight = 0
        var offsetX = 0
        //纵向偏移
        var offsetY = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            //当前child的lp
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // This uses the same wrap test as onMeasure. measuredWidth equals the sizeWidth set
            // there, so rows break at the same children.
            lineWidth += childWidth
            //当前行的view超出控件的宽度
            if (lineWidth > measuredWidth) {
                offsetY += lineHeight
                //重置线宽
                lineWidth = childWidth
                lineHeight = childHeight
                offsetX = 0
            } else { //还未超出宽度的时候记录当前行的高
                lineHeight = Math.max(lineHeight, childHeight)
            }
            // The left and top margins shift the child. The right and bottom margins only advance
            // offsetX and the row height.
            val l1 = lp.leftMargin + offsetX
            val t1 = lp.topMargin + offsetY
            child.layout(l1, t1, l1 + child.measuredWidth, t1 + child.measuredHeight)
            //下一个view的摆放位置
            offsetX += childWidth
        }
    }

    /**
     * Default params are MarginLayoutParams, so the casts in onMeasure and onLayout hold for
     * children added without params.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            15878
        )
        if (proxy.isSupported) {
            return proxy.result as LayoutParams
        }
        return MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Children inflated from XML get MarginLayoutParams read from their attributes.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        val proxy = PatchProxy.proxy(
            arrayOf(attrs),
            this,
            changeQuickRedirect,
            false,
            15879
        )
        if (proxy.isSupported) {
            return proxy.result as LayoutParams
        }
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        val proxy = PatchProxy.proxy(
            arrayOf(p),
            this,
            changeQuickRedirect,
            false,
            15874
        )
        if (proxy.isSupported) {
            return proxy.result as LayoutParams
        }
        return MarginLayoutParams(p)
    }

}
