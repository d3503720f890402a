/*
 * Logs uncaught exceptions from schedule loading coroutines under the ScheduleViewModel tag;
 * coroutines find it only if the given key is CoroutineExceptionHandler.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.common.base.log.HLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoadScheduleErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * The exception's class and message are logged, not its stack trace.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        HLogger.tag("ScheduleViewModel").e { "loadScheduleDataJob error:${exception}" }
    }
}
