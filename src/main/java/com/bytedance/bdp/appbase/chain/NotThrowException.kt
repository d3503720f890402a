package com.bytedance.bdp.appbase.chain

/**
 * A throwable that ends a flow quietly: it is never wrapped in an [ErrorChainException], and when
 * no Catch or Finish node takes it the flow stops without throwing to the caller.
 */
open class NotThrowException(msg: String) : Exception(msg, null, false, false)
