/*
 * Applies the "decode" prop to a TTTextShadowNode, with false as the fallback, and passes every
 * other prop name to the parent setter.
 */
package com.bytedance.bdp.comp.lynx.text

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.shadow.text.`TextShadowNode$$PropsSetter`

open class `TTTextShadowNode$$PropsSetter` : `TextShadowNode$$PropsSetter`() {

    override fun setProperty(node: ShadowNode, name: String, props: q) {
        // The cast sits outside the try, so a wrong node type throws ClassCastException without
        // being wrapped.
        val ttAppbrandTextShadowNode = node as TTTextShadowNode
        try {
            when (name) {
                "decode" -> ttAppbrandTextShadowNode.setDecode(props.a(name, false))
                else -> super.setProperty(node, name, props)
            }
        } catch (e: Exception) {
            // Only the prop name and the exception's text are kept; the original exception is not
            // attached as the cause.
            throw RuntimeException("setProperty error: " + name + "\n" + e.toString())
        }
    }
}
