/*
 * Logs uncaught exceptions from delete-all schedule coroutines under the ScheduleViewModel tag;
 * coroutines find it only if the given key is CoroutineExceptionHandler.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.common.base.log.HLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 删除全部计划表 任务错误的全局捕获器
 * */
class DeleteAllErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * The string template logs only the exception's class and message, not its stack trace.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        HLogger.tag("ScheduleViewModel").e { "ScheduleViewModel Delete All Item error:${exception}" }
    }
}
