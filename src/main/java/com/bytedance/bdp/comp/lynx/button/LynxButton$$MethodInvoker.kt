/*
 * Dispatches named method calls to a LynxButton. Two names map to the button's own methods, and
 * any other name invokes the callback with 3. Every exception, including a null callback on an
 * unknown name, is printed and rethrown as a RuntimeException naming the method.
 */
package com.bytedance.bdp.comp.lynx.button

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.a_2

open class `LynxButton$$MethodInvoker` : a_2<LynxButton> {
    override fun invoke(target: LynxButton, method: String, params: ReadableMap?, callback: Callback?) {
        try {
            when (method) {
                "boundingClientRect" -> target.boundingClientRect(params, callback)
                "scrollIntoView" -> target.scrollIntoView(params)
                else -> callback!!.invoke(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("invokeMethod error: $method\n$e")
        }
    }
}
