/*
 * Converts raw stored values to the requested type, first unwrapping a ValueWrapper. A missing or
 * mismatched value is logged and replaced by a type default instead of throwing.
 */
package com.bytedance.hproperties

import com.bytedance.hprocess.common.LogDispatcher

internal object PropertyValueFormatter {
    fun asString(obj: Any?): String {
        // For example, a stored Int 5 read through asString is not a String, so it is logged and
        // the empty default is returned; null from an absent id takes the same path.
        var value = unwrap(obj)
        if (value !is String) {
            LogDispatcher.instance.info(
                "HToolsPropertiesFormatter",
                "getValue for type ${String::class.java} but the value is $value"
            )
            value = ""
        }
        return value as String
    }

    fun asBoolean(obj: Any?): Boolean {
        var value = unwrap(obj)
        if (value !is Boolean) {
            LogDispatcher.instance.info(
                "HToolsPropertiesFormatter",
                "getValue for type ${Boolean::class.javaObjectType} but the value is $value"
            )
            // An unset or mistyped flag reads as false.
            value = false
        }
        return value as Boolean
    }

    fun asInt(obj: Any?): Int {
        var value = unwrap(obj)
        if (value !is Int) {
            LogDispatcher.instance.info(
                "HToolsPropertiesFormatter",
                "getValue for type ${Int::class.javaObjectType} but the value is $value"
            )
            // A missing or mistyped entry reads as 0, the same as a stored 0.
            value = 0
        }
        return value as Int
    }

    /**
     * Unwraps one level only: a wrapper holding another wrapper stays wrapped and then fails the
     * caller's type check.
     */
    private fun unwrap(obj: Any?): Any? {
        return if (obj is ValueWrapper<*>) {
            obj.getValue()
        } else {
            obj
        }
    }
}
