/*
 * Dispatches the named UI methods "scrollIntoView" and "boundingClientRect" to a LynxSwiper
 * target. For any other name it invokes the callback with 3. A failure, including a null method,
 * target or callback hit by `!!`, is printed and rethrown as a RuntimeException carrying the
 * method name.
 */
package com.bytedance.bdp.comp.lynx.swiper

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.a_2

open class `LynxSwiper$$MethodInvoker` : a_2<LynxSwiper> {
    override fun invoke(target: LynxSwiper?, method: String?, params: ReadableMap?, callback: Callback?) {
        try {
            when(method!!) {
                "scrollIntoView" -> {
                    target!!.scrollIntoView(params)
                }
                "boundingClientRect" -> {
                    target!!.boundingClientRect(params, callback)
                }
                else -> {
                    // Unknown method.
                    callback!!.invoke(3)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("invokeMethod error: ${method}\n${e.toString()}")
        }
    }
}
