/*
 * Logs each matching inbox message and replaces it with -1, which PracticeFetcher then reports as
 * an inbox trigger rather than an interval tick.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.practice.PracticeValue
import io.reactivex.functions.Function

object InboxPracticeIdMapper : Function<PracticeValue, Long> {
    override fun apply(t: PracticeValue): Long {
        return mapToInvalidId(t)
    }

    private fun mapToInvalidId(value: PracticeValue): Long {
        HLogger.tag("practice")
            .d("LoadPracticePresenter.asyncGenPractice -> receive inbox message, practice:$value")
        // Interval counts start at zero, so -1 never collides with a tick.
        return -1L
    }

}
