package com.bytedance.bdp.appbase.chain

/**
 *  取消Flow时抛出的异常，由[CancelExceptionChain]捕获
 */
class CancelChainException(msg : String = "Canceled") : NotThrowException(msg) {
}
