package com.bytedance.bdp.appbase.chain

/**
 * 本类避免错误链条无止尽嵌套
 * 除非rethrow否则所有的throwable都被包装为本类，用于传递跟踪错误链条
 */
open class ErrorChainException(
        msg: String,
        val origin: Throwable
) : Exception(msg, origin, false, false)
