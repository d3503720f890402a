package com.bytedance.bdp.appbase.chain

/**
 * Runs when a step threw [SkipChainException]; other throwables pass this node by.
 */
class SkipExceptionChain<R>(block: (SkipChainException, Flow<R>) -> R) : CatchChain<R>({ tr, flow ->
    block.invoke(tr as SkipChainException, flow)
}) {
    override fun isAcceptType(tr: Throwable): Boolean {
        return tr is SkipChainException
    }
}
