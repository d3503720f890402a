/*
 * Routes the disabled, loading and type properties to the matching LynxButton setters and passes
 * every other name to the simple-view setter. Any failure inside the try, including a null ui for
 * those three names, becomes a RuntimeException naming the property.
 */
package com.bytedance.bdp.comp.lynx.button

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.`UISimpleView$$PropsSetter`

open class `LynxButton$$PropsSetter` : `UISimpleView$$PropsSetter`() {
    override fun setProperty(
        ui: LynxBaseUI?,
        type: String,
        value: q
    ) {
        // The cast sits outside the try, so a ui that is not a LynxButton throws
        // ClassCastException directly instead of the wrapped error.
        val button = ui as LynxButton?
        try {
            when (type) {
                "disabled" -> {
                    button!!.setDisabled(value.a(type, false))
                }
                "loading" -> {
                    button!!.setLoading(value.a(type, false))
                }
                "type" -> {
                    button!!.setType(value.c(type))
                }
                else -> super.setProperty(ui, type, value)
            }
        } catch (e: Exception) {
            throw RuntimeException("setProperty error: $type\n$e")
        }
    }
}
