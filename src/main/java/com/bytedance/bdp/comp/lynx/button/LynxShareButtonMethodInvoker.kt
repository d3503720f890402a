/*
 * Dispatches bridge method calls to a LynxShareButton. "boundingClientRect" and "scrollIntoView"
 * are forwarded, and any other name gets callback code 3. Exceptions are printed and rethrown as
 * RuntimeException naming the method.
 */
package com.bytedance.bdp.comp.lynx.button

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.a_2

open class `LynxShareButton$$MethodInvoker` : a_2<LynxShareButton> {
    override fun invoke(
        obj: LynxShareButton,
        method: String,
        params: ReadableMap?,
        callback: Callback
    ) {
        try {
            when (method) {
                "boundingClientRect" -> obj.boundingClientRect(params, callback)
                "scrollIntoView" -> obj.scrollIntoView(params)
                else -> callback.invoke(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The original exception survives only as text in the message.
            throw RuntimeException("invokeMethod error: $method\n$e")
        }
    }
}
