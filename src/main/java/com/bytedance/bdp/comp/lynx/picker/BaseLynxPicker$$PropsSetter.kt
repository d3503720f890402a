/*
 * Applies one named prop to a BaseLynxPicker by calling the matching setter. Every unrecognized
 * key goes to the UISimpleView setter, so inherited props still apply. Any exception from reading
 * or setting is rethrown as a RuntimeException whose message names the prop key.
 */
package com.bytedance.bdp.comp.lynx.picker

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.`UISimpleView$$PropsSetter`

open class `BaseLynxPicker$$PropsSetter` : `UISimpleView$$PropsSetter`() {

    override fun setProperty(view: LynxBaseUI, propKey: String, props: q) {
        // The cast sits outside the try, so a view of another type fails with a ClassCastException
        // rather than the wrapped setProperty error.
        val targetTextarea = view as BaseLynxPicker
        try {
            when (propKey) {
                "mode" -> {
                    // mode, start, end, fields and custom-item go to String-typed members, while
                    // disabled, value, range and range-key go to setters taking a Dynamic.
                    targetTextarea.mode = props.c(propKey)
                }
                "disabled" -> {
                    targetTextarea.setDisabled(props.f(propKey))
                }
                "value" -> {
                    targetTextarea.setValue(props.f(propKey))
                }
                "range" -> {
                    targetTextarea.setRange(props.f(propKey))
                }
                "range-key" -> {
                    targetTextarea.setRangeKey(props.f(propKey))
                }
                "start" -> {
                    targetTextarea.setStart(props.c(propKey))
                }
                "end" -> {
                    targetTextarea.setEnd(props.c(propKey))
                }
                "fields" -> {
                    targetTextarea.setFields(props.c(propKey))
                }
                "custom-item" -> {
                    targetTextarea.setCustomItem(props.c(propKey))
                }
                else -> {
                    super.setProperty(view, propKey, props)
                }
            }
        } catch (caughtException: Exception) {
            throw RuntimeException("setProperty error: $propKey\n${caughtException.toString()}")
        }
    }
}
