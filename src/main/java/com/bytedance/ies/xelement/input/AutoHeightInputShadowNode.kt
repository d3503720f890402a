/*
 * Sizes the auto-height input node from its view's text height. measure looks up the view for this
 * node's signature; if it is a LynxTextAreaView, it passes the given width and
 * view.getTextHeight() to e.a, and otherwise it passes zeros.
 */
package com.bytedance.ies.xelement.input

import com.zenlafen.tasm.behavior.shadow.LayoutNode
import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.e
import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode

open class AutoHeightInputShadowNode : TextShadowNode() {
    override fun measure(
        node: LayoutNode,
        width: Float,
        widthMode: MeasureMode,
        height: Float,
        heightMode: MeasureMode
    ): Long {
        val view = context.a(signature) as? LynxTextAreaView
        return if (view != null) {
            val textHeight = view.getTextHeight()
            e.a(width, textHeight)
        } else {
            e.a(0, 0)
        }
    }
}
