/*
 * Converts an a_2 value to a Boolean, Int or String by switching on the ReadableType that
 * value.i() returns. If the type is not handled or any read throws, it returns the given default,
 * or "" for strings.
 */
package com.bytedance.bdp.comp.lynx.util

import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.react.bridge.a_2

internal object W3CValueParser {
    fun parseDynamicToBoolean(value: a_2, defaultValue: Boolean): Boolean {
        return try {
            // Int is true when value.d() is not zero, and String is true when value.f() is
            // non-empty; for any other type the result is the negation of value.a().
            return when(value.i()) {
                ReadableType.Boolean -> value.b()
                ReadableType.Int -> value.d() != 0
                ReadableType.String -> !value.f().isNullOrEmpty()
                else -> return !value.a()
            }
        } catch (ex: Exception) {
            defaultValue
        }
    }

    fun parseDynamicToInt(value: a_2, defaultValue: Int): Int {
        return try {
            return when(value.i()) {
                ReadableType.Int -> value.d()
                // Number is truncated toward zero, so 2.9 gives 2 and -2.9 gives -2.
                ReadableType.Number -> value.c().toInt()
                ReadableType.Long -> value.d()
                // A string that is not a whole number, such as "1.5", throws and yields
                // defaultValue.
                ReadableType.String -> value.f().toInt()
                else -> defaultValue
            }
        } catch (ex: Exception) {
            defaultValue
        }
    }

    fun parseDynamicToString(value: a_2?): String {
        value ?: return ""
        return try {
            // A null type gives "", the same as a null value.
            value.i()?.let {
                when (it) {
                    ReadableType.Int -> value.d().toString()
                    ReadableType.Number -> value.c().toString()
                    ReadableType.Long -> value.e().toString()
                    ReadableType.String -> value.f()
                    else -> ""
                }
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }
}
