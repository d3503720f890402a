/*
 * Forwards log calls to a replaceable Logger2 held privately, starting with DefaultLogger. While
 * the logger is null, messages are dropped.
 */
package com.bytedance.hprocess.common

class LogDispatcher private constructor() : Logger2 {
    companion object {
        val instance = LogDispatcher()
        private var logger: Logger2? = DefaultLogger()
    }

    override fun error(tag: String?, msg: String?, t: Throwable?) {
        logger?.error(tag, msg, t)
    }

    override fun info(tag: String?, msg: String?) {
        logger?.info(tag, msg)
    }

    override fun debug(tag: String?, msg: String?) {
        logger?.debug(tag, msg)
    }
}
