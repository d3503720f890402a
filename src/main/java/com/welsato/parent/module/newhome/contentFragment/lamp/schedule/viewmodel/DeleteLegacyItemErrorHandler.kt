/*
 * Logs uncaught exceptions from coroutines that delete an old-style schedule item, under the
 * ScheduleViewModel tag; it is looked up only when keyed as CoroutineExceptionHandler.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.common.base.log.HLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 删除老计划表 任务错误的全局捕获器
 * */
class DeleteLegacyItemErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * Only the exception's class and message go into the log; the stack trace is dropped by the
     * string template.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        HLogger.tag("ScheduleViewModel").e { "ScheduleViewModel Delete ExtraCurricularOld once error:${exception}" }
    }
}
