/*
 * Wraps a Throwable as an Error whose message has trace appended, and whose stack trace and
 * toString follow the wrapped Throwable.
 */
package com.bytedance.bdp.appbase.base.bdptask

/**
 * BdpTask执行时错误堆栈添加error
 */
class BdpTaskError(
    /* 字符串拼接trace*/
    @JvmField val trace: String,
    /* 原始错误，其信息拼接在trace之前*/
    @JvmField val origin: Throwable
) : Error(origin.message + trace, origin.cause) {
    override fun toString(): String {
        val s = origin.javaClass.name
        val message = localizedMessage
        return if (message != null) "$s: $message" else s
    }

    init {
        stackTrace = origin.stackTrace
    }
}
