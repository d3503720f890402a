/*
 * Maps invoked method names to LynxScrollView calls, and answers any other name through the
 * callback with code 3.
 */
package com.bytedance.bdp.comp.lynx.scrollview

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.a_2

/**
 *  Invoke UI methods
 */
open class `LynxScrollView$$MethodInvoker` : a_2<LynxScrollView> {
    override fun invoke(view: LynxScrollView, method: String, params: ReadableMap, callback: Callback) {
        try {
            when (method) {
                "boundingClientRect" -> {
                    view.boundingClientRect(params, callback)
                }
                "scrollIntoView" -> {
                    view.scrollIntoView(params)
                }
                else -> {
                    callback.invoke(3)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Wraps any failure in a RuntimeException that names the method, so the caller can see
            // which invocation failed.
            throw RuntimeException("invokeMethod error: $method\n$e")
        }
    }
}
