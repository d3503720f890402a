/*
 * A property setter for button shadow nodes that adds no properties of its own and passes every
 * name and value straight to the text setter.
 */
package com.bytedance.bdp.comp.lynx.button

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.shadow.text.`TextShadowNode$$PropsSetter`

open class `ButtonShadowNode$$PropsSetter` : `TextShadowNode$$PropsSetter`() {
    override fun setProperty(node: ShadowNode, name: String, value: q) {
        super.setProperty(node, name, value)
    }
}
