package com.welsato.parent

import java.lang.reflect.Modifier

/**
 * Empty strings, lists and messages where a parsed message would have them, through the whole
 * message and the messages in its lists (the account store compares them).
 */
fun <T : Any> withProtoDefaults(message: T): T {
    for (field in message.javaClass.fields) {
        if (Modifier.isStatic(field.modifiers)) continue
        val value = field.get(message)
        when {
            value is List<*> -> value.forEach { if (it != null && isMessage(it.javaClass)) withProtoDefaults(it) }
            value != null -> if (isMessage(field.type)) withProtoDefaults(value)
            field.type == String::class.java -> field.set(message, "")
            field.type == List::class.java -> field.set(message, emptyList<Any>())
            isMessage(field.type) -> field.set(message, withProtoDefaults(field.type.getDeclaredConstructor().newInstance()))
        }
    }
    return message
}

private fun isMessage(type: Class<*>) = type.name.startsWith("com.welsato.h.") && !type.isEnum
