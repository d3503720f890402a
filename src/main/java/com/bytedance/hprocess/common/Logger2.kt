/*
 * Logging contract whose tag, message and throwable arguments may all be null.
 */
package com.bytedance.hprocess.common

interface Logger2 {
    fun info(tag: String?, msg: String?)
    fun error(tag: String?, msg: String?, t: Throwable?)
    fun debug(tag: String?, msg: String?)

}
