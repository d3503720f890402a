/*
 * Applies text-style properties, keyed by their dashed names, to an AutoHeightInputShadowNode.
 * setProperty casts the generic node, so any other ShadowNode type throws ClassCastException
 * before applyProperty runs. applyProperty maps each recognized key to one node setter, reading
 * the value through the q instance with the key and, for some keys, a second argument.
 * Unrecognized or null keys fall to else and are ignored.
 */
package com.bytedance.ies.xelement.input

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.utils.ShadowNodeSetter

public class `AutoHeightInputShadowNode$$PropsSetter` :
    ShadowNodeSetter<AutoHeightInputShadowNode> {
    public override fun setProperty(node: ShadowNode?, key: String?, value: q?) {
        val shadowNode = node as AutoHeightInputShadowNode
        applyProperty(shadowNode, key, value)
    }

    /**
     * A null value for a recognized key fails at value!!. That NullPointerException, like any
     * exception thrown by a setter, is caught below, printed, and rethrown as a RuntimeException
     * whose message holds the key and the original exception.
     */
    public fun applyProperty(node: AutoHeightInputShadowNode, key: String?, value: q?) {
        try {
            // Some key names differ from their setters, for example word-break goes to
            // setWordBreakStrategy and text-maxlength goes to setTextMaxLength.
            when (key) {
                "color" -> node.setColor(value!!.a(key, -0x1000000))
                "enable-font-scaling" -> node.setEnableFontScaling(value!!.c(key))
                "font-family" -> node.setFontFamily(value!!.c(key))
                "font-size" -> node.setFontSize(value!!.a(key, 1.0E21f))
                "font-style" -> node.setFontStyle(value!!.c(key))
                "font-weight" -> node.setFontWeight(value!!.c(key))
                "include-font-padding" -> node.setIncludeFontPadding(value!!.a(key, false))
                "letter-spacing" -> node.setLetterSpacing(
                    value!!.a(
                        key,
                        1.0E21f
                    )
                )

                "line-height" -> node.setLineHeight(value!!.a(key, 1.0E21f))
                "line-spacing" -> node.setLineSpacing(
                    value!!.a(
                        key,
                        0.0.toFloat()
                    )
                )

                "text-align" -> node.setTextAlign(value!!.c(key))
                "text-decoration" -> node.setTextDecoration(value!!.c(key))
                "text-maxlength" -> node.setTextMaxLength(value!!.c(key))
                "text-maxline" -> node.setTextMaxLine(value!!.c(key))
                "text-overflow" -> node.setTextOverflow(value!!.c(key))
                "text-shadow" -> node.setTextShadow(value!!.c(key))
                "text-vertical-align" -> node.setTextVerticalAlign(value!!.c(key))
                "use-web-line-height" -> node.setUseWebLineHeight(value!!.a(key, false))
                "vertical-align" -> node.setVerticalAlign(value!!.c(key))
                "white-space" -> node.setWhiteSpace(value!!.c(key))
                "word-break" -> node.setWordBreakStrategy(value!!.c(key))
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("setProperty error: $key\n$e")
        }
    }
}
