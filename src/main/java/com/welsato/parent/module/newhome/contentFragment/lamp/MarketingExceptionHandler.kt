/*
 * Catches exceptions from LampViewModel's marketing load, logs them at verbose level and sets
 * marketingData to null, the same result as a nonzero error code.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp

import com.welsato.common.base.log.HLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MarketingExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: LampViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        HLogger.tag("LampViewModel").v(exception.toString())
        model.marketingData.value = null
    }
}
