/*
 * A text layout node for a button. Before building its spannable text, it applies the LynxButton
 * palette and size defaults unless the page set its own colour, font size or line height. When
 * measured, it subtracts the view's padding and, while loading, the spinner from the available
 * space. It then measures the text, pushes that size into AndroidButton and reports the whole
 * view's measured size. The custom-value flags are set only by the setter overrides, so a setter
 * must run before prepareSpan for its value to survive.
 */
package com.bytedance.bdp.comp.lynx.button

import android.text.SpannableStringBuilder

import com.bytedance.bdp.comp.lynx.text.TTTextShadowNode
import com.zenlafen.tasm.behavior.shadow.LayoutNode
import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.d
import com.zenlafen.tasm.behavior.shadow.e
import com.zenlafen.tasm.behavior.shadow.text.BaseTextShadowNode
import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode

class ButtonShadowNode : TextShadowNode(), d {
    override fun prepareSpan() {
        val button = context.a(signature) as? LynxButton
        if (button != null) {
            textAttributes.b(1)
            // Text colour follows isActiveColor: the normal text colour only when the button is
            // not disabled, pressed or loading, and the disabled text colour otherwise.
            if (!hasCustomFontColor) {
                textAttributes.a(if (button.isActiveColor()) button.color.textNormal else button.color.textDisabled)
            }
            if (!hasCustomFontSize) {
                textAttributes.b(button.size.fontSize)
            }
            // Each TTTextShadowNode child visited receives a value copied from this node's
            // attributes. The first such child with hasCustomFontSize pushes its own value back
            // into this node and ends the loop, so later children are left untouched.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is TTTextShadowNode) {
                    child.textAttributes.b(textAttributes.c())
                    if (child.hasCustomFontSize) {
                        textAttributes.b(child.textAttributes.g())
                        break
                    }
                }
            }
            // The default line height is computed after the child loop, so it reflects any value a
            // child copied back.
            if (!hasCustomLineHeight) {
                textAttributes.a(button.size.lineHeightRatio * textAttributes.g())
            }

        }
        // The spans are rebuilt on every call, even when no LynxButton is found.
        val builder = SpannableStringBuilder()
        val spans = ArrayList<BaseTextShadowNode.b_2>()
        generateStyleSpan(builder, spans)
        // 逆序应用样式 span
        for (index in spans.size - 1 downTo 0) {
            spans[index].a(builder)
        }
        mSpannableString = builder
    }

    private var hasCustomFontColor: Boolean = false
    override fun setColor(color: Int) {
        hasCustomFontColor = true
        super.setColor(color)
    }

    /**
     * Set only when the new value differs from the one already held in textAttributes, so
     * repeating the current value does not count as custom. Like the other flags here, once true
     * it stays true.
     */
    private var hasCustomFontSize = false
    override fun setFontSize(px: Float) {
        if (px != textAttributes.g()) {
            hasCustomFontSize = true
        }
        super.setFontSize(px)
    }

    private var hasCustomLineHeight: Boolean = false
    override fun setLineHeight(px: Float) {
        hasCustomLineHeight = true
        super.setLineHeight(px)
    }

    override fun measure(
        node: LayoutNode?,
        width: Float,
        widthMode: MeasureMode?,
        height: Float,
        heightMode: MeasureMode?
    ): Long {
        val button = context.a(signature) as? LynxButton
        if (button != null) {
            val contentWidth = (button.view.paddingLeft + button.view.paddingRight)
            // Example: width 300 with 20 px of padding on each side leaves 260, or 260 minus
            // LOADING_SIZE while loading. A negative result clamps to 0, and then the parent's
            // widthMode is passed instead of AT_MOST.
            val textWidth =
                (width - contentWidth - (if (button.isloading) LynxButton.LOADING_SIZE else 0)).coerceAtLeast(0f)
            val contentHeight = (button.view.paddingBottom + button.view.paddingTop)
            val textHeight = (height - contentHeight).coerceAtLeast(0f)
            super.measure(
                node,
                textWidth,
                if (textWidth > 0f) MeasureMode.AT_MOST else widthMode,
                textHeight,
                heightMode
            )
            // The height comes from the renderer's result, or 0 when there is none. While loading,
            // the larger of that height and the textAttributes value is used.
            var height = mRenderer?.a()?.height?.toFloat() ?: 0f
            if (button.isloading) {
                height = maxOf(height, textAttributes.e())
            }
            button.view.setTextViewSize(mRenderer?.a()?.width ?: 0, height.toInt())
            // Passing 0 means UNSPECIFIED for both axes, so the layout sizes to its content:
            // padding, the spinner if visible, and the fixed text size set just above.
            button.view.measure(0, 0)
            return e.a(
                button.view.measuredWidth.toFloat(),
                button.view.measuredHeight.toFloat()
            )
        }
        // When no LynxButton is found for the signature, the node reports a zero size.
        return e.a(0, 0)
    }
}
