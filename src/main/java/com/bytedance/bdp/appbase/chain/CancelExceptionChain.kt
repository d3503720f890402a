/*
 * A catch node that accepts only CancelChainException and casts it before passing it with the flow
 * to the block.
 */
package com.bytedance.bdp.appbase.chain

/**
 * 当Flow被取消时执行的Chain
 */
class CancelExceptionChain<R>(block: (CancelChainException, Flow<R>) -> R) : CatchChain<R>({ tr, flow ->
    block.invoke(tr as CancelChainException, flow)
}) {

    override fun isAcceptType(tr: Throwable): Boolean {
        return tr is CancelChainException
    }
}
