/*
 * Logs uncaught exceptions from single-item delete coroutines under the ScheduleViewModel tag;
 * coroutines find it only if the given key is CoroutineExceptionHandler.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.common.base.log.HLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 删除计划表 任务错误的全局捕获器
 * */
class DeleteSingleItemErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * The template records the exception's class and message only, without its stack trace.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        HLogger.tag("ScheduleViewModel").e { "ScheduleViewModel Delete once error:${exception}" }
    }
}
