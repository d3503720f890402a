/*
 * A catch step that passes every throwable except NotThrowException to its block, cast to
 * ErrorChainException.
 */
package com.bytedance.bdp.appbase.chain

class ErrorExceptionChain<R>(
        block: (ErrorChainException, Flow<R>) -> R
) : CatchChain<R>({ t, flow ->
    block(t as ErrorChainException, flow)
}) {
    override fun isAcceptType(tr: Throwable): Boolean = tr !is NotThrowException
}
