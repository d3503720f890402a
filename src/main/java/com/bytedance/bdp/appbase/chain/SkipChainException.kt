package com.bytedance.bdp.appbase.chain

/**
 * Thrown by a step to skip the rest of the flow; a [SkipExceptionChain] may take it.
 */
class SkipChainException(msg: String = "Skipped") : NotThrowException(msg)
