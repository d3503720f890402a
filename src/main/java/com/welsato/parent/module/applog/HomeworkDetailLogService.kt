package com.welsato.parent.module.applog

import com.bytedance.retroapplog.annotation.EventName
import com.bytedance.retroapplog.annotation.FieldParam

/**
 * The homework detail page's events: how long the page stayed open.
 */
interface HomeworkDetailLogService {

    @EventName(name = "stay_homework_detail")
    fun reportStayDuration(
        @FieldParam(name = "origin") origin: String?,
        @FieldParam(name = "source") source: String?,
        @FieldParam(name = "stay_time") duration: String
    )
}
