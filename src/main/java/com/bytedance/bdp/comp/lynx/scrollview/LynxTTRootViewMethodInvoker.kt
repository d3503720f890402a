/*
 * Maps method names called on a LynxTTRootView to its methods. Any other name answers the callback
 * with 3 instead of throwing. Failures are printed and rethrown as RuntimeException with the
 * method name.
 */
package com.bytedance.bdp.comp.lynx.scrollview

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.a_2

class `LynxTTRootView$$MethodInvoker` : a_2<LynxTTRootView> {

    override fun invoke(view: LynxTTRootView, methodName: String, params: ReadableMap, callback: Callback) {
        try {
            when (methodName) {
                "boundingClientRect" -> view.boundingClientRect(params, callback)
                "scrollIntoView" -> view.scrollIntoView(params)
                else -> callback.invoke(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("invokeMethod error: $methodName\n$e")
        }
    }
}
