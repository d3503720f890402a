/*
 * Exception carrying a numeric code, default -1, alongside its message; suppression and writable
 * stack traces are off by default.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite

class RecogniseException @JvmOverloads constructor(val code: Int = -1, message: String, cause: Throwable? = null,
                         enableSuppression: Boolean = false,
                         writableStackTrace: Boolean = false)
    : Exception(message, cause, enableSuppression, writableStackTrace)
