/*
 * Turns an error into user-facing text by handing it to ErrorMessageMapper, through one shared
 * instance.
 */
package com.welsato.parent.module.basebiz.components.rx.exception

import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper

/** The user-facing text for an error (ErrorMessageMapper). */
class ErrorMessages private constructor() {
    fun toMessage(e: Throwable): String = ErrorMessageMapper.resolveMessage(e)

    fun messageOf(e: Throwable): String = toMessage(e)

    companion object {
        @JvmStatic
        val instance = ErrorMessages()

        // resolver returns the same object as instance.
        @JvmStatic
        val resolver: ErrorMessages
            get() = instance
    }
}
