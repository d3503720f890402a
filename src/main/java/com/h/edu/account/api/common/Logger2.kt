/*
 * Logging abstraction with four levels, where only error also takes a Throwable.
 */
package com.h.edu.account.api.common

interface Logger2 {
    fun info(tag: String, msg: String)
    fun error(tag: String, msg: String, e: Throwable)
    fun debug(tag: String, msg: String)
    fun warn(tag: String, msg: String)
}
