/*
 * Logs uncaught exceptions from schedule item edit coroutines under the ScheduleViewModel tag;
 * coroutines find it only if the given key is CoroutineExceptionHandler.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.common.base.log.HLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 编辑日程 任务错误的全局捕获器
 * */
internal class EditItemErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * The string template keeps the exception's class and message, but not its stack trace.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        HLogger.tag("ScheduleViewModel").e { "ScheduleViewModel Edit Item error:${exception}" }
    }
}
