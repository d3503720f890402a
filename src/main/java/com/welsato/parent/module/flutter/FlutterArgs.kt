/*
 * Helpers for Flutter interop: one reads a numeric argument from a MethodCall whose arguments are
 * a Map or JSONObject, and one flattens an object's declared fields into a string map.
 */
package com.welsato.parent.module.flutter

import com.welsato.parent.module.basebiz.rx.exception.ApiException
import io.flutter.plugin.common.MethodCall
import org.json.JSONObject

/**
 * FlutterArgs
 * Function: 从字典中获取值
 */

fun MethodCall.getLongArgument(key: String): Long? {
    if (this.arguments == null) {
        return null
    }
    val arguments: Any? = this.arguments
    val value: Any? = if (arguments is Map<*, *>) {
        arguments.get(key)
    } else if (arguments is JSONObject) {
        arguments.opt(key)
    } else {
        null
    }

    value?.let {
        // Only Long or Int is accepted; 5 as Int gives 5L, while a Double or String gives null.
        return (it as? Long) ?: (it as? Int)?.toLong()
    }
    return null
}

fun Any.convertClassToMap(): Map<String, String> {
    val clas = this::class.java
    val javaToMap: MutableMap<String, String> = HashMap()
    try {
        for (field in clas.declaredFields) {
            field.isAccessible = true
            // Null fields become an empty string; static fields declared here are included,
            // inherited fields are not.
            if (field.get(this) == null) {
                javaToMap[field.name] = ""
            } else {
                javaToMap[field.name] = field.get(this).toString()
            }
        }
    } catch (e: IllegalAccessException) {
        throw ApiException(e.message ?: "")
    }
    return javaToMap
}
