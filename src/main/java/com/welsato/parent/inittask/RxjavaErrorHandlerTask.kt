/*
 * Installs a global RxJava error handler at startup, so that errors that cannot reach a subscriber
 * pass through one filter. The handler unwraps one layer of UndeliverableException or
 * OnErrorNotImplementedException. It then silently drops I/O, socket, RPC and interruption errors.
 * Everything else is logged under the HApplication tag and reported to EnsureManager.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.rpc.RpcException
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.common.base.log.HLogger
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException

class RxjavaErrorHandlerTask : BaseTask() {
    override fun run() {
        RxJavaPlugins.setErrorHandler(ErrorConsumer)
    }



    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            handleError(throwable)
        }

        fun handleError(throwable: Throwable) {
            var e: Throwable? = throwable
            // Only one wrapper layer is removed; if the wrapper has no cause, e becomes null,
            // matches none of the checks and is logged and reported.
            if (throwable is UndeliverableException || throwable is OnErrorNotImplementedException) {
                // unwrap the original error
                e = throwable.cause
            }
            if (e is IOException || e is SocketException
                    || e is RpcException) { // network errors are ignored
                return
            }
            if (e is InterruptedException) { // interrupted blocking code is ignored
                return
            }
            HLogger.tag("HApplication").e(e, "Undeliverable exception received, not sure what to do")
            // The error is reported after logging instead of being rethrown, so the handler itself
            // returns normally.
            EnsureManager.ensureNotReachHere(e, "RxJava throw Exception!")
        }
    }
}
