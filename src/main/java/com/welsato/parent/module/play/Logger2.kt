/*
 * Logging sink contract with info, debug and error levels; error optionally carries a throwable.
 */
package com.welsato.parent.module.play

interface Logger2 {
    fun info(tag: String, message: String)

    fun error(tag: String, message: String, throwable: Throwable?)

    fun debug(tag: String, message: String)
}
