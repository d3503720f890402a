/*
 * Routes the "channel" and "custom" props to the LynxShareButton setters, reading each value with
 * value.c(name) and value.e(name) respectively. Every other name goes to the UISimpleView setter.
 * Errors in these calls are rethrown with the property name.
 */
package com.bytedance.bdp.comp.lynx.button

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.`UISimpleView$$PropsSetter`

open class `LynxShareButton$$PropsSetter` : `UISimpleView$$PropsSetter`() {
    override fun setProperty(impl: LynxBaseUI, name: String, value: q) {
        // This cast sits outside the try block, so a ClassCastException is not wrapped.
        val shareButton = impl as LynxShareButton
        try {
            when (name) {
                "channel" -> shareButton.setChannel(value.c(name))
                "custom" -> shareButton.setCustom(value.e(name))
                else -> super.setProperty(impl, name, value)
            }
        } catch (e: Exception) {
            throw RuntimeException("setProperty error: $name\n$e")
        }
    }
}
