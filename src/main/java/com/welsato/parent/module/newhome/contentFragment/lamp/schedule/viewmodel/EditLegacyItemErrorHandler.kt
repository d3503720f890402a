/*
 * Logs uncaught exceptions from coroutines that edit an old-style schedule item, under the
 * ScheduleViewModel tag; coroutines find it only when keyed as CoroutineExceptionHandler.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.common.base.log.HLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 编辑老计划表 任务错误的全局捕获器
 * */
internal class EditLegacyItemErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * Only the exception's class and message are logged; the stack trace is left out.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        HLogger.tag("ScheduleViewModel").e { "ScheduleViewModel Edit ExtraCurricularOld Item fail:${exception}" }
    }
}
