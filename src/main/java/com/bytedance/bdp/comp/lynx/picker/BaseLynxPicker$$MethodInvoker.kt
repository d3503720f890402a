/*
 * Routes UI method calls by name onto a BaseLynxPicker: boundingClientRect gets the params and the
 * callback, scrollIntoView gets only the params, and any other name passes 3 to the callback. Any
 * exception is printed and then rethrown as a RuntimeException naming the method.
 */
package com.bytedance.bdp.comp.lynx.picker

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.a_2

open class `BaseLynxPicker$$MethodInvoker` : a_2<BaseLynxPicker> {
    override fun invoke(object_: BaseLynxPicker, methodName: String, params: ReadableMap, callback: Callback) {
        try {
            when(methodName) {
                "boundingClientRect" -> {
                    object_.boundingClientRect(params, callback)
                }

                "scrollIntoView" -> {
                    object_.scrollIntoView(params)
                }
                else -> {
                    callback.invoke(3)
                }
            }
        } catch (caughtException: Exception) {
            caughtException.printStackTrace()
            throw RuntimeException("invokeMethod error: $methodName\n${caughtException.toString()}")
        }
    }
}
