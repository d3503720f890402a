/*
 * Holds one process-wide BookChooseStatus object shared by every caller.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import com.welsato.parent.module.basebiz.widget.dialog.BookChooseStatus

object BookChooseStatusHolder {
    /**
     * Renaming the property's JVM getter keeps it from clashing with the explicit
     * getBookChooseStatus method, which returns the same instance.
     */
    @get:JvmName("bookChooseStatus")
    val bookChooseStatus = BookChooseStatus()

    fun getBookChooseStatus(): BookChooseStatus {
        return bookChooseStatus
    }
}
