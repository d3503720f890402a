/*
 * Catches exceptions from a LampViewModel home page refresh, logs them and publishes a Failure
 * state. It carries the response and auto-refresh flag captured when that refresh started, so the
 * failure shows the data from before the refresh.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp

import com.welsato.common.base.log.HLogger
import com.welsato.h.startup.proto.PB_Startup
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RefreshExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: LampViewModel,
    private val resp: PB_Startup.HomePageRefreshResp?,
    private val isAutoRefresh: Boolean,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        HLogger.tag("LampViewModel").v(exception.toString())
        model.uiState.value = LampState.Failure(resp, isAutoRefresh)
    }
}
